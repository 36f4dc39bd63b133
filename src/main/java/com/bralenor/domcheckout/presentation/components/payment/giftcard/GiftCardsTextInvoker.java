/*
 * Adapts the gift card number and PIN text callbacks to Kotlin Function1, passing the captured
 * action and UI state with the String argument. Kind 0 reaches giftCardNumberChanged and any other
 * value giftCardPinChanged.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import kotlin.jvm.functions.Function1;

public final class GiftCardsTextInvoker implements Function1 {
    public final GiftCardsActionState actionState;
    public final GiftCardsUIState uiState;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast, not converted, so a non-String argument throws
                // ClassCastException, while null passes through to the target.
                return GiftCardsComponentKt.giftCardNumberChanged(this.actionState, this.uiState, (String) obj);
            default:
                return GiftCardsComponentKt.giftCardPinChanged(this.actionState, this.uiState, (String) obj);
        }
    }

    public GiftCardsTextInvoker(int i, GiftCardsActionState giftCardsActionState, GiftCardsUIState giftCardsUIState) {
        this.kind = i;
        this.actionState = giftCardsActionState;
        this.uiState = giftCardsUIState;
    }
}
