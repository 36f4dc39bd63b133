package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.rewardsValidation

// Callbacks of the Domino's Rewards section shown by CheckoutWithStepsContent.

private fun onRewardsValidationTriggered(
    action: DominosRewardsSectionAction,
    validationType: DominosRewardValidationType
) {
    action.triggerRewardsAsyncValidation(validationType)
}

private fun onRewardsConfirmEmailChanged(
    action: DominosRewardsSectionAction,
    rewardsState: DominosRewardsState,
    contactState: ContactInfoFormState,
    confirmEmail: String
) {
    // The local rules depend only on the stored password, the contact email and the policy, so a
    // new confirm email passes through without changing their result.
    action.onUpdateValidations(
        rewardsState.password,
        confirmEmail,
        rewardsValidation(rewardsState.password, contactState.email, rewardsState.passwordPolicy)
    )
    action.autofillConfirmEmailDominosRewards(confirmEmail)
}

private fun onRewardsPasswordChanged(
    action: DominosRewardsSectionAction,
    rewardsState: DominosRewardsState,
    contactState: ContactInfoFormState,
    password: String
) {
    // The new password is validated against the contact email instead of the confirm email.
    action.onUpdateValidations(
        password,
        rewardsState.confirmEmail,
        rewardsValidation(password, contactState.email, rewardsState.passwordPolicy)
    )
    action.autofillPasswordDominosRewards(password)
    // The password is checked on the server only after the local validations and the autofilled
    // value are updated, so both reflect the same input.
    action.triggerRewardsAsyncValidation(DominosRewardValidationType.PASSWORD)
}

private fun onRewardsConfirmPasswordChanged(
    action: DominosRewardsSectionAction,
    confirmPassword: String
) {
    // Only the stored value changes here. The validations are not recalculated.
    action.autofillConfirmPasswordDominosRewards(confirmPassword)
}

// Reports a click on a rewards section element as a button event.
private fun onRewardsElementClicked(
    onAnalyticsEvent: (AnalyticsCategory, String) -> Unit,
    elementName: String
) {
    onAnalyticsEvent(AnalyticsCategory.BUTTON, elementName)
}
