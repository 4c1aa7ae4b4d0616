/*
 * Shows one product's details and opens its purchase link. newInstance puts the item into the
 * arguments. setUpView hands the item to the presenter, binds the views, and then fills them from
 * presenter.getItem(). fillFields loads the image through the universal image loader and shows or
 * hides each text field depending on whether its value is null or empty. The buy button reads the
 * item's URL back from the presenter.
 */
package com.solbefen.bwom.presentation.main.foryou.moreinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.ProductsResponseItem;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.utils.FormUtils;

public class ForYouMoreInfoFragment extends BaseFragment<ForYouMoreInfoContract.Presenter> implements View.OnClickListener, ForYouMoreInfoContract.View, BaseActivity.KeyboardInterface {


    /**
     * newInstance overwrites this on every call, so getInstance always refers to the most recently
     * created instance.
     */
    public static ForYouMoreInfoFragment fragment;
    /**
     * Bound in setUpView; fillFields needs all of them bound before it runs.
     */
    private TextView tv_title, tv_discount, tv_limit_date_label, tv_limit_date,
            tv_price_from, tv_promo_code_label, tv_promo_code, tv_long_description;
    private ImageView iv_image;
    private Button btBuy;

    public ForYouMoreInfoFragment() {
    }

    /**
     * The argument key "ProductsResponseItem" must match the key that setUpView reads.
     */
    public static ForYouMoreInfoFragment newInstance(ProductsResponseItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProductsResponseItem", item);
        fragment = new ForYouMoreInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ForYouMoreInfoFragment getInstance() {
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foryoumoreinfo;
    }

    @Override
    protected void configView(View view) {
        setUpView();
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = $(R.id.toolbar);
        getBaseActivity().setSupportActionBar(toolbar);
        AppCompatImageButton navigationIcon = $(R.id.navigation_left_item);
        navigationIcon.setImageResource(R.drawable.ic_arrow_back_white);
        // The back arrow removes this fragment from its host activity instead of finishing the
        // activity.
        navigationIcon.setOnClickListener(view -> getBaseActivity().removeFragment(this));
        getBaseActivity().setKeyboardInterface(this);
    }

    private void setUpView() {

        // This must run before fillFields(presenter.getItem()) below, or the presenter would hand
        // back no item.
        presenter.setItem((ProductsResponseItem) getArguments().getParcelable("ProductsResponseItem"));

        iv_image = $(R.id.iv_image);
        tv_title = $(R.id.tv_title);
        tv_discount = $(R.id.tv_discount);
        tv_limit_date_label = $(R.id.tv_limit_date_label);
        tv_limit_date = $(R.id.tv_limit_date);
        tv_price_from = $(R.id.tv_price_from);
        tv_promo_code_label = $(R.id.tv_promo_code_label);
        tv_promo_code = $(R.id.tv_promo_code);
        tv_long_description = $(R.id.tv_long_description);
        btBuy = $(R.id.bt_buy);
        btBuy.setOnClickListener(this);


        fillFields(presenter.getItem());
    }

    @Override
    protected boolean adjustStatusToBounds() {
        // The fake status bar is shown only when the host is not MainActivity.
        boolean isActivityChild = !(getBaseActivity() instanceof MainActivity);
        $(R.id.fake_status_bar).setVisibility(isActivityChild ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public void onShowKeyboard() {

    }

    @Override
    public void onHideKeyboard() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_buy) {
            final String url = presenter.getItem().getUrl();
            // guessUrl adds a scheme when the stored URL has none. Checking resolveActivity first
            // avoids ActivityNotFoundException when no app can handle the link, so the click then
            // does nothing.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(url)));
            if (i.resolveActivity(view.getContext().getPackageManager()) != null) {
                view.getContext().startActivity(i);
            }
        }

    }

    @Override
    public void setPresenter(ForYouMoreInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fillFields(ProductsResponseItem item) {
        // set image option for universal loader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.drawable.ic_popup_sync)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(500, true, true, true))
                .build();
        // The options cache in memory but not on disk and use RGB_565 to save memory. A spinner
        // shows while loading, and the placeholder shows for an empty URI or a failed load. Images
        // fade in over 500 ms.
        ImageLoader.getInstance().displayImage(item.getImage(), iv_image, options);

        // The discounted price wins over the regular price. If both are null, the price line is
        // hidden with GONE, so it takes no space.
        if (item.getPriceWithDiscount() != null) {
            tv_price_from.setText(getString(R.string.custom_plan_favorites_price_from,
                    FormUtils.formatNumber(item.getPriceWithDiscount())));
        } else if (item.getPrice() != null) {
            tv_price_from.setText(getString(R.string.custom_plan_favorites_price_from,
                    FormUtils.formatNumber(item.getPrice())));
        } else {
            tv_price_from.setText(getString(R.string.empty));
            tv_price_from.setVisibility(View.GONE);
        }
        if (item.getTitle() != null) {
            // Null and empty titles both end up as the empty string resource, and the view stays
            // visible.
            tv_title.setText(item.getTitle().isEmpty() ? getString(R.string.empty) : item.getTitle());
        } else {
            tv_title.setText(getString(R.string.empty));
        }
        if (item.getLongDescription() != null) {
            tv_long_description.setText(item.getLongDescription().isEmpty() ? getString(R.string.empty) : item.getLongDescription());
        } else {
            tv_long_description.setText(getString(R.string.empty));
        }
        if (item.getPromocode() != null) {
            tv_promo_code.setText(item.getPromocode().isEmpty() ? getString(R.string.empty) : item.getPromocode());
        } else {
            tv_promo_code.setText(getString(R.string.empty));
        }

        if (item.getDiscount() != null) {
            // Only the intValue is compared and formatted, so any discount whose intValue is 0 or
            // less hides the label. INVISIBLE keeps the label's space in the layout, unlike the
            // GONE used for price and date.
            if (item.getDiscount().intValue() > 0) {
                String sDiscount = String.format(getResources().getString(R.string.custom_plan_favorites_discount_percentage), Integer.valueOf(item.getDiscount().intValue()));
                tv_discount.setText(sDiscount);
            } else {
                tv_discount.setVisibility(View.INVISIBLE);
            }

        } else {
            tv_discount.setVisibility(View.INVISIBLE);
        }

        // An empty date string shows blank text but leaves the label visible. Only a null date
        // hides both the date and its label.
        if (item.getLimitPromotionDate() != null) {
            tv_limit_date.setText(item.getLimitPromotionDate().isEmpty() ? getString(R.string.empty) : FormUtils.getFormattedDate(item.getLimitPromotionDate()));
        } else {
            tv_limit_date.setText(getString(R.string.empty));
            tv_limit_date.setVisibility(View.GONE);
            tv_limit_date_label.setVisibility(View.GONE);
        }
    }


}
