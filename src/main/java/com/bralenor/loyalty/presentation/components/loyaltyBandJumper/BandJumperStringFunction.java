/*
 * Applies one of four semantics functions to a c0 receiver together with the text captured at
 * construction. This lets the text reach semantics blocks in the band jumper, item tile and
 * rewards components.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper;

import androidx.compose.ui.semantics.c0;

import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;

import kotlin.jvm.functions.Function1;

public final class BandJumperStringFunction implements Function1 {
    // Selects which semantics lambda this function applies with the captured text.
    public final int index;
    public final String text;

    public BandJumperStringFunction(final String text, final int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        // Index 0 goes to the footer section, 1 to order status and 2 to the lock icon. Index 3
        // and any other value use the rewards section groups label.
        switch (this.index) {
            case 1:
                return BandJumperOrderCardsKt.applyOrderStatusSemantics((c0) value, text);
            case 2:
                return LoyaltyItemTileKt.lockIconSemanticsEntry((c0) value, text);
            default:
                return LoyaltyRewardsSectionKt.groupsSemanticsLabel((c0) value, text);
            case 0:
                return BandJumperKt.applyFooterSectionSemantics((c0) value, text);
        }
    }
}
