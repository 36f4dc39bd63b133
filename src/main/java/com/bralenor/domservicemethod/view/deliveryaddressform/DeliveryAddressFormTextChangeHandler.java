/*
 * Adapts text changes in the delivery address form into a one-argument Kotlin function. The
 * incoming String goes, after the captured callback, the boolean flag and the second callback, to
 * onFormTextChanged for kind 0 or to onFormOtherTextChanged for any other kind.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormTextChangeHandler implements Function1 {
    // selects which target this instance forwards to
    public final int kind;
    public final Function1 callback;
    /**
     * The flag is a final primitive, so it is fixed at construction. A different value needs a new
     * instance.
     */
    public final boolean flag;
    public final Function1 otherCallback;

    public DeliveryAddressFormTextChangeHandler(Function1 callback, boolean z, Function1 otherCallback, int i) {
        this.kind = i;
        this.callback = callback;
        this.flag = z;
        this.otherCallback = otherCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The String cast lets null through to the target. Any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                return DeliveryAddressFormViewKt.onFormTextChanged(this.callback, this.flag, this.otherCallback, it);
            default:
                String it2 = (String) obj;
                return DeliveryAddressFormViewKt.onFormOtherTextChanged(this.callback, this.flag, this.otherCallback, it2);
        }
    }
}
