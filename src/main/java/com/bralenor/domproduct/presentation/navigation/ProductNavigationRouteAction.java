/*
 * Lets one class serve five route handlers that each take a String. invoke casts its argument to
 * String and passes it, with the stored actions, to the handler that the case number selects.
 */
package com.bralenor.domproduct.presentation.navigation;

import com.bralenor.domproduct.presentation.data.ProductNavigationActions;

import kotlin.jvm.functions.Function1;

public final class ProductNavigationRouteAction implements Function1 {
    public final ProductNavigationActions actions;
    public final int caseId;

    public ProductNavigationRouteAction(ProductNavigationActions actions, int i) {
        this.caseId = i;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Numbers 0 to 3 map to the first four handlers, and 4 or any other value reaches the
        // fifth. A non-String argument throws ClassCastException at the cast, while null passes
        // the cast unchanged.
        switch (this.caseId) {
            case 0:
                return ProductNavigationKt.onFirstRoute(this.actions, (String) p1);
            case 1:
                return ProductNavigationKt.onSecondRoute(this.actions, (String) p1);
            case 2:
                return ProductNavigationKt.onThirdRoute(this.actions, (String) p1);
            case 3:
                return ProductNavigationKt.onFourthRoute(this.actions, (String) p1);
            default:
                return ProductNavigationKt.onFifthRoute(this.actions, (String) p1);
        }
    }
}
