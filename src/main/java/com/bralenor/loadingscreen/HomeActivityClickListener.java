/*
 * Routes a view click to one of two static HomeActivity handlers, chosen by the index fixed at
 * construction, so one listener class can serve more than one view.
 */
package com.bralenor.loadingscreen;

import android.view.View;

public final class HomeActivityClickListener implements View.OnClickListener {
    // Selects which HomeActivity callback this listener forwards to.
    public final int index;
    public final HomeActivity activity;

    public HomeActivityClickListener(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // Index 0 goes to the cart handler. Every other value, including negatives, goes to the
        // header handler.
        switch (this.index) {
            case 0:
                HomeActivity.onCartButtonClicked(activity, view);
                return;
            default:
                HomeActivity.onHeaderClicked(activity, view);
                return;
        }
    }
}
