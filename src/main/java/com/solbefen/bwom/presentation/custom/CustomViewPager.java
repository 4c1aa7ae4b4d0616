/*
 * Extends ViewPager to report swipes that try to go past the first or last page. The start x is
 * recorded on every ACTION_DOWN in onInterceptTouchEvent. While the current page is an edge page,
 * onTouchEvent compares the release x with that start and calls the listener when the drag went
 * outwards. Normal paging is unchanged, because both overrides still pass the event to ViewPager.
 */
package com.solbefen.bwom.presentation.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    OnSwipeOutListener mListener;
    float mStartDragX;

    public CustomViewPager(Context context) {
        super(context);
    }
    public CustomViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }
    public interface OnSwipeOutListener {
        void onSwipeOutAtStart();
        void onSwipeOutAtEnd();
    }
    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            // Recorded in the intercept pass, which sees the down event before any child handles
            // it.
            mStartDragX = event.getX();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentItem() == 0 || getCurrentItem() == getAdapter().getCount() - 1) {
            final int action = event.getAction();
            final float x = event.getX();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    // On page 0, a touch down at x=100 released at x=180 is a rightward drag with
                    // no earlier page, so onSwipeOutAtStart fires. With a single-page adapter,
                    // both checks apply.
                    if (getCurrentItem() == 0 && x > mStartDragX) {
                        onSwipeOutAtStart();
                    }
                    if (getCurrentItem() == getAdapter().getCount() - 1 && x < mStartDragX) {
                        onSwipeOutAtEnd();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Away from the edge pages, the start is reset to 0.
            mStartDragX = 0;
        }
        return super.onTouchEvent(event);
    }

    private void onSwipeOutAtStart()
    {
        if (mListener != null)
        {
            mListener.onSwipeOutAtStart();
        }
    }

    private void onSwipeOutAtEnd()
    {
        if (mListener != null)
        {
            mListener.onSwipeOutAtEnd();
        }
    }

}
