/*
 * Implements the p1 callback f for HomeFragment, routing each string and bundle pair to one of
 * five result handlers by the index chosen at construction.
 */
package com.bralenor.loadingscreen.fragment;

import android.os.Bundle;

import androidx.fragment.app.p1;

public final class HomeFragmentResultListener implements p1 {
    // Selects which HomeFragment result handler this listener forwards to.
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentResultListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public final void f(Bundle bundle, String s) {
        // Indexes 0 to 3 have explicit cases, and 4 or any other value falls to the loyalty views
        // handler. Every handler takes the string before the bundle, the reverse of f's parameter
        // order.
        switch (this.index) {
            case 2:
                HomeFragment.onViewsUpdateResult(fragment, s, bundle);
                return;
            case 0:
                HomeFragment.onHomeNavigationResult(fragment, s, bundle);
                return;
            default:
                HomeFragment.onLoyaltyViewsResult(fragment, s, bundle);
                return;
            case 3:
                HomeFragment.onLocationByPassResult(fragment, s, bundle);
                return;
            case 1:
                HomeFragment.onCartRequestResult(fragment, s, bundle);
                return;
        }
    }
}
