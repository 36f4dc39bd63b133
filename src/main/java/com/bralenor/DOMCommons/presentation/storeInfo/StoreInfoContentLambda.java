/*
 * Adapts two store-info card composables to Kotlin's two-argument function interface. The
 * modifier, UI state, action, `changed` and `defaults` are captured at construction. Each call
 * passes them, along with the supplied Composer and the unboxed Integer, to the card recompose
 * function chosen by `kind`. Both targets take the same parameter list, so `kind` is the only
 * thing that differs between them.
 */
package com.bralenor.domcommons.presentation.storeInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class StoreInfoContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final s modifier;
    public final StoreInfoUIState uiState;
    public final StoreInfoAction action;
    public final int changed;
    /**
     * Passed through unchanged, together with `changed`, to whichever card runs.
     */
    public final int defaults;

    public StoreInfoContentLambda(s modifier, StoreInfoUIState uiState, StoreInfoAction action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.uiState = uiState;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A null or non-Integer second argument throws before either card is recomposed.
        Integer num = (Integer) flags;
        switch (this.kind) {
            case 0:
                return StoreInfoViewKt.recomposeStoreInfoCard(this.modifier, this.uiState, this.action, this.changed, this.defaults, (Composer) composer, num.intValue());
            default:
                return StoreInfoViewKt.recomposeCreateStoreInfoCard(this.modifier, this.uiState, this.action, this.changed, this.defaults, (Composer) composer, num.intValue());
        }
    }
}
