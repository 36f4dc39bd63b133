package com.bralenor.domcheckout.presentation.viewModel;

import androidx.lifecycle.ViewModel;
import com.bralenor.domcheckout.domain.giftcards.GiftCardsUseCase;
import com.bralenor.domcheckout.domain.model.ContactInfo;
import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo;
import com.bralenor.domcheckout.domain.usecase.FetchBrainTreeTokenUseCase;
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState;
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.CheckoutUIState;
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState;
import com.bralenor.domcommons.domain.InstanceConfig;
import com.bralenor.domcommons.domain.interactor.CartInteractor;
import com.bralenor.domcommons.domain.models.cart.PaymentOption;
import com.bralenor.domcommons.domain.models.intent.CheckIntent;
import com.bralenor.domcommons.domain.state.successOrNull;
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase;
import com.bralenor.domcommons.presentation.PresentationRequestState;
import com.bralenor.domcommons.presentation.errorMessage;
import com.bralenor.domcommons.presentation.toPresentationState;
import com.bralenor.domnetworksdk.graphql.model.type.TokenType;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.asStateFlow;
import kotlinx.coroutines.flow.update;
import kotlinx.coroutines.launch;
import kotlinx.coroutines.withContext;

class CheckoutViewModel constructor(
    private val clearSessionUseCase: ClearSessionUseCase,
    private val cartInteractor: CartInteractor,
    private val giftCardsUseCase: GiftCardsUseCase,
    private val paypalUseCase: PaypalUseCase,
    private val fetchBrainTreeTokenUseCase: FetchBrainTreeTokenUseCase,
) : ViewModel(), CoroutineScope {

    private val _cardInfoFormState = MutableStateFlow(CardInfoFormState())
    val cardInfoFormState: StateFlow<CardInfoFormState> = _cardInfoFormState.asStateFlow()

    private val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState())
    val thirdPartyUIState: StateFlow<ThirdPartyUIState> = _thirdPartyUIState.asStateFlow()

    private val _uiState = MutableStateFlow(CheckoutUIState())
    val uiState: StateFlow<CheckoutUIState> = _uiState.asStateFlow()

    private val _checkoutNavigationEvents = MutableSharedFlow<CheckoutNavigationEvent>()

    private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAFormState())

    private val _checkIntentResult: MutableSet<CheckIntent> = mutableSetOf()

    /**
     * Replaces, not merges, the stored intents, so a null list clears every prior intent and hides
     * both the CVV and the 2FA screens.
     */
    private fun checkIntentForCheckout(checkIntentList: List<CheckIntent>?) {
        _checkIntentResult.clear()
        checkIntentList?.let { _checkIntentResult.addAll(it) }
        _uiState.update {
            it.copy(
                showCVVscreen = hasIntent(CheckIntent.CVV),
            )
        }
        // Runs after the CVV update, so the email copied into the 2FA form is read from the
        // current UI state; a missing email becomes an empty string.
        _pointsRedemption2FA.update {
            it.copy(
                show2FAScreen = hasIntent(CheckIntent.VERIFICATION_CODE),
                email = _uiState.value.email.orEmpty(),
            )
        }
    }

    private fun clear2FA() {
        _pointsRedemption2FA.update {
            PointsRedemption2FAFormState()
        }
    }

    private fun clearAddingCardFormErrors() {
        _cardInfoFormState.update { it.copy(errors = emptyList()) }
    }

    private fun createCopyAndPaySession() {
        // Returns early when a session already exists, so repeated calls reuse one copy-and-pay
        // session instead of creating another.
        if (cardInfoFormState.value.copyAndPaySession != null) return
        _cardInfoFormState.update { it.copy(copyAndPaySessionState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            val sessionResponse = cartInteractor.createCopyAndPaySession()
            // On failure successOrNull leaves the session null, so a later call will try again;
            // the request state carries the error.
            _cardInfoFormState.update {
                it.copy(
                    copyAndPaySession = sessionResponse.successOrNull(),
                    copyAndPaySessionState = sessionResponse.toPresentationState { },
                )
            }
        }
    }

    private fun executeMappedErrorOnPlaceOrderResponse(requestState: PresentationRequestState.Error, contactInfo: ContactInfo) {
        val errorMessage = requestState.handlingError.errorMessage().orEmpty()
        // Duplicate-order is checked before invalid-amount, so an error flagged as both is handled
        // as a duplicate.
        when {
            requestState.handlingError.isDuplicatedOrder -> handleDuplicatedOrder(contactInfo, errorMessage)
            requestState.handlingError.isInvalidPaymentAmount -> handleInvalidPaymentAmount(errorMessage)
            else -> handleOtherErrors(requestState, errorMessage)
        }
    }

    /**
     * Order matters: tracking and the local save read the order before the session and cart are
     * cleared, and navigation is emitted last, on the main dispatcher, once all cleanup has
     * finished.
     */
    private suspend fun executeMappedSuccessOnPlaceHolder(contactInfo: ContactInfo) {
        trackOrderPlace()
        saveLocalOrder(contactInfo)
        clearSessionUseCase.clear()
        cartInteractor.resetCart()

        InstanceConfig.onPlaceOrder()

        withContext(Dispatchers.Main) {
            _checkoutNavigationEvents.emit(CheckoutNavigationEvent.NavigateToOrderConfirmation)
        }
    }

    private fun executePlaceOrder() {
        launch(coroutineContext) { executePlaceOrderFlow() }
    }

    private fun executeSignUp(orderId: String) {
        _uiState.update {
            it.copy(
                signUpState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            executeSignUpFlow(orderId)
        }
    }

    private suspend fun fetchBrainTreeToken() {
        // Skips the fetch while a request is loading, so concurrent callers do not start a second
        // token request.
        if (thirdPartyUIState.value.isLoading) return
        _thirdPartyUIState.update { it.copy(braintreeTokenState = PresentationRequestState.Loading()) }

        val brainTreeTokenResponse = fetchBrainTreeTokenUseCase()
        // A failed fetch stores an empty token, which the isNotBlank guards treat as "no token
        // yet" and retry on the next call.
        val brainTreeToken = brainTreeTokenResponse.successOrNull().orEmpty()
        _thirdPartyUIState.update {
            it.copy(
                braintreeToken = brainTreeToken,
                braintreeTokenState = brainTreeTokenResponse.toPresentationState { },
            )
        }
    }

    private fun List<PaymentOption>.filterOutGiftCard(): List<PaymentOption> = giftCardsUseCase.filterOutGiftCard(this)

    /**
     * Drops options whose type reports copy-and-pay as disabled.
     */
    private fun List<PaymentOption>.filterUnavailablePaymentOptions(): List<PaymentOption> = filter { !it.type.isCopyAndPayDisabled() }

    private fun getBraintreeTokenForPaypal() {
        // An existing token is reused as is; PayPal data is cleared only when a new token is about
        // to be fetched.
        if (thirdPartyUIState.value.braintreeToken.isNotBlank()) return
        paypalUseCase.clearData()
        launch(coroutineContext) {
            getBraintreeTokenForPaypalFlow()
        }
    }

    private fun getBraintreeTokenForVenmo() {
        if (thirdPartyUIState.value.braintreeToken.isNotBlank()) return
        launch(coroutineContext) {
            fetchBrainTreeToken()
        }
    }

    /**
     * Chooses the card data to send with the order. Cash App wins when it yields a virtual card; a
     * null Cash App card falls through to the normal checks. Returns null when neither credit card
     * nor copy-and-pay is selected.
     */
    private suspend fun getCardInfoInput(): Pair<CreditCardInfo?, TokenType?>? {
        if (uiState.value.isCashAppPayment) {
            val cashAppCc = getCashAppVirtualCreditCard()
            if (cashAppCc != null) {
                return getNewCreditCardInfo(cashAppCc)
            }
        }
        if (!uiState.value.isCreditCard && !uiState.value.isCopyAndPay) {
            return null
        }

        // Saved cards are always sent with the ACI token type; a new copy-and-pay card carries no
        // token type.
        if (uiState.value.shouldShowSavedCards) {
            return Pair(getSelectedSavedCreditCardInfo(), TokenType.ACI)
        }

        return if (uiState.value.isCopyAndPay) {
            Pair(cardInfoFormState.value.toCopyAndPayCreditCardInfo(), null)
        } else {
            getNewCreditCardInfo()
        }
    }
}
