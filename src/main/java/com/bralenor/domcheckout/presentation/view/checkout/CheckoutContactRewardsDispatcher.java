/*
 * Binds a rewards section action, the current rewards state and the contact form state into a
 * one-argument Function1. It takes the new text value and passes all four to an email or password
 * change handler in CheckoutWithStepsViewKt. The three captured values are fixed at construction,
 * so a handler receives the states held when this instance was built.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;
import kotlin.jvm.functions.Function1;

public final class CheckoutContactRewardsDispatcher implements Function1 {
    public final int selector;
    public final DominosRewardsSectionAction action;
    public final DominosRewardsState rewardsState;
    public final ContactInfoFormState contactState;

    public CheckoutContactRewardsDispatcher(DominosRewardsSectionAction dominosRewardsSectionAction, DominosRewardsState dominosRewardsState, ContactInfoFormState contactInfoFormState, int i) {
        this.selector = i;
        this.action = dominosRewardsSectionAction;
        this.rewardsState = dominosRewardsState;
        this.contactState = contactInfoFormState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The String cast happens inside each branch, so a non-String argument throws
                // ClassCastException before the handler runs.
                return CheckoutWithStepsViewKt.onRewardsEmailChange(this.action, this.rewardsState, this.contactState, (String) obj);
            // Every selector except 0 goes to onRewardsPasswordChange.
            default:
                return CheckoutWithStepsViewKt.onRewardsPasswordChange(this.action, this.rewardsState, this.contactState, (String) obj);
        }
    }
}
