/*
 * Handles clicks on the emergency pizza card's terms by passing the captured card binding and the
 * clicked view to a static holder method. Kind 0 expands the terms and any other kind collapses
 * them, so a separate listener object serves each direction.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import android.view.View;

import com.vallerel.databinding.DigitalWalletEmergencyPizzaCardBinding;

public final class EmergencyPizzaClickListener implements View.OnClickListener {

    public final int kind;
    public final DigitalWalletEmergencyPizzaCardBinding binding;

    public EmergencyPizzaClickListener(DigitalWalletEmergencyPizzaCardBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DigitalWalletEmergencyPizzaCardViewHolder.onExpandTermsClick(this.binding, view);
                return;
            default:
                DigitalWalletEmergencyPizzaCardViewHolder.onCollapseTermsClick(this.binding, view);
                return;
        }
    }
}
