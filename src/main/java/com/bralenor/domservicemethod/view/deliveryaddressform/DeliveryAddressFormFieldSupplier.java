/*
 * Wraps a callback, an a1 and a b1 into a no-argument Kotlin function. Invoking it runs
 * onFormFieldAction for kind 0 or onFormOtherFieldAction for any other kind, passing all three
 * captured values in constructor order.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormFieldSupplier implements Function0 {
    // selects which target this instance forwards to
    public final int kind;
    public final Function1 callback;
    public final a1 intState;
    public final b1 state;

    public DeliveryAddressFormFieldSupplier(Function1 callback, a1 intState, b1 state, int i) {
        this.kind = i;
        this.callback = callback;
        this.intState = intState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no argument to cast, so any kind value runs without a cast failure. Because the
        // fields are final, every call uses the same captured objects.
        switch (this.kind) {
            case 0:
                return DeliveryAddressFormViewKt.onFormFieldAction(this.callback, this.intState, this.state);
            default:
                return DeliveryAddressFormViewKt.onFormOtherFieldAction(this.callback, this.intState, this.state);
        }
    }
}
