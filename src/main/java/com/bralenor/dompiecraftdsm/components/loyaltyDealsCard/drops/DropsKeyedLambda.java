package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

/**
 * Semantics lambda capturing a string; {@code index} selects the drops image
 * or the footer text body.
 */
public final class DropsKeyedLambda implements Function1 {
    /**
     * Zero selects the image description; every other value selects the footer text.
     */
    public final int index;
    /**
     * The same string serves as the content description or the footer semantics text, depending on
     * index.
     */
    public final String key;

    public DropsKeyedLambda(String key, int index) {
        this.index = index;
        this.key = key;
    }

    @Override
    public final Object invoke(Object s) {
        // Only index 0 is special-cased, so any non-zero index, including a negative one, takes
        // the footer path.
        switch (index) {
            case 0:
                return DropsImageKt.semanticsContentDescription((c0) s, key);

            default:
                return LoyaltyDropsCardKt.footerTextSemantics((c0) s, key);
        }
    }
}
