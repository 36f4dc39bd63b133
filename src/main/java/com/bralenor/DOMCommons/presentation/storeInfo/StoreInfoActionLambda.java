/*
 * Adapts two store-info click handlers to Kotlin's no-argument function interface. `kind` 0 runs
 * the edit-button handler, and any other value navigates to store info, each receiving the
 * captured StoreInfoAction.
 */
package com.bralenor.domcommons.presentation.storeInfo;

import kotlin.jvm.functions.Function0;

public final class StoreInfoActionLambda implements Function0 {
    // Selects which click handler this lambda forwards to.
    public final int kind;
    public final StoreInfoAction action;

    public StoreInfoActionLambda(StoreInfoAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StoreInfoViewKt.onEditButtonClicked(this.action);
            // Any `kind` other than 0 lands here, not only 1.
            default:
                return StoreInfoViewKt.onNavigateToStoreInfo(this.action);
        }
    }
}
