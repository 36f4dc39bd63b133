/*
 * Captures a list, an index and a click callback as a two-argument Composer callback that later
 * draws either the anchor tabs or a toast list from those values. The constructor overload used
 * sets the variant, so the argument order at the call site picks the target.
 */
package com.bralenor.dompiecraftdsm.components.anchorNavigation;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.toast.DOMToastListKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnchorNavigationListLambda implements Function2 {
    // Selects which composable invoke dispatches to.
    public final int variant;
    public final Function1 onItemClick;
    public final List items;
    public final int index;

    /**
     * The order (list, int, callback) marks variant 0, which invoke sends to the anchor tabs.
     */
    public AnchorNavigationListLambda(List list, int i, Function1 function1) {
        this.variant = 0;
        this.items = list;
        this.index = i;
        this.onItemClick = function1;
    }

    /**
     * The order (list, callback, int) marks variant 1. Because invoke only tests for 0, this
     * reaches the toast list through the default branch.
     */
    public AnchorNavigationListLambda(List list, Function1 function1, int i) {
        this.variant = 1;
        this.items = list;
        this.onItemClick = function1;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                List items = this.items;
                int i = this.index;
                return AnchorNavigationKt.anchorTabs(items, i, this.onItemClick, (Composer) obj, (Integer) obj2);
            default:
                List items2 = this.items;
                Function1 onItemClick = this.onItemClick;
                return DOMToastListKt.restartToastList(items2, this.index, onItemClick, (Composer) obj, (Integer) obj2);
        }
    }
}
