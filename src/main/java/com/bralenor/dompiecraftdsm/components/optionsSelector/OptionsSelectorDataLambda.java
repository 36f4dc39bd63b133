/*
 * Captures an OptionsSelectorData, an OptionSelectorState, an OptionsSelectorAction and an int so
 * they can be passed later as one Function2. On invoke, the Composer and the unboxed Integer are
 * added after them. The call goes to OptionsSelectorKt.q for classId 0 and to OptionsSelectorKt.j
 * for any other value.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OptionsSelectorDataLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final OptionsSelectorAction action;
    public final OptionsSelectorData data;
    public final OptionSelectorState state;
    /**
     * Forwarded as the fourth argument, after data, state and action; this class never reads it.
     */
    public final int changed;

    public OptionsSelectorDataLambda(OptionsSelectorData optionsSelectorData, OptionSelectorState optionSelectorState, OptionsSelectorAction optionsSelectorAction, int changed, int classId) {
        this.data = optionsSelectorData;
        this.state = optionSelectorState;
        this.action = optionsSelectorAction;
        this.changed = changed;
        this.classId = classId;
    }

    /**
     * Unboxing p2 throws NullPointerException when it is null, so callers must supply an Integer.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OptionsSelectorKt.q(this.data, this.state, this.action, this.changed, (Composer) p1, ((Integer) p2).intValue());
            default:
                return OptionsSelectorKt.j(this.data, this.state, this.action, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
