/*
 * Adapts four Boolean callbacks to Kotlin Function1. The single argument is unboxed and passed
 * with the captured GiftCardsActionState to a GiftCardsComponentKt method chosen by kind: the two
 * toggle variants for 0 and 1, number focus for 2, and PIN focus for any other value.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import kotlin.jvm.functions.Function1;

public final class GiftCardsFlagInvoker implements Function1 {
    public final GiftCardsActionState actionState;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. A null makes booleanValue throw
        // NullPointerException, and any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.giftCardToggleChangedV2(this.actionState, ((Boolean) obj).booleanValue());
            case 1:
                return GiftCardsComponentKt.giftCardToggleChanged(this.actionState, ((Boolean) obj).booleanValue());
            case 2:
                return GiftCardsComponentKt.giftCardNumberFocusChanged(this.actionState, ((Boolean) obj).booleanValue());
            default:
                return GiftCardsComponentKt.giftCardPinFocusChanged(this.actionState, ((Boolean) obj).booleanValue());
        }
    }

    public GiftCardsFlagInvoker(GiftCardsActionState giftCardsActionState, int i) {
        this.kind = i;
        this.actionState = giftCardsActionState;
    }
}
