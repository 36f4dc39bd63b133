/*
 * Lets one class stand for four no-argument notification callbacks that all receive the same
 * stored BuilderNotificationViewAction. The case number fixed at construction decides which
 * function invoke calls, and that function's result is returned.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import com.bralenor.domproduct.presentation.data.builder.BuilderNotificationViewAction;

public final class BuilderNotificationNoArgAction implements kotlin.jvm.functions.Function0 {
    public final BuilderNotificationViewAction action;
    public final int caseId;

    public BuilderNotificationNoArgAction(BuilderNotificationViewAction action, int i) {
        this.caseId = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Numbers 0 to 2 are matched exactly, and 3 or any value outside 0 to 2 calls the fourth
        // function.
        switch (this.caseId) {
            case 0:
                return BuilderNotificationViewKt.onFirstAction(this.action);
            case 1:
                return BuilderNotificationViewKt.onSecondAction(this.action);
            case 2:
                return BuilderNotificationViewKt.onThirdAction(this.action);
            default:
                return BuilderNotificationViewKt.onFourthAction(this.action);
        }
    }
}
