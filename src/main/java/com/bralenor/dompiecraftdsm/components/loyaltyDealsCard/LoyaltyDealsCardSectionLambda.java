/*
 * Defers drawing a loyalty card header. The header section and a flag are fixed at construction,
 * and invoke forwards them, with the Composer and the unboxed Integer, to either the deals card or
 * the drops card header function.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardKt;

import kotlin.jvm.functions.Function2;

public final class LoyaltyDealsCardSectionLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final LoyaltyDealsCardHeaderSection headerSection;

    /**
     * The last parameter is the kind and the middle one the flag. Kind 0 selects the deals card
     * header; any other value selects the drops card header, which takes the same section type.
     */
    public LoyaltyDealsCardSectionLambda(LoyaltyDealsCardHeaderSection loyaltyDealsCardHeaderSection, int i, int i2) {
        this.kind = i2;
        this.headerSection = loyaltyDealsCardHeaderSection;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        LoyaltyDealsCardHeaderSection loyaltyDealsCardHeaderSection = this.headerSection;
        int i = this.changed;
        switch (this.kind) {
            case 0:
                return LoyaltyDealsCardKt.recomposeLoyaltyDealsCardHeader(loyaltyDealsCardHeaderSection, i, composer, iIntValue);
            default:
                return LoyaltyDropsCardKt.recomposeLoyaltyDropsCardHeader(loyaltyDealsCardHeaderSection, i, composer, iIntValue);
        }
    }
}
