/*
 * Maps seven String callbacks onto a single Function1 that holds a BuilderNotificationViewAction
 * and a case number. invoke casts its argument to String and forwards it, with the action, to the
 * function the number selects, then returns that function's result.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import com.bralenor.domproduct.presentation.data.builder.BuilderNotificationViewAction;

import kotlin.jvm.functions.Function1;

public final class BuilderNotificationStringAction implements Function1 {
    public final BuilderNotificationViewAction action;
    public final int caseId;

    public BuilderNotificationStringAction(BuilderNotificationViewAction action, int i) {
        this.caseId = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Numbers 0 to 5 each name one function, and 6 or any other value, such as -1 or 10, goes
        // to the seventh. A non-String argument throws ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                return BuilderNotificationViewKt.onFirstText(this.action, (String) p1);
            case 1:
                return BuilderNotificationViewKt.onSecondText(this.action, (String) p1);
            case 2:
                return BuilderNotificationViewKt.onThirdText(this.action, (String) p1);
            case 3:
                return BuilderNotificationViewKt.onFourthText(this.action, (String) p1);
            case 4:
                return BuilderNotificationViewKt.onFifthText(this.action, (String) p1);
            case 5:
                return BuilderNotificationViewKt.onSixthText(this.action, (String) p1);
            default:
                return BuilderNotificationViewKt.onSeventhText(this.action, (String) p1);
        }
    }
}
