/*
 * Toggles an offer footer on click by passing two captured TextViews, two captured strings, the
 * footer VO and the clicked view to the toggleFooter method of one of three view holders. Kind 0
 * selects the bonus challenge holder, kind 1 the drops holder, and any other value the offer card
 * holder.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooterVO;

public final class OfferFooterClickListener implements View.OnClickListener {

    public final int kind;
    public final TextView firstView;
    public final TextView secondView;
    public final String firstText;
    public final String secondText;
    public final DigitalWalletOfferFooterVO footer;

    /**
     * All values are final and fixed here, so every click passes the same views and strings;
     * showing different footer text requires a new listener.
     */
    public OfferFooterClickListener(TextView firstView, TextView secondView, String firstText, String secondText,
            DigitalWalletOfferFooterVO footer, int kind) {
        this.kind = kind;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DigitalWalletBonusChallengeViewHolder.toggleFooter(this.firstView, this.secondView, this.firstText, this.secondText, this.footer, view);
                return;
            case 1:
                DigitalWalletDominosDropsViewHolder.toggleFooter(this.firstView, this.secondView, this.firstText, this.secondText, this.footer, view);
                return;
            default:
                DigitalWalletOfferCardViewHolder.toggleFooter(this.firstView, this.secondView, this.firstText, this.secondText, this.footer, view);
                return;
        }
    }
}
