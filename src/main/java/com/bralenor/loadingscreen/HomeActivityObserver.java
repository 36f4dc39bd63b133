/*
 * Forwards each lifecycle Observer change to one of five static HomeActivity callbacks, chosen by
 * the index given at construction. The value is cast to the type that callback expects, so the
 * index must match the data source the observer is attached to, or the first change throws
 * ClassCastException.
 */
package com.bralenor.loadingscreen;

import androidx.lifecycle.Observer;

import kotlin.m;

public final class HomeActivityObserver implements Observer {
    // Selects which HomeActivity callback this observer forwards to.
    public final int index;
    public final HomeActivity activity;

    public HomeActivityObserver(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 1:
                HomeActivity.onHomeCouponBannerClickedChanged(activity, (Boolean) obj);
                return;
            case 0:
                HomeActivity.onCheckOrdersStatusChanged(activity, (m) obj);
                return;
            case 3:
                // This is an unboxing cast, so a null value here throws NullPointerException. The
                // Boolean casts in the other branches pass null through instead.
                HomeActivity.showLoyaltyAutoEnrolledDialog(activity, (boolean) obj);
                return;
            case 2:
                HomeActivity.setupDigitalWalletMenuItemFromActivity(activity, (Integer) obj);
                return;
            default:
                HomeActivity.setDigitalWalletMenuItemVisible(activity, (Boolean) obj);
                return;
        }
    }
}
