/*
 * Defers one of two no-argument lookups, using an untyped target whose type depends on kind. Kind
 * 0 casts the target to e0 and passes it to firstVisibleIndex. Any other kind casts it to
 * Function1 and passes it to onGetSelectedItems.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet;

import androidx.compose.foundation.lazy.e0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentSlotAction implements Function0 {
    public final int kind;
    public final Object target;

    public ContentSlotAction(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast happens at invoke time, so a target that does not match its kind fails only
        // when the action runs.
        switch (this.kind) {
            case 0:
                return AddMoreToppingsBottomSheetKt$AddMoreToppingsBottomSheetContent$1$1.firstVisibleIndex((e0) this.target);
            default:
                return AddMoreToppingsBottomSheetKt.onGetSelectedItems((Function1) this.target);
        }
    }
}
