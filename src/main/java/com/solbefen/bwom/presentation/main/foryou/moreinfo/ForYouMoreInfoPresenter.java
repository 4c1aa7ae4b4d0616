/*
 * Holds the product item for the more-info screen. The fragment stores the item from its arguments
 * with setItem and reads it back with getItem to fill the fields and build the buy link. start
 * does nothing, and the activity and view are only stored.
 */
package com.solbefen.bwom.presentation.main.foryou.moreinfo;

import com.solbefen.bwom.data.api.responses.ProductsResponseItem;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ForYouMoreInfoPresenter implements ForYouMoreInfoContract.Presenter {

    ProductsResponseItem item;
    private BaseActivity activity;
    private ForYouMoreInfoContract.View view;

    public ForYouMoreInfoPresenter(BaseActivity activity, ForYouMoreInfoContract.View view) {
        this.activity = activity;
        this.view = view;

    }

    @Override
    public ProductsResponseItem getItem() {
        return item;
    }

    @Override
    public void setItem(ProductsResponseItem item) {
        this.item = item;
    }


    @Override
    public void start() {

    }


}
