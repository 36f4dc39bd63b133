/*
 * Defers rendering of a loyalty deals card image section. The modifier, section and two integer
 * masks are captured at construction. Each invoke supplies the Composer and an Integer and calls
 * renderLabelImage for id 0, or renderImageContent for any other id, passing the captured values
 * first.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class LoyaltyDealsCardImageLambda implements Function2 {
    public final int lambdaId;
    public final s modifier;
    public final LoyaltyDealsCardImageSection imageSection;
    public final int changed;
    public final int defaults;

    /**
     * The selector id is the last parameter, after both masks. Because changed and defaults are
     * both ints, swapping them at a call site compiles and only changes which mask reaches the
     * render functions.
     */
    public LoyaltyDealsCardImageLambda(s modifier, LoyaltyDealsCardImageSection loyaltyDealsCardImageSection, int changed, int defaults, int which) {
        this.lambdaId = which;
        this.modifier = modifier;
        this.imageSection = loyaltyDealsCardImageSection;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.lambdaId;
        int defaultMask = this.defaults;
        int changedMask = this.changed;
        LoyaltyDealsCardImageSection loyaltyDealsCardImageSection = this.imageSection;
        s modifier = this.modifier;
        // The Composer comes from the first argument and the Integer from the second. The captured
        // changed and defaults masks are passed alongside that Integer and are not combined with
        // it here. A null or non-Integer second argument throws when unboxed.
        switch (i) {
            case 0:
                return LoyaltyDealsCardKt.renderLabelImage(modifier, loyaltyDealsCardImageSection, changedMask, defaultMask, (Composer) first, ((Integer) second).intValue());
            default:
                return LoyaltyDealsCardKt.renderImageContent(modifier, loyaltyDealsCardImageSection, changedMask, defaultMask, (Composer) first, ((Integer) second).intValue());
        }
    }
}
