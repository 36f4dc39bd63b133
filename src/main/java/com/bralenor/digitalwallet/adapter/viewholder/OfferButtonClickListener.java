/*
 * Passes the captured offer button VO and the clicked view to the button handler of one of three
 * view holders, chosen by kind.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import android.view.View;

import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO;

public final class OfferButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final DigitalWalletOfferButtonVO button;

    public OfferButtonClickListener(DigitalWalletOfferButtonVO button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DigitalWalletDominosDropsViewHolder.invokeButtonClick(this.button, view);
                return;
            case 1:
                DigitalWalletEmptyWalletViewHolder.onButtonClick(this.button, view);
                return;
            // Kind 2 and every unlisted value, negatives included, go to the offer card holder.
            default:
                DigitalWalletOfferCardViewHolder.invokeButtonClick(this.button, view);
                return;
        }
    }
}
