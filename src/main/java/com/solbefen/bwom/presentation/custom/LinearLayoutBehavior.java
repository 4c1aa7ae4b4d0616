/*
 * Lets a LinearLayout inside a CoordinatorLayout react to any sibling. layoutDependsOn returns
 * true for every view, and each time one changes, the child is brought to the front, redrawn, and
 * has clipping of its children turned on.
 */
package com.solbefen.bwom.presentation.custom;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    public LinearLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        child.bringToFront();
        child.invalidate();
        child.setClipChildren(true);
        return true;
    }
}
