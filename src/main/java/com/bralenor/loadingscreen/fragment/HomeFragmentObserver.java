/*
 * Serves four HomeFragment status streams from a single Observer class. The index selects the
 * handler, and each value is cast to that handler's parameter type before the call.
 */
package com.bralenor.loadingscreen.fragment;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;

import kotlin.m;
import kotlin.s;

public final class HomeFragmentObserver implements Observer {
    // Selects which HomeFragment callback this observer forwards to.
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 2:
                HomeFragment.onLocatorByPassStatusChanged(fragment, (m) obj);
                return;
            case 1:
                HomeFragment.onActivationStatusChanged(fragment, (LoadingDataStatus) obj);
                return;
            // Any index except 0, 1 and 2 reaches this branch, so 3 and every larger value report
            // a service method status change. Indexes 0 and 2 both cast to m but feed different
            // handlers, so swapping them raises no cast error.
            default:
                HomeFragment.onServiceMethodStatusChanged(fragment, (s) obj);
                return;
            case 0:
                HomeFragment.onHistoricalOrderStatusChanged(fragment, (m) obj);
                return;
        }
    }
}
