/*
 * A Function0 for the two flavor click actions of ServingOptionsDelegate. type selects which
 * static handler receives the stored delegate, and invoke() returns its result.
 */
package com.bralenor.product.builder;

import kotlin.jvm.functions.Function0;

public final class ServingThunk implements Function0 {
    public final ServingOptionsDelegate delegate;
    public final int type;

    public ServingThunk(ServingOptionsDelegate servingOptionsDelegate, int i) {
        this.type = i;
        this.delegate = servingOptionsDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 picks the dips flavor; every other value falls to the crust flavor handler.
        switch (this.type) {
            case 0:
                return ServingOptionsDelegate.onDipsFlavorClick(this.delegate);
            default:
                return ServingOptionsDelegate.onCrustFlavorClick(this.delegate);
        }
    }
}
