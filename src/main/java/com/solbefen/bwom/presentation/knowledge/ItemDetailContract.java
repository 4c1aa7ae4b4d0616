/*
 * Pairs a presenter that loads one detail item by id and reports read events with a view that
 * receives the item piece by piece through show calls. The presenter decides what to display and
 * the view only renders it.
 */
package com.solbefen.bwom.presentation.knowledge;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

import java.util.Date;

public interface ItemDetailContract {
    interface Presenter extends BasePresenter {
        void loadItemInfo(long id);

        void trackEvent(String eventName, String id);
    }

    interface View extends BaseView<Presenter> {
        void showImage(String image);

        void showImage(@DrawableRes int drawableImage);

        void showObjective(String title, @ColorRes int color);

        void showType(String title);

        void showTitle(String title);

        void showTime(String time);

        void showDate(Date date);

        void showComments(int comments);

        void showContent(String content);

        void showShare(String shareUrl);

        void showSteps(String steps);
    }
}
