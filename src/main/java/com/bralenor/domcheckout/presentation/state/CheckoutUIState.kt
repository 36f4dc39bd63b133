/*
 * Holds everything the checkout screen renders: the cart, store and address, payment choices,
 * request states, dialog and error flags, shimmer flags and feature switches. Most of these
 * default to empty, false or null. Derived values such as the store card state, the total charge
 * and the postal code are worked out from the constructor values. Small predicates report which
 * payment type or service method is in play. Several properties are var, but the derived vals are
 * computed once when an instance is built, so a change to their inputs only shows up in a new
 * instance, such as one made with copy.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.domain.model.CartEstimatedWaitMinutes
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.extensions.convertDateIntoTimeIsoFormat
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.extensions.toIntOrZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoUIState

/**
 * shouldShowCvvAtSavedCreditCard is the only Boolean here that defaults to true. Every other flag
 * starts false, so a freshly built state shows no dialogs, errors or shimmers.
 */
data class CheckoutUIState(
    val cart: Cart = Cart(),
    val storeInfo: StoreInfo? = null,
    val userAddress: AddressInfo? = null,
    val canCheckout: Boolean = false,
    val blockInteraction: Boolean = false,
    val vehicleOptions: VehicleOptions? = null,
    var selectedPaymentType: PaymentMethodItem? = null,
    var storeProfileInfo: StoreProfileInfo? = null,
    var customerCards: List<SavedCustomerCard>? = null,
    var selectedCustomerCard: SavedCustomerCard? = null,
    val tip: Double? = null,
    var tipData : TipData? = null,
    var shouldShowTip: Boolean = false,
    val fetchCheckoutDataRequestState: PresentationRequestState<Any>? = null,
    val placeOrderRequestState: PresentationRequestState<Any>? = null,
    val isUserLoggedIn: Boolean = false,
    val shouldShowSavedCards: Boolean = false,
    val shouldShowCustomizedCard: Boolean = false,
    val isReachedSavedCardLimit: Boolean = false,
    val shouldShowEmailOptIn: Boolean = false,
    var loadingState: Boolean = false,
    var orderInformation: OrderInformation = OrderInformation(),
    val cartEstimatedWaitMinutes: CartEstimatedWaitMinutes? = null,
    val dcdDialogShouldShow: Boolean = false,
    val cashPaymentRestrictionsDialogShouldShow: Boolean = false,
    val dealRemovalDialogShouldShow: Boolean = false,
    val confirmationServiceMethodChanged: Boolean = false,
    val dcdLoading: Boolean = false,
    val errorDcdToastShouldShow: Boolean = false,
    val showErrorMessageForAllRequiredFields: Boolean = false,
    val shouldShowPazeRequiredFieldsError: Boolean = false,
    var shouldShowPaymentMethodErrorMessage: Boolean = false,
    val showWaterfallAddToCartError: Boolean = false,
    val waterfallProductAdded: String? = null,
    val shouldShowSecurityCodeErrorMessage: Boolean = false,
    val shouldShowCvvAtSavedCreditCard: Boolean = true,
    val showGenericError: Boolean = false,
    val dealRemovalSuccessToastShouldShow: Boolean = false,
    val orderTrackerDetails: OrderTrackerDetails? = null,
    var needCustomerPassword: Boolean = false,
    var email: String? = null,
    var verifyAccountSavedCard: SavedCustomerCard? = null,
    val paymentOptions: List<PaymentMethodState> = emptyList(),
    val shouldShowStoreInfoShimmer: Boolean = false,
    val shouldShowPaymentShimmer: Boolean = false,
    val shouldShowYourOrderShimmer: Boolean = false,
    val shouldShowPlaceOrderButtonShimmer: Boolean = false,
    val shouldShowStepsShimmer: Boolean = false,
    val signupRequestState: PresentationRequestState<SignUpResult>? = null,
    val checkoutIntentIsLoading: Boolean = false,
    val shouldShowAllRequiredFieldsMessageShimmer: Boolean = false,
    val shouldShowLegalDisclaimerMinimumAgeComponentShimmer: Boolean = false,
    val isEstimatedWaitMinutesFeatureEnabled: Boolean = false,
    val isOrderSettingsFeatureFlagEnabled: Boolean = false,
    val shouldShowSignUpLaterToggle: Boolean = false,
    val isSignUpLaterToggleEnabled: Boolean = false,
    val shouldShowSignUpLaterToggleShimmer: Boolean = false,
    val isIWillSignUpLaterSelected: Boolean = false,
    val isYesILoveFreePizzaSelected: Boolean = false,
    val isSavingsEnhancementsEnabled: Boolean = false,
    val allergenWarning: String? = null,
    val allergenDescription: String? = null,
    val cardChargeDateDisclaimer: String? = null,
    val isFutureOrderChargeMessageEnabled: Boolean = false,
    val oloPowerOrderId: String? = null
) {
    // Null whenever storeInfo is null. Otherwise it combines the store with the user address, the
    // cart's wait minutes and timing, and the store-card shimmer flag. The store eta goes through
    // toIntOrZero and the wanted time through convertDateIntoTimeIsoFormat before being handed
    // over.
    val storeInfoUIState: StoreInfoUIState? =
        storeInfo?.let { storeInfoToUse ->
            StoreInfoUIState(
                storeInfo = storeInfoToUse,
                userAddress = userAddress,
                eta = storeInfoToUse.eta.toIntOrZero(),
                estimatedWaitMinutes = cart.estimatedWaitMinutes,
                isFutureOrder = cart.timing.isFutureOrder,
                timeWanted = cart.timing.timeWanted.convertDateIntoTimeIsoFormat(),
                showStoreCardShimmer = shouldShowStoreInfoShimmer,
                isEstimatedWaitMinutesFeatureEnabled = isEstimatedWaitMinutesFeatureEnabled,
            )
        }

    // shouldShow controls whether the toggle is shown, while isEnabled carries
    // isSignUpLaterToggleEnabled, so the two flags are not the same setting.
    fun getSignUpLaterToggleState(dominosRewardsState: DominosRewardsState) =
        SignUpLaterToggleState(
            shouldShow = shouldShowSignUpLaterToggleComponent(dominosRewardsState),
            isEnabled = isSignUpLaterToggleEnabled,
            isLoading = shouldShowSignUpLaterToggleShimmer
        )

    // This is a getter, so unlike the vals around it, it is re-evaluated on every read. Both the
    // order summary's hasYouSaved and the savings feature switch must be true.
    val shouldShowSavingsEnhancements: Boolean
        get() = cart.orderSummary.hasYouSaved() && isSavingsEnhancementsEnabled

    // Cart total plus the tip passed through orZero, fixed at construction. For example, a cart
    // total of 12.50 with a tip of 2.00 gives 14.50.
    val totalCharge: Double = cart.orderCharges.total + tip.orZero()

    // First non-blank postal code of the user address, the store, then the store profile.
    val postalCode: String? =
        userAddress
            ?.zipCode
            ?.takeIf(String::isNotBlank)
            ?: storeInfo
                ?.postalCode
                ?.takeIf(String::isNotBlank)
            ?: storeProfileInfo
                ?.postalCode
                ?.takeIf(String::isNotBlank)

    // Compared by equality with the GOOGLE_PAY constant, as isCopyAndPay does, whereas the other
    // payment predicates ask the selected item itself. Each of them returns false when no payment
    // type is selected.
    fun isGooglePayPayment() = selectedPaymentType == PaymentMethodItem.GOOGLE_PAY

    fun isPayPalPayment() = selectedPaymentType?.isPayPal() == true

    fun isPazePayment() = selectedPaymentType?.isPaze() == true

    // Both service-method checks read storeInfo and return false while it is null, so a store that
    // is not loaded yet looks the same as one whose flag is false.
    fun isDelivery() = storeInfo?.isDelivery == true

    fun isCarSide() = storeInfo?.isCarSide == true

    fun isVenmoPayment() = selectedPaymentType?.isVenmo() == true

    fun isThirdParty() = selectedPaymentType?.isThirdParty() == true

    fun isCreditCard() = selectedPaymentType?.isCreditCard() == true

    fun isCopyAndPay() = selectedPaymentType == PaymentMethodItem.COPY_AND_PAY

    fun isCashAppPayment() = selectedPaymentType?.isCashApp() == true

    // Uses totalCharge, so the tip counts toward the minimum. A total of 0.99 fails and 1.00
    // passes.
    fun hasCashAppMinimumTotalReached() = totalCharge >= 1.0

    // All three conditions must hold: the user is logged out, the rewards signup option is
    // anything but 0, and the free-pizza choice is not selected. A logged-out user whose
    // selectedSignupOption is 0 never sees the toggle, whatever the other flags say.
    fun shouldShowSignUpLaterToggleComponent(dominosRewardsState: DominosRewardsState): Boolean =
        isUserLoggedIn.not() &&
                dominosRewardsState.selectedSignupOption != 0 &&
                isYesILoveFreePizzaSelected.not()
}
