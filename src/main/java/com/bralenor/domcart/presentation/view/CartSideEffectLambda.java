/*
 * Wraps four no-argument cart actions behind one function object and chooses by kind which handler
 * runs with the two captured objects. The same two fields carry different types per kind, so
 * whoever creates the instance must pair each kind with matching values.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.b1;

import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcommons.domain.models.cart.ProductModel;

import kotlinx.coroutines.c0;

public final class CartSideEffectLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final c0 coroutineScope;
    public final Object lastClickedElement;

    public CartSideEffectLambda(c0 coroutineScope, Object lastClickedElement, int kind) {
        this.kind = kind;
        this.coroutineScope = coroutineScope;
        this.lastClickedElement = lastClickedElement;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 is the only branch that passes coroutineScope on as a c0, and here
                // lastClickedElement must be a b1.
                b1 state = (b1) lastClickedElement;
                return CartViewKt$CartView$3$1.launchInScope(coroutineScope, state);
            }
            case 1: {
                // For kinds other than 0, the coroutineScope field must actually hold a
                // CartViewModel; any other object throws ClassCastException here.
                CartViewModel viewModel = (CartViewModel) coroutineScope;
                ProductModel product = (ProductModel) lastClickedElement;
                return CartProductCellKt.handleProductAction(viewModel, product);
            }
            case 2: {
                CartViewModel vm = (CartViewModel) coroutineScope;
                CartUIState state = (CartUIState) lastClickedElement;
                return CartViewKt.handleCartStateAction(vm, state);
            }
            // Reached by kind 3 and by any value not listed above; lastClickedElement must be a b1
            // here.
            default: {
                CartViewModel viewModel = (CartViewModel) coroutineScope;
                b1 lastClicked = (b1) lastClickedElement;
                return CartViewV2Kt.handleStateAction(viewModel, lastClicked);
            }
        }
    }
}
