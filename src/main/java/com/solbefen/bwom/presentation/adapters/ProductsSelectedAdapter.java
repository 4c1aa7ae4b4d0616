/*
 * Shows product cards, each with an image, price, title, description, promo code, discount badge
 * and promotion end date, taken from a list given at construction and never replaced. Images load
 * through Universal Image Loader with memory caching only. Each card's more-info button opens a
 * ForYouMoreInfoFragment for that product in the activity's main container, and its buy button
 * opens the product URL in whatever app handles it.
 */
package com.solbefen.bwom.presentation.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solbefen.bwom.presentation.main.foryou.moreinfo.ForYouMoreInfoFragment;
import com.solbefen.bwom.presentation.main.foryou.moreinfo.ForYouMoreInfoPresenter;
import com.solbefen.bwom.utils.FormUtils;

import java.util.List;

public class ProductsSelectedAdapter extends RecyclerView.Adapter<ProductsSelectedAdapter.ViewHolder> {
    Context context;
    BaseActivity activity;
    /**
     * Must be non-null: getItemCount and every bind read it without a null check.
     */
    List<ProductsResponseItem> products;

    public ProductsSelectedAdapter(Context context, BaseActivity activity, List<ProductsResponseItem> products) {
        this.context = context;
        this.activity = activity;
        this.products = products;
    }

    @Override
    public ProductsSelectedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_foryou_card_product, parent, false);
        return new ProductsSelectedAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductsSelectedAdapter.ViewHolder holder, final int position) {
        // Built anew on each bind; placeholders cover loading, a null or empty URI and failures,
        // and RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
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

        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(products.get(position).getImage(), holder.ivProductImage, options);

        // Reset to visible because a recycled card may have been hidden by the branch below.
        holder.tvPriceFrom.setVisibility(View.VISIBLE);
        // The discounted price wins over the plain one; with neither, the text is cleared and the
        // view hidden. E.g. a price of 30 with a discounted price of 24 shows the from-price
        // formatted from 24.
        if (products.get(position).getPriceWithDiscount() != null) {
            holder.tvPriceFrom.setText(holder.itemView.getContext().getString(R.string.custom_plan_favorites_price_from
                                                                            , FormUtils.formatNumber(products.get(position).getPriceWithDiscount())));
        } else if (products.get(position).getPrice() != null) {
            holder.tvPriceFrom.setText(holder.itemView.getContext().getString(R.string.custom_plan_favorites_price_from
                                                                            , FormUtils.formatNumber(products.get(position).getPrice())));
        } else {
            holder.tvPriceFrom.setText(holder.itemView.getContext().getString(R.string.empty));
            holder.tvPriceFrom.setVisibility(View.GONE);
        }

        // Null and empty titles both map to the empty resource string; description and promo code
        // below follow the same pattern.
        if(products.get(position).getTitle() != null){
            holder.tvTitle.setText(products.get(position).getTitle().isEmpty() ? holder.itemView.getContext().getString(R.string.empty) : products.get(position).getTitle());
        } else {
            holder.tvTitle.setText(holder.itemView.getContext().getString(R.string.empty));
        }

        if(products.get(position).getShortDescription() != null){
            holder.tvDesc.setText(products.get(position).getShortDescription().isEmpty() ? holder.itemView.getContext().getString(R.string.empty) : products.get(position).getShortDescription());
        } else {
            holder.tvDesc.setText(holder.itemView.getContext().getString(R.string.empty));
        }

        if(products.get(position).getPromocode() != null){
            holder.tvPromoCode.setText(products.get(position).getPromocode().isEmpty() ? holder.itemView.getContext().getString(R.string.empty) : products.get(position).getPromocode());
        } else {
            holder.tvPromoCode.setText(holder.itemView.getContext().getString(R.string.empty));
        }

        if(products.get(position).getDiscount() != null) {
            // Only a positive discount shows the badge; zero, negative or null use INVISIBLE so
            // the card keeps the badge's layout space.
            if (products.get(position).getDiscount().intValue() > 0) {
                String discount = String.format(holder.itemView.getContext().getResources().getString(R.string.custom_plan_favorites_discount_percentage), products.get(position).getDiscount());
                holder.tvDiscount.setText(discount);
                holder.tvDiscount.setVisibility(View.VISIBLE);
            }
            else {
                holder.tvDiscount.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        }

        // A non-null date always shows the label; an empty string leaves the date text blank
        // beside it, while any other value goes through FormUtils.getFormattedDate.
        if(products.get(position).getLimitPromotionDate() != null){
            holder.tvLimitDateLabel.setVisibility(View.VISIBLE);
            holder.tvLimitDate.setText(products.get(position).getLimitPromotionDate().isEmpty() ? holder.itemView.getContext().getString(R.string.empty) : FormUtils.getFormattedDate(products.get(position).getLimitPromotionDate()));
        } else {
            holder.tvLimitDate.setText(holder.itemView.getContext().getString(R.string.empty));
            holder.tvLimitDateLabel.setVisibility(View.GONE);
        }

        // Read per bind so the buy listener uses the URL of the product this card shows now.
        final String url = products.get(position).getUrl();

        // The listener looks up the product at click time using the position from this bind; the
        // presenter is attached before the fragment is added.
        holder.btMore.setOnClickListener(v -> {
            ForYouMoreInfoFragment fragment = ForYouMoreInfoFragment.newInstance(products.get(position));
            fragment.setPresenter(new ForYouMoreInfoPresenter(activity, fragment));
            activity.loadFragmentAdding(fragment, R.id.main_container);
        });

        holder.btBuy.setOnClickListener(v -> {
            // guessUrl fills in a scheme such as http when the stored URL lacks one; the
            // resolveActivity check skips startActivity when no app can handle the intent, which
            // would otherwise throw ActivityNotFoundException.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(url)));
            if (i.resolveActivity(v.getContext().getPackageManager()) != null) {
                v.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Returns the same list reference the adapter displays.
     */
    public List<ProductsResponseItem> getItems(){
        return this.products;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivProductImage;
        private TextView tvDiscount;
        private TextView tvPriceFrom;
        private TextView tvTitle;
        private TextView tvDesc;
        private TextView tvPromoCode;
        private Button btMore;
        private Button btBuy;
        private TextView tvLimitDateLabel;
        private TextView tvLimitDate;

        ViewHolder(View itemView) {
            super(itemView);
            ivProductImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
            tvDiscount = (TextView) itemView.findViewById(R.id.tv_discount);
            tvPriceFrom = (TextView) itemView.findViewById(R.id.tv_price_from);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvPromoCode = (TextView) itemView.findViewById(R.id.tv_promo_code);
            btMore = (Button) itemView.findViewById(R.id.bt_more_info);
            btBuy = (Button) itemView.findViewById(R.id.bt_buy);
            tvLimitDateLabel = (TextView) itemView.findViewById(R.id.tv_limit_date_label);
            tvLimitDate = (TextView) itemView.findViewById(R.id.tv_limit_date);
        }
    }
}
