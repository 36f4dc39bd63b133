/*
 * Adapts a Kotlin Function1 call: it casts the single argument to Cart and returns the result of
 * CartInteractorImplV2$cleanLastProductRemoved$1.retainCartField for that Cart.
 */
package com.bralenor.domcommons.domain.interactor.impl;

import com.bralenor.domcommons.domain.models.cart.Cart;

import kotlin.jvm.functions.Function1;

public final class CartLastProductRemovedMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return CartInteractorImplV2$cleanLastProductRemoved$1.retainCartField((Cart) obj);
    }
}
