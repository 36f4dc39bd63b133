/*
 * Adapts three gift card composable calls to Kotlin Function2, passing the captured UI state,
 * action state and changed value ahead of the Composer and Integer that invoke receives. Kind 0
 * renders through giftCardsListContent, 1 through giftCardInputFieldsContent, and any other value
 * through giftCardsListV2Content.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class GiftCardsFieldInvoker implements Function2 {
    /**
     * Fixed at construction and sent unchanged on every call, separately from the Integer argument
     * that invoke receives.
     */
    public final int changed;
    public final GiftCardsActionState actionState;
    public final GiftCardsUIState uiState;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.giftCardsListContent(this.uiState, this.actionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GiftCardsComponentKt.giftCardInputFieldsContent(this.uiState, this.actionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GiftCardsComponentKt.giftCardsListV2Content(this.uiState, this.actionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The constructor takes changed third and kind last, so new GiftCardsFieldInvoker(ui, actions,
     * 5, 1) stores changed 5 and calls giftCardInputFieldsContent.
     */
    public GiftCardsFieldInvoker(GiftCardsUIState giftCardsUIState, GiftCardsActionState giftCardsActionState, int i, int i2) {
        this.kind = i2;
        this.uiState = giftCardsUIState;
        this.actionState = giftCardsActionState;
        this.changed = i;
    }
}
