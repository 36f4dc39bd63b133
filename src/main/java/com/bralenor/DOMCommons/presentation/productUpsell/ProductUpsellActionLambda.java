/*
 * Exposes a three-string accept callback as Function3. It forwards the captured state, scope and
 * action, followed by the three strings, to ProductUpsellKt.onProductSelected for kind 0, or to
 * ProductUpsellV2Kt.onAcceptProduct for any other kind.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.b1;

import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.c0;

public final class ProductUpsellActionLambda implements Function3
{
    public final ProductUpsellAction action;
    public final c0 scope;
    public final b1 state;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public ProductUpsellActionLambda(b1 state, c0 scope, ProductUpsellAction action, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                // Each argument is cast to String. A non-String throws ClassCastException, while
                // null passes the cast and reaches the handler.
                return ProductUpsellKt.onProductSelected(state, scope, action, (String)arg1, (String)arg2, (String)arg3);
            }
            default: {
                return ProductUpsellV2Kt.onAcceptProduct(state, scope, action, (String)arg1, (String)arg2, (String)arg3);
            }
        }
    }
}
