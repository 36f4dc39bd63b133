/*
 * Binds the captured state and action into a no-argument callback for one of three ProductUpsellKt
 * close paths: kind 0 bottom-sheet dismiss, 1 dismiss button, and any other value deny.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;

public final class ProductUpsellClickLambda implements Function0
{
    public final b1 state;
    public final ProductUpsellAction action;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public ProductUpsellClickLambda(b1 state, ProductUpsellAction action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // All three branches receive the same state and action in the same order; only the target
        // method differs.
        switch (kind) {
            case 0: {
                return ProductUpsellKt.onBottomSheetDismiss(state, action);
            }
            case 1: {
                return ProductUpsellKt.onDismissButtonClicked(state, action);
            }
            default: {
                return ProductUpsellKt.onDenyClicked(state, action);
            }
        }
    }
}
