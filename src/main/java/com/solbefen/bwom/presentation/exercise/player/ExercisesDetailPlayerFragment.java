/*
 * Plays one audio track of an exercise, chosen by AudioType, with play/pause, fixed-step seeking
 * and moves to the neighbouring tracks. configView reads the identifier and type, builds the views
 * and the AudioPlayerController, and starts fetching the audio only if storage write permission is
 * already held. Otherwise it waits for the permission result. The fetched Uri is handed to the
 * controller, which reports back through the MediaPlayerUI callbacks that drive the progress bar,
 * the times and the play button. Track changes go through the enclosing ExerciseDetailFragment,
 * and the end of the EXERCISE track tells the presenter to record completion.
 */
package com.solbefen.bwom.presentation.exercise.player;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.AudioPlayerController;
import com.solbefen.bwom.domain.controllers.ExercisesController;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.enums.AudioType;
import com.solbefen.bwom.interfaces.ExerciseAudio;
import com.solbefen.bwom.interfaces.MediaPlayerUI;
import com.solbefen.bwom.interfaces.PermissionInterface;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.exercise.ExerciseDetailFragment;
import com.solbefen.bwom.utils.PermissionUtils;

public class ExercisesDetailPlayerFragment extends BaseFragment<ExercisesDetailPlayerContract.Presenter>
    implements ExercisesDetailPlayerContract.View, MediaPlayerUI, ExerciseAudio, PermissionInterface {

    public static final String AUDIO_TYPE = "audio_type";
    private static final String IDENTIFIER = "identifier";

    private String currentId;
    private AudioPlayerController playerController;
    private ProgressBar audioLoadedProgress;
    private ProgressBar audioLoadingProgress;
    private TextView totalTime;
    private TextView currentTime;
    private ImageView playPauseImage;
    /**
     * Step in seconds for both seek buttons; it is also printed on their labels.
     */
    private final int SEEK_SECONDS = 15;
    private TextView audioTypeName;
    private AudioType currentAudioType;

    public static ExercisesDetailPlayerFragment newInstance(final String identifier, AudioType audioType) {
        Bundle args = new Bundle();
        ExercisesDetailPlayerFragment fragment = new ExercisesDetailPlayerFragment();
        args.putString(IDENTIFIER, identifier);
        // The identifier and audio type travel in the arguments; configView reads them back.
        args.putSerializable(AUDIO_TYPE, audioType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean statusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_audio_player;
    }

    @Override
    protected void configView(final View view) {
        // Both values are read without a null check on the arguments, so the fragment must be
        // created through newInstance.
        this.currentAudioType = (AudioType) getArguments().getSerializable(AUDIO_TYPE);
        this.currentId = getArguments().getString(IDENTIFIER);
        setUpView();
        // The play icon stays hidden behind the loading spinner until activePlayPauseButton runs,
        // which happens on prepare, on error or on permission denial.
        disablePlayPauseButton();
        checkStoragePermissionAndDownloadAudio();
        // Lets the activity forward the outcome of a permission request to
        // onPermissionRequestResult.
        getBaseActivity().setPermissionInterface(this);
    }

    private void setUpView() {
        // The icon is picked from isPlaying after the toggle, so it follows the controller's
        // actual state.
        $(R.id.play_pause_audio).setOnClickListener(view -> {
            playerController.doPlayPause();
            playPauseImage.setImageResource(playerController.isPlaying()
                ? R.drawable.pause : R.drawable.play);
        });
        audioLoadedProgress = $(R.id.audio_progress_bar);
        audioLoadingProgress = $(R.id.audio_loading_progress);
        totalTime = $(R.id.total_duration_audio);
        currentTime = $(R.id.consumed_time_audio);
        playPauseImage = $(R.id.play_pause);
        audioTypeName = $(R.id.audio_type);
        audioTypeName.setText(this.currentAudioType.getName(getActivity()));
        $(R.id.next_audio).setOnClickListener(view -> nextAudio());
        $(R.id.previous_audio).setOnClickListener(view -> previousAudio());
        $(R.id.seek_up).setOnClickListener(view -> seekUpSeconds());
        $(R.id.seek_down).setOnClickListener(view -> seekDownSeconds());

        // Both seek buttons get the same label, for example 15 followed by the localized word for
        // seconds.
        String seconds = String.valueOf(SEEK_SECONDS) + " " + getString(R.string.exercise_detail_seconds);
        ((TextView)$(R.id.seek_up)).setText(seconds);
        ((TextView)$(R.id.seek_down)).setText(seconds);

        // The click handlers above read playerController only when tapped, which is after this
        // assignment has run.
        playerController = new AudioPlayerController(getActivity(), this);
    }

    /**
     * Passes this fragment to ExercisesController as the receiver of the fetched audio for the
     * current type.
     */
    private void getAudio() {
        disablePlayPauseButton();
        ObjExercise exercise = ExercisesController.getExercisesForIdentifier(this.currentId);
        ExercisesController.getAudio(this, getBaseActivity(), exercise, this.currentAudioType);
    }

    @Override
    public void configToolbar() {

    }

    @Override
    public void setPresenter(final ExercisesDetailPlayerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void activePlayPauseButton() {
        audioLoadingProgress.setVisibility(View.GONE);
        playPauseImage.setVisibility(View.VISIBLE);
    }

    public void disablePlayPauseButton() {
        audioLoadingProgress.setVisibility(View.VISIBLE);
        playPauseImage.setVisibility(View.GONE);
    }

    public void seekUpSeconds() {
        playerController.seekUpSeconds(this.SEEK_SECONDS);
    }

    public void seekDownSeconds(){
        playerController.seekDownSeconds(this.SEEK_SECONDS);
    }

    // MediaPlayerUI
    @Override
    public void prepareProgressBar() {
        // Progress values are measured against a maximum of 1000, so 250 fills a quarter of the
        // bar.
        audioLoadedProgress.setMax(1000);
    }

    @Override
    public void setProgress(final int progress) {
        audioLoadedProgress.setProgress(progress);
    }

    @Override
    public void addTotalTimeDuration(final String duration) {
        totalTime.setText(duration + " " + getString(R.string.exercise_detail_minutes));
    }

    @Override
    public void updateCurrentTime(final String time) {
        currentTime.setText(time + " " + getString(R.string.exercise_detail_minutes));
    }

    @Override
    public void onPrepared() {
        activePlayPauseButton();
    }

    @Override
    public void notifyError() {
        // An error only restores the play button; no message is shown from here.
        activePlayPauseButton();
    }

    @Override
    public void onCompleted() {
        // Only the EXERCISE track counts as finishing the exercise. The end of WHY or POSTURE does
        // nothing.
        if (this.currentAudioType == AudioType.EXERCISE) {
            this.presenter.completeExercise(this.currentId);
        }
    }

    /**
     * Steps back through the order WHY, POSTURE, EXERCISE. From POSTURE it moves only if the
     * exercise has an intro, and from WHY it does nothing. Playback is paused first so the old
     * track stops before the parent shows the new one.
     */
    private void previousAudio() {
        switch (this.currentAudioType) {
            case EXERCISE:
                if(playerController.isPlaying()) {
                    playerController.doPlayPause();
                }
                getExercisesParent().showAudioPlayer(AudioType.POSTURE);
                break;
            case POSTURE:
                ObjExercise exercise = ExercisesController.getExercisesForIdentifier(this.currentId);
                if (exercise.getAudio().getIntro() != null) {
                    if(playerController.isPlaying()) {
                        playerController.doPlayPause();
                    }
                    getExercisesParent().showAudioPlayer(AudioType.WHY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Steps forward from WHY to POSTURE to EXERCISE, pausing first. EXERCISE is the last track, so
     * the default case does nothing.
     */
    private void nextAudio() {
        switch (this.currentAudioType) {
            case WHY:
                if(playerController.isPlaying()) {
                    playerController.doPlayPause();
                }
                getExercisesParent().showAudioPlayer(AudioType.POSTURE);
                break;
            case POSTURE:
                if(playerController.isPlaying()) {
                    playerController.doPlayPause();
                }
                getExercisesParent().showAudioPlayer(AudioType.EXERCISE);
                break;
            default:
                break;
        }
    }

    private ExerciseDetailFragment getExercisesParent() {
        // The cast requires the parent to be an ExerciseDetailFragment; any other parent throws
        // ClassCastException.
        return (ExerciseDetailFragment) getParent();
    }

    @Override
    public void onDownloadCompleted(final Uri uri) {
        // A null Uri is treated as a failed fetch, which brings back the play button instead of
        // loading the player.
        if (uri != null) {
            playerController.setUri(uri);
        }
        else {
            notifyError();
        }
    }

    @Override
    public void onDestroy() {
        // The controller gets its teardown call before the fragment's own.
        playerController.onDestroy();
        super.onDestroy();
    }

    private void checkStoragePermissionAndDownloadAudio() {
        // When a request is needed, nothing is fetched here. The answer comes back with code 1501
        // to onPermissionRequestResult.
        if (!PermissionUtils.isPermissionRequestNeeded(getActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            1501)) {
            if (PermissionUtils.hasThisPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                getAudio();
            }
        }
    }

    @Override
    public void onPermissionRequestResult(final int requestCode, final boolean allowed) {
        // Only code 1501, the one passed in checkStoragePermissionAndDownloadAudio, is handled
        // here.
        if (requestCode == 1501) {
            if (allowed) {
                // Re-runs the check instead of calling getAudio directly, so the fetch still
                // starts only after hasThisPermission confirms the permission.
                checkStoragePermissionAndDownloadAudio();
            } else {
                activePlayPauseButton();
                showErrorMessage(getString(R.string.exercise_detail_error_permission));
            }
        }
    }
}
