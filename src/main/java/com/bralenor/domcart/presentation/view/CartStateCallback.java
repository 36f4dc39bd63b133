/*
 * Wraps a one-argument cart callback that passes the view model, a captured object and the
 * argument to one of three cart view functions. Kinds 0 and 1 cast the capture to x2, and kind 2
 * and all other values cast it to z.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.k0;
import androidx.compose.runtime.x2;
import androidx.lifecycle.z;

import com.bralenor.domcart.presentation.viewModel.CartViewModel;

import kotlin.jvm.functions.Function1;

public final class CartStateCallback implements Function1 {
    // Selects which cart action invoke runs.
    public final int kind;
    /**
     * Holds the z from the first constructor or the b1 from the second; for kinds 0 and 1 that b1
     * must also be an x2 at run time.
     */
    public final Object capture;
    public final CartViewModel viewModel;

    public CartStateCallback(z owner, CartViewModel viewModel) {
        this.kind = 2;
        this.capture = owner;
        this.viewModel = viewModel;
    }

    public CartStateCallback(CartViewModel viewModel, b1 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.capture = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CartViewKt.navigateToDealFromConflict(viewModel, (x2) capture, (String) obj);
            case 1:
                return CartViewKt.removeDealWithProductAction(viewModel, (x2) capture, (Boolean) obj);
            default:
                return CartViewKt.createLifecycleEffect((z) capture, viewModel, (k0) obj);
        }
    }
}
