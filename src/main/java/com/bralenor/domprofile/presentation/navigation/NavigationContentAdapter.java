/*
 * Supplies a four-argument content function that unpacks the values it receives and forwards them,
 * with the stored navController, to accountEntryContent for selector 0 or to accountDetailsContent
 * for any other selector.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.b0;

import kotlin.jvm.functions.Function4;

public final class NavigationContentAdapter implements Function4 {
    public final int selector;
    public final b0 navController;

    public NavigationContentAdapter(b0 b0Var, int i) {
        this.selector = i;
        this.navController = b0Var;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.selector;
        // All four casts run before the switch, so arguments must arrive in the order q,
        // NavBackStackEntry, Composer, Integer, and a null fourth argument fails on unboxing.
        q qVar = (q) obj;
        NavBackStackEntry lVar = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        switch (i) {
            case 0:
                return ProfileNavigationKt.accountEntryContent(this.navController, qVar, lVar, composer, intValue);
            default:
                return ProfileNavigationKt.accountDetailsContent(this.navController, qVar, lVar, composer, intValue);
        }
    }
}
