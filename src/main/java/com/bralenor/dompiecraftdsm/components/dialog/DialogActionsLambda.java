/*
 * Exposes the two DialogKt action handlers as a one-argument callback. Kind 0 passes the stored
 * DialogActionsState and the String argument to onPrimaryAction, and any other kind passes them to
 * onSecondaryAction.
 */
package com.bralenor.dompiecraftdsm.components.dialog;

import kotlin.jvm.functions.Function1;

public final class DialogActionsLambda implements Function1 {
    public final int kind;
    public final DialogActionsState $state;

    public DialogActionsLambda(DialogActionsState dialogActionsState, int i) {
        this.kind = i;
        this.$state = dialogActionsState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DialogKt.onPrimaryAction(this.$state, (String) obj);
            default:
                return DialogKt.onSecondaryAction(this.$state, (String) obj);
        }
    }
}
