/*
 * Captures two strings and, on invoke, passes them with the incoming scope, Composer and Integer
 * to one of three targets: address card content for variant 0, quantity badge content for variant
 * 1, or a dialog action button for any other value.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.quantityBadge.QuantityBadgeKt;
import com.bralenor.dompiecraftdsm.components.dialog.DialogKt;

import kotlin.jvm.functions.Function3;

public final class SelectorComposableLambda implements Function3 {
    public final int variant;
    public final String firstText;
    public final String secondText;

    /**
     * primaryText and secondaryText are stored as firstText and secondText and are passed to the
     * target in that order.
     */
    public SelectorComposableLambda(String primaryText, String secondaryText, int variant) {
        this.variant = variant;
        this.firstText = primaryText;
        this.secondText = secondaryText;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                // Variant 0 casts p1 to b0 while the other two branches cast it to h2, so a caller
                // must pass the type its variant expects.
                b0 button = (b0) p1;
                Composer it = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                return AddressSelectorKt.addressCardContent(firstText, secondText, button, it, flags);
            case 1:
                h2 button2 = (h2) p1;
                Composer it2 = (Composer) p2;
                int flags2 = ((Integer) p3).intValue();
                return QuantityBadgeKt.quantityBadgeContent(firstText, secondText, button2, it2, flags2);
            default:
                h2 it3 = (h2) p1;
                Composer c = (Composer) p2;
                int $changed = ((Integer) p3).intValue();
                return DialogKt.createActionButtonContent(firstText, secondText, it3, c, $changed);
        }
    }
}
