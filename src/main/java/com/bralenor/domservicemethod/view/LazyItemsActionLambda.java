/*
 * Wraps one captured object as a no-argument callback. Selector 0 casts it to e0 and passes it to
 * isListScrolled. Any other selector casts it to a Function0 and hands it to onStoreInfoClicked.
 */
package com.bralenor.domservicemethod.view;

import androidx.compose.foundation.lazy.e0;

import kotlin.jvm.functions.Function0;

public final class LazyItemsActionLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Object target;

    public LazyItemsActionLambda(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ChooseDispatchTypeViewKt$ChooseDispatchTypeView$3$1.isListScrolled((e0) this.target);
            default:
                return ConfirmServiceMethodStoreSectionKt.onStoreInfoClicked((Function0) this.target);
        }
    }
}
