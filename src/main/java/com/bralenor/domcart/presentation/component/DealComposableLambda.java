/*
 * Forwards a Composer and an Integer to one of four composables picked by kind, each receiving the
 * same captured size and changed value. Kind 0 renders a shimmer, 1 the deal summary, 2 the cart
 * icon, and any other value the more icon.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryKt;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;
import com.bralenor.dompiecraftdsm.atoms.moreicon.MoreIconKt;

import kotlin.jvm.functions.Function2;

public final class DealComposableLambda implements Function2 {
    // Selects which composable invoke recomposes.
    public final int kind;
    /**
     * Passed unchanged to whichever composable runs; this class neither reads nor checks it.
     */
    public final float size;
    public final int changed;

    public DealComposableLambda(float size, int changed, int kind) {
        this.kind = kind;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return WholeCartDealComponentKt.renderShimmer(size, changed, composer, intValue);
            case 1:
                return DealSummaryKt.recomposeDealSummary(size, changed, composer, intValue);
            case 2:
                return CartIconKt.recomposeCartIcon(size, changed, composer, intValue);
            // Reached by kind 3 and by any value outside 0 to 2, negatives included.
            default:
                return MoreIconKt.invokeCreateMoreIcon(size, changed, composer, intValue);
        }
    }
}
