/*
 * Adapts a two-argument callback into one of three composable calls that share the same captured
 * inputs: a modifier of type s, a list, and a start and an end index. The first argument is cast
 * to Composer and the second is unboxed to an int, and both are passed after the captured values.
 */
package com.bralenor.dompiecraftdsm.atoms.linktext;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellComponentKt;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection.LoyaltyPointsOrderSectionKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LinkTextSectionFunction implements Function2 {
    public final int kind;
    public final s modifier;
    public final List items;
    /**
     * startIndex and endIndex are forwarded unchecked, with no range check against the list's size
     * here.
     */
    public final int startIndex;
    public final int endIndex;

    public LinkTextSectionFunction(s modifier, List list, int startIndex, int endIndex, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = list;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        int intValue;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg;
                intValue = ((Integer) flags).intValue();
                return LinkTextKt.invoke$LinkTextSection(this.modifier, this.items, this.startIndex, this.endIndex, composer, intValue);
            case 1:
                Composer composer2 = (Composer) arg;
                intValue = ((Integer) flags).intValue();
                return AddressCellComponentKt.carryoutOptionsContent$lambda$15(this.modifier, this.items, this.startIndex, this.endIndex, composer2, intValue);
            // Every kind other than 0 and 1, including negative values, reaches
            // LoyaltyPointsOrderSectionKt.
            default:
                Composer composer3 = (Composer) arg;
                intValue = ((Integer) flags).intValue();
                return LoyaltyPointsOrderSectionKt.recomposeLoyaltyPointsOrderSection$lambda$4(this.modifier, this.items, this.startIndex, this.endIndex, composer3, intValue);
        }
    }
}
