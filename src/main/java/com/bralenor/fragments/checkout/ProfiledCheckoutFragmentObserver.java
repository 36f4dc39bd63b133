/*
 * Observes two ProfiledCheckoutFragment LiveData streams: selector 0 expects a Result for loyalty
 * enrollment, and any other selector expects a Boolean for driver safety.
 */
package com.bralenor.fragments.checkout;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.Result;

public final class ProfiledCheckoutFragmentObserver implements Observer {
    public final int selector;
    public final ProfiledCheckoutFragment fragment;

    public ProfiledCheckoutFragmentObserver(ProfiledCheckoutFragment profiledCheckoutFragment, int i) {
        this.selector = i;
        this.fragment = profiledCheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                ProfiledCheckoutFragment.handleLoyaltyEnrollStatus(this.fragment, (Result) obj);
                return;
            default:
                ProfiledCheckoutFragment.handleDriverSafetyChange(this.fragment, (Boolean) obj);
                return;
        }
    }
}
