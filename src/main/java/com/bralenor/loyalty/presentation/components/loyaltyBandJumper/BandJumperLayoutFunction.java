/*
 * A Function2 that calls one of two background image composables again with the scope, text and
 * changed value captured at creation. The caller supplies only the composer and a second int.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper;

import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;

import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;

import kotlin.jvm.functions.Function2;

public final class BandJumperLayoutFunction implements Function2 {
    // Selects which background image composable this lambda re-invokes.
    public final int index;
    public final u scope;
    public final String text;
    /**
     * This captured value is passed back unchanged on every invoke. It is separate from the int
     * that arrives as invoke's second argument.
     */
    public final int changed;

    public BandJumperLayoutFunction(
            final u scope, final String text, final int changed, final int index) {
        this.index = index;
        this.scope = scope;
        this.text = text;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composer, Object force) {
        // Index 0 calls BandJumperKt.backgroundImageContent, and any other index calls
        // LoyaltyPerksCardKt.showPerksCardBackgroundImage, so this band jumper class also serves
        // the perks card. A null second argument throws NullPointerException at the (int)
        // unboxing.
        switch (this.index) {

            case 0:
                return BandJumperKt.backgroundImageContent(
                        scope,
                        text,
                        changed,
                        (Composer) composer,
                        (int) force
                );

            default:
                return LoyaltyPerksCardKt.showPerksCardBackgroundImage(
                        scope,
                        text,
                        changed,
                        (Composer) composer,
                        (int) force
                );
        }
    }
}
