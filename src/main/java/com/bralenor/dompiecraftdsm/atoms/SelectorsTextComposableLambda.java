/*
 * Renders a String with a captured enabled flag as either a title (variant 0) or a description
 * (any other variant).
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SelectorsTextComposableLambda implements Function3 {
    public final int variant;
    public final boolean enabled;

    public SelectorsTextComposableLambda(boolean enabled, int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casting before the switch means both branches share one unboxing. A null p3 or a
        // mistyped argument fails before any text is drawn.
        int i = this.variant;
        String text = (String) p1;
        Composer c = (Composer) p2;
        int flags = ((Integer) p3).intValue();
        switch (i) {
            case 0:
                return SelectorsTextKt.invokeTextTitle(this.enabled, text, c, flags);
            default:
                return SelectorsTextKt.invokeTextDescription(this.enabled, text, c, flags);
        }
    }
}
