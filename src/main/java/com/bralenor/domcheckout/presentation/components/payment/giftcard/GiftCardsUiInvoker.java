/*
 * Adapts three gift card error bodies to Kotlin Function3. Each takes only the captured
 * GiftCardsUIState plus a j0 receiver, a Composer and an unboxed Integer. Kind 0 calls
 * removeGiftCardErrorAnimatedContent, 1 giftCardErrorLabelContent, and any other value
 * giftCardsListV2ErrorContent.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class GiftCardsUiInvoker implements Function3 {
    /**
     * Unlike GiftCardsContentInvoker and GiftCardsPaneInvoker, this class captures no
     * GiftCardsActionState, so its targets get no action state from here.
     */
    public final GiftCardsUIState uiState;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null third argument throws NullPointerException on unboxing, and a first argument that
        // is not a j0 throws ClassCastException.
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.removeGiftCardErrorAnimatedContent(this.uiState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return GiftCardsComponentKt.giftCardErrorLabelContent(this.uiState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return GiftCardsComponentKt.giftCardsListV2ErrorContent(this.uiState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public GiftCardsUiInvoker(GiftCardsUIState giftCardsUIState, int i) {
        this.kind = i;
        this.uiState = giftCardsUIState;
    }
}
