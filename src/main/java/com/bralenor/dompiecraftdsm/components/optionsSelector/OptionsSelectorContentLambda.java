/*
 * Holds an h2 value, an OptionSelectorState, an OptionsSelectorAction and an int, and replays them
 * as a Function2. The call goes to OptionsSelectorKt.r when classId is 0 and to
 * OptionsSelectorKt.d otherwise. The Composer and Integer that invoke receives are appended after
 * the captured values, in that fixed order.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector;

import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OptionsSelectorContentLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final OptionsSelectorAction action;
    public final OptionSelectorState state;
    public final int changed;
    public final h2 scope;

    /**
     * The parameter order is scope, state, action, changed, classId, which matches the order in
     * which the targets receive the captured values.
     */
    public OptionsSelectorContentLambda(h2 scope, OptionSelectorState optionSelectorState, OptionsSelectorAction optionsSelectorAction, int changed, int classId) {
        this.scope = scope;
        this.state = optionSelectorState;
        this.action = optionsSelectorAction;
        this.changed = changed;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OptionsSelectorKt.r(this.scope, this.state, this.action, this.changed, (Composer) p1, ((Integer) p2).intValue());
            // Any classId other than 0, negative values included, runs OptionsSelectorKt.d.
            default:
                return OptionsSelectorKt.d(this.scope, this.state, this.action, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
