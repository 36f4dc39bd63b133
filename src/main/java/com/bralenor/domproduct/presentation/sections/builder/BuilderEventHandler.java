/*
 * Serves five one-argument builder callbacks from one class. The stored target is typed only as
 * Object and each case casts it, so the caller must pair the number with a matching target. Cases
 * 0 to 3 need a Function1, and any other number needs a BuilderViewModel.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;

import kotlin.jvm.functions.Function1;

public final class BuilderEventHandler implements Function1 {
    public final Object target;
    public final int caseId;

    public BuilderEventHandler(Object target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.onFirstText((String) p1, (Function1) this.target);
            case 1:
                return BuilderUiViewKt.onSecondText((String) p1, (Function1) this.target);
            case 2:
                // Cases 2 and 3 unbox the argument, so a null Boolean or Integer throws
                // NullPointerException before the callback runs.
                return BuilderUiViewKt.onFlag((Function1) this.target, ((Boolean) p1).booleanValue());
            case 3:
                return BuilderUiViewKt.onNumber((Function1) this.target, ((Integer) p1).intValue());
            default:
                return BuilderUiViewKt.onEvent((BuilderViewModel) this.target, (BuilderEvent) p1);
        }
    }
}
