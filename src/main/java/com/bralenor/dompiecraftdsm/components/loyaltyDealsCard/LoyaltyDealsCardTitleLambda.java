/*
 * Applies semantics for a loyalty deals card title. invoke passes the captured title section, plus
 * its argument cast to c0, to one of two LoyaltyDealsCardKt functions.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class LoyaltyDealsCardTitleLambda implements Function1 {
    public final int kind;
    public final LoyaltyDealsCardTitleSection titleSection;

    public LoyaltyDealsCardTitleLambda(LoyaltyDealsCardTitleSection loyaltyDealsCardTitleSection, int i) {
        this.kind = i;
        this.titleSection = loyaltyDealsCardTitleSection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LoyaltyDealsCardTitleSection loyaltyDealsCardTitleSection = this.titleSection;
        // Kind 0 uses titleSemantics and every other value uses titleTextSemantics; the callee's
        // result is returned as is.
        switch (this.kind) {
            case 0:
                return LoyaltyDealsCardKt.titleSemantics(loyaltyDealsCardTitleSection, (c0) obj);
            default:
                return LoyaltyDealsCardKt.titleTextSemantics(loyaltyDealsCardTitleSection, (c0) obj);
        }
    }
}
