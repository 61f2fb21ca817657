package com.base.common.base.base;

/**
 * A screen that can show or hide its loading dialog. setLoading and setProgressVisible are
 * showLoading under the names other callers use; with isLoading they read in Kotlin as the
 * property isLoading.
 */
public interface BaseView {
    void showLoading(boolean show);

    boolean isLoading();

    default void setLoading(boolean loading) {
        showLoading(loading);
    }

    default void setProgressVisible(boolean visible) {
        showLoading(visible);
    }
}
