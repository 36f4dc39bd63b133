package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitState
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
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
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState

/**
 * Private, so nothing outside this file can call it. The annotation keeps this function out of the
 * Jacoco coverage report, since no test runs it.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CheckoutWithStepsProfiledPreview() {
    // PayPal is neither saved nor selected, so it shows in its plain, unselected form.
    val payPalPaymentMethodItem =
        PaymentMethodState(
            paymentMethodItem = PaymentMethodItem.PAYPAL,
            isCardSaved = false,
            isSelected = false,
        )
    // Credit card is the only entry with isSelected = true, so exactly one of the three methods is
    // selected. It is also marked saved, which goes with the single saved card in savedCards
    // below.
    val creditCardPaymentMethodItem =
        PaymentMethodState(
            paymentMethodItem = PaymentMethodItem.CREDIT_CARD,
            isCardSaved = true,
            isSelected = true,
        )
    // Cash carries a LimitReached reason, so this preview also covers a limited payment method
    // next to normal ones. The availableMethods callback is wrapped in remember so that the same
    // empty lambda is kept across recompositions instead of a new one being made each time.
    // Because remember can only be called from a composable, this state has to be built inside
    // this function.
    val cashPaymentMethodItem =
        PaymentMethodState(
            paymentMethodItem = PaymentMethodItem.CASH,
            isCardSaved = true,
            isSelected = false,
            limitedReason =
                PaymentLimitState.LimitReached(
                    restrictionMessage = "Your store is currently requiring prepayment for orders more than $100.",
                    availableMethods = remember { {} },
                ),
        )
    // Every action and callback passed here is a no-op, so any click in the preview does nothing.
    // The context comes from LocalContext.current, which only works inside composition.
    // clickAndCollectCloseDeliverySelection is null, so that selection is absent.
    // isProfiledCustomer is true both in CheckoutUIState and in ContactInfoFormState, so the
    // profiled view is shown throughout. The one saved card is AMEX while acceptableCards lists
    // only VISA, so a saved card and the accepted-card list can disagree. The three payment method
    // states go into paymentMethods in the order PayPal, credit card, cash. The St. Jude card
    // state is a Success with isRoundUpSelected and isAlwaysRoundUpSelected both false, so the
    // round-up offer appears unanswered. deliveryInstructionsInput is empty while isExpanded is
    // true, so the delivery form shows open with no text.
    CheckoutWithStepsContent(
        context = LocalContext.current,
        state =
            CheckoutUIState(
                storeInfo =
                    StoreInfo(
                        id = "id",
                        phone = "phone",
                        storeNumber = "12",
                        postalCode = "estimatedWaitMinutes",
                        state = "city",
                        city = "100 Sample Ave, Apt 1A",
                        restrictionMessage = "region",
                        deliveryHours = "postalCode",
                        carryOutHours = "openLabel",
                        isLive = true,
                        storeServiceMethodType = ServiceMethodType.HAND_DELIVER,
                        dispatchType = DispatchType.DELIVERY,
                        imageUrl = "address",
                        pickUpHours = "carryoutHours",
                        status = "deliveryHours",
                        carsideTime = "carsideHours",
                        estimatedWaitMinutes = "deliveryFeeNotice",
                    ),
                vehicleInformation = VehicleOptions(),
                drivingInformation =
                    StoreProfileInfo(
                        phoneNumber = "(555) 010-4477",
                        name = "consectetur",
                        streetNumber = "Elmwood",
                        address = "dolores",
                        description = "praesent",
                        storeNumber = "reformidans",
                        loyaltyId = null,
                        location = emptyList(),
                        acceptableCards =
                            listOf(
                                AcceptableCard.VISA,
                            ),
                        status = emptyList(),
                        serviceMethodEnabled = false,
                        isLive = false,
                        timezone = "mentitum",
                    ),
                savedCards =
                    listOf(
                        SavedCustomerCard(
                            customerCardId = "Id",
                            nameOnCard = "nameOnCard",
                            billingPostCode = "billingZip",
                            expiryMonth = "123",
                            cardProvider = "provider",
                            lastFourDigits = "lastFour",
                            cardType = AcceptableCard.AMEX,
                            cardTypeInfo = CardInfo.AMEX,
                            isDefault = false,
                            isWallet = false,
                            paymentTypeId = 2,
                            paymentMethodType = 100,
                        ),
                    ),
                isProfiledCustomer = true,
                guestLegalNotice =
                    "Before placing your order, please inform your server if a person in your party has a food allergy.",
                paymentMethods =
                    listOf(
                        payPalPaymentMethodItem,
                        creditCardPaymentMethodItem,
                        cashPaymentMethodItem,
                    ),
            ),
        clickAndCollectCloseDeliverySelection = null,
        stJudeCheckoutCardState =
            StJudeCheckoutCardState(
                showRoundOffButton = true,
                stJudeCardDetailsRequestState =
                    PresentationRequestState.Success(
                        data =
                            StJudeCheckoutCardData(
                                isRoundUpSelected = false,
                                blobImageUrl = "imageUrl",
                                title = "Be the hero, Round up for St. Jude",
                                description =
                                    "Would you like to donate to St. Jude and join their lifesaving mission by " +
                                        "rounding up your order total to the nearest dollar?",
                                roundUpActionButtonText = "yes, round up today",
                                leaveAsIsActionButtonText = "Always, Round Up my order",
                                isAlwaysRoundUpSelected = false,
                                isAlwaysRoundUpEnabled = false,
                            ),
                    ),
                rewardedPointsMessageBarState = true,
            ),
        fetchGiftCardActions = StJudeCheckoutCardActionState(),
        contactInfoFormState =
            ContactInfoFormState(
                firstNameInput = "First Name",
                lastNameInput = "Last Name",
                emailInput = "user@mail.example",
                phoneInput = "(999) 999-9999",
                extensionInput = "9999",
                isProfiledCustomer = true,
                isEditing = false,
                isFormValid = true,
            ),
        contactInfoFormActions =
            ContactInformationFormActions(
                onFirstNameChanged = { _, _ -> },
                onLastNameChanged = {},
                onEmailChanged = {},
                onPhoneChanged = {},
                onContactSelected = { _, _ -> },
            ),
        dominosRewardsTileState = DominosRewardsState(),
        strictPasswordState = StrictPasswordState(),
        dominosRewardsSectionAction =
            DominosRewardsSectionAction(
                onToggleDominosRewards = {},
                onLoyaltyClick = { _, _, _ -> },
                onEnrollDominosRewards = {},
                onDominosRewardsLoginClicked = {},
                onDominosRewardsSignupClick = {},
                onFacebookClicked = {},
                onGoogleClicked = {},
                onAppleClicked = {},
            ),
        deliveryInfoFormState =
            DeliveryInfoFormState(
                deliveryInstructionsInput = "",
                isExpanded = true,
            ),
        curbsideFormState = VehicleInfoFormState(),
        giftCardState =
            GiftCardsUIState(
                isLoading = false,
            ),
        giftCardActions =
            GiftCardActions(
                addGiftCardOnClick = {},
                onGiftCardFormExpandChanged = {},
                onGiftCardInputChange = {},
                onApplyClick = {},
                onRemoveCardClick = {},
                onBalanceFailedVisibility = { _, _ -> },
                onDisplayCancelButtonForModeOne = {},
            ),
        creditCardFormState = CardInfoFormState(),
        billingFormState = CardInfoFormState(),
        thirdPartyState = ThirdPartyUIState(),
        paymentActions =
            PaymentActions(
                onTitleChange = { _, _ -> },
                onDeleteCardClick = {},
                onSelectedPaymentMethod = { _, _ -> },
                onContinueClick = {},
                onCreditCardFormExpandChange = {},
                onContinueWithoutDetailsClick = { _, _ -> },
                onAmazonPayClick = {},
                onCreditCardNumberChange = {},
                onExpiryDateChange = {},
                onAmazonPayLoginClicked = {},
                onSecurityCodeChange = {},
                onCardholderNameChange = {},
                onFullCreditCardNumberChange = {},
                onValidationCallback = { _, _ -> },
                onSaveNameChange = {},
                onEditExpiryDateChange = { _, _ -> },
                duplicatePaymentBottomSheetCountDownTimer = {},
                paymentViewOnCancel = {},
                onContinueToCringRadioSelect = {},
                onCustomerLoggedInForAmazonPay = {},
                onPayPalVerificationCheck = {},
                onPayPalVerificationLoginClick = {},
                onPayPalNotAvailable = {},
                onSaveDetailsForFutureUseSelected = {},
                onSaveDetailsForFutureUseDeSelected = {},
            ),
        pointsRedemption2FAFormState = PointsRedemption2FAFormState(),
        pointsRedemptionAction =
            PointsRedemptionAction(
                onPointsRedemption = {},
                onPointsAndLoyaltyDetailsBottomSheetOpen = {},
                onPointsRedemptionDetailsBottomSheetClose = {},
                onTileCollapse = {},
            ),
        tipUIState = TipUIState(),
        tipActions =
            TipActions(
                onAddCustomTip = {},
                onTipChange = {},
                onBackButtonClick = {},
                onEditButtonClick = {},
                onKeyBoardVisibilityChange = { _, _ -> },
            ),
        getToast = { _, _ -> },
        onOrderLockForUc = {},
        loadCheckout = {},
        onOrderConfirm = {},
        onLoginButtonClick = {},
        onRemoveItemClick = {},
        onSaveLater = { _, _ -> },
        onResult = {},
        onError = {},
        onPayLater = {},
        onAddFavorites = {},
        onRequestSilentAuthToken = {},
    )
}
