/*
 * Forwards a click, together with the drop captured at construction, to one of two static handlers
 * on the drops view holder.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import android.view.View;

import com.bralenor.digitalwallet.model.dominosdrop.DigitalWalletDominosDropsVO;

public final class DominosDropsClickListener implements View.OnClickListener {
    public final int kind;
    public final DigitalWalletDominosDropsVO drop;

    public DominosDropsClickListener(DigitalWalletDominosDropsVO drop, int kind) {
        this.kind = kind;
        this.drop = drop;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DigitalWalletDominosDropsViewHolder.invokeOfferClick(this.drop, view);
                return;
            // Any kind other than 0, negatives included, calls onOfferButtonClick, so only kind 0
            // reaches invokeOfferClick.
            default:
                DigitalWalletDominosDropsViewHolder.onOfferButtonClick(this.drop, view);
                return;
        }
    }
}
