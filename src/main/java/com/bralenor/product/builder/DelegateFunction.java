/*
 * A Function1 that forwards state-change callbacks to ProductBuilderUIInitDelegate. The field type
 * chooses the static handler and the type the argument is cast to.
 */
package com.bralenor.product.builder;

import kotlin.jvm.functions.Function1;

public final class DelegateFunction implements Function1 {
    public final ProductBuilderUIInitDelegate delegate;
    public final int type;

    public DelegateFunction(ProductBuilderUIInitDelegate productBuilderUIInitDelegate, int i) {
        this.type = i;
        this.delegate = productBuilderUIInitDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 expects a String topping error. Type 1 and every other value expect a Boolean,
        // which is routed to the pan-pizza or extra-topping handler.
        switch (this.type) {
            case 0:
                return ProductBuilderUIInitDelegate.onToppingErrorReceived(this.delegate, (String) obj);
            case 1:
                return ProductBuilderUIInitDelegate.onPanPizzaStatusChanged(this.delegate, (Boolean) obj);
            default:
                return ProductBuilderUIInitDelegate.onExtraToppingStatusChanged(this.delegate, (Boolean) obj);
        }
    }
}
