/*
 * Contract for presenters; BaseFragment calls start once its views exist.
 */
package com.solbefen.bwom.presentation.base;

public interface BasePresenter {

    void start();
}
