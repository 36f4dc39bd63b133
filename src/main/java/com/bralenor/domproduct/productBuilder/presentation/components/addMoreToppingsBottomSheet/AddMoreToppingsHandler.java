/*
 * Wraps three add-more-toppings callbacks behind one Function1 that holds a single untyped target.
 * For kinds 0 and 1, the target must be a Function1; the String argument goes to onRollbackClicked
 * or onNotifyClick. For any other kind, the target must be an AddMoreToppingsViewModel, which
 * dispatchEvent receives with an AddMoreToppingsEvent argument.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsEvent;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsViewModel;

import kotlin.jvm.functions.Function1;

public final class AddMoreToppingsHandler implements Function1 {
    public final int kind;
    /**
     * Its real type depends on kind and is checked only by the cast in invoke, so a wrong pairing
     * fails there rather than at construction.
     */
    public final Object target;

    public AddMoreToppingsHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddMoreToppingsBottomSheetKt.onRollbackClicked(
                        (String) obj, (Function1) this.target);
            case 1:
                return AddMoreToppingsBottomSheetKt.onNotifyClick(
                        (String) obj, (Function1) this.target);
            default:
                // Here the stored target comes first and the invoke argument second, the reverse
                // of the two branches above.
                return AddMoreToppingsBottomSheetKt.dispatchEvent(
                        (AddMoreToppingsViewModel) this.target, (AddMoreToppingsEvent) obj);
        }
    }
}
