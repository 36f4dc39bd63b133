/*
 * Renders the stepped checkout screen once with a fixed guest-user state, so it can be shown
 * without a view model or network. A single private composable builds every state object
 * CheckoutWithStepsContent requires. Most of those objects come from default constructors, and a
 * few fields hold literal sample text. Each action holder gets empty lambdas, so taps and edits in
 * the rendered UI change nothing and no state flows back. Nothing is kept between calls: each
 * recomposition rebuilds the same objects from scratch.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState

/**
 * The contact form is marked as a guest with isFormValid false, so the guest path appears with an
 * incomplete form. Rewards, password, gift card, card, vehicle and tip states keep their defaults.
 * The St. Jude card is set to show its decision prompt, and its poster request is already Success,
 * so the round-up offer renders at once without a loading state. Both of its round-up flags are
 * false. The delivery state pairs an empty deliveryEstimation with isOnGoingOrder true, and
 * checkoutEvent is null, so no pending event is handed to the content.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CheckoutWithStepsUnprofiledPreview() {
    // LocalContext.current is read here, so this call only works during composition. A lambda
    // written as {} fits both zero-argument and one-argument function types through the implicit
    // it, while two-argument types need { _, _ -> }. If a callback's arity changes, this preview
    // stops compiling. StoreInfo's first ten values and the leading lambdas of PaymentActions and
    // TipActions are positional, so they bind by constructor order. If parameters of matching
    // types or arity are reordered, the values land in different slots without any compile error.
    // For the lambdas this goes unnoticed only because every handler here does nothing.
    CheckoutWithStepsContent(
        context = LocalContext.current,
        uiState = CheckoutUIState(
            storeInfo = StoreInfo(
                "id",
                "address",
                "12",
                "estimatedWaitMinutes",
                "city",
                "100 Example Ave, Apt 1A",
                "region",
                "postalCode",
                "openLabel",
                true,
                serviceMethod = ServiceMethodType.HAND_DELIVER,
                dispatchType = DispatchType.CARRYOUT,
                phone = "phone",
                carryoutHours = "carryoutHours",
                deliveryHours = "deliveryHours",
                carsideHours = "carsideHours",
                deliveryFeeNotice = "deliveryFeeNotice",
            ),
            vehicleOptions = VehicleOptions(),
        ),
        checkoutEvent = null,
        stJudeCardState = StJudeCheckoutCardState(
            shouldShowDecision = true,
            posterRequest = PresentationRequestState.Success(
                StJudeCheckoutCardData(
                    false,
                    "imageUrl",
                    "Be the hero, Round up for St. Jude",
                    "Would you like to donate to St. Jude and join their lifesaving mission by rounding up your order total to the nearest dollar?",
                    "yes, round up today",
                    "Always, Round Up my order",
                    isRoundUpEnabled = false,
                    isAlwaysRoundUpEnabled = false,
                )
            ),
            isDecisionSuccessful = true,
        ),
        errorUiState = StJudeCheckoutCardActionState(),
        contactInformationFormState = ContactInfoFormState(isGuest = true, isFormValid = false),
        contactInformationFormActions = ContactInformationFormActions(
            onNameChanged = { _, _ -> },
            onPhoneNumberChanged = {},
            onPromoCodeApply = {},
            onPromoCodeChanged = {},
            onPhoneCodeChanged = { _, _ -> },
        ),
        dominosRewardsState = DominosRewardsState(),
        strictPasswordState = StrictPasswordState(),
        dominosRewardsSectionAction = DominosRewardsSectionAction(
            onLinkRewardCardClick = {},
            onLoginSubmit = { _, _, _ -> },
            onItemOneTimeCodeChangeListener = {},
            onSubmitSuccessDismiss = {},
            onErrorConsumed = {},
            onResendCodeClicked = {},
            onPointsRedemptionCheckedChanged = {},
            onDominosRewardsLoginSubmit = {}
        ),
        onCreateAccountSubmit = { _, _ -> },
        onGoSignIn = {},
        onUpdatePasswordStateChanged = {},
        onCreateAccountSuccessConsumed = {},
        deliveryInfoState = DeliveryInfoFormState(deliveryEstimation = "", isOnGoingOrder = true),
        onDeliveryInstructionsChanged = {},
        vehicleInformationState = VehicleInfoFormState(),
        onCreateAccountError = {},
        onVehicleInfoChanged = { _, _ -> },
        onVehicleInfoSubmit = {},
        giftCardState = GiftCardsUIState(),
        giftCardActions = GiftCardActions(
            onApplyGiftCard = {},
            onRemoveGiftCard = {},
            onRemoveAllCards = {},
            onOpenGiftCardWarning = {},
            onCloseGiftCardWarningModal = {},
            onSelectPaymentConsumed = { _, _ -> },
            onResetIsLoadingBalance = {},
        ),
        creditCardInfoState = CardInfoFormState(),
        addNewCreditCardInfoState = CardInfoFormState(),
        threePartyUIState = ThirdPartyUIState(),
        paymentActions = PaymentActions(
            { _, _ -> },
            {},
            { _, _ -> },
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            onGooglePayAuthorized = { _, _ -> },
            onGooglePayHasFallback = {},
            onSelectLocalPaymentRequestDecision = {},
            onCheckoutContinueUsingPayPal = {},
            onCheckoutContinueUsingApplePay = {},
            onCheckoutContinueUsingGooglePay = {},
            onClearThirdPartyState = {},
            onCloseSelectLprWalletBottomSheet = {},
            onCloseTermsSheet = {},
            onCloseNewCardForm = {},
        ),
        pointsRedemptionFormState = PointsRedemption2FAFormState(),
        pointsRedemptionAction = PointsRedemptionAction(
            onPasswordChanged = {},
            onShowPasswordModal = {},
            onHidePasswordModal = {},
            onPasswordEntryConsumed = {}
        ),
        tipUIState = TipUIState(),
        tipActions = TipActions({}, {}, {}, {}, { _, _ -> }),
        onBackClick = {},
        onCloseLoyaltyMachine = {},
        onConfirmLoyaltyScanner = {},
        onToggleDeliveryContactlessFormSubmission = {},
    )
}
