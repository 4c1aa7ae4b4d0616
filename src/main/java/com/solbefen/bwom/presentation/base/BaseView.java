/*
 * Contract for views that receive their presenter through setPresenter.
 */
package com.solbefen.bwom.presentation.base;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
