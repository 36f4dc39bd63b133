/*
 * Captures a DialogData, a DialogActionsState and a $changed integer in one Composer-plus-int
 * function. Depending on kind, that function re-runs the dialog, its content or its actions in
 * DialogKt.
 */
package com.bralenor.dompiecraftdsm.components.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final DialogData $data;
    public final int kind;
    public final int $changed;
    public final DialogActionsState state;

    /**
     * Kind is the last argument and $changed the third, so new DialogContentLambda(d, s, 3, 2)
     * calls dialogActionsRestart with 3.
     */
    public DialogContentLambda(DialogData dialogData, DialogActionsState dialogActionsState, int i, int i2) {
        this.kind = i2;
        this.$data = dialogData;
        this.state = dialogActionsState;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DialogKt.dialogRestart(this.$data, this.state, this.$changed, composer, intValue);
            case 1:
                return DialogKt.dialogContentRestart(this.$data, this.state, this.$changed, composer, intValue);
            // Kind 2 and every value other than 0 or 1 land here.
            default:
                return DialogKt.dialogActionsRestart(this.$data, this.state, this.$changed, composer, intValue);
        }
    }
}
