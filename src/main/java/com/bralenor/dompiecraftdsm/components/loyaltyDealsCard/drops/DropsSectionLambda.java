/*
 * Dispatches three one-argument callbacks by index, passing the captured target first and the
 * incoming argument second. Index 0 takes an androidx.compose.ui.geometry value, while index 1 and
 * the default take a semantics-package c0. Any index other than 0 or 1 casts target to
 * LoyaltyDropsCardTitleSection.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class DropsSectionLambda implements Function1 {
    public final int index;
    public final Object target;

    public DropsSectionLambda(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        switch (index) {
            case 0: return DropsImageKt$DropsImage$2$2$4$1.closeDropsBox((LoyaltyDropsCardImageSection) target, (androidx.compose.ui.geometry.b) p);
            case 1: return LoyaltyDropsCardKt.descriptionSemantics((LoyaltyDropsCardData) target, (c0) p);
            default: return LoyaltyDropsCardKt.titleSemantics((LoyaltyDropsCardTitleSection) target, (c0) p);
        }
    }
}
