package com.bralenor.domcart.presentation.view.cartAlert;

// No-argument callback that forwards the captured cart alert state to the function selected by lambdaId.
public final class CartAlertInvoker implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the multi-price deal alert; every other value selects the remove-deal click.
     */
    public final int lambdaId;
    public final CartAlertActionState state;

    public CartAlertInvoker(CartAlertActionState cartAlertActionState, int i) {
        this.lambdaId = i;
        this.state = cartAlertActionState;
    }

    @Override
    public final Object invoke() {
        // Only case 0 is explicit, so any id other than 0 runs the remove-deal handler.
        switch (this.lambdaId) {
            case 0:
                return CartAlertKt.multiPriceDealCartAlertCallback(this.state);
            default:
                return CartAlertKt.invokeRemoveDealClick(this.state);
        }
    }
}
