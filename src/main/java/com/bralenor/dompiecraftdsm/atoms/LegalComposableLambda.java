/*
 * Holds one captured s and forwards it, with the three invoke arguments, to one of three content
 * functions by variant: section text for 0, a five-item shimmer card for 1, and a four-item
 * shimmer card for any other value.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;

import kotlin.jvm.functions.Function3;

public final class LegalComposableLambda implements Function3 {
    public final int variant;
    public final s modifier;

    public LegalComposableLambda(s modifier, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                // Only this branch expects a String as p1. The other two expect a b0, so the
                // variant must match what the caller passes.
                String text = (String) p1;
                Composer c = (Composer) p2;
                int $changed = ((Integer) p3).intValue();
                return ProductBuilderSectionTextKt.sectionText(modifier, text, c, $changed);
            case 1:
                return LegalAndDisclosureViewKt.invokeShimmerCardFiveItems(modifier, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                b0 $this$ShimmerCard = (b0) p1;
                Composer composer = (Composer) p2;
                int i = ((Integer) p3).intValue();
                return LegalAndDisclosureViewKt.invokeShimmerCardFourItems(modifier, $this$ShimmerCard, composer, i);
        }
    }
}
