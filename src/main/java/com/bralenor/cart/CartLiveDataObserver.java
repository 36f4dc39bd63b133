/*
 * Acts as a LiveData Observer for four handlers in cart, checkout and tracker code. It dispatches
 * each emitted value by id to a static handler together with two objects captured at construction.
 * Id 0 expects a LoadingDataStatus, id 1 a kotlin.m, id 2 a GpsHotSpotTrackerViewModel.Map, and
 * any other id a TrackerOrderStatus. A value of another type throws ClassCastException inside
 * onChanged.
 */
package com.bralenor.cart;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.fragments.checkout.ProfiledCheckoutFragment;
import com.bralenor.tracker.main.GpsHotSpotTrackerViewModel;
import com.bralenor.tracker.main.GpsOrHotspotDelegateDelegate;
import com.bralenor.tracker.main.StoreCheckInDelegate;
import com.bralenor.tracker.viewmodel.TrackerViewModel;

public final class CartLiveDataObserver implements Observer {
    public final int $id;
    public final Object $owner;
    /**
     * Second captured object. Its name fits none of the branches in particular: they use it as a
     * LoyaltyViewDelegate, a FrameLayout, a StoreProfile or a TrackerViewModel.
     */
    public final Object $this_observeWithGuest;

    /**
     * obj becomes $owner and obj2 becomes $this_observeWithGuest. The pair must match the casts in
     * the chosen branch, because they are checked only when a value arrives.
     */
    public CartLiveDataObserver(int i10, Object obj, Object obj2) {
        this.$id = i10;
        this.$owner = obj;
        this.$this_observeWithGuest = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.$id) {
            case 0:
                LoyaltyViewDelegate.handleLoadingStatus((CartMainFragment) this.$owner, (LoyaltyViewDelegate) this.$this_observeWithGuest, (LoadingDataStatus) obj);
                return;
            case 1:
                ProfiledCheckoutFragment.handleLoyaltyVerificationState((ProfiledCheckoutFragment) this.$owner, (FrameLayout) this.$this_observeWithGuest, (kotlin.m) obj);
                return;
            case 2:
                GpsOrHotspotDelegateDelegate.onGpsMapExpandStateChanged((GpsOrHotspotDelegateDelegate) this.$owner, (StoreProfile) this.$this_observeWithGuest, (GpsHotSpotTrackerViewModel.Map) obj);
                return;
            default:
                StoreCheckInDelegate.applyTrackerStatus((StoreCheckInDelegate) this.$owner, (TrackerViewModel) this.$this_observeWithGuest, (TrackerOrderStatus) obj);
                return;
        }
    }
}
