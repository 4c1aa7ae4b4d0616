/*
 * Builds the purchase screen's rows from an optional one-off plan plus any subscription options,
 * with a header on the first row, the terms footer on the last and the promo-code area on rows
 * while showCode is true. displayData maps each position to the plan or a subscription from
 * showCode and whether a plan is set. Row containers, the apply button and the terms link all
 * report to one click listener; containers are tagged with their PlanPurchase or
 * SubscriptionPurchase and the apply button with the row's code EditText. A promo-code error set
 * from outside replaces the hint text until the user edits a code field, which clears it.
 */
package com.solbefen.bwom.presentation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.Promocode;
import com.solbefen.bwom.domain.models.realm.PlanPurchase;
import com.solbefen.bwom.domain.models.realm.SubscriptionPurchase;

import java.util.List;

public class OptionsBuyPlanAdapter extends RecyclerView.Adapter<OptionsBuyPlanAdapter.ViewHolder> {

    private Context context;
    private List<SubscriptionPurchase> options;
    private PlanPurchase plan;
    /**
     * Defaults to true; besides toggling the promo area it decides whether the plan row comes
     * first or last in displayData.
     */
    private boolean showCode = true;
    private View.OnClickListener onItemClickListener;
    /**
     * Null means no error; when set, the next bind shows it in place of the promo hint.
     * afterTextChanged resets it to null.
     */
    private String promocodeError;


    public OptionsBuyPlanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_buyplan_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        displayData(holder, position);

        holder.container.setOnClickListener(onItemClickListener);
        holder.header.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.promocodeContainer.setVisibility(showCode ? View.VISIBLE : View.GONE);
        // getItemCount counts the plan too, so the footer goes on the very last row whether that
        // row is a plan or a subscription.
        holder.footer.setVisibility(position == (getItemCount() - 1) ? View.VISIBLE : View.GONE);
        // The listener receives the apply button as its view; this tag lets it read the typed code
        // from the same row's EditText.
        holder.applyCode.setTag(holder.codeEditText);
        holder.applyCode.setOnClickListener(onItemClickListener);
        holder.button.setText(context.getResources().getText(R.string.buyplan_buy_button));

        // The terms phrase is made clickable and then swapped into the full label by
        // TextUtils.replace, which finds the plain phrase inside the label; LinkMovementMethod is
        // what lets the span receive taps, and the transparent highlight hides the press tint.
        Spannable span = spanText(context.getString(R.string.buyplan_terms), new ClickableSpanString());
        holder.footerText.setText(TextUtils.replace(context.getString(R.string.buyplan_label_terms), new String[]{context.getString(R.string.buyplan_terms)}, new Spannable[]{span}), TextView.BufferType.SPANNABLE);
        holder.footerText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.footerText.setHighlightColor(Color.TRANSPARENT);

        if (promocodeError != null) {
            holder.opcional.setText(promocodeError);
            holder.opcional.setVisibility(View.VISIBLE);
        } else {
            holder.opcional.setText(context.getString(R.string.buyplan_promo_info));
            // With no error the hint shows only while the code field is empty; INVISIBLE keeps its
            // space once typing starts.
            holder.opcional.setVisibility(TextUtils.isEmpty(holder.codeEditText.getText().toString()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // With the promo code shown the plan (when set) is the first row, otherwise it follows the subscriptions.
    private void displayData(ViewHolder holder, int position) {
        if (showCode) {
            // Example with a plan and three options: position 0 is the plan and positions 1 to 3
            // map to options 0 to 2. Without a plan the position is used as is.
            if (position == 0 && plan != null)
                displayPlan(holder);
            else
                displaySubscriptions(holder, plan != null ? position - 1 : position);
        } else {
            // Example with three options and a plan: positions 0 to 2 are the options and position
            // 3, equal to options.size(), is the plan.
            if (options != null && position == options.size())
                displayPlan(holder);
            else
                displaySubscriptions(holder, position);
        }
    }

    private void displayPlan(ViewHolder holder) {
        // Plan prices get a euro sign appended to the raw string, and the reference price is
        // struck through by OR-ing the strike-through paint flag onto the existing flags.
        if (plan != null) {
            holder.periode.setText(plan.getDescription());
            holder.pricemonth.setText(plan.getPrice() + " €");
            holder.container.setTag(plan);
            holder.container.setBackgroundResource(plan.isFeatured() ? R.drawable.bw_white_button_green_linear : R.drawable.bw_transparent_button_green_linear);
            // Plans have no payment line; it is hidden here because the holder may have shown a
            // subscription before.
            holder.payment.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(plan.getReferencePrice())) {
                holder.oldPrice.setVisibility(View.VISIBLE);
                holder.oldPrice.setText(plan.getReferencePrice() + " €");
                holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                holder.oldPrice.setVisibility(View.GONE);
        }
    }

    private void displaySubscriptions(ViewHolder holder, int position) {
        // These stay empty and promocode stays null when there are no options, so the advice block
        // below is hidden.
        String name = "";
        String description = "";
        Promocode promocode = null;
        if (options != null && !options.isEmpty()) {
            SubscriptionPurchase option = options.get(position);
            holder.periode.setText(option.getName());
            // The monthly price goes through the subscription_price format string rather than a
            // fixed euro suffix as on the plan row.
            holder.pricemonth.setText(context.getString(R.string.subscription_price, option.getPricePerMonth()));
            holder.container.setBackgroundResource(option.isFeatured() ? R.drawable.bw_white_button_green_linear : R.drawable.bw_transparent_button_green_linear);
            holder.container.setTag(option);

            promocode = option.getPromocode();
            name = option.getName();
            description = option.getDescription();

            holder.payment.setVisibility(View.VISIBLE);
            try {
                // Looks up a string resource named subscription_info_ followed by the duration; if
                // getIdentifier finds none it returns 0 and getString throws, so the payment line
                // is hidden instead.
                holder.payment.setText(context.getString(context.getResources().getIdentifier("subscription_info_" + option.getDuration(), "string", "com.solbefen.womalaandroid")));
            } catch (Exception ex) {
                holder.payment.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(option.getReferencePricePerMonth())) {
                holder.oldPrice.setVisibility(View.VISIBLE);
                // Unlike the plan row, the struck-through reference price here comes from a
                // StrikethroughSpan over the whole text.
                SpannableString spannedString = new SpannableString(option.getReferencePricePerMonth() + " €");
                spannedString.setSpan(new StrikethroughSpan(), 0, spannedString.length(), 16);
                holder.oldPrice.setText(spannedString);
            } else
                holder.oldPrice.setVisibility(View.GONE);
        }

        // A subscription carrying a promocode shows the advice block with the code id and the
        // option description, and the period text is set again to the option name.
        if (promocode != null) {
            holder.adviselayout.setVisibility(View.VISIBLE);
            holder.code.setText(context.getString(R.string.buyplan_promocode_applied, promocode.getId()));
            holder.codeDescription.setText(description);
            holder.periode.setText(name);
        } else
            holder.adviselayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The plan counts as one row when set; e.g. a plan plus two options gives three rows.
        int count = 0;
        if (plan != null)
            count++;

        if (options != null)
            count += options.size();

        return count;
    }

    public void setOptions(List<SubscriptionPurchase> options) {
        this.options = options;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    /**
     * Each holder watches its own code field, but afterTextChanged writes the adapter-wide
     * promocodeError, so editing any row's code clears the error for all rows on their next bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        private TextView periode;
        private TextView pricemonth;
        private TextView oldPrice;
        private TextView button;
        private LinearLayout adviselayout;
        private TextView code;
        private TextView codeDescription;
        private LinearLayout container;
        private LinearLayout header;
        private LinearLayout footer;
        private EditText codeEditText;
        private TextView opcional;
        private TextView applyCode;
        private LinearLayout promocodeContainer;
        private TextView footerText;
        private TextView payment;
        private TextView promoDuration;

        ViewHolder(View v) {
            super(v);
            code = (TextView) v.findViewById(R.id.buy_promo_cell_code);
            codeDescription = (TextView) v.findViewById(R.id.buy_promo_cell_code_description);
            periode = (TextView) v.findViewById(R.id.buy_promo_periode);
            pricemonth = (TextView) v.findViewById(R.id.buy_promo_pricemonth);
            oldPrice = (TextView) v.findViewById(R.id.buy_promo_totalprice);
            button = (TextView) v.findViewById(R.id.buy_promo_button);
            adviselayout = (LinearLayout) v.findViewById(R.id.buy_promo_adviselayout);
            container = (LinearLayout) v.findViewById(R.id.buy_container);
            header = (LinearLayout) v.findViewById(R.id.buy_promo_header);
            footer = (LinearLayout) v.findViewById(R.id.buy_promo_footer);
            codeEditText = (EditText) v.findViewById(R.id.buy_promo_code);
            opcional = (TextView) v.findViewById(R.id.buy_promo_codeinfo);
            applyCode = (TextView) v.findViewById(R.id.buy_promo_apply_code);
            promocodeContainer = (LinearLayout) v.findViewById(R.id.buy_promo_layout);
            footerText = (TextView) v.findViewById(R.id.buy_promo_footer_text);
            payment = (TextView) v.findViewById(R.id.buy_promo_subscription_payment);
            promoDuration = (TextView) v.findViewById(R.id.buy_promo_duration);

            // Removing first keeps this watcher from being registered twice on the same field.
            codeEditText.removeTextChangedListener(this);
            codeEditText.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            promocodeError = null;
            opcional.setText(context.getString(R.string.buyplan_promo_info));
            opcional.setVisibility(length == 0 ? View.VISIBLE : View.INVISIBLE);
            // The apply button appears only once at least one character is typed.
            applyCode.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private Spannable spanText(String text, ClickableSpanString clickableSpan) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The span covers the whole phrase; SPAN_INCLUSIVE_INCLUSIVE also extends it over text
        // inserted at either end.
        ssb.setSpan(clickableSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }

    private class ClickableSpanString extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set, so the underline that the base ClickableSpan draw state adds
            // is not applied.
            ds.setColor(ContextCompat.getColor(context, R.color.bw_light_green));
        }

        @Override
        public void onClick(View view) {
            // Terms taps go to the same listener as rows and the apply button, with the footer
            // TextView passed as the clicked view.
            onItemClickListener.onClick(view);
        }
    }

    public void setPlan(PlanPurchase plan) {
        this.plan = plan;
    }

    /**
     * Takes effect only when rows are bound again.
     */
    public void setPromocodeError(String promocodeError) {
        this.promocodeError = promocodeError;
    }
}
