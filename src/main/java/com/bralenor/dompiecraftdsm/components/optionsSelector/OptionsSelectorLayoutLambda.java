/*
 * Turns an OptionsSelectorData, an OptionSelectorState and an OptionsSelectorAction into a
 * three-argument Function3 for OptionsSelectorKt. Unlike the Function2 wrappers, it captures no
 * int of its own. invoke casts p1 to u, p2 to Composer and p3 to Integer, then passes the captured
 * values followed by those three to g when classId is 0, or to a otherwise.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector;

import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class OptionsSelectorLayoutLambda implements Function3 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final OptionsSelectorAction action;
    public final OptionSelectorState state;
    public final OptionsSelectorData data;

    public OptionsSelectorLayoutLambda(OptionsSelectorData optionsSelectorData, OptionSelectorState optionSelectorState, OptionsSelectorAction optionsSelectorAction, int classId) {
        this.data = optionsSelectorData;
        this.state = optionSelectorState;
        this.action = optionsSelectorAction;
        this.classId = classId;
    }

    /**
     * p3 is unboxed with intValue, so a null third argument throws NullPointerException before
     * either target runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.classId) {
            case 0:
                return OptionsSelectorKt.g(this.data, this.state, this.action, (u) p1, (Composer) p2, ((Integer) p3).intValue());
            // Any classId except 0, including negatives, runs OptionsSelectorKt.a.
            default:
                return OptionsSelectorKt.a(this.data, this.state, this.action, (u) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
