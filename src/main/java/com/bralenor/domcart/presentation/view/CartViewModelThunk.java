/*
 * Wraps a no-argument action that calls one of thirteen cart view functions with the captured
 * CartViewModel, picked by kind. Apart from the view model no state is held, and the chosen
 * function's result is returned as is.
 */
package com.bralenor.domcart.presentation.view;

import com.bralenor.domcart.presentation.viewModel.CartViewModel;

import kotlin.jvm.functions.Function0;

public final class CartViewModelThunk implements Function0 {
    // Selects which cart action invoke runs.
    public final int kind;
    public final CartViewModel viewModel;

    public CartViewModelThunk(CartViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0, 10, 11 and 12 each reach a remove-item dialog function in a different
                // cart view file.
                return CartProductCellKt.dismissRemoveItemDialog(viewModel);
            case 1:
                return CartViewKt.fetchCartAction(viewModel);
            case 2:
                return CartViewKt.onWaterfallDismissedAction(viewModel);
            case 3:
                return CartViewKt.onWaterfallError(viewModel);
            case 4:
                return CartViewKt.dismissDealConflictDialog(viewModel);
            case 5:
                return CartViewKt.handleCartViewAction(viewModel);
            case 6:
                return CartViewKt.onAddDealLinkClicked(viewModel);
            case 7:
                return CartViewKt.onSubmitPromoCodeAction(viewModel);
            case 8:
                return CartViewKt.navigateToStoreInfo(viewModel);
            case 9:
                return CartViewKt.cartActionCheckout(viewModel);
            case 10:
                return CartViewWithUpsellKt.dismissRemoveItemDialog(viewModel);
            case 11:
                return CartViewWithoutUpsellKt.clearRemoveItemDialog(viewModel);
            // Kind 12 and every value outside 0 to 11 end here.
            default:
                return WholeCartDealViewKt.dismissRemoveItemDialog(viewModel);
        }
    }
}
