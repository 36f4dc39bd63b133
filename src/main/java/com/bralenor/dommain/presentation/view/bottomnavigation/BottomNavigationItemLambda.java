/*
 * Wraps a boxed Integer, a plain int and a selector as a two-argument function. invoke() casts the
 * Composer and unboxes the change flags once, then passes the same four values to one of two
 * navigation-bar content functions or two anchor-navigation content functions.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigationKt;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BottomNavigationItemLambda implements Function2 {
    // Selects which of the shared lambda bodies invoke() runs
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ Integer boxedArg;
    public final /* synthetic */ int intArg;

    public BottomNavigationItemLambda(Integer boxedArg, int intArg, int lambdaId) {
        this.lambdaId = lambdaId;
        this.boxedArg = boxedArg;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The casts happen before the switch, so an argument of the wrong type fails even before a
        // branch is chosen. A null p1 throws NullPointerException on intValue().
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        switch (lambdaId) {
            case 0:
                // boxedArg is passed on as an Integer without unboxing, so a null value reaches
                // the helper as null.
                return DOMNavigationBarItemKt.navigationBarItemContent(boxedArg, intArg, composer, changed);
            case 1:
                return DOMNavigationBarItemKt.navigationBarItemSelectedContent(boxedArg, intArg, composer, changed);
            case 2:
                return AnchorNavigationKt.anchorNavigationItemContent(boxedArg, intArg, composer, changed);
            // Every id other than 0, 1 and 2 falls through to the selected anchor-item content.
            default:
                return AnchorNavigationKt.anchorNavigationSelectedItemContent(boxedArg, intArg, composer, changed);
        }
    }
}
