/*
 * Wraps one b0 and a selector as a four-argument function. Id 0 sends the arguments to
 * navHostDestinationContent with the b0 first, and any other id sends them to
 * navigateToProductRoute, casting all four to String.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.b0;

import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;

import kotlin.jvm.functions.Function4;

public final /* synthetic */ class BottomNavigationContentLambda implements Function4 {
    // Selects which of the shared lambda bodies invoke() runs
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ b0 navController;

    public BottomNavigationContentLambda(b0 navController, int lambdaId) {
        this.lambdaId = lambdaId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (lambdaId) {
            case 0:
                // p3 is unboxed with intValue(), so a null fourth argument throws
                // NullPointerException.
                return DOMBottomNavigationKt.navHostDestinationContent(this.navController, (androidx.compose.animation.q) p0, (androidx.navigation.l) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                // The default branch covers every id except 0, so each of the four arguments must
                // then be a String or null.
                return ProductNavigationKt.navigateToProductRoute(this.navController, (String) p0, (String) p1, (String) p2, (String) p3);
        }
    }
}
