/*
 * Adapts a DominosRewardsSectionAction into a Function1. Depending on the selector set at
 * construction, it gives the action an index, a validation type or a text value through
 * CheckoutWithStepsViewKt.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction;
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType;
import kotlin.jvm.functions.Function1;

public final class CheckoutRewardsActionDispatcher implements Function1 {
    public final int selector;
    public final DominosRewardsSectionAction action;

    public CheckoutRewardsActionDispatcher(DominosRewardsSectionAction dominosRewardsSectionAction, int i) {
        this.selector = i;
        this.action = dominosRewardsSectionAction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                {
                    // Assigning to int unboxes the argument, so null throws NullPointerException
                    // and a non-Integer throws ClassCastException before the handler is reached.
                    int intValue = (Integer) obj;
                    return CheckoutWithStepsViewKt.onRewardsIndexSelect(this.action, intValue);
                }
            case 1:
                return CheckoutWithStepsViewKt.onRewardsValidationChange(this.action, (DominosRewardValidationType) obj);
            // Selectors other than 0 and 1 treat the argument as a String for onRewardsTextChange.
            default:
                return CheckoutWithStepsViewKt.onRewardsTextChange(this.action, (String) obj);
        }
    }
}
