/*
 * Routes a CompoundButton checked-state change to a handler chosen by kind, which also fixes the
 * runtime type the untyped target is cast to. Kinds 0 to 5 forward the target, button and new
 * state to static methods on checkout and loyalty classes. Every other kind treats the target as a
 * Material Chip and runs its logic inline. A kind and target that don't match fail with
 * ClassCastException at the first change, not at construction.
 */
package com.bralenor.storecheckin.duc.fragments;

import android.widget.CompoundButton;

import com.bralenor.MobileAppSession;
import com.bralenor.views.CartForkView;
import com.bralenor.views.LoyaltyAccountCreationEncouragementView;
import com.bralenor.views.LoyaltyEnrollCheckoutView;
import com.bralenor.views.checkout.PayAtStoreView;
import com.bralenor.views.checkout.PayNowCreditCardRowView;
import com.google.android.material.chip.Chip;

public final class CheckoutCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which handler this listener forwards to; the target's type depends on it.
    public final int kind;

    /**
     * Held as Object because its type varies per kind; the constructor performs no check on it.
     */
    public final Object target;

    public CheckoutCheckedChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                CustomerCheckoutVehicleInputFragment.onAutoCheckInToggled((CustomerCheckoutVehicleInputFragment) this.target, compoundButton, z);
                break;
            case 1:
                // Here the target is a MobileAppSession rather than the view whose class owns the
                // handler.
                CartForkView.onForkCheckedChanged((MobileAppSession) this.target, compoundButton, z);
                break;
            case 2:
                LoyaltyAccountCreationEncouragementView.onEncouragementCheckedChanged((LoyaltyAccountCreationEncouragementView) this.target, compoundButton, z);
                break;
            case 3:
                LoyaltyEnrollCheckoutView.notifyEnrollCheckedChanged((LoyaltyEnrollCheckoutView.EventListener) this.target, compoundButton, z);
                break;
            case 4:
                PayAtStoreView.onPayAtStoreCheckedChanged((PayAtStoreView) this.target, compoundButton, z);
                break;
            case 5:
                PayNowCreditCardRowView.onPayNowCheckedChanged((PayNowCreditCardRowView) this.target, compoundButton, z);
                break;
            default:
                // Any kind above 5 or below 0 reaches this branch, so the target must be a Chip.
                Chip chip = (Chip) this.target;
                com.google.android.material.internal.d internalListener = chip.m;
                // When chip.m is null the e_3 object is skipped, but chip.l below is still
                // notified.
                if (internalListener != null) {
                    androidx.sqlite.db.b group = (androidx.sqlite.db.b) ((com.bumptech.glide.load.model.stream.a) internalListener).e_3;
                    // Checked and unchecked states call different methods on the e_3 object; in
                    // each case d() runs only when that call returns true.
                    if (z) {
                        boolean checkedChanged = group.a(chip);
                        if (checkedChanged) {
                            group.d();
                        }
                    } else {
                        boolean uncheckedChanged = group.e(chip, group.b);
                        if (uncheckedChanged) {
                            group.d();
                        }
                    }
                }
                // Forwarding to chip.l comes after the e_3 calls, so it runs once they have
                // finished.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.l;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                break;
        }
    }
}
