/*
 * Wraps one AnchorItem as a two-argument Composer callback that draws either the item's tab image
 * or its tab title. The choice is fixed at construction, and each invoke passes the item, Composer
 * and Integer on to the chosen function.
 */
package com.bralenor.dompiecraftdsm.components.anchorNavigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AnchorNavigationLambda implements Function2 {
    // Selects which composable invoke dispatches to.
    public final int variant;
    public final AnchorItem item;

    public AnchorNavigationLambda(AnchorItem anchorItem, int variant) {
        this.variant = variant;
        this.item = anchorItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 draws the image; every other value, such as 1 or -1, falls through to the
        // title.
        switch (this.variant) {
            case 0:
                AnchorItem anchorItem = this.item;
                return AnchorNavigationKt.tabImageContent(anchorItem, (Composer) obj, (Integer) obj2);
            default:
                AnchorItem anchorItem2 = this.item;
                return AnchorNavigationKt.tabTitleContent(anchorItem2, (Composer) obj, (Integer) obj2);
        }
    }
}
