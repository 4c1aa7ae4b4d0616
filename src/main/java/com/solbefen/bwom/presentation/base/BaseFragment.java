package com.solbefen.bwom.presentation.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Base of the screens' fragments: inflates getLayoutResource, then runs configToolbar and
 * configView and starts the presenter once the views exist.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    protected T presenter;

    private View rootView;

    private BaseFragment parent;

    protected abstract int getLayoutResource();

    protected abstract void configView(View view);

    public abstract void configToolbar();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        if (adjustStatusToBounds()) {
            rootView.setFitsSystemWindows(true);
        }
        if (!statusBarEnabled() && getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return rootView;
    }

    /**
     * The views are configured once the fragment holds its layout (child fragments need it), and
     * the presenter starts after them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configToolbar();
        configView(view);
        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * The inflated layout, kept from onCreateView on (several Kotlin configView bodies read
     * `view`).
     */
    @NonNull
    @Override
    public View getView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V $(@IdRes int id) {
        return (V) rootView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V $(@IdRes int id, View parent) {
        return (V) parent.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    protected boolean statusBarEnabled() {
        return true;
    }

    protected boolean adjustStatusToBounds() {
        return false;
    }

    public void setParent(BaseFragment parent) {
        this.parent = parent;
    }

    public BaseFragment getParent() {
        return parent;
    }

    public void showErrorMessage(String message) {
        getBaseActivity().showError(message);
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }
}
