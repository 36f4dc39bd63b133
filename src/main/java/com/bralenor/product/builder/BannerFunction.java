/*
 * A Function1 that routes value-change callbacks to TopInfoBannerDelegate. The field type chooses
 * the static handler, and invoke() casts the single argument to the type that handler expects.
 */
package com.bralenor.product.builder;

import com.bralenor.ecommerce.order.models.order.OrderProduct;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class BannerFunction implements Function1 {
    public final TopInfoBannerDelegate delegate;
    public final int type;

    public BannerFunction(TopInfoBannerDelegate topInfoBannerDelegate, int i) {
        this.type = i;
        this.delegate = topInfoBannerDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 expects a Boolean, 1 an OrderProduct, and 2 or any other value an ArrayList. An
        // argument of another type throws ClassCastException at the cast.
        switch (this.type) {
            case 0:
                return TopInfoBannerDelegate.onProductChanged(this.delegate, (Boolean) obj);
            case 1:
                return TopInfoBannerDelegate.onSpecialInstructionsChanged(this.delegate, (OrderProduct) obj);
            case 2:
                return TopInfoBannerDelegate.onDippingCupsChanged(this.delegate, (ArrayList) obj);
            default:
                return TopInfoBannerDelegate.onSidesChanged(this.delegate, (ArrayList) obj);
        }
    }
}
