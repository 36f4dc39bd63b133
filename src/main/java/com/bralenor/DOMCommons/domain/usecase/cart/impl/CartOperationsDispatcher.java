/*
 * Maps a fixed index to one of three callbacks. Index 0 casts to Boolean for toUnitOrNull; index 1
 * and the default both cast to Cart, for keepCart and keepUpdatedCart.
 */
package com.bralenor.domcommons.domain.usecase.cart.impl;

import com.bralenor.domcommons.domain.models.cart.Cart;

import kotlin.jvm.functions.Function1;

public final class CartOperationsDispatcher implements Function1 {
    public final int caseIndex;

    public CartOperationsDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return AddStJudeToCartUseCaseImpl$add$2.toUnitOrNull((Boolean) obj);
            case 1:
                return CartOperationsUseCaseImpl.keepCart((Cart) obj);
            // Any index other than 0 or 1 lands here, including negative values.
            default:
                return CartOperationsUseCaseImpl.keepUpdatedCart((Cart) obj);
        }
    }
}
