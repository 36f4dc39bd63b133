/*
 * Wraps a NoOfferDealCardAction as a no-argument callback. Kind 0 hands the action to the
 * card-click handler, and any other kind hands it to the button-click handler.
 */
package com.bralenor.dompiecraftdsm.components.deals.noOffer;

import kotlin.jvm.functions.Function0;

public final class NoOfferDealCardLambda implements Function0 {
    public final NoOfferDealCardAction action;
    public final int kind;

    public NoOfferDealCardLambda(NoOfferDealCardAction noOfferDealCardAction, int i) {
        this.kind = i;
        this.action = noOfferDealCardAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoOfferDealCardKt.onCardClick(this.action);
            // Kind 1, or any other nonzero value, reaches onButtonClick.
            default:
                return NoOfferDealCardKt.onButtonClick(this.action);
        }
    }
}
