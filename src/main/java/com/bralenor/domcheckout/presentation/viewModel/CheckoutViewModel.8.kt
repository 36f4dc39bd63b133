package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckoutViewModel(
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val cartInteractor: CartInteractor,
    private val paypalUseCase: PaypalUseCase
) : ViewModel(),
    CoroutineScope {

    private val _deliveryInfoFormState: MutableStateFlow<DeliveryInfoFormState>
    private val _uiState: MutableStateFlow<CheckoutUIState>
    private val _checkoutNavigationEvents: MutableSharedFlow<CheckoutNavigationEvent>

    private fun loadInfoForLoggedInUser() {
        // Only credit card or copy-and-pay, for a logged-in user and while not loading, gets card
        // info; any other state returns with no change.
        val validUiState = _uiState.value.takeIf {
            (it.isCreditCard() || it.isCopyAndPay()) && it.isUserLoggedIn() && !it.loadingState
        }

        validUiState?.let { value ->
            val selectedCard = value.selectedCustomerCard
            val cards = value.customerCards
            // With no cards, saved cards are fetched; when cards exist but none is selected, the
            // default card is picked and the intent check runs only if a default exists.
            if (cards.isNullOrEmpty()) {
                getSavedCards()
            } else {
                if (selectedCard == null && !value.customerCards.isNullOrEmpty()) {
                    val defaultCard = getDefaultSavedCard(value.customerCards)
                    defaultCard?.let { defaultSavedCard ->
                        _uiState.update {
                            it.copy(selectedCustomerCard = defaultSavedCard)
                        }
                        checkForIntentForCreditCard()
                    }
                } else if (selectedCard != null) {
                    checkForIntentForCreditCard()
                }
            }
        }
    }

    private suspend fun navigateToPaze(
        url: String,
        token: String,
        sessionId: String,
        amount: String,
        isPickup: Boolean
    ) {
        // The navigation event is emitted on the main dispatcher, whatever thread the caller is
        // on.
        withContext(Dispatchers.Main) {
            _checkoutNavigationEvents.emit(CheckoutNavigationEvent.OpenPaze(url,
                token,
                sessionId, amount, isPickup))
        }
    }

    private fun observeCartInformation() {
        launch(coroutineContext) {
            // A failure while collecting cart updates sets isOrderLoading to true, and cart
            // changes stop refreshing card info after that.
            runCatching {
                // collectLatest drops a refresh still running for an older cart update when a
                // newer one arrives.
                cartInteractor.getCartUpdatedFlow().collectLatest {
                    loadInfoForLoggedInUser()
                }
            }.onFailure {
                _uiState.update {
                    it.copy(
                        isOrderLoading = true
                    )
                }
            }
        }
    }

    private fun observeCustomerInfoUpdate() {
        launch(coroutineContext) {
            customerInfoInteractor.getCustomerInfoGotUpdatedFlow().collect {
                loadInfoForLoggedInUser()
            }
        }
    }

    private fun observePaypalSignInProcess() {
        launch(coroutineContext) {
            // Each value from the PayPal sign-in flow requests a new Braintree token.
            paypalUseCase.getData().collect {
                getBraintreeTokenForPaypal()
            }
        }
    }



    /**
     * Guards run in a fixed order: curbside plus cash shows the curbside warning first, then cash
     * with leave-at-the-door shows the cash restriction dialog; either one returns before the
     * selection is applied.
     */
    private fun processPaymentMethodSelection(selectedItem: PaymentMethodItem) {
        val isCarSide = _uiState.value.isCarSide()
        if (isCarSide && selectedItem.isCash()) {
            showDcdWarningDialog()
            return
        }
        if (selectedItem.isCash()) {
            if(_deliveryInfoFormState.value.leaveAtTheDoor) {
                showCashPaymentRestrictionsDialog()
                return
            }
        }
        // Reselecting the current payment type does nothing, so sessions and Braintree tokens are
        // not requested again for the same choice.
        if (_uiState.value.selectedPaymentType != selectedItem) {
            onPaymentMethodChanged(selectedItem)
            when {
                // Copy-and-pay returns right after its session is created, so it skips the gift
                // card check and the PayPal and Venmo token requests.
                selectedItem.isCopyAndPay() -> {
                    createCopyAndPaySession()
                    return
                }
            }
            verifyGiftCardAllowance(selectedItem.isThirdParty())
            val isPaypal = selectedItem.isPayPal()
            if (isPaypal) {
                getBraintreeTokenForPaypal()
            }
            val isVenmo = selectedItem.isVenmo()
            if (isVenmo) {
                getBraintreeTokenForVenmo()
            }

        }
    }
}
