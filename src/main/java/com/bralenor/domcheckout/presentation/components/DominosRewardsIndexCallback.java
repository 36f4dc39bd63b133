/*
 * Turns an index value into a call on one of two sign-up-later handlers, passing a captured state
 * holder and rewards action along with it.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.m2;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;

import kotlin.jvm.functions.Function1;

// Integer selection callback for the sign-up-later option; caseIndex selects the handler.
public final class DominosRewardsIndexCallback implements Function1 {
    public final m2 state;
    public final DominosRewardsAction action;
    public final int caseIndex;

    public DominosRewardsIndexCallback(m2 state, DominosRewardsAction action, int i) {
        this.caseIndex = i;
        this.state = state;
        this.action = action;
    }

    /**
     * index is cast to Integer; caseIndex 0 calls onSignUpLaterSelectedV2 and every other value
     * calls onSignUpLaterSelected.
     */
    @Override
    public final Object invoke(Object index) {
        switch (this.caseIndex) {
            case 0:
                return DominosRewardsKt.onSignUpLaterSelectedV2(state, action, (Integer)index);
            default:
                return DominosRewardsKt.onSignUpLaterSelected(state, action, (Integer)index);
        }
    }
}
