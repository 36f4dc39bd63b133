/*
 * Adapts eight gift card content bodies to Kotlin Function3, each forwarding the captured
 * GiftCardsUIState and GiftCardsActionState plus the three invoke arguments to a
 * GiftCardsComponentKt method picked by kind. The first argument is cast to j0 for kinds 0, 1, 3,
 * 4, 5 and 6, and to b0 for kind 2 and the default, so a caller must pass the receiver type that
 * matches its kind. The second argument must be a Composer and the third a non-null Integer.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class GiftCardsContentInvoker implements Function3 {
    public final GiftCardsUIState uiState;
    public final GiftCardsActionState actionState;
    /**
     * Values other than 0 to 6 all reach giftCardsListV2CardContent, which takes a b0 receiver.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // A receiver of the wrong type throws ClassCastException here, and a null third
                // argument throws NullPointerException when intValue unboxes it, before the target
                // runs.
                return GiftCardsComponentKt.createGiftCardsListContent(this.uiState, this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return GiftCardsComponentKt.giftCardInputFieldsAnimatedContent(this.uiState, this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return GiftCardsComponentKt.giftCardsListOutlinedCardContent(this.uiState, this.actionState, (b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return GiftCardsComponentKt.createGiftCardsComponentV2AnimatedContent(this.uiState, this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return GiftCardsComponentKt.giftCardsListV2AnimatedContent(this.uiState, this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return GiftCardsComponentKt.giftCardInputFieldsV2Content(this.uiState, this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return GiftCardsComponentKt.createGiftCardsAnimatedContent(this.uiState, this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return GiftCardsComponentKt.giftCardsListV2CardContent(this.uiState, this.actionState, (b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Parameters come in the order kind, action state, UI state, which differs from the field
     * order. Swapping the two state arguments does not compile, because their types differ.
     */
    public GiftCardsContentInvoker(int i, GiftCardsActionState giftCardsActionState, GiftCardsUIState giftCardsUIState) {
        this.kind = i;
        this.uiState = giftCardsUIState;
        this.actionState = giftCardsActionState;
    }
}
