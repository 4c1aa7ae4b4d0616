/*
 * Hosts one exercise's detail screen: a header with image and title, and a content area whose
 * child fragment is swapped between an audio list, more info and an audio player. configView
 * resolves the exercise id and asks the presenter to load it. The presenter fills the header and
 * then calls showAudios, which loads the first child. Each child gets this fragment as its parent,
 * so the audio list can ask it to open the player. Two arrow containers are toggled together so
 * exactly one of "go to more info" and "back" is visible, depending on the child shown.
 */
package com.solbefen.bwom.presentation.exercise;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.enums.AudioType;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.exercise.audios.ExerciseDetailAudiosFragment;
import com.solbefen.bwom.presentation.exercise.audios.ExerciseDetailAudiosPresenter;
import com.solbefen.bwom.presentation.exercise.moreInfo.ExerciseDetailMoreInfoFragment;
import com.solbefen.bwom.presentation.exercise.moreInfo.ExerciseDetailMoreInfoPresenter;
import com.solbefen.bwom.presentation.exercise.player.ExerciseDetailPlayerPresenter;
import com.solbefen.bwom.presentation.exercise.player.ExercisesDetailPlayerFragment;

public class ExerciseDetailFragment extends BaseFragment<ExerciseDetailContract.Presenter> implements ExerciseDetailContract.View {

    /**
     * Stores the id both in the field and in the arguments bundle; the bundle copy is what
     * survives when the system recreates the fragment through its no-argument constructor.
     */
    public static ExerciseDetailFragment newInstance(String currentId) {

        Bundle args = new Bundle();
        ExerciseDetailFragment fragment = new ExerciseDetailFragment();
        args.putString("currentId", currentId);
        fragment.currentId = currentId;
        fragment.setArguments(args);
        return fragment;
    }

    private String currentId;

    //UI
    private ImageView image;
    private TextView title;

    private RelativeLayout backMoreInfoContainer;
    private RelativeLayout goToMoreInfoContainer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exercise_base;
    }

    @Override
    protected boolean adjustStatusToBounds() {
        return true;
    }

    @Override
    protected void configView(android.view.View view) {
        // After recreation the field is null, so the id is read back from the arguments under the
        // same "currentId" key.
        if(currentId == null && getArguments() != null) {
            currentId = getArguments().getString("currentId");
        }
        // Views must be bound before loadExercise, because the presenter's callbacks write into
        // image and title.
        setUpView();
        // A fragment recreated by the system never received setPresenter, so a presenter is built
        // here as a fallback.
        if(presenter == null) {
            presenter = new ExerciseDetailPresenter(getBaseActivity(), this);
        }
        presenter.loadExercise(currentId);
    }

    private void setUpView() {
        image = $(R.id.photo);
        title = $(R.id.exercise_title);
        AppCompatImageButton forwardButton = $(R.id.arrow);
        AppCompatImageButton backwardButton = $(R.id.back_arrow);
        forwardButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bw_medium_green), android.graphics.PorterDuff.Mode.MULTIPLY);
        backwardButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bw_medium_green), android.graphics.PorterDuff.Mode.MULTIPLY);
        // Forward opens more info and backward returns to the audio list; each handler also
        // switches which arrow container is visible.
        forwardButton.setOnClickListener((View v) -> showMoreInfo());
        backwardButton.setOnClickListener((View v) -> backFromMoreInfo());

        backMoreInfoContainer = $(R.id.back_from_more_info);
        goToMoreInfoContainer = $(R.id.go_to_more_info);
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = $(R.id.toolbar);
        getBaseActivity().setSupportActionBar(toolbar);

        AppCompatImageButton backButton = $(com.solbefen.womalaandroid.R.id.navitation_left_item, toolbar);
        backButton.setImageResource(R.drawable.shape);
        // Like the activity's onBackPressed, closing from the toolbar sets RESULT_OK before
        // finishing.
        backButton.setOnClickListener((v) -> {
            getBaseActivity().setResult(Activity.RESULT_OK);
            getBaseActivity().finish();
        });
    }

    /**
     * The fragment must extend BaseFragment because of the cast; setParent is what lets the child
     * reach this fragment later through getParent.
     */
    private void loadChildFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        ((BaseFragment)fragment).setParent(this);
        fm.beginTransaction()
                .replace(R.id.exercises_content, fragment)
                .commit();
        // Runs the queued replace immediately rather than on a later main-thread pass, so the new
        // child is attached when this method returns.
        fm.executePendingTransactions();
    }

    /**
     * Restores the audio list and its arrow state, undoing showMoreInfo or showAudioPlayer.
     */
    public void backFromMoreInfo(){
        configGoToMoreInfo();
        showAudios();
    }

    /**
     * Used whenever a child other than the audio list is shown, so the user has a way back.
     */
    private void configBackFromMoreInfo() {
        backMoreInfoContainer.setVisibility(View.VISIBLE);
        goToMoreInfoContainer.setVisibility(View.GONE);
    }

    private void configGoToMoreInfo() {
        backMoreInfoContainer.setVisibility(View.GONE);
        goToMoreInfoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(ExerciseDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showImage(String url) {
        // Passes 0 as the third argument to the application's image loader, which loads the url
        // into the header image.
        getBaseActivity().getBwomApplication().loadImageUrl(url, image, 0);
    }

    @Override
    public void showTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Each call builds a new audio fragment with its own presenter, replacing whatever child is in
     * the content area.
     */
    @Override
    public void showAudios() {
        configGoToMoreInfo();
        ExerciseDetailAudiosFragment fragment = ExerciseDetailAudiosFragment.newInstance(currentId);
        fragment.setPresenter(new ExerciseDetailAudiosPresenter(getBaseActivity(), fragment));
        loadChildFragment(fragment);
    }

    @Override
    public void showMoreInfo() {
        configBackFromMoreInfo();
        ExerciseDetailMoreInfoFragment fragment = ExerciseDetailMoreInfoFragment.newInstance(currentId);
        fragment.setPresenter(new ExerciseDetailMoreInfoPresenter(getBaseActivity(), fragment));
        loadChildFragment(fragment);
    }

    /**
     * The player gets the same exercise id plus the chosen audio type, and the back arrow becomes
     * visible so the user can return to the audio list.
     */
    @Override
    public void showAudioPlayer(AudioType audioType) {
        configBackFromMoreInfo();
        ExercisesDetailPlayerFragment fragment = ExercisesDetailPlayerFragment.newInstance(currentId, audioType);
        fragment.setPresenter(new ExerciseDetailPlayerPresenter(getBaseActivity(), fragment));
        loadChildFragment(fragment);
    }
}
