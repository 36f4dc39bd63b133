/*
 * Adapts three bottom-sheet handlers to Kotlin's no-argument function interface. Each handler
 * takes the same captured state and ProductUpsellAction. `kind` 0 handles a deny, 1 a dismiss
 * request, and any other value the sheet-dismissed callback, so several distinct sheet callbacks
 * can share one class.
 */
package com.bralenor.domcommons.presentation.productUpsell.upsellV2;

import androidx.compose.runtime.b1;

import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellAction;

import kotlin.jvm.functions.Function0;

public final class ProductUpsellActionLambda implements Function0 {
    // Selects which sheet handler this lambda forwards to.
    public final int kind;
    /**
     * Passed with `action` to every handler, so all of them work on the same sheet state.
     */
    public final b1 state;
    public final ProductUpsellAction action;

    public ProductUpsellActionLambda(b1 state, ProductUpsellAction action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductUpsellV2Kt.onDenySheet(this.state, this.action);
            case 1:
                return ProductUpsellV2Kt.onDismissSheet(this.state, this.action);
            default:
                return ProductUpsellV2Kt.onSheetDismissed(this.state, this.action);
        }
    }
}
