/*
 * Adapts the two add-another-gift-card button bodies to Kotlin Function3. Each call passes the
 * captured GiftCardsActionState with a j0 receiver, a Composer and an unboxed Integer. Kind 0
 * picks the V1 body and any other value the V2 body.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class GiftCardsPaneInvoker implements Function3 {
    public final GiftCardsActionState actionState;
    /**
     * Any non-zero value, including a negative one, selects the V2 body.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return GiftCardsComponentKt.addAnotherGiftCardButtonV1Content(this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return GiftCardsComponentKt.addAnotherGiftCardButtonV2Content(this.actionState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public GiftCardsPaneInvoker(GiftCardsActionState giftCardsActionState, int i) {
        this.kind = i;
        this.actionState = giftCardsActionState;
    }
}
