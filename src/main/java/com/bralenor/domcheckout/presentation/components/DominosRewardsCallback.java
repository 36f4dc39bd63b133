/*
 * Binds a rewards action and rewards state to a two-argument handler that takes a Boolean and a
 * String, choosing between two email opt-in functions by caseIndex.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;

import kotlin.jvm.functions.Function2;

// (Boolean, String) callback for the rewards section; caseIndex selects the handler.
public final class DominosRewardsCallback implements Function2 {
    public final DominosRewardsAction action;
    public final DominosRewardsState state;
    public final int caseIndex;

    /**
     * caseIndex is the first parameter here; 0 selects onEmailOptInChangedV2 and any other value
     * selects onEmailOptInChanged.
     */
    public DominosRewardsCallback(int i, DominosRewardsAction action, DominosRewardsState state) {
        this.caseIndex = i;
        this.action = action;
        this.state = state;
    }

    /**
     * Both arguments are cast before the call, so checked must be a Boolean and value a String, or
     * a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object checked, Object value) {
        switch (this.caseIndex) {
            case 0:
                return DominosRewardsKt.onEmailOptInChangedV2(this.action, this.state, (Boolean)checked, (String)value);
            default:
                return DominosRewardsKt.onEmailOptInChanged(this.action, this.state, (Boolean)checked, (String)value);
        }
    }
}
