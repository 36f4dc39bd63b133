/*
 * Emits a spacing item for the add-more-toppings lazy list, parameterised only by a padding value
 * and a kind. Kind 0 calls addToppingsSpacerItem and any other kind calls bottomPaddingItem. Each
 * receives the padding, then the LazyItemScope, Composer and unboxed Integer given to invoke.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ToppingsItemContent implements Function3 {
    public final int kind;
    public final float padding;

    /**
     * Padding comes before kind here, the reverse of the field order; both are primitives of
     * different types, so a swap does not compile.
     */
    public ToppingsItemContent(float f, int i) {
        this.kind = i;
        this.padding = f;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return AddMoreToppingsBottomSheetKt.addToppingsSpacerItem(
                        this.padding,
                        (LazyItemScope) obj,
                        (Composer) obj2,
                        ((Integer) obj3).intValue());
            // Every kind except 0 produces the bottom padding item, and a null third argument
            // throws NullPointerException on unboxing.
            default:
                return AddMoreToppingsBottomSheetKt.bottomPaddingItem(
                        this.padding,
                        (LazyItemScope) obj,
                        (Composer) obj2,
                        ((Integer) obj3).intValue());
        }
    }
}
