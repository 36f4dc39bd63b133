/*
 * Provides lazy-list item content for a builder menu option. The stored BuilderMenuOptionState and
 * Function1 go first, followed by the LazyItemScope, Composer and unboxed Integer that invoke
 * receives, and all are passed to one of two item functions.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.states.builder.BuilderMenuOptionState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BuilderMenuOptionContentSlot implements Function3 {
    public final BuilderMenuOptionState menuOptionState;
    public final Function1 callback;
    public final int caseId;

    public BuilderMenuOptionContentSlot(BuilderMenuOptionState menuOptionState, Function1 callback, int i) {
        this.caseId = i;
        this.menuOptionState = menuOptionState;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only 0 selects the first item function and any other number selects the second. Both
        // items share the same state and callback and differ only in which function is called.
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.firstMenuOptionItem(this.menuOptionState, this.callback, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return BuilderUiViewKt.secondMenuOptionItem(this.menuOptionState, this.callback, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
