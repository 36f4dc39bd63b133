/*
 * Captures a callback and two b1 values as a no-argument Kotlin function shared by the delivery
 * address form and the carryout store search screens. Kind 0 calls onFormStatePairAction, kind 1
 * calls onCarryoutTypeaheadAction, and any other kind calls onCarryoutStoreAction. Each target
 * gets the callback, firstState and secondState, in that order.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.runtime.b1;

import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormPairSupplier implements Function0 {
    // selects which target this instance forwards to
    public final int kind;
    public final Function1 callback;
    public final b1 firstState;
    public final b1 secondState;

    /**
     * firstState and secondState are passed by position and share one type. Swapping them at the
     * call site swaps what each target receives, with no compile error.
     */
    public DeliveryAddressFormPairSupplier(Function1 callback, b1 firstState, b1 secondState, int i) {
        this.kind = i;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 2, negatives and larger values all reach onCarryoutStoreAction.
        switch (this.kind) {
            case 0:
                return DeliveryAddressFormViewKt.onFormStatePairAction(this.callback, this.firstState, this.secondState);
            case 1:
                return SearchCarryoutStoreTypeaheadViewKt.onCarryoutTypeaheadAction(this.callback, this.firstState, this.secondState);
            default:
                return SearchCarryoutStoreViewKt.onCarryoutStoreAction(this.callback, this.firstState, this.secondState);
        }
    }
}
