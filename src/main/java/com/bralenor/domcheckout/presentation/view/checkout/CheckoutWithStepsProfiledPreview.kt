/*
 * Renders a fixed design-time snapshot of the stepped checkout screen by calling
 * DomCheckoutWithStepsView with a hand-built CheckoutViewState and literal arguments. Control runs
 * from the @Preview entry point, through the SuspendPreviewDomThemeForPreview wrapper, into the
 * private builder, which creates every argument inline. The only state shared across the file is
 * the file-level ddiMetaData map, which both card form states reference. Every event callback,
 * including those inside the checkout content sections, is an empty lambda, so no event reaches
 * any handler outside the view. The one predicate, isPhoneNumberValidLength, always returns true.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.dompiecraftdsm.validations.Validation

@Composable
private fun CheckoutWithStepsProfiledPreview() {
    // Some values are set twice and must be edited together or the preview will show conflicting
    // data. The John Doe contact details appear both as checkoutViewState.contactInfo and as the
    // states of the ContactInfo section. DominosRewardsState.Loading and an empty
    // DominosRewardsFormState appear both in the view state and in the DominosRewardsWidget
    // section. addNewCardState and newCardState are built with identical field values.
    // checkoutContent holds two sections, ContactInfo then DominosRewardsWidget. selectedCardIndex
    // = -1 falls outside savedCardsList, which is empty and so has no valid index.
    DomCheckoutWithStepsView(
        shouldEnableMapTouch = true,
        customerData = null,
        checkoutViewState =
            CheckoutViewState(
                storeInfo = null,
                contactInfo =
                ContactInfoFormState(
                    firstName = "John",
                    firstNameValidation = null,
                    lastName = "Doe",
                    lastNameValidation = null,
                    mobile = "1234567890",
                    mobileValidation = null,
                    email = "a@b.com",
                    emailValidation = null,
                ),
                fetchSavedDominosRewardsState = DominosRewardsState.Loading,
                dominosRewardInfo = DominosRewardsFormState(),
                isDominosRewardEnabled = true,
                dominosRewardBottomSheetProps = null,
                showCardStoreBottomSheet = null,
                giftCards = emptyList(),
                giftCardRequest = GiftCardsUIState.Initial,
                paymentMethod = PaymentMethodItem.CreditCard,
                addNewCardState =
                CardInfoFormState(
                    cardNumber = null,
                    cardNumberValidation = null,
                    expiryDate = null,
                    expiryDateValidation = null,
                baseCVV = null,
                baseCVVValidation = null,
                paymentIntent = "1",
                basePaymentType = "1",
                baseCCNumberToken = null,
                baseCCNameOnCard = null,
                baseCCNameOnCardValidation = null,
                expiryDateFieldState = null,
                billingCountry = "US",
                ddiMetaData = ddiMetaData,
                entityId = null,
                id = null,
                metaData = null,
                paymentMethodItem = "1",
            ),
                newCardState =
                CardInfoFormState(
                    cardNumber = null,
                    cardNumberValidation = null,
                    expiryDate = null,
                    expiryDateValidation = null,
                baseCVV = null,
                baseCVVValidation = null,
                paymentIntent = "1",
                basePaymentType = "1",
                baseCCNumberToken = null,
                baseCCNameOnCard = null,
                baseCCNameOnCardValidation = null,
                expiryDateFieldState = null,
                billingCountry = "US",
                ddiMetaData = ddiMetaData,
                entityId = null,
                id = null,
                metaData = null,
                paymentMethodItem = "1",
            ),
                selectedCard = null,
                selectedGiftCards = emptyList(),
                customerLimit = null,
                placeOrderState = PlaceOrderState.idle,
                savedCardsList = emptyList(),
                cardsListLoadingState = null,
                cardsListFetchErrorState = null,
                selectedCardIndex = -1,
                thorCardEnabled = true,
                enableGiftCard = true,
                isExpressEditChanges = false,
                showDeliveryEditSheet = false,
                showCheckoutListingVehicleDetailsSheet = false,
                showCheckoutListingDeliveryDetailsSheet = false,
                isLoading = false,
                checkoutContent =
                listOf(
                    ContactInfo(
                        onValueChanged = { _: ContactInfoFormState, _: ContactInfoValidationType -> },
                        onContactUsClicked = {},
                        onDeleteCustomerClicked = {},
                        states =
                        ContactInfoFormState(
                            firstName = "John",
                            firstNameValidation = null,
                            lastName = "Doe",
                            lastNameValidation = null,
                            mobile = "1234567890",
                            mobileValidation = null,
                            email = "a@b.com",
                            emailValidation = null,
                        ),
                        isSectionHidden = false,
                        onNavigateToProfileClicked = {},
                        onLoginClicked = {},
                    ),
                    DominosRewardsWidget(
                        onSearchQueryChange = {},
                        fetchSavedDominosRewardsState = DominosRewardsState.Loading,
                        dominosRewardInfo = DominosRewardsFormState(),
                        isDominosRewardEnabled = true,
                        onIsDominosRewardToggleChange = {},
                        onAddRewardsClick = {},
                        onVisibilityChanged = {},
                        dominosRewardBottomSheetProps = null,
                        isDof3VoucherReward = false,
                        productImage = "",
                        onSearchNearBy = {},
                        onGetDirections = { _ -> },
                        onAddressClick = {},
                        onNumberClick = {},
                        onSeeAllStoresClick = {},
                        showCardStoreBottomSheet = null,
                        onPassDIScanResultToViewModel = { _, _ -> },
                        onCloseCardScreen = {},
                        onShowPurchaseCardBottomSheet = {},
                        onDismissPurchaseCardBottomSheet = {},
                        onSetSelectedCardValue = {},
                        onUpdateDominosRewardState = {},
                    ),
                ),
                checkoutListingItemDelivery = null,
                checkoutDeliveryAddress = null,
                checkoutListingItemVehicle = null,
            ),
        navController = rememberNavController(),
        onSearchQueryChange = {},
        onAddRewardsClick = {},
        onVisibilityChanged = {},
        onIsDominosRewardToggleChange = {},
        onBackPressed = {},
        onPlaceOrderClicked = {},
        onDismissGenericErrorClicked = {},
        onNavigateToAddAddress = {},
        onPassDIScanResultToViewModel = { _, _ -> },
        onCloseCardScreen = {},
        onShowPurchaseCardBottomSheet = {},
        onDismissPurchaseCardBottomSheet = {},
        onSetSelectedCardValue = {},
        onUpdateDominosRewardState = {},
        onAddGiftCardCtaClick = {},
        onGiftCardModuleVisibilityChanged = {},
        onApplyGiftCard = {},
        showRemoveCardBottomSheet = null,
        onUpdateGiftCardRequest = {},
        onThorCardStateChecked = {},
        onRemoveGiftCard = {},
        onAgreeToTermClicked = { _, _ -> },
        isTermsAgreed = false,
        onGoToStoresPageClicked = {},
        onContactUsClicked = {},
        upsellReducedPriceSuccessInfo = "",
        isUpsellEnabled = true,
        onPreferredUpsellBottomSheetDismiss = {},
        onRegisteredAndGuestUserPlaceOrderClicked = {},
        onPaymentMethodChanged = {},
        onAddCardFormChanged = {},
        onCardFormChanged = {},
        onSelectCardFormChanged = {},
        onSelectedCardChanged = {},
        isSignedIn = false,
        onEnterGuestCustomerDetailsClicked = {},
        onDeleteCustomerClicked = {},
        hasDeliveryChargeChanged = false,
        onPaymentButtonClicked = {},
        onDeleteSavedCardClicked = { _ -> },
        onEditSavedCardClicked = { _ -> },
        onCardStatusIndicatorCTAClicked = { _ -> },
        onSaveButtonClicked = {},
        onEditButtonClicked = {},
        onRecordAnalytics = { _, _, _ -> },
        onPerformFlowAddMealsClicked = {},
        isEdvPayEnabled = false,
        isBnplSelected = false,
        onBnplSelectedChanged = { _ -> },
        isAfterpaySelected = false,
        onAfterpaySelectedChanged = { _ -> },
        snackbarHostState = SnackbarHostState(),
        colorList = null,
        initialLoadingDelay = 0L,
        fontList = emptyList(),
        onSubmitDeliveryInstructions = {},
        onBackFromDeliveryInstructions = {},
        isGiftCardLoading = false,
        handleEstimatedDeliveryTime = { _, _ -> },
        isThorCardEligible = false,
        onShowErrorSnackBar = { _ -> },
        onCashSelected = {},
        onAmountEnteredInCashInputScreen = {},
        isCashSelected = false,
        onCashAmountChanged = { _: Double?, _: Validation? -> },
        onAddCardClicked = {},
        onRecordCashOptionSelectionAnalytics = { _: AnalyticsCategory, _: String -> },
        languageAndCurrency = LanguageAndCurrency(language = "en", countryCode = "US", defaultLanguage = "en", currencyCode = "USD", currencyFormattingTemplate = "USD", currencyDecimalCount = 2, currencySymbol = "$"),
        isPhoneNumberValidLength = { _: String -> true },
        isPayInEnabled = true,
        onDismissPaymentAmountDialog = {},
        checkoutListingChangeText = "",
        showDeliveryChangeText = true,
        vehicleTagInfo = VehicleTagInfo(vehicleDescription = "vehicle", vehicleColor = "silver", vehicleTagColor = "red", vehicleTagText = "text"),
        mainScreenInfo = MainScreenInfo(storeId = "1234", storeAddress = "123 Main St", deliveryStoreId = "deliveryStoreId", deliveryStoreAddress = "calle 77", defaultServiceMethod = ServiceMethod.DELIVERY, currentServiceMethod = ServiceMethod.DELIVERY, currency = "USD", languageTag = "en"),
        storeStatus = StoreStatus(statusCode = "1", statusDesc = "desc", meta = "meta", isStoreOpen = false),
        giftCardEligibleAndAutoOpenBottomSheet = true,
        dropOffDeliveryInstruction = DropOffDeliveryInstruction(additionalDeliveryNotes = "this is gate"),
        dismissGiftCardBottomSheetOpenedAutomaticallyFlag = {},
    )
}

@Preview(name = "Light", apiLevel = 34, showSystemUi = false)
@Composable
internal fun CheckoutWithStepsPreview() {
    // The screen is passed as this wrapper's trailing content lambda, so it composes inside
    // whatever the wrapper sets up rather than directly under the preview root. Calling the
    // builder outside the wrapper would render the same arguments without that surrounding setup.
    SuspendPreviewDomThemeForPreview {
        // The builder takes no arguments, so this preview always shows the one state defined
        // above. To preview a different checkout state, change the literals inside
        // CheckoutWithStepsProfiledPreview, or add another builder and wrapper pair.
        CheckoutWithStepsProfiledPreview()
    }
}

/**
 * Both CardInfoFormState arguments receive this same reference. The explicit type arguments are
 * required because emptyMap has no other source from which to infer Map<String, Any>. It is
 * declared after the function that reads it, which is fine: a top-level property is initialized
 * when the file's code is first loaded, before any preview function in the file runs. Being
 * private, it is visible only within this file.
 */
private val ddiMetaData = emptyMap<String, Any>()
