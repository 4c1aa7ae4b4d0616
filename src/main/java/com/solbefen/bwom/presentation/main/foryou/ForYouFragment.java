/*
 * Shows the user's recommended products in a horizontal list or, when there are none, a panel
 * where the user types an interest and sends it, plus a button that switches to the coach tab.
 * configView binds every widget through setUpView, and the injected presenter later calls the view
 * methods, which use those bound fields. Typing toggles the send button, and sending passes the
 * text to the presenter. Once a suggestion succeeds, a dialog restores and clears the input. When
 * the host activity is in a navigation flow, the shown list is searched for the navigation
 * parameter's id and a detail fragment is added for the match.
 */
package com.solbefen.bwom.presentation.main.foryou;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.ProductsResponseItem;
import com.solbefen.bwom.presentation.adapters.ProductsSelectedAdapter;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.main.MainFragment;
import com.solbefen.bwom.presentation.main.foryou.moreinfo.ForYouMoreInfoFragment;
import com.solbefen.bwom.presentation.main.foryou.moreinfo.ForYouMoreInfoPresenter;

import java.util.List;

public class ForYouFragment extends BaseFragment<ForYouContract.Presenter> implements View.OnClickListener, ForYouContract.View,
        BaseActivity.KeyboardInterface {

    private RecyclerView rv_selected;

    private EditText etInterest;

    private Button btSend;
    private Button btTalkCoach;
    private TextView tvFavoritesAdvise1;
    private TextView tvFavoritesAdvise2;

    private LinearLayout viewProducts;
    private ScrollView viewEmpty;

    /**
     * Replaced on every showSelectedProducts call and null until the first one; findItemById reads
     * the displayed items from it.
     */
    private ProductsSelectedAdapter productsSelectedAdapter;

    /**
     * Built once in setUpView as horizontal and not reversed, then reused by each
     * showSelectedProducts call.
     */
    private LinearLayoutManager linearLayoutManager;


    /**
     * The arguments bundle is empty, and no presenter is attached here: setPresenter must be
     * called before a click reaches onClick.
     */
    public static ForYouFragment newInstance() {
        Bundle args = new Bundle();
        ForYouFragment fragment = new ForYouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foryou;
    }

    @Override
    protected void configView(View rootView) {
        setUpView();
    }

    @Override
    public void configToolbar() {

        Toolbar toolbar = (Toolbar) $(R.id.toolbar);
        getBaseActivity().setSupportActionBar(toolbar);
        TextView title = $(R.id.toolbar_title, toolbar);
        AppCompatImageButton ivMenu = $(com.solbefen.womalaandroid.R.id.navitation_left_item, toolbar);
        ivMenu.setImageResource(R.drawable.ic_menu_white);
        if (toolbar != null) {
            // Both the menu click and the home-button flag are set only when the toolbar lookup
            // returned a view.
            ivMenu.setOnClickListener(v -> ((MainActivity) getBaseActivity()).applyMenuAction());
            getBaseActivity().getSupportActionBar().setHomeButtonEnabled(true);
        }
        title.setText(getString(R.string.custom_plan_tab_favorites));
        ivMenu.setImageResource(R.drawable.ic_menu_white);
        // If this root-level lookup finds the same view as ivMenu, this listener replaces the
        // lambda above, so clicks go to onClick and open the drawer instead.
        $(com.solbefen.womalaandroid.R.id.navitation_left_item).setOnClickListener(this);
        // Registers for keyboard show and hide events, whose callbacks here do nothing.
        getBaseActivity().setKeyboardInterface(this);
    }


    private void setUpView() {

        viewProducts = $(R.id.view_products);
        viewEmpty = $(R.id.view_empty);
        tvFavoritesAdvise1 = $(R.id.favorites_advise_1);
        tvFavoritesAdvise2 = $(R.id.favorites_advise_2);
        etInterest = $(R.id.et_interest);
        btSend = $(R.id.bt_send);
        btTalkCoach = $(R.id.bt_talk_coach);

        rv_selected = $(R.id.rv_selected);

        $(R.id.bt_send).setOnClickListener(this);
        $(R.id.bt_talk_coach).setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // Show the send button only while there is text to send
        TextWatcher twPrice = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field also passes through here; for example, cleanEditTextInterest
                // leaves a length of 0, which hides the send button.
                if (s.length() == 0) {
                    hideSendButton();
                } else {
                    showSendButton();
                }
            }
        };

        etInterest.addTextChangedListener(twPrice);

    }

    @Override
    protected boolean adjustStatusToBounds() {
        // The fake status bar is hidden when the host is MainActivity and shown for any other
        // host. The method always returns true.
        $(R.id.fake_status_bar).setVisibility(getBaseActivity() instanceof MainActivity ? View.GONE : View.VISIBLE);
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // This id comes from com.solbefen.womalaandroid.R rather than this module's R, so it is
        // tested before the switch.
        if (id == com.solbefen.womalaandroid.R.id.navitation_left_item) {
            ((MainActivity) getBaseActivity()).openNavDrawer();
        } else {
            switch (id) {
                case R.id.bt_talk_coach:
                    loadMyCoach();
                    break;
                case R.id.bt_send:
                    // Sends the field's current text exactly as typed. The watcher keeps the
                    // button visible only while that text is non-empty.
                    presenter.sendSuggestion(etInterest.getText().toString());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setPresenter(ForYouContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProducts() {
        viewEmpty.setVisibility(View.GONE);
        viewProducts.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAskForInterest() {
        viewProducts.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectedProducts(List<ProductsResponseItem> productsSelected) {
        // Each call attaches a new adapter over the given list, so earlier items are dropped
        // rather than merged.
        rv_selected.setLayoutManager(linearLayoutManager);
        productsSelectedAdapter = new ProductsSelectedAdapter(getBaseActivity(), getBaseActivity(), productsSelected);
        rv_selected.setAdapter(productsSelectedAdapter);
        // Detail navigation runs only after the adapter is set, because findItemById searches the
        // adapter's items.
        if (getBaseActivity().isNavigationFlow()) {
            navigationDetail();
        }
    }

    private void navigationDetail() {
        // With no navigation parameter, or no product whose id matches it, the list stays on
        // screen and no detail fragment is added.
        if (getBaseActivity().getNavigationParam() != null) {
            ProductsResponseItem item = findItemById(getBaseActivity().getNavigationParam());
            if (item != null) {
                ForYouMoreInfoFragment moreInfoFragment = ForYouMoreInfoFragment.newInstance(item);
                // The detail fragment gets its presenter before it is added, as this fragment
                // does.
                moreInfoFragment.setPresenter(new ForYouMoreInfoPresenter(getBaseActivity(), moreInfoFragment));
                getBaseActivity().loadFragmentAdding(moreInfoFragment, R.id.main_container);
            }
        }
    }

    private ProductsResponseItem findItemById(String param) {
        if (productsSelectedAdapter != null && productsSelectedAdapter.getItems() != null && !productsSelectedAdapter.getItems().isEmpty()) {
            // Ids are compared as text: a product with id 42 matches the parameter "42". When
            // several products match, the first in list order wins.
            List<ProductsResponseItem> rightItems = Stream.of(productsSelectedAdapter.getItems()).filter(a -> String.valueOf(a.getId()).equals(param)).collect(Collectors.toList());
            if (rightItems != null && !rightItems.isEmpty()) {
                return rightItems.get(0);
            }
        }
        return null;
    }

    @Override
    public void loadMyCoach() {
        // Pops the activity's framework fragment back stack, then switches the MainFragment
        // singleton to the coach tab.
        getActivity().getFragmentManager().popBackStack();
        MainFragment.getInstance().selectTab(MainFragment.TAB_COACH_INDEX);
    }

    @Override
    public void enableEditionEditText() {
        etInterest.setEnabled(true);
    }

    @Override
    public void disableEditionEditText() {
        etInterest.setEnabled(false);
    }

    @Override
    public void cleanEditTextInterest() {
        etInterest.getText().clear();
    }

    @Override
    public void showEditTextInterest() {
        etInterest.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEditTextInterest() {
        etInterest.setVisibility(View.GONE);
    }

    @Override
    public void showSendButton() {
        btSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendButton() {
        btSend.setVisibility(View.GONE);
    }

    @Override
    public void showTalkCoachButton() {
        btTalkCoach.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTalkCoachButton() {
        btTalkCoach.setVisibility(View.GONE);
    }

    @Override
    public void changeTexts() {
        tvFavoritesAdvise1.setText(getString(R.string.custom_plan_favorites_advise_3));
        tvFavoritesAdvise2.setText(getString(R.string.custom_plan_favorites_advise_4));
    }

    @Override
    public void showInforAfterAskedInterest() {
        // Both panels end up in the ask-for-interest state whatever state they were in before.
        if (viewProducts.getVisibility() != View.GONE) {
            viewProducts.setVisibility(View.GONE);
        }
        if (viewEmpty.getVisibility() != View.VISIBLE) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
        // After the texts are swapped, the input and send button are hidden, so the only action
        // left is talking to the coach.
        changeTexts();
        hideEditTextInterest();
        hideSendButton();
        showTalkCoachButton();
    }

    @Override
    public void showSuggestionSuccess() {
        // Only when the user answers the dialog is the input re-enabled after the presenter
        // disabled it for sending; the panel is then shown and the text cleared, and clearing
        // hides the send button through the watcher.
        BZUtils.showSimpleMessage(getBaseActivity(), getString(R.string.custom_plan_favorites_suggestion_received),
            (dialog, which) -> {
                enableEditionEditText();
                showAskForInterest();
                cleanEditTextInterest();
            });
    }

    @Override
    public void onHideKeyboard() {
    }

    @Override
    public void onShowKeyboard() {
    }
}
