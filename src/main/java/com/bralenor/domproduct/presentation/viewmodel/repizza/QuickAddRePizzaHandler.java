/*
 * Routes the result of a quick add of a saved pizza to RePizzaViewModel together with the pizza id
 * captured at construction. Kind 0 passes a d0 value to onQuickAddSuccess. Any other kind passes a
 * DOMHandlingError to onQuickAddError. The helper's return value becomes invoke's result.
 */
package com.bralenor.domproduct.presentation.viewmodel.repizza;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.d0;
import kotlin.jvm.functions.Function1;

public final class QuickAddRePizzaHandler implements Function1 {
    public final int kind;
    public final RePizzaViewModel viewModel;
    public final String pizzaId;

    public QuickAddRePizzaHandler(RePizzaViewModel rePizzaViewModel, String str, int i10) {
        this.kind = i10;
        this.viewModel = rePizzaViewModel;
        this.pizzaId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 is tested, so every non-zero kind is treated as the error callback.
        switch (this.kind) {
            case 0:
                return RePizzaViewModel$quickAddRePizza$1.onQuickAddSuccess(this.viewModel, this.pizzaId, (d0) obj);
            default:
                return RePizzaViewModel$quickAddRePizza$1.onQuickAddError(this.viewModel, this.pizzaId, (DOMHandlingError) obj);
        }
    }
}
