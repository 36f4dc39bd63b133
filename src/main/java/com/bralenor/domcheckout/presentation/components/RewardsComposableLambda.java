/*
 * Captures a rewards state and action so one of two rewards animated-content composables can run
 * as a three-argument Kotlin function. invoke casts the first argument to j0 and the second to
 * Composer, unboxes the third, and passes them after the state and action.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;

import androidx.compose.runtime.Composer;

public final class RewardsComposableLambda implements kotlin.jvm.functions.Function3 {
    public final int caseIndex;
    public final DominosRewardsState state;
    public final DominosRewardsAction action;

    /**
     * The case index comes first and the action precedes the state, the reverse of the order in
     * which invoke passes them on.
     */
    public RewardsComposableLambda(int i, DominosRewardsAction dominosRewardsAction, DominosRewardsState dominosRewardsState) {
        this.caseIndex = i;
        this.state = dominosRewardsState;
        this.action = dominosRewardsAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        androidx.compose.animation.j0 j0Var = (androidx.compose.animation.j0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // 0 selects rewardsAnimatedContent and any other value selects rewardsAnimatedContentV2.
        switch (i) {
            case 0:
                return DominosRewardsKt.rewardsAnimatedContent(this.state, this.action, j0Var, composer, intValue);
            default:
                return DominosRewardsKt.rewardsAnimatedContentV2(this.state, this.action, j0Var, composer, intValue);
        }
    }
}
