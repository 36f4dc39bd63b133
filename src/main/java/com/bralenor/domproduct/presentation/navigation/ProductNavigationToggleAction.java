/*
 * Adapts three toggle handlers to Function2. invoke unboxes the first argument from Boolean and
 * casts the second to String, then passes both, with the stored actions, to the handler the case
 * number chooses.
 */
package com.bralenor.domproduct.presentation.navigation;

import com.bralenor.domproduct.presentation.data.ProductNavigationActions;

import kotlin.jvm.functions.Function2;

public final class ProductNavigationToggleAction implements Function2 {
    public final ProductNavigationActions actions;
    public final int caseId;

    public ProductNavigationToggleAction(ProductNavigationActions actions, int i) {
        this.caseId = i;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object invoke, Object autoLabel) {
        switch (this.caseId) {
            case 0:
                // booleanValue is called on the first argument, so a null there throws
                // NullPointerException. A null second argument is passed on as it is.
                return ProductNavigationKt.onFirstToggle(this.actions, ((Boolean) invoke).booleanValue(), (String) autoLabel);
            case 1:
                return ProductNavigationKt.onSecondToggle(this.actions, ((Boolean) invoke).booleanValue(), (String) autoLabel);
            default:
                return ProductNavigationKt.onThirdToggle(this.actions, ((Boolean) invoke).booleanValue(), (String) autoLabel);
        }
    }
}
