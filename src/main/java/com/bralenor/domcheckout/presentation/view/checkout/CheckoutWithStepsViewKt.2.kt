@file:JvmName("CheckoutWithStepsViewKt")

package com.bralenor.domcheckout.presentation.view.checkout

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.z
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction
import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.components.ContactInformationComponent
import com.bralenor.domcheckout.presentation.components.DominosRewards
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutStep
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.rewardsValidation
import com.bralenor.domcheckout.presentation.view.StJudeCheckoutView
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Lays out the stepped checkout in one scrolling column. Which block follows each step header
 * depends on whether the user is logged in, but each block is shown exactly once because its two
 * guards are opposites. The bring-into-view requesters are optional. They are handed to the
 * contact and payment sections so those sections can be scrolled into view inside this column.
 */
@Composable
private fun CheckoutWithStepsContent(
    context: Context,
    state: CheckoutUIState,
    contactInfoBringIntoViewRequester: BringIntoViewRequester? = null,
    paymentBringIntoViewRequester: BringIntoViewRequester? = null,
    stJudeCheckoutCardState: StJudeCheckoutCardState,
    stJudeCheckoutCardActionState: StJudeCheckoutCardActionState,
    contactInfoFormState: ContactInfoFormState,
    contactInformationFormActions: ContactInformationFormActions,
    dominosRewardsState: DominosRewardsState,
    strictPasswordState: StrictPasswordState,
    dominosRewardsSectionAction: DominosRewardsSectionAction,
    onTrackEvent: (String, Map<String, String>) -> Unit,
    onOrderConfirmationAction: () -> Unit,
    onOrderConfirmationChanged: (Boolean) -> Unit,
    onOrderConfirmationDismiss: () -> Unit,
    deliveryInfoFormState: DeliveryInfoFormState,
    onDeliveryInfoChanged: (DeliveryInfoFormState) -> Unit,
    vehicleInfoFormState: VehicleInfoFormState,
    onVehicleInfoChanged: (VehicleInfoFormState) -> Unit,
    onOrderInfoFieldChanged: (String, String) -> Unit,
    onRewardsValidationUpdated: () -> Unit,
    giftCardsUIState: GiftCardsUIState,
    giftCardActions: GiftCardActions,
    cardInfoFormState: CardInfoFormState,
    giftCardInfoFormState: CardInfoFormState,
    thirdPartyUIState: ThirdPartyUIState,
    paymentActions: PaymentActions,
    pointsRedemption2FAFormState: PointsRedemption2FAFormState,
    pointsRedemptionAction: PointsRedemptionAction,
    tipUIState: TipUIState,
    tipActions: TipActions,
    onRewardsInfoClicked: () -> Unit,
    onSignInClicked: () -> Unit,
    onPaymentAction: () -> Unit,
    onPaymentMethodSelected: (String) -> Unit,
) {
    val size = DomSize
    // Keep verticalScroll on this outer column. The bring-into-view requesters scroll through it,
    // so a nested scroll container would change which container they move.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .testTag("checkView")
            .semantics { z.s(this) }
    ) {
        // Every child state is copied with isCheckoutWithSteps = true. The same components can
        // then tell this stepped layout apart from other callers, whatever flag the incoming state
        // carries.
        StJudeCheckoutView(
            Modifier.padding(start = size.Regular, top = size.XLarge, end = size.Regular, bottom = size.XSmall),
            stJudeCheckoutCardState.copy(isCheckoutWithSteps = true),
            stJudeCheckoutCardActionState
        )
        AllFieldsAreRequired(state)
        Step(state, CheckoutStep.One)
        ContactInformationComponent(
            Modifier.padding(horizontal = size.Regular),
            contactInfoFormState.copy(isCheckoutWithSteps = true),
            contactInformationFormActions,
            contactInfoBringIntoViewRequester
        )
        // Logged-in users get the order confirmation right after the contact section
        if (state.isUserLoggedIn) {
            Spacer(modifier = Modifier.height(size.Large))
            OrderConfirmationComponents(
                state,
                onTrackEvent,
                onOrderConfirmationDismiss,
                onOrderConfirmationAction,
                onOrderConfirmationChanged,
                deliveryInfoFormState,
                onDeliveryInfoChanged,
                vehicleInfoFormState,
                onVehicleInfoChanged,
                onOrderInfoFieldChanged,
                pointsRedemption2FAFormState,
                pointsRedemptionAction
            )
        }
        // This uses AnimatedVisibility instead of a plain if. When the user logs in, the rewards
        // sign-up section animates out instead of vanishing at once.
        AnimatedVisibility(visible = !state.isUserLoggedIn) {
            DominosRewards(
                Modifier.padding(start = size.Regular, top = size.Large, end = size.Regular),
                dominosRewardsState.copy(isCheckoutWithSteps = true),
                strictPasswordState,
                DominosRewardsAction(
                    { newState: DominosRewardsState, validationType: DominosRewardValidationType ->
                        if (validationType != DominosRewardValidationType.PASSWORD &&
                            validationType != DominosRewardValidationType.CONFIRM_EMAIL
                        ) {
                            // Fields other than password and confirm email are stored directly as
                            // the new rewards state.
                            dominosRewardsSectionAction.onDominosRewardsStateChanged(newState)
                        } else {
                            // Password and confirm email changes go through onUpdateValidations.
                            // The password is re-checked against the contact form email and the
                            // store's password policy, so the rules can cover the email as well as
                            // the policy.
                            dominosRewardsSectionAction.onUpdateValidations(
                                newState.password,
                                newState.confirmEmail,
                                rewardsValidation(
                                    newState.password,
                                    contactInfoFormState.email,
                                    dominosRewardsState.passwordPolicy
                                )
                            )
                            // This tells the caller that validation results changed. It runs only
                            // on the password and confirm email path.
                            onRewardsValidationUpdated()
                        }
                        // validateInput runs after both branches, so the section is re-validated
                        // on every field change, whatever the field type.
                        dominosRewardsSectionAction.validateInput()
                    },
                    { dominosRewardsSectionAction.onSignupSelectionChanged(it) },
                    { dominosRewardsSectionAction.onDominosRewardsStateChanged(it) },
                    { password ->
                        dominosRewardsSectionAction.onUpdateValidations(
                            password,
                            dominosRewardsState.confirmEmail,
                            rewardsValidation(password, contactInfoFormState.email, dominosRewardsState.passwordPolicy)
                        )
                    },
                    { confirmEmail ->
                        dominosRewardsSectionAction.onUpdateValidations(
                            dominosRewardsState.password,
                            confirmEmail,
                            rewardsValidation(
                                dominosRewardsState.password,
                                contactInfoFormState.email,
                                dominosRewardsState.passwordPolicy
                            )
                        )
                    },
                    { dominosRewardsSectionAction.onTermsAccepted(it) },
                    { onTrackEvent(it, emptyMap()) },
                    onRewardsInfoClicked,
                    onSignInClicked
                )
            )
        }
        // When logged out, order confirmation comes after this header. When logged in, it has
        // already been shown above and payment follows here. Move the blocks with their guards, or
        // a section will appear twice or not at all.
        Step(state, CheckoutStep.Two)
        if (!state.isUserLoggedIn) {
            // This is the logged-out position of order confirmation. It pairs with the logged-in
            // block shown before the rewards section.
            OrderConfirmationComponents(
                state,
                onTrackEvent,
                onOrderConfirmationDismiss,
                onOrderConfirmationAction,
                onOrderConfirmationChanged,
                deliveryInfoFormState,
                onDeliveryInfoChanged,
                vehicleInfoFormState,
                onVehicleInfoChanged,
                onOrderInfoFieldChanged,
                pointsRedemption2FAFormState,
                pointsRedemptionAction
            )
        }
        // When logged in, step two is payment, because order confirmation already sits under the
        // contact section.
        if (state.isUserLoggedIn) {
            PaymentMethodComponents(
                state,
                giftCardsUIState,
                giftCardActions,
                cardInfoFormState,
                giftCardInfoFormState,
                thirdPartyUIState,
                paymentActions,
                tipUIState,
                tipActions,
                onSignInClicked,
                onPaymentAction,
                dominosRewardsState,
                onPaymentMethodSelected,
                paymentBringIntoViewRequester
            )
        }
        // When logged in, nothing follows this header except the bottom spacer.
        Step(state, CheckoutStep.Three)
        // This is the logged-out position of payment. It pairs with the logged-in block under step
        // two.
        if (!state.isUserLoggedIn) {
            PaymentMethodComponents(
                state,
                giftCardsUIState,
                giftCardActions,
                cardInfoFormState,
                giftCardInfoFormState,
                thirdPartyUIState,
                paymentActions,
                tipUIState,
                tipActions,
                onSignInClicked,
                onPaymentAction,
                dominosRewardsState,
                onPaymentMethodSelected,
                paymentBringIntoViewRequester
            )
        }
        // This leaves bottom space so the last payment control does not end flush with the end of
        // the scroll.
        Spacer(modifier = Modifier.height(size.Large))
    }
}
