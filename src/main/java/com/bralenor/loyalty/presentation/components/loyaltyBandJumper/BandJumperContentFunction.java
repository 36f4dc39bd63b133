/*
 * Chooses by index between two band jumper composables that share one captured BandJumperData: the
 * complete section and the description-and-order-cards content.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class BandJumperContentFunction implements Function3 {
    // Selects which band jumper content this lambda renders.
    public final int index;
    public final BandJumperData data;

    public BandJumperContentFunction(final BandJumperData data, final int index) {
        this.index = index;
        this.data = data;
    }


    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Index 0 renders the description and order cards, and every other index renders the
        // complete section. The changed argument is unboxed with (int), so a null there throws
        // NullPointerException.
        switch (this.index) {
            default:
                return BandJumperKt.bandJumperCompleteSection(
                        data,
                        (j0) scope,
                        (Composer) composer,
                        (int) changed
                );

            case 0:
                return BandJumperKt.descriptionAndOrderCardsContent(
                        data,
                        (j0) scope,
                        (Composer) composer,
                        (int) changed
                );
        }
    }
}
