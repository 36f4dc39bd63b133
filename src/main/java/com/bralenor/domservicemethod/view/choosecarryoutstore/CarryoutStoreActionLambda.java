/*
 * Provides three no-argument callbacks for the carryout-store screen, each built around one
 * captured object. Selectors 0 and 1 cast it to the screen's action type for the two back-press
 * handlers, and any other selector casts it to e0 for isListScrolled. The cast runs on each invoke
 * and not at construction, so a wrong pairing fails only when the callback is called.
 */
package com.bralenor.domservicemethod.view.choosecarryoutstore;

import androidx.compose.foundation.lazy.e0;

import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction;

import kotlin.jvm.functions.Function0;

public final class CarryoutStoreActionLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Object target;

    public CarryoutStoreActionLambda(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ChooseCarryoutStoreViewKt.onResultsErrorBackPressed((ChooseCarryoutStoreViewAction) this.target);
            case 1:
                return ChooseCarryoutStoreViewKt.onResultsBackPressed((ChooseCarryoutStoreViewAction) this.target);
            default:
                return ChooseCarryoutStoreViewKt$ChooseCarryoutStoreView$1$1.isListScrolled((e0) this.target);
        }
    }
}
