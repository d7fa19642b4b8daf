package com.galveno.discover;

/**
 * A presenter is bound to its view in onResume and released in onDestroy.
 */
public interface BasePresenter<T> {
    void initView(T view);

    void dropView();
}
