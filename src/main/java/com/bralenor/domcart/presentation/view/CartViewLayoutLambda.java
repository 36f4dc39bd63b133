/*
 * Supplies the cart body as a three-argument function whose first argument is a layout scope, and
 * dispatches to one of two body builders. Which builder runs is fixed by the constructor overload
 * used, because each overload hard-codes kind. The six captured dependencies are reordered per
 * branch to match each target's parameter list, so the field order does not need to match either
 * target.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.y1;
import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel;
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;

public final class CartViewLayoutLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final CartViewModel cartViewModel;
    public final WaterfallUpsellViewModel waterfallUpsellViewModel;
    public final DOMCartExternalActions externalActions;
    public final FullScreenDelegate fullScreenDelegate;
    public final ConfirmLocationViewModel confirmLocationViewModel;
    public final ToastQueueHandler toastQueueHandler;

    /**
     * The overload that takes externalActions second sets kind 1, so invoke expects a j0 scope and
     * calls the animated body.
     */
    public CartViewLayoutLambda(CartViewModel cartViewModel, DOMCartExternalActions externalActions, FullScreenDelegate fullScreenDelegate,
            ConfirmLocationViewModel confirmLocationViewModel, WaterfallUpsellViewModel waterfallUpsellViewModel, ToastQueueHandler toastQueueHandler) {
        this.kind = 1;
        this.cartViewModel = cartViewModel;
        this.externalActions = externalActions;
        this.fullScreenDelegate = fullScreenDelegate;
        this.confirmLocationViewModel = confirmLocationViewModel;
        this.waterfallUpsellViewModel = waterfallUpsellViewModel;
        this.toastQueueHandler = toastQueueHandler;
    }

    /**
     * The overload that takes waterfallUpsellViewModel second sets kind 0, so invoke expects a y1
     * scope. Both overloads take the same six types, so argument order alone decides which branch
     * is built.
     */
    public CartViewLayoutLambda(CartViewModel cartViewModel, WaterfallUpsellViewModel waterfallUpsellViewModel, ToastQueueHandler toastQueueHandler,
            DOMCartExternalActions externalActions, FullScreenDelegate fullScreenDelegate, ConfirmLocationViewModel confirmLocationViewModel) {
        this.kind = 0;
        this.cartViewModel = cartViewModel;
        this.waterfallUpsellViewModel = waterfallUpsellViewModel;
        this.toastQueueHandler = toastQueueHandler;
        this.externalActions = externalActions;
        this.fullScreenDelegate = fullScreenDelegate;
        this.confirmLocationViewModel = confirmLocationViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composable, Object state) {
        switch (kind) {
            case 0: {
                // For kind 0, scope must be a y1; passing the j0 that the other overload expects
                // throws ClassCastException here.
                y1 layoutScope = (y1) scope;
                Composer composer = (Composer) composable;
                int i = (int) state;
                return CartViewV2Kt.bodyContent(cartViewModel, waterfallUpsellViewModel, toastQueueHandler, externalActions, fullScreenDelegate, confirmLocationViewModel, layoutScope, composer, i);
            }
            // Only kind 1 reaches this branch, since the constructors set no other value. The
            // captured objects are forwarded in the order the animated body takes them, which
            // differs from the order in the branch above.
            default: {
                j0 animScope = (j0) scope;
                Composer composer = (Composer) composable;
                int i = (int) state;
                return CartViewV2Kt.animatedBodyContent(cartViewModel, externalActions, fullScreenDelegate, confirmLocationViewModel, waterfallUpsellViewModel, toastQueueHandler, animScope, composer, i);
            }
        }
    }
}
