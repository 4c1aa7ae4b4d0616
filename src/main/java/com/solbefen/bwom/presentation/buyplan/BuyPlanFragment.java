/*
 * Fragment that lists the purchase options of one goal and forwards every user action to its
 * presenter. One click handler tells a tap apart by the tapped view's tag. A subscription or plan
 * tag buys that option, an EditText tag applies the promo code typed in it, and the untagged
 * footer opens the buy conditions. The presenter pushes results back through the show and hide
 * methods, which update the adapter and redraw the whole list. A billing activity result reaches
 * onActivityResult and goes to the presenter for checking; a successful purchase or promo code
 * then leads to a user refresh.
 */
package com.solbefen.bwom.presentation.buyplan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.PurchasesController;
import com.solbefen.bwom.domain.models.Promocode;
import com.solbefen.bwom.domain.models.realm.PlanPurchase;
import com.solbefen.bwom.domain.models.realm.SubscriptionPurchase;
import com.solbefen.bwom.enums.PrivacyType;
import com.solbefen.bwom.presentation.adapters.OptionsBuyPlanAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.custom.CustomDialogPromo;
import com.solbefen.bwom.presentation.privacy.PrivacyActivity;

import java.util.List;

/**
 * The purchase options of a goal: a tapped row buys its subscription or plan, Apply sends the
 * typed promo code, the footer link opens the buy conditions.
 */
public class BuyPlanFragment extends BaseFragment<SubscriptionsContract.Presenter>
        implements SubscriptionsContract.View, View.OnClickListener {

    private String goalId;
    private OptionsBuyPlanAdapter adapter;

    /**
     * The goal id is kept in a field, not in the fragment arguments; BaseActivity discards saved
     * state, so the fragment is never rebuilt without it.
     */
    public static BuyPlanFragment newInstance(String goalId) {
        BuyPlanFragment fragment = new BuyPlanFragment();
        fragment.goalId = goalId;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_buy_plan;
    }

    @Override
    public void configToolbar() {
        ((TextView) $(R.id.toolbar_title)).setText(R.string.buyplan_title);
        // Back closes the whole activity, not just this fragment.
        $(R.id.navitation_left_item).setOnClickListener(v -> getBaseActivity().finish());
    }

    @Override
    protected void configView(View view) {
        RecyclerView list = $(R.id.buy_plan_list);
        list.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new OptionsBuyPlanAdapter(getBaseActivity());
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    public void setPresenter(SubscriptionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Rows carry their purchase object as the tag, and the apply button carries its EditText,
        // so one listener serves all of them.
        Object tag = v.getTag();
        if (tag instanceof SubscriptionPurchase) {
            presenter.purchaseSubscription(this, (SubscriptionPurchase) tag);
        } else if (tag instanceof PlanPurchase) {
            presenter.purchasePlan(this, (PlanPurchase) tag);
        } else if (tag instanceof EditText) {
            // The typed code is trimmed before it is sent with this goal's id.
            presenter.applyPromocode(goalId, ((EditText) tag).getText().toString().trim());
        } else if (tag == null && v.getId() == R.id.buy_promo_footer_text) {
            Intent intent = new Intent(getBaseActivity(), PrivacyActivity.class);
            // PrivacyActivity reads the page type from the "type_key" extra.
            intent.putExtra("type_key", PrivacyType.BUY_CONDITIONS);
            startActivity(intent);
        }
    }

    @Override
    public void showSubscriptions(List<SubscriptionPurchase> subscriptions) {
        // Each update changes one value in the adapter and then redraws the whole list.
        adapter.setOptions(subscriptions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPlan(PlanPurchase plan) {
        adapter.setPlan(plan);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hidePromocode() {
        // Hides the promo code entry on the next redraw.
        adapter.setShowCode(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPromoCodeError(String message) {
        adapter.setPromocodeError(message);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stands for the purchase result: closing the alert refreshes the user and ends the screen.
     */
    @Override
    public void showPromocodeAlert(Promocode promocode) {
        CustomDialogPromo dialog = new CustomDialogPromo(getBaseActivity(), promocode);
        dialog.setOnDismissListener(d -> presenter.refreshUser());
        dialog.show();
    }

    @Override
    public void showPurchaseResult() {
        // Unlike the promo code path, no alert is shown here; the user is refreshed at once.
        presenter.refreshUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result arrives here because BaseActivity forwards activity-started results to the
        // fragment in content_frame, where BuyPlanActivity loads this fragment.
        if (requestCode == PurchasesController.PURCHASE_REQUEST_CODE) {
            // These are the Play in-app billing extras for the purchase data and its signature;
            // with no data both are null and the presenter still gets the call.
            presenter.validatePurchase(data != null ? data.getStringExtra("INAPP_PURCHASE_DATA") : null,
                    data != null ? data.getStringExtra("INAPP_DATA_SIGNATURE") : null);
        }
    }
}
