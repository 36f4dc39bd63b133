/*
 * Adapts three one-argument handlers that each take a captured object and a string. The type
 * `target` must have depends on `kind`. For 0 and 1 it is a WaterfallUpsellViewModel, and the
 * argument goes to the add-product or add-St-Jude completion handler. For any other value it is a
 * Function1 passed to the bottom-sheet handler that has no selection.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.k0;

import kotlin.d0;
import kotlin.jvm.functions.Function1;

public final class WaterfallUpsellCallbackLambda implements Function1 {
    // Selects which handler this lambda forwards to.
    public final int kind;
    public final Object target;
    public final String text;

    /**
     * `text` comes before `kind` here; a `target` whose type doesn't fit `kind` only fails when
     * `invoke` casts it.
     */
    public WaterfallUpsellCallbackLambda(String text, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return WaterfallUpsellViewModel$addProduct$1.onProductAdded((WaterfallUpsellViewModel) this.target, this.text, (d0) argument);
            case 1:
                return WaterfallUpsellViewModel$addStJude$1.onStJudeAdded((WaterfallUpsellViewModel) this.target, this.text, (d0) argument);
            default:
                return WaterfallUpsellViewKt.invokeBottomSheetDisposableNoSelection((Function1) this.target, this.text, (k0) argument);
        }
    }
}
