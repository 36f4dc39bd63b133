/*
 * Holds a DialogData, a caller-supplied Function2 content slot and a DialogActionsState. It
 * forwards them, with the call-time Composer and int, to DialogKt's slot function for kind 0 or to
 * its slot-content function otherwise.
 */
package com.bralenor.dompiecraftdsm.components.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DialogSlotLambda implements Function2 {
    public final DialogData $data;
    public final int kind;
    public final Function2 $content;
    public final DialogActionsState $state;

    /**
     * Unlike the other dialog wrappers, no separate $changed value is stored here. Only the int
     * given at call time reaches the target.
     */
    public DialogSlotLambda(DialogData dialogData, Function2 function2, DialogActionsState dialogActionsState, int i) {
        this.kind = i;
        this.$data = dialogData;
        this.$content = function2;
        this.$state = dialogActionsState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DialogKt.dialogSlotRestart(this.$data, this.$content, this.$state, composer, intValue);
            default:
                return DialogKt.dialogSlotContentRestart(this.$data, this.$content, this.$state, composer, intValue);
        }
    }
}
