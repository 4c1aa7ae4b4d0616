/*
 * Contract between the for-you screen's presenter and its view: the presenter loads recommended
 * products and submits typed suggestion text, and the view offers panel, input and button switches
 * that the presenter calls once each asynchronous result arrives.
 */
package com.solbefen.bwom.presentation.main.foryou;

import com.solbefen.bwom.data.api.responses.ProductsResponseItem;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.List;

public interface ForYouContract {

    interface Presenter extends BasePresenter {

        void loadProducts();

        void sendSuggestion(String text);
    }

    interface View extends BaseView<ForYouContract.Presenter> {

        void showProducts();

        void showAskForInterest();

        /**
         * Receives the product list only after the presenter has found it non-null and non-empty.
         */
        void showSelectedProducts(List<ProductsResponseItem> products);

        void loadMyCoach();

        void enableEditionEditText();

        void disableEditionEditText();

        void cleanEditTextInterest();

        void showEditTextInterest();

        void hideEditTextInterest();

        void showSendButton();

        void hideSendButton();

        void showTalkCoachButton();

        void hideTalkCoachButton();

        void changeTexts();

        void showInforAfterAskedInterest();

        void showSuggestionSuccess();
    }

}
