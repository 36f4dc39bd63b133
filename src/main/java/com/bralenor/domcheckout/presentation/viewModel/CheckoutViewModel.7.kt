package com.bralenor.domcheckout.presentation.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.giftcards.GiftCardsUseCase
import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.savedCard.SavedCardAdapter
import com.bralenor.domcheckout.domain.usecase.JalvafenDataCollectorUseCase
import com.bralenor.domcheckout.featureFlag.HandleInvalidPaymentFeatureFlagUseCase
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.cart.PaymentOption
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dompiecraftdsm.extensions.isFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutViewModel(
    private val application: Application,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val cartInteractor: CartInteractor,
    val giftCardsUseCase: GiftCardsUseCase,
    val savedCardAdapter: SavedCardAdapter,
    private val autoTrackerOrderPageReleaseFlagUseCase: AutoTrackerOrderPageReleaseFlagUseCase,
    val jalvafenDataCollectorUseCase: JalvafenDataCollectorUseCase,
    private val handleInvalidPaymentFeatureFlagUseCase: HandleInvalidPaymentFeatureFlagUseCase,
    private val marketConfigRepository: MarketConfigRepository,
) : ViewModel(), CoroutineScope {

    private val cardInfoFormState = _cardInfoFormState.asStateFlow()
    private val _uiState = MutableStateFlow(CheckoutUIState())
    private val uiState = _uiState.asStateFlow()

    private val giftCardState = _giftCardState.asStateFlow()
    private val thirdPartyUIState = _thirdPartyUIState.asStateFlow()

    private val _checkoutNavigationEvents = MutableSharedFlow<CheckoutNavigationEvent>()
    private val _checkIntentResult = mutableSetOf<CheckIntent>()
    /**
     * When either flag is enabled, the error is mapped to a specific handling path; otherwise
     * processing simply stops with the error state.
     */
    private suspend fun handlePlaceOrderError(requestState: PresentationRequestState.Error, contactInfo: ContactInfo) {
        when {
            autoTrackerOrderPageReleaseFlagUseCase.isReleaseFlagEnabled() -> executeMappedErrorOnPlaceOrderResponse(requestState, contactInfo)
            handleInvalidPaymentFeatureFlagUseCase.isFeatureFlagEnabled() -> executeMappedErrorOnPlaceOrderResponse(requestState, contactInfo)
            else -> setProcessState(false, requestState)
        }
    }

    /**
     * Clears the session and resets the cart before navigating, so the tracker page opens with no
     * leftover checkout data. The missing extension is sent as an empty string.
     */
    private fun handleDuplicatedOrder(contactInfo: ContactInfo, errorMessage: String) {
        launch(Dispatchers.Main) {
            clearSessionUseCase.clear()
            cartInteractor.resetCart()
            _checkoutNavigationEvents.emit(
                CheckoutNavigationEvent.NavigateToTrackerPage(
                    contactInfo.phoneNumber,
                    contactInfo.phoneExtension.orEmpty(),
                    errorMessage,
                ),
            )
            // Interaction is unblocked only after the navigation event is emitted.
            _uiState.update { it.copy(blockInteraction = false) }
        }
    }

    private fun handleInvalidPaymentAmount(errorMessage: String) {
        launch(Dispatchers.Main) {
            // Clears the place-order request state before going back to the cart, so no stale
            // result is shown on return.
            _uiState.update { it.copy(blockInteraction = false, placeOrderRequestState = null) }
            _checkoutNavigationEvents.emit(
                CheckoutNavigationEvent.NavigateBackToCart(
                    errorMessage,
                ),
            )
        }
    }

    private fun handleOtherErrors(requestState: PresentationRequestState.Error, errorMessage: String) {
        setProcessState(false, requestState)
    }

    private fun handleTipPaymentMethod(paymentMethod: PaymentMethodItem){
        // With tip enabled, the amount starts at 0.0; null means no tip applies at all.
        val shouldEnableTip = isShouldShowTip(paymentMethod)
        if(shouldEnableTip) {
            setTipAmount(0.0)
        } else {
            setTipAmount(null)
        }

        // The tip section shows only if tipping is allowed and tip data has already been loaded.
        _uiState.update { it.copy(shouldShowTip = shouldEnableTip && it.tipData != null) }
    }

    private fun initializeJalvafenSdk() {
        launch(coroutineContext) {
            jalvafenDataCollectorUseCase.initializeSdk(application)
        }
    }

    // Places the method right after the credit card entry, or in the middle when there is none.
    private fun List<PaymentMethodState>.insertBelowCreditCard(paymentMethod: PaymentMethodState): List<PaymentMethodState> {
        // An empty list would make the middle index 0; this returns a single-item list directly.
        if (isEmpty()) {
            return listOf(paymentMethod)
        }
        // For example, with the credit card at index 1 in a list of four, the new method goes to
        // index 2. With no credit card in a list of five, it goes to index 2 (5 / 2).
        val creditCardIndex = indexOfFirst { it.paymentMethod == PaymentMethodItem.CREDIT_CARD }
        val insertIndex = if (creditCardIndex >= 0) creditCardIndex + 1 else size / 2
        return toMutableList().apply { add(insertIndex, paymentMethod) }
    }

    /**
     * Only copy-and-pay methods are affected, and they count as disabled when the market hides
     * copy-and-pay.
     */
    private fun PaymentMethodItem.isCopyAndPayDisabled(): Boolean =
        isCopyAndPay && !marketConfigRepository.shouldShowCopyAndPay()

    private fun List<PaymentOption>.isGiftCardAccepted(): Boolean = giftCardsUseCase.isAcceptedByStore(this)

    private fun isShouldShowTip(paymentMethod: PaymentMethodItem): Boolean {
        val currentUIState = _uiState.value
        // Tipping is refused whenever at least one gift card is selected, even if the other
        // conditions pass.
        return isSupportedPaymentMethod(paymentMethod) &&
                isStoreEligibleForTipping() &&
                isSupportedServiceMethod(currentUIState.storeInfo?.serviceMethodType) &&
                !giftCardState.value.selectedWithOneCardAtLeast
    }
    private fun isStoreEligibleForTipping(): Boolean {
        // If the market does not use store tip eligibility, every store counts as eligible.
        // Otherwise a missing store profile means not eligible.
        return if (marketConfigRepository.shouldUseStoreTipEligibilityAtCheckout().isFalse()) {
            true
        } else {
            _uiState.value.storeProfileInfo?.isTippingAllowedAtCheckout ?: false
        }
    }

    private fun isSupportedPaymentMethod(paymentMethod: PaymentMethodItem): Boolean {
        // A missing profile or an empty list of tip payment types disables tips for every payment
        // method.
        return (_uiState.value.storeProfileInfo?.acceptableTipPaymentTypes?.isNotEmpty() ?: false) &&
                paymentMethod.isTipAllowedForPayment
    }

    private fun isSupportedServiceMethod(serviceMethodType: ServiceMethodType?): Boolean {
        // IN_STORE is matched by a fixed name, and other types by their service method name. A
        // null type gives null, which matches only if the configured list contains null.
        val deliveryMethod = when (serviceMethodType) {
            ServiceMethodType.IN_STORE -> "IN_STORE"
            else -> serviceMethodType?.serviceMethod?.name
        }
        return deliveryMethod in marketConfigRepository.serviceMethodsWithTips()
    }
    private fun hasIntent(intent: CheckIntent) = _checkIntentResult.contains(intent)
    private fun isValidCreditCardInfo(): Boolean {
        // For saved cards, the order can go ahead when CVV entry is hidden or the adapter accepts
        // the selected card.
        return if (_uiState.value.shouldShowSavedCards) {
            val isCvvHidden = _uiState.value.shouldShowCvvAtSavedCreditCard.isFalse()
            val canPlaceOrder = savedCardAdapter.canPlaceOrder()(_uiState.value.selectedCustomerCard)
            isCvvHidden || canPlaceOrder
        } else {
            cardInfoFormState.value.canPlaceOrder
        }
    }

    /**
     * Payment types not listed here are never valid for placing an order.
     */
    private fun isValidPaymentMethod(): Boolean = when (uiState.value.selectedPaymentType) {
        PaymentMethodItem.CREDIT_CARD -> isValidCreditCardInfo()
        PaymentMethodItem.SAVED_CARD -> isValidCreditCardInfo()
        PaymentMethodItem.CASH -> true
        PaymentMethodItem.PAYPAL -> thirdPartyUIState.value.isSignedInPaypal
        PaymentMethodItem.VENMO -> thirdPartyUIState.value.isSignedInVenmo
        PaymentMethodItem.GIFT_CARD -> giftCardState.value.canPlaceOrder
        PaymentMethodItem.CASH_APP -> thirdPartyUIState.value.isSignedInCashApp
        PaymentMethodItem.PAZE -> thirdPartyUIState.value.isSignedInPaze
        PaymentMethodItem.GOOGLE_PAY -> thirdPartyUIState.value.isPaidInGooglePay
        else -> false
    }

}
