/*
 * Freezes three strings, along with the state, scope and action, into a no-argument Function0, so
 * an accept can run later without arguments. invoke hands all six to ProductUpsellKt.acceptProduct
 * for kind 0, or to ProductUpsellV2Kt.onAcceptProductAsync for any other kind.
 * ProductUpsellActionLambda instead receives the strings on each call.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.b1;

import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.c0;

public final class ProductUpsellSelectLambda implements Function0
{
    public final b1 state;
    public final ProductUpsellAction action;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final c0 scope;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    /**
     * The constructor takes scope before state, while both branches of invoke pass state before
     * scope.
     */
    public ProductUpsellSelectLambda(c0 scope, b1 state, ProductUpsellAction action, String arg1, String arg2, String arg3, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ProductUpsellKt.acceptProduct(state, scope, action, arg1, arg2, arg3);
            }
            default: {
                return ProductUpsellV2Kt.onAcceptProductAsync(state, scope, action, arg1, arg2, arg3);
            }
        }
    }
}
