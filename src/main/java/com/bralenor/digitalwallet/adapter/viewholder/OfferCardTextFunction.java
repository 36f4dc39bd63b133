/*
 * Binds a String into an android.widget.TextView by calling one of four setupOfferDetails members
 * of DigitalWalletOfferCardViewHolder, passing the captured holder first.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import android.widget.TextView;

import kotlin.jvm.functions.Function2;

public final class OfferCardTextFunction implements Function2 {

    public final int kind;
    public final DigitalWalletOfferCardViewHolder holder;

    public OfferCardTextFunction(DigitalWalletOfferCardViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both casts run before the switch, so every kind, the default included, fails with
        // ClassCastException on a non-String text or a non-TextView view.
        String text = (String) obj;
        TextView view = (TextView) obj2;
        // The kinds do not follow the member numbers: 0 calls $lambda14, 1 calls $lambda12, 2
        // calls $lambda11, and anything else calls $lambda10.
        switch (kind) {
            case 0:
                return DigitalWalletOfferCardViewHolder.setupOfferDetails$lambda14(
                        this.holder,
                        text, view
                    );
            case 1:
                return DigitalWalletOfferCardViewHolder.setupOfferDetails$lambda12(
                        this.holder,
                        text, view
                    );
            case 2:
                return DigitalWalletOfferCardViewHolder.setupOfferDetails$lambda11(
                        this.holder,
                        text, view
                    );
            default:
                return DigitalWalletOfferCardViewHolder.setupOfferDetails$lambda10(
                        this.holder,
                        text, view
                    );
        }
    }
}
