/*
 * Lets one Observer class serve many screens: each instance stores an owner object and a kind
 * code. When LiveData reports a new value, onChanged casts both the owner and the value to the
 * types that kind expects and passes them to that screen's static handler. There are fifteen
 * branches: kinds 0 through 13 plus a default. The constructor does no checking, so the owner and
 * the LiveData's value type must match the kind chosen at creation. A mismatch only shows up as a
 * ClassCastException at the first change.
 */
package com.bralenor.common.kt;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.common.kt.model.Result;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.fragments.AddGiftCardFragment;
import com.bralenor.fragments.PersonalInformationFragment;
import com.bralenor.fragments.checkout.AnonymousCheckoutFragment;
import com.bralenor.fragments.customer.ResetPasswordFragment;
import com.bralenor.fragments.profile.ChangePasswordFragment;
import com.bralenor.fragments.profile.LoyaltyFAQFragment;
import com.bralenor.fragments.profile.SavedAddressFragment;
import com.bralenor.fragments.profile.SavedPaymentFragment;
import com.bralenor.fragments.tracker.TrackerWebFragment;
import com.bralenor.futureorder.fragments.OrderTimingFragment;
import com.bralenor.product.menu.activites.MenuActivity;
import com.bralenor.product.menu.fragment.MenuPOIFragment;
import com.bralenor.tracker.main.StoreAddressDelegate;
import com.bralenor.tracker.main.TrackerActivity;

import kotlin.m;

// Shared observer that forwards a LiveData change to the handler selected by kind.
public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch in onChanged and is fixed at construction.
     */
    public final int kind;
    /**
     * The screen or delegate that receives each update. This observer keeps a reference to it, so
     * it stays reachable for as long as the observer does.
     */
    public final Object target;

    public LiveDataObserver(Object owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    /**
     * LiveData calls this on the main thread with each new value.
     */
    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        Object owner = this.target;
        // A null value passes every cast, so the handler receives null unchanged.
        switch (i) {
            case 0:
                BaseActivity.handleLoadingStatus((BaseActivity) owner, (LoadingDialogStatus) value);
                return;
            case 1:
                AddGiftCardFragment.onBalanceResponse((AddGiftCardFragment) owner, (Response) value);
                return;
            case 2:
                PersonalInformationFragment.callSaveUserResponse((PersonalInformationFragment) owner, (Response) value);
                return;
            case 3:
                AnonymousCheckoutFragment.handleDriverSafetyChanged((AnonymousCheckoutFragment) owner, (Boolean) value);
                return;
            case 4:
                ResetPasswordFragment.handleResult((ResetPasswordFragment) owner, (Result) value);
                return;
            case 5:
                ChangePasswordFragment.handleResult((ChangePasswordFragment) owner, (Result) value);
                return;
            case 6:
                LoyaltyFAQFragment.handleCustomerLoyaltyCallback((LoyaltyFAQFragment) owner, (Response) value);
                return;
            case 7:
                SavedAddressFragment.onDeleteStatusChanged((SavedAddressFragment) owner, (m) value);
                return;
            case 8:
                SavedPaymentFragment.onDeleteResult((SavedPaymentFragment) owner, (Result) value);
                return;
            case 9:
                TrackerWebFragment.forwardStatusUpdate((TrackerWebFragment) owner, (TrackerOrderStatus) value);
                return;
            case 10:
                OrderTimingFragment.onFutureOrderTimesStatus((OrderTimingFragment) owner, (LoadingDataStatus) value);
                return;
            case 11:
                MenuActivity.onGoToCartChanged((MenuActivity) owner, (Boolean) value);
                return;
            case 12:
                MenuPOIFragment.onCartCountChanged((MenuPOIFragment) owner, (String) value);
                return;
            case 13:
                StoreAddressDelegate.onStoreProfileChanged((StoreAddressDelegate) owner, (StoreProfile) value);
                return;
            // Kind 14 and every unlisted kind, negatives included, reach this branch. An
            // out-of-range code still casts the owner to TrackerActivity and fails there if the
            // owner is anything else.
            default:
                TrackerActivity.showTrackerUnavailableAlert((TrackerActivity) owner, (Boolean) value);
                return;
        }
    }
}
