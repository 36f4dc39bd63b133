/*
 * Binds a CartViewModel so that a single-argument callback can reach it. classId 0 treats the
 * argument as an OptInsState and passes both to updateOptInsState. Any other value treats the
 * argument as a Throwable and calls onBlockCheckoutError.
 */
package com.bralenor.domcart.presentation.viewModel;

import com.bralenor.domcart.presentation.state.OptInsState;

import kotlin.jvm.functions.Function1;

public final class CartViewModelThrowableHandler implements Function1 {
    // Selects which lambda body this shared function forwards to
    public final int classId;
    /**
     * Passed as the first argument in both branches.
     */
    public final CartViewModel viewModel;

    public CartViewModelThrowableHandler(CartViewModel cartViewModel, int i) {
        this.classId = i;
        this.viewModel = cartViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return CartViewModel$selectOptIn$1.updateOptInsState(this.viewModel, (OptInsState) obj);
            default:
                // If the argument here is not a Throwable, the cast throws ClassCastException
                // before onBlockCheckoutError is called.
                return CartViewModel.onBlockCheckoutError(this.viewModel, (Throwable) obj);
        }
    }
}
