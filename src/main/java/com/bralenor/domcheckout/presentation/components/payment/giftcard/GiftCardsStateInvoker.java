/*
 * Adapts two gift card help bodies to Kotlin Function2, passing the captured GiftCardsActionState,
 * the Composer and the unboxed Integer. Kind 0 calls giftCardHelpTooltipContent and any other
 * value giftCardPinHelpContent.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class GiftCardsStateInvoker implements Function2 {
    public final GiftCardsActionState actionState;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null Integer argument throws NullPointerException on unboxing, before either target
        // runs.
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.giftCardHelpTooltipContent(this.actionState, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GiftCardsComponentKt.giftCardPinHelpContent(this.actionState, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public GiftCardsStateInvoker(GiftCardsActionState giftCardsActionState, int i) {
        this.kind = i;
        this.actionState = giftCardsActionState;
    }
}
