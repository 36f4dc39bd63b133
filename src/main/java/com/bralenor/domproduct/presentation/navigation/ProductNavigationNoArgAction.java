/*
 * Wraps a ProductNavigationActions and a case number as a no-argument callback. invoke hands the
 * actions to one of three navigation functions chosen by that number and returns that function's
 * result.
 */
package com.bralenor.domproduct.presentation.navigation;

import com.bralenor.domproduct.presentation.data.ProductNavigationActions;

public final class ProductNavigationNoArgAction implements kotlin.jvm.functions.Function0 {
    public final ProductNavigationActions actions;
    public final int caseId;

    public ProductNavigationNoArgAction(ProductNavigationActions actions, int i) {
        this.caseId = i;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 are matched exactly. 2 and every other value fall through to the third
        // function.
        switch (this.caseId) {
            case 0:
                return ProductNavigationKt.onFirstNavigation(this.actions);
            case 1:
                return ProductNavigationKt.onSecondNavigation(this.actions);
            default:
                return ProductNavigationKt.onThirdNavigation(this.actions);
        }
    }
}
