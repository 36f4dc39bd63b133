/*
 * Turns an UpsellProductSelectorActions into a no-argument callback. Kind 0 forwards to the click
 * action and every other value to the close action, each returning whatever that function returns.
 */
package com.bralenor.dompiecraftdsm.components.upsellProduct;

import kotlin.jvm.functions.Function0;

public final class UpsellProductSelectorLambda implements Function0 {
    public final int kind;
    public final UpsellProductSelectorActions actions;

    /**
     * Kind is the last constructor argument, so new UpsellProductSelectorLambda(actions, 1) builds
     * the close callback.
     */
    public UpsellProductSelectorLambda(UpsellProductSelectorActions upsellProductSelectorActions, int i) {
        this.kind = i;
        this.actions = upsellProductSelectorActions;
    }

    private final Object invokeClickAction() {
        return UpsellProductComponentKt.upsellProductClickAction(this.actions);
    }

    private final Object invokeCloseAction() {
        return UpsellProductComponentKt.upsellProductCloseAction(this.actions);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invokeClickAction();
            default:
                return invokeCloseAction();
        }
    }
}
