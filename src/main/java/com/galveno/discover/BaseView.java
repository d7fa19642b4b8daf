package com.galveno.discover;

/**
 * What every screen offers its presenter.
 */
public interface BaseView<T> {
    void finish();

    void showError(int messageRes);

    void showError(String message);

    boolean isActive();
}
