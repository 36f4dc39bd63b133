/*
 * Loading, toast and view-lookup operations shared by the UI base classes.
 */
package com.bralenor.common;

import android.view.View;

public interface BaseInterface {

    void showLoading();

    void hideLoading();

    void showShortToast(String message);

    void showLongToast(String message);

    <T extends View> T getViewById(int id);

}
