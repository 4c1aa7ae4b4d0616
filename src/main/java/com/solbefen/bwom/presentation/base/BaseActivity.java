/*
 * Abstract base of the screens. onCreate discards saved state, sets the content view, creates the
 * analytics logger, starts watching for the soft keyboard and then calls the subclass's
 * configView. The order matters, because configView may use the logger and load fragments into the
 * frame. Subclasses load fragments into content_frame or other frames, show progress and error
 * dialogs, and read deep-link extras from the intent. Keyboard and permission events go to at most
 * one registered listener each. Activity results that the activity itself started go on to the
 * fragment in content_frame.
 */
package com.solbefen.bwom.presentation.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bzutils.BZUtils;
import com.facebook.appevents.AppEventsLogger;
import com.solbefen.bwom.BwomApplication;
import com.solbefen.bwom.R;
import com.solbefen.bwom.interfaces.PermissionInterface;
import com.solbefen.bwom.presentation.custom.CustomProgressDialog;
import com.solbefen.bwom.presentation.main.deeplinks.Navigation;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the Java-era screens: layout from getLayoutResource (0 = activity_base_layout with its
 * content_frame), fragment loading, progress and error dialogs, deep-link state and keyboard and
 * permission callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Result code set when an error alert closes the activity. */
    public static final int FINISH_FROM_ALERT = 7777;

    /**
     * Created lazily and set back to null after each dismissal, so the next show builds a fresh
     * dialog.
     */
    private CustomProgressDialog progressDialog;

    /**
     * One Navigation per activity instance, created with the activity rather than from the intent.
     */
    private Navigation navigation = new Navigation();

    /**
     * At most one keyboard listener; a later setKeyboardInterface replaces the earlier one.
     */
    private KeyboardInterface keyboardInterface;

    private PermissionInterface permissionInterface;

    /**
     * Last keyboard state reported, so listeners hear only changes and not every layout pass.
     */
    private boolean keyboardShown;

    protected AppEventsLogger logger;

    public interface KeyboardInterface {
        void onShowKeyboard();

        void onHideKeyboard();
    }

    protected abstract int getLayoutResource();

    protected abstract void configView();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its font settings apply to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // configView builds each screen's fragments and hands them their presenters and data, so
        // the ones that the system would restore, with neither, are not restored.
        super.onCreate(null);
        int layout = getLayoutResource();
        setContentView(layout != 0 ? layout : R.layout.activity_base_layout);
        // Created before configView so subclasses can log events while they set up.
        logger = AppEventsLogger.newLogger(this);
        listenKeyboard();
        configView();
    }

    private void listenKeyboard() {
        final View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Keyboard counts as shown when more than 15% of the root height is hidden below
                // the visible frame; with a height of 2000 and a visible bottom of 1200, the 800
                // hidden pixels are above 300, so it is shown. The height > 0 check skips passes
                // before layout.
                boolean shown = height > 0 && (height - visible.bottom) > height * 0.15;
                if (shown != keyboardShown) {
                    keyboardShown = shown;
                    if (keyboardInterface != null) {
                        if (shown) {
                            keyboardInterface.onShowKeyboard();
                        } else {
                            keyboardInterface.onHideKeyboard();
                        }
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(@IdRes int id, View parent) {
        return (T) parent.findViewById(id);
    }

    public void loadFragment(BaseFragment fragment) {
        // Needs a layout with content_frame, which the default layout (getLayoutResource returning
        // 0) provides.
        loadFragment(fragment, R.id.content_frame);
    }

    public void loadFragment(BaseFragment fragment, @IdRes int frameId) {
        // replace removes whatever fragment the frame held; commitAllowingStateLoss lets this run
        // even after the state is saved, at the cost of the change not being kept on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(frameId, fragment)
                .commitAllowingStateLoss();
    }

    public void loadFragmentAdding(BaseFragment fragment, @IdRes int frameId) {
        loadFragmentAdding(fragment, frameId, true);
    }

    public void loadFragmentAdding(BaseFragment fragment, @IdRes int frameId, boolean animated) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (animated) {
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
            }
            transaction.add(frameId, fragment);
            // The entry is named after the fragment's class, so the back button removes it.
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ignore) {
            // a failed transaction is ignored
        }
    }

    public void removeFragment(Fragment fragment) {
        // Pops the top back-stack entry, then removes the given fragment explicitly, so a fragment
        // added without a back-stack entry still goes away.
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this, null);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        dismissProgressDialog(true);
    }

    public void dismissProgressDialog(boolean success) {
        // Does nothing when no dialog is showing, so extra dismiss calls are harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismissWithResult(success);
            progressDialog = null;
        }
    }

    public void showError(@StringRes int resId) {
        showError(getString(resId));
    }

    public void showError(String message) {
        BZUtils.showSimpleMessage(this, message);
    }

    public void showError(String message, final boolean finishActivity) {
        BZUtils.showSimpleMessage(this, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the finishing variant sets FINISH_FROM_ALERT, so the caller can tell an
                // error exit from a normal one.
                if (finishActivity) {
                    setResult(FINISH_FROM_ALERT);
                    finish();
                }
            }
        });
    }

    public boolean isNavigationFlow() {
        // A screen is in a deep-link flow exactly when its intent carries a navigation path extra.
        return getNavigationPath() != null;
    }

    public String getNavigationPath() {
        // Both deep-link getters return null when there is no intent or no such extra.
        return getIntent() != null ? getIntent().getStringExtra(Navigation.NAVIGATION_PATH) : null;
    }

    public String getNavigationParam() {
        return getIntent() != null ? getIntent().getStringExtra(Navigation.NAVIGATION_PARAM) : null;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public BwomApplication getBwomApplication() {
        return (BwomApplication) getApplication();
    }

    public void setKeyboardInterface(KeyboardInterface keyboardInterface) {
        this.keyboardInterface = keyboardInterface;
    }

    public void setPermissionInterface(PermissionInterface permissionInterface) {
        this.permissionInterface = permissionInterface;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A start made by the activity itself (no fragment index in the code) is handed to its loaded fragment.
        Fragment loaded = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The support library puts a fragment's index in the upper 16 bits of codes that fragments
        // start, so code 1001 shifted right by 16 is 0 and is forwarded here, while 65537 gives 1
        // and is left to the library's own routing.
        if ((requestCode >> 16) == 0 && loaded != null) {
            loaded.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionInterface != null) {
            // An empty results array, as when the request is cancelled, counts as denied;
            // otherwise every entry must be granted, so [granted, denied] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            permissionInterface.onPermissionRequestResult(requestCode, granted);
        }
    }
}
