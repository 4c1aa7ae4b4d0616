/*
 * Declares the contract for the product more-info screen: the view fills its fields from a product
 * item, and the presenter stores and returns that item.
 */
package com.solbefen.bwom.presentation.main.foryou.moreinfo;

import com.solbefen.bwom.data.api.responses.ProductsResponseItem;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface ForYouMoreInfoContract {
    interface View extends BaseView<Presenter> {
        void fillFields(ProductsResponseItem item);
    }

    interface Presenter extends BasePresenter {

        ProductsResponseItem getItem();

        void setItem(ProductsResponseItem item);

    }
}
