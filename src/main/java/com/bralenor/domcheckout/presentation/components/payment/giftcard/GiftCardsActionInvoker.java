/*
 * Wraps four zero-argument gift card callbacks as a Kotlin Function0 that passes the captured
 * GiftCardsActionState to the GiftCardsComponentKt method chosen by kind. Kinds 0 and 1 reach the
 * add-another methods, while 2 and any other value reach the tooltip ones.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import kotlin.jvm.functions.Function0;

public final class GiftCardsActionInvoker implements Function0 {
    public final GiftCardsActionState actionState;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.addAnotherGiftCardAction(this.actionState);
            case 1:
                return GiftCardsComponentKt.addAnotherGiftCardClicked(this.actionState);
            case 2:
                return GiftCardsComponentKt.giftCardTooltipAction(this.actionState);
            default:
                return GiftCardsComponentKt.giftCardTooltipClicked(this.actionState);
        }
    }

    /**
     * Argument order is state then kind, unlike GiftCardsContentInvoker and GiftCardsTextInvoker,
     * which take kind first.
     */
    public GiftCardsActionInvoker(GiftCardsActionState giftCardsActionState, int i) {
        this.kind = i;
        this.actionState = giftCardsActionState;
    }
}
