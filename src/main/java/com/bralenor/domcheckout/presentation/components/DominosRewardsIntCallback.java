/*
 * Forwards an integer argument to one of two free-pizza selection handlers, together with a
 * captured state holder, rewards action, scope field and focus manager.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.m2;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;

import kotlin.jvm.functions.Function1;

// Integer selection callback for the rewards section; caseIndex selects the handler.
public final class DominosRewardsIntCallback implements Function1 {
    public final m2 state;
    public final DominosRewardsAction action;
    /**
     * Passed through untouched to both handlers; this class does nothing else with it.
     */
    public final kotlinx.coroutines.c0 scope;
    public final androidx.compose.ui.focus.v focusManager;
    public final int caseIndex;

    public DominosRewardsIntCallback(m2 state, DominosRewardsAction action, kotlinx.coroutines.c0 scope, androidx.compose.ui.focus.v focusManager, int i) {
        this.caseIndex = i;
        this.state = state;
        this.action = action;
        this.scope = scope;
        this.focusManager = focusManager;
    }

    /**
     * caseIndex 0 maps to onNoFreePizzaSelected and every other value maps to
     * onYesFreePizzaSelected, so a wrong index calls the opposite handler and no error is raised.
     */
    @Override
    public final Object invoke(Object index) {
        switch (this.caseIndex) {
            case 0:
                return DominosRewardsKt.onNoFreePizzaSelected(state, action, scope, focusManager, (Integer)index);
            default:
                return DominosRewardsKt.onYesFreePizzaSelected(state, action, scope, focusManager, (Integer)index);
        }
    }
}
