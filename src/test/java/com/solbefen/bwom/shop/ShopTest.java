package com.solbefen.bwom.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.android.vending.billing.BillingStandIn;
import com.google.gson.*;
import com.solbefen.bwom.AppTestCase;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.*;
import com.solbefen.bwom.domain.models.realm.*;
import com.solbefen.bwom.presentation.base.*;
import com.solbefen.bwom.presentation.buyplan.BuyPlanActivity;
import com.solbefen.bwom.presentation.custom.CustomDialogPromo;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.main.foryou.moreinfo.ForYouMoreInfoFragment;
import com.solbefen.bwom.presentation.objectives.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import bolts.Task;
import io.realm.Realm;

public class ShopTest extends AppTestCase {

    private static final String PKG = "com.solbefen.womalaandroid", PREFIX = "EJiocmdmti/2Ks4164q3c5KEq30=";

    @Before
    public void signedIn() throws Exception {
        signIn(newEmail(), "secret1");
    }

    @Test
    public void forYouListsProductsOrInvitationAndTakesSuggestions() throws Exception {
        View main = forYou();
        waitFor(() -> main.findViewById(R.id.bt_talk_coach).isShown());
        answer("self_care", "other", "leaks_yes", "urgency_no", "pain_no", "daily");
        RecyclerView list = forYou().findViewById(R.id.rv_selected);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.bt_more_info).performClick();
        waitFor(() -> ForYouMoreInfoFragment.getInstance() != null && ForYouMoreInfoFragment.getInstance().isResumed());
        View detail = ForYouMoreInfoFragment.getInstance().getView();
        assertTrue(text(detail, R.id.tv_price_from).matches("From 31[.,]41"));
        assertEquals("-10%", text(detail, R.id.tv_discount));
        assertEquals("CONES10", text(detail, R.id.tv_promo_code));
        // No product fits: the suggestion panel; send shows only with text.
        answer("self_care", "other", "leaks_no", "urgency_no", "pain_no", "daily");
        View ask = forYou();
        EditText interest = ask.findViewById(R.id.et_interest);
        View send = ask.findViewById(R.id.bt_send);
        waitFor(interest::isShown);
        assertFalse(send.isShown());
        interest.setText("Yoga balls");
        int before = server.records("suggestions").size();
        send.performClick();
        String received = ask.getContext().getString(R.string.custom_plan_favorites_suggestion_received);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && received.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("Yoga balls", last("suggestions", before).get("suggestion").getAsString());
    }

    @Test
    public void buyScreenListsOfferTakesCodesAndUnpaidActivatesNothing() throws Exception {
        BillingStandIn.install(app());
        BuyPlanActivity buy = buyScreen("default", 2);
        RecyclerView list = buy.findViewById(R.id.buy_plan_list);
        assertEquals("Yearly", text(row(list, 1), R.id.buy_promo_periode));
        applyCode(list, "NOPE");
        waitFor(() -> buy.getString(R.string.invalid_promocode).equals(text(row(list, 0), R.id.buy_promo_codeinfo)));
        applyCode(list, "welcome20");
        View yearly = row(list, 0);
        assertEquals("3.99 / month", text(yearly, R.id.buy_promo_pricemonth));
        assertEquals("11.99 €", text(row(list, 1), R.id.buy_promo_pricemonth));
        // Billing's screen never completes; back cancelled, the failure is only tracked.
        int analytics = server.records("analytics").size();
        yearly.findViewById(R.id.buy_container).performClick();
        billingAnswers(buy, null);
        waitFor(() -> server.records("analytics").toString().indexOf("anual_subscription_payment_failed", analytics) > 0);
        assertFalse(buy.isFinishing());
        assertFalse(server.records("purchases").toString().contains(UserController.getUser().getId()));
    }

    @Test
    public void paidPurchaseIsValidatedSentAndTheUserRefetched() throws Exception {
        PaidBilling billing = BillingStandIn.install(app(), new PaidBilling(app()));
        BuyPlanActivity buy = buyScreen("default", 2);
        RecyclerView list = buy.findViewById(R.id.buy_plan_list);
        applyCode(list, "WELCOME20");
        int purchases = server.records("purchases").size();
        row(list, 0).findViewById(R.id.buy_container).performClick();
        billingAnswers(buy, signed(billing.sku, billing.payload));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogPromo && ShadowDialog.getLatestDialog().isShowing());
        Dialog promo = ShadowDialog.getLatestDialog();
        assertEquals("20% off the yearly subscription", text(promo.getWindow().getDecorView(), R.id.description_alert));
        assertEquals("yearly", last("purchases", purchases).get("product").getAsString());
        assertTrue(UserController.userHasSubscriptionActive());
        promo.findViewById(R.id.btn_close).performClick();
        waitFor(buy::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
    }

    @Test
    public void purchasesControllerFollowsBillingResponseCodes() throws Exception {
        PaidBilling billing = BillingStandIn.install(app(), new PaidBilling(app()));
        BuyPlanActivity buy = buyScreen("bladder", 3);
        billing.codes[0] = 6; // getPurchases ERROR: nothing restored
        assertNull(await(PurchasesController.restoreConsumablePurchases(buy)));
        billing.codes[0] = 0;
        // Owned at connect: sent, user re-fetched, screen closed with RESULT_OK.
        int purchases = server.records("purchases").size();
        billing.owned.put("subs", signed("com.solbefen.womala.sub.monthly", PREFIX + "monthly"));
        BuyPlanActivity pending = buyScreen("bladder", 0);
        waitFor(() -> shadowOf(pending).getResultCode() == Activity.RESULT_OK && pending.isFinishing());
        assertEquals("monthly", last("purchases", purchases).get("product").getAsString());
        assertTrue(UserController.userHasSubscriptionActive());
        // Buying the plan, ITEM_ALREADY_OWNED, no BUY_INTENT: the owned plan is restored, sent and consumed.
        billing.owned.put("inapp", signed("com.solbefen.womala.plan.bladder", PREFIX + "bladder-plan"));
        billing.codes[1] = 7;
        row(buy.findViewById(R.id.buy_plan_list), 0).findViewById(R.id.buy_container).performClick();
        waitFor(() -> billing.consumed == 1 && buy.isFinishing());
        assertEquals("bladder-plan", last("purchases", purchases + 1).get("product").getAsString());
        // ITEM_NOT_OWNED on consume keeps the local copy.
        PurchaseResult kept = new PurchaseResult();
        kept.purchaseToken = "kept";
        PurchasesController.storePurchaseResult(kept);
        billing.codes[2] = 8;
        assertNull(await(PurchasesController.consumeGoogleProduct(buy, kept)));
        assertEquals(1, Realm.getDefaultInstance().where(PurchaseResult.class).findAll().size());
    }

    @Test
    public void goalPurchaseScreensShowOptionsAndOpenBuyScreen() throws Exception {
        answer("pelvic_check", "hold_no", "stairs_yes");
        Activity plans = start(ObjectivePurchasesActivity.makeIntent(app(), "bladder"));
        View screen = plans.findViewById(android.R.id.content);
        waitFor(() -> !text(screen, R.id.objective_purchase_title).isEmpty());
        assertEquals("Bladder control plan", text(screen, R.id.objective_purchase_title));
        assertEquals("9.99 / month", text(screen, R.id.objective_purchase_buy_subscription_price));
        plans.findViewById(R.id.objective_purchase_subscription_container).performClick();
        assertEquals(BuyPlanActivity.makeIntent(app(), "bladder").toUri(0), shadowOf(plans).getNextStartedActivity().toUri(0));
        waitFor(ObjectivesController.getObjectives((BaseActivity) plans, true)::isCompleted);
        Activity goal = start(ObjectivePurchaseActivity.makeIntent(app(), "bladder"));
        assertEquals("4.99 / month", text(goal.findViewById(android.R.id.content), R.id.objective_detail_buy_button_price));
        goal.findViewById(R.id.objective_detail_buy_button).performClick();
        assertEquals(BuyPlanActivity.makeIntent(app(), "bladder").toUri(0), shadowOf(goal).getNextStartedActivity().toUri(0));
    }

    /** Paid billing: keeps what was asked, owns what it is given, answers codes[purchases, buy, consume]. */
    static class PaidBilling extends BillingStandIn {
        final int[] codes = new int[3];
        int consumed;
        String sku, payload;
        final Map<String, Intent> owned = new HashMap<>();

        PaidBilling(Application app) {
            super(app);
        }

        @Override
        public Bundle getBuyIntent(int version, String pkg, String sku, String type, String payload) throws RemoteException {
            this.sku = sku;
            this.payload = payload;
            Bundle bundle = codes[1] == 0 ? super.getBuyIntent(version, pkg, sku, type, payload) : new Bundle();
            bundle.putInt("RESPONSE_CODE", codes[1]);
            return bundle;
        }

        @Override
        public Bundle getPurchases(int version, String pkg, String type, String token) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", codes[0]);
            for (String key : new String[]{"INAPP_PURCHASE_DATA", "INAPP_DATA_SIGNATURE"}) {
                ArrayList<String> items = new ArrayList<>();
                if (owned.containsKey(type)) items.add(owned.get(type).getStringExtra(key));
                bundle.putStringArrayList(key + "_LIST", items);
            }
            return bundle;
        }

        @Override
        public int consumePurchase(int version, String pkg, String token) {
            if (codes[2] == 0) consumed++;
            return codes[2];
        }
    }

    /** The purchase screen's answer, signed with shop.json's billing.store_key as the store signs. */
    private static Intent signed(String productId, String payload) throws Exception {
        String token = "t" + System.nanoTime(), time = "" + System.currentTimeMillis();
        String data = """
                {"packageName":"%s","productId":"%s","purchaseTime":%s,"purchaseToken":"%s","developerPayload":"%s"}"""
                .formatted(PKG, productId, time, token, payload);
        String key = Files.readString(Paths.get("stubs/backend/data/shop.json")).replaceAll("(?s).*\"store_key\": *\"([^\"]*)\".*", "$1");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(), "HmacSHA256"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(String.join("|", PKG, productId, token, time).getBytes()));
        return new Intent().putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", signature);
    }

    private static void billingAnswers(Activity buy, Intent data) {
        shadowOf(buy).callOnActivityResult(shadowOf(buy).getLastIntentSenderRequest().requestCode,
                data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static View forYou() throws Exception {
        Activity main = start(new Intent(app(), MainActivity.class));
        ((TabLayout) main.findViewById(R.id.tab_layout_plan)).getTabAt(2).select();
        waitFor(() -> main.findViewById(R.id.rv_selected) != null);
        return main.findViewById(android.R.id.content);
    }

    private static BuyPlanActivity buyScreen(String goalId, int rows) throws Exception {
        BuyPlanActivity buy = (BuyPlanActivity) start(BuyPlanActivity.makeIntent(app(), goalId));
        if (rows > 0) waitFor(() -> ((RecyclerView) buy.findViewById(R.id.buy_plan_list)).getAdapter().getItemCount() == rows);
        return buy;
    }

    private static void applyCode(RecyclerView list, String code) throws Exception {
        ((EditText) row(list, 0).findViewById(R.id.buy_promo_code)).setText(code);
        row(list, 0).findViewById(R.id.buy_promo_apply_code).performClick();
        if (!code.equals("NOPE")) waitFor(() -> !row(list, 0).findViewById(R.id.buy_promo_layout).isShown());
    }

    private static View row(RecyclerView list, int position) {
        int size = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 8000, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static JsonObject last(String kind, int before) {
        JsonArray records = server.records(kind);
        assertTrue(records.size() > before);
        return records.get(records.size() - 1).getAsJsonObject();
    }

    private static <T> T await(Task<T> task) throws Exception {
        waitFor(task::isCompleted);
        if (task.getError() != null) throw task.getError();
        return task.getResult();
    }

    /** Answers a test on the server. */
    private static void answer(String test, String... values) throws Exception {
        String page = null;
        for (int i = -1; i < values.length; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v3/en/tests/" + test).openConnection();
            c.setRequestProperty("Authorization", app().getSharedPreferences(PKG, 0).getString("access_token", ""));
            if (i >= 0) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write("{\"page_id\":\"%s\",\"data\":[{\"answers\":[\"%s\"]}]}".formatted(page, values[i]).getBytes());
            }
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes())).getAsJsonObject().getAsJsonObject("payload");
            page = reply.has("endTest") ? null : reply.get("page_id").getAsString();
        }
        assertNull(page);
    }
}
