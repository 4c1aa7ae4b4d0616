/*
 * Main screen shell that loads the main fragment, runs the side navigation drawer, and opens the
 * profile, alliance, program session and terms screens from it. The drawer header shows the stored
 * user's first name and goal count. It is rebuilt whenever Realm reports a change to that user,
 * through a listener registered in configView and removed in onDestroy. On start the activity also
 * fetches the Firebase instance token and sends it with a device id to the notification settings
 * repository. Returning from profile with RESULT_OK, or from alliance with any result, restarts
 * the activity to reload the timeline.
 */
package com.solbefen.bwom.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.requests.NotificationsSettingsRequest;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.domain.models.realm.User;
import com.solbefen.bwom.enums.PrivacyType;
import com.solbefen.bwom.presentation.alliance.AllianceActivity;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.privacy.PrivacyActivity;
import com.solbefen.bwom.presentation.profile.ProfileActivity;
import com.solbefen.bwom.presentation.programSession.ProgramSessionActivity;
import com.solbefen.bwom.receivers.NotificationSettingsRepository;
import com.solbefen.bwom.utils.Utils;

import io.realm.RealmChangeListener;

import java.util.Date;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        RealmChangeListener<User>{

    private DrawerLayout drawerLayout;

    private NavigationView navigationView;

    private MainFragment fragment;

    private static final int REQUEST_PROFILE = 2222;

    private static final int REQUEST_ALLIANCE = 3333;

    /**
     * The Realm user observed for header refreshes; it is kept so onDestroy can unregister from
     * the same object.
     */
    private User user;

    public static Intent makeIntent(@NonNull Context context) {
        return new Intent(context, MainActivity.class);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void configView() {
        setUpView();
        fragment = MainFragment.newInstance();
        this.loadFragment(fragment);
        user = UserController.getUser();
        if (user != null) {
            user.removeChangeListener(this);
            // An IllegalStateException from registration is swallowed, so the header then does not
            // refresh on user changes.
            try {
                user.addChangeListener(this);
            } catch (IllegalStateException e) {
                // The listener could not be registered; ignored.
            }
        }
        configurePushNotifications();
    }

    private void configurePushNotifications() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // On failure the token is only logged and nothing is sent.
                    if (!task.isSuccessful()) {
                        Log.w(MainActivity.class.getName(), "getInstanceId failed", task.getException());
                        return;
                    }
                    // The device id is read through the main fragment's host activity, so the
                    // fragment field must already be set, which configView does before this call.
                    String deviceID = Utils.getDeviceId(getMainFragment().getBaseActivity());
                    NotificationsSettingsRequest notificationsSettingsRequest = new NotificationsSettingsRequest(task.getResult().getToken(), deviceID);
                    NotificationSettingsRepository repository = new NotificationSettingsRepository();
                    repository.sendToken(notificationsSettingsRequest);
                });
    }

    private void setUpView() {
        drawerLayout = $(R.id.drawer_layout);
        navigationView = $(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Every header widget is looked up inside the first header view of the navigation view,
        // not in the activity layout.
        $(R.id.menu_objectives_container, navigationView.getHeaderView(0)).setOnClickListener(this);
        TextView objectivesNumber = $(R.id.menu_objectives_number, navigationView.getHeaderView(0));
        TextView objectivesDescription = $(R.id.menu_objectives_description, navigationView.getHeaderView(0));
        // Any exception here, such as no stored user, is printed and skipped, so the close and
        // profile click listeners below are still attached.
        try {
            ((TextView) $(R.id.menu_profile_username, navigationView.getHeaderView(0))).setText(UserController.getUser().getFirstName());
            // A positive goal count is formatted into the menu_objective_button string; for
            // example, 3 fills it with 3. Zero or less shows the empty-plan title instead.
            if (UserController.getUser().getTotalGoals() > 0) {
                objectivesDescription.setText(getString(R.string.custom_plan_objective_empty_description));
                objectivesNumber.setText(getString(R.string.menu_objective_button, "" + UserController.getUser().getTotalGoals()));
            } else {
                objectivesDescription.setText(getString(R.string.custom_plan_objective_empty_description));
                objectivesNumber.setText(getString(R.string.custom_plan_objective_empty_bottom_title));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        $(R.id.menu_profile_container, navigationView.getHeaderView(0)).setOnClickListener(this);
        $(R.id.menu_close_icon, navigationView.getHeaderView(0)).setOnClickListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only the logout item is marked checked, and returning false below tells the
        // NavigationView not to show the tapped item as selected.
        item.setChecked(item.getItemId() == R.id.menu_logout);
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.menu_alliance:
                loadAlliance();
                break;
            case R.id.menu_logout:
                getBwomApplication().logoutUser();
                break;
            case R.id.menu_program:
                loadNextSession();
                break;
            // Terms opens the privacy screen with the use-conditions type under the type_key
            // extra.
            case R.id.menu_terms:
                Intent intent = new Intent(this, PrivacyActivity.class);
                intent.putExtra("type_key", PrivacyType.USE_CONDITIONS);
                startActivity(intent);
                break;
        }
        return false;
    }

    protected boolean isNavDrawerOpen() {
        // The null check lets this be called before setUpView has bound the drawer.
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START);
    }

    protected void closeNavDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    public void openNavDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Closes the drawer if it is open and opens it otherwise; both navigate methods toggle it this
     * way before starting their screen.
     */
    public void applyMenuAction() {
        if (isNavDrawerOpen()) {
            closeNavDrawer();
        } else {
            openNavDrawer();
        }
    }

    public void navigateToProfile() {
        applyMenuAction();
        loadProfileFlow();
    }

    public void navigateToNextSession() {
        applyMenuAction();
        loadNextSession();
    }

    private void loadProfileFlow() {
        startActivityForResult(ProfileActivity.makeIntent(this), REQUEST_PROFILE);
    }

    private void loadNextSession() {
        startActivity(ProgramSessionActivity.Companion.makeIntent(this, 0, new Date()));
    }

    public void loadAlliance() {
        startActivityForResult(AllianceActivity.makeIntent(this, getNavigationParam()), REQUEST_ALLIANCE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (isNavDrawerOpen()) {
            closeNavDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_close_icon:
                closeNavDrawer();
                break;
            case R.id.menu_objectives_container:
                // Objectives are handled by the main fragment, and the drawer is then closed; the
                // profile entry leaves the drawer as it is.
                getMainFragment().loadObjectives();
                closeNavDrawer();
                break;
            case R.id.menu_profile_container:
                loadProfileFlow();
                break;
        }
    }

    public MainFragment getMainFragment() {
        return fragment;
    }

    @Override
    public void onChange(@NonNull User element) {
        // The header is rebuilt only while a user exists and the fragment is attached to an
        // activity; setUpView re-reads the user instead of using element.
        if (UserController.getUser() != null && getMainFragment() !=null && getMainFragment().getBaseActivity() !=null)
            setUpView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PROFILE:
                if (resultCode == Activity.RESULT_OK) {
                    // Profile triggers a reload only on RESULT_OK, while alliance reloads on any
                    // result, including a cancel.
                    reloadTimeline();
                }
                break;
            case REQUEST_ALLIANCE:
                reloadTimeline();
                break;
        }
    }

    private void reloadTimeline() {
        // Reloading starts a new MainActivity and finishes this one, so all drawer and fragment
        // state is rebuilt from scratch.
        startActivity(makeIntent(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (user != null) {
            // Unregisters from the same user object that configView registered on.
            user.removeChangeListener(this);
        }
        super.onDestroy();
    }

}
