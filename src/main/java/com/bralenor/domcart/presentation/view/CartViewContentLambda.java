/*
 * Restarts either of two cart screens through one two-argument function: kind 0 picks the first
 * cart view and any other kind picks the second. Both targets receive the same six captured
 * dependencies and bitMask, followed by the Composer and int supplied at call time. All fields are
 * set once in the constructor, so an instance always restarts the same screen with the same
 * dependencies.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel;
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;

public final class CartViewContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final CartViewModel cartViewModel;
    public final DOMCartExternalActions externalActions;
    public final FullScreenDelegate fullScreenDelegate;
    public final ToastQueueHandler toastQueueHandler;
    public final WaterfallUpsellViewModel waterfallUpsellViewModel;
    public final ConfirmLocationViewModel confirmLocationViewModel;
    /**
     * Passed through untouched to both targets; invoke never inspects it.
     */
    public final int bitMask;

    /**
     * kind is the last parameter; any value other than 0, such as 1 or -1, selects the second
     * view.
     */
    public CartViewContentLambda(CartViewModel cartViewModel, DOMCartExternalActions externalActions, FullScreenDelegate fullScreenDelegate,
            ConfirmLocationViewModel confirmLocationViewModel, WaterfallUpsellViewModel waterfallUpsellViewModel, ToastQueueHandler toastQueueHandler, int bitMask, int kind) {
        this.kind = kind;
        this.cartViewModel = cartViewModel;
        this.externalActions = externalActions;
        this.fullScreenDelegate = fullScreenDelegate;
        this.confirmLocationViewModel = confirmLocationViewModel;
        this.waterfallUpsellViewModel = waterfallUpsellViewModel;
        this.toastQueueHandler = toastQueueHandler;
        this.bitMask = bitMask;
    }

    @Override
    public final Object invoke(Object composable, Object state) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composable;
                // The int comes from unboxing state, so a null value or a non-Integer throws
                // before the cart view restarts.
                int i = (int) state;
                return CartViewKt.restartCartView(cartViewModel, externalActions, fullScreenDelegate, confirmLocationViewModel, waterfallUpsellViewModel, toastQueueHandler, bitMask, composer, i);
            }
            // Same argument list and order as kind 0; only the target function differs.
            default: {
                Composer composer = (Composer) composable;
                int i = (int) state;
                return CartViewV2Kt.restartCartViewV2(cartViewModel, externalActions, fullScreenDelegate, confirmLocationViewModel, waterfallUpsellViewModel, toastQueueHandler, bitMask, composer, i);
            }
        }
    }
}
