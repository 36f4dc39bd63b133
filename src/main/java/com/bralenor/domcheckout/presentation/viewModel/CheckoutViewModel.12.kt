package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData
import com.bralenor.domcheckout.domain.cardvalidation.CardValidator
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePazeState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Suppress("ConstParameter", "TooManyFunctions")
class CheckoutViewModel(
    private val analyticsInteractor: AnalyticsInteractor,
    private val cardValidator: CardValidator,
) : ViewModel(), CoroutineScope {

    private val _uiState: MutableStateFlow<CheckoutUIState> =
        MutableStateFlow(
            CheckoutUIState()
        )

    private val _checkoutNavigationEvents = MutableSharedFlow<CheckoutNavigationEvent>()

    private val _dominosRewardsState: MutableStateFlow<DominosRewardsState> = MutableStateFlow(
        DominosRewardsState()
    )

    private val _giftCardState: MutableStateFlow<GiftCardsUIState> = MutableStateFlow(
        GiftCardsUIState()
    )

    private val _cardInfoFormState: MutableStateFlow<CardInfoFormState> = MutableStateFlow(
        CardInfoFormState()
    )

    private val _thirdPartyUIState: MutableStateFlow<ThirdPartyUIState> = MutableStateFlow(
        ThirdPartyUIState()
    )

    private val thirdPartyUIState = _thirdPartyUIState.asStateFlow()

    private val uiState = _uiState.asStateFlow()

    private val dominosRewardsState = _dominosRewardsState.asStateFlow()

    // The round-up card is shown only when no donation is in the cart, a round-up amount exists
    // and no gift card has been applied
    internal fun shouldShowStJudeRoundUpCard(state: PresentationRequestState<StJudeCheckoutCardData>): Boolean {
        // Any state other than Success yields null data, and null data makes the round-up check
        // fail, so the card stays hidden while loading or after an error.
        val data = (state as? PresentationRequestState.Success)?.data
        return !data?.isStJudeDonationInCart.isTrue() &&
            !data?.roundUpToday.isNullOrEmpty() &&
            _giftCardState.value.cardsApplied.isEmpty()
    }

    /**
     * Sign-up is only offered to a user who is not logged in, whose selected sign-up option is
     * index 0, and whose rewards state allows sign-up. All three must hold.
     */
    internal fun shouldSignUp(): Boolean =
        !_uiState.value.isUserLoggedIn &&
            dominosRewardsState.value.selectedSignupOption == 0 &&
            dominosRewardsState.value.canSignUp

    private fun showCashPaymentRestrictionsDialog(show: Boolean = true) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(showCashPaymentRestrictionsDialog = show)
            }
        }
    }

    private fun showDealRemovalDialog(show: Boolean = true) {
        _uiState.update {
            it.copy(showDealRemovalDialog = show)
        }
    }

    /**
     * Clears every Cash App identity field through updateCashAppState, so any Cash App link made
     * before must be made again afterwards.
     */
    private fun signOutCashApp() {
        updateCashAppState(_thirdPartyUIState) {
            it.copy(
                tokenID = "",
                customerProfilePicUrl = "",
                cashApp = null,
                customerCashApp = null,
                email = null,
                firstName = null,
                profilePicURL = null
            )
        }
    }

    /**
     * A null amount counts as zero, so a null tip never signs Cash App out. Only a tip strictly
     * above cashAppTip clears the Cash App session.
     */
    private fun signOutCashAppIfTipIncrease(amount: Double?) {
        if (amount.orZero() > _thirdPartyUIState.value.cashAppTip) {
            signOutCashApp()
        }
    }

    /**
     * Cash App is signed out when the current total charge exceeds the total recorded in
     * cashAppTotal, and is kept when the total is equal or lower.
     */
    private fun signOutCashAppIfTotalChargeIncrease() {
        if (_uiState.value.totalCharge > _thirdPartyUIState.value.cashAppTotal) {
            signOutCashApp()
        }
    }

    internal fun DomainResult<SignUpResult>.trackAccountCreatedAndSubscribeToEmail() {
        toPresentationState {
            // Nothing is tracked when the result holds no customer
            it.customer?.run {
                analyticsInteractor.trackAccountCreated()

                // Email subscription is tracked only when emailOptIn is true. Null or false skips
                // it, while account creation is still tracked.
                if (emailOptIn.isTrue()) {
                    analyticsInteractor.trackSubscribeToEmail()
                }
            }
        }
    }

    // Mapping order information to a class from domAnalyticsSDk
    private fun trackOrderPlace() {
        val cart = _uiState.value.cart
        val order = _uiState.value.orderInformation

        // A blank order id means no order was placed, so nothing is tracked. Null phone number and
        // service method are sent as empty strings, and products without a type are dropped.
        if (order.orderId.isNotBlank()) {
            // Runs in this class's own CoroutineScope context rather than viewModelScope, so the
            // tracking call is not tied to the view model's cleared state.
            launch(coroutineContext) {
                analyticsInteractor.trackOrderPlaced(
                    data = AnalyticsPlaceOrderData(
                        orderId = order.orderId,
                        revenue = cart.orderSummary.total,
                        products = cart.cartDeal.map { it.code },
                        email = order.email,
                        phoneNumber = order.phoneNumber.orEmpty(),
                        isRewardsCustomer = order.loyalty?.isEnrolled.isTrue(),
                        orderMethod = order.serviceMethod.orEmpty(),
                        productTypes = cart.productModelList.mapNotNull { it.productType }
                    )
                )
            }
        }
    }

    private fun triggerNavigationToVerifyAccount() {
        viewModelScope.launch {
            _checkoutNavigationEvents.emit(CheckoutNavigationEvent.NavigateToVerifyAccount)
        }
    }

    internal fun updateBlockInteraction(block: Boolean) {
        _uiState.update {
            it.copy(blockInteraction = block)
        }
    }

    /**
     * The card type is always derived from the card number already stored in the form, so it must
     * run after the number has been updated.
     */
    private fun updateCardType() {
        _cardInfoFormState.update {
            it.copy(
                cardType = cardValidator.getCardType(it.cardNumber),
            )
        }
    }

    // Re-applies the password currently held in the rewards state
    private fun updatePasswordField() {
        // The copy is built from the current value instead of the lambda argument, so it writes
        // back the same password. Its effect is to re-run update on the flow.
        _dominosRewardsState.update {
            it.copy(
                password = _dominosRewardsState.value.password,
            )
        }
    }

    private fun updatePazeLoadingState(isLoading: Boolean) {
        updatePazeState(_thirdPartyUIState) {
            it.copy(isPazeLinkLoading = isLoading)
        }
    }

    companion object {
        private fun venmoSignInErrorState(
            errorMessage: String,
            state: VenmoUIState
        ): VenmoUIState = state.copy(
            errorMessage = errorMessage
        )

        /**
         * The link error is set only when PayPal is the chosen payment and no PayPal account is
         * signed in. Once the user signs in, the error clears on the next call.
         */
        private fun paypalSignInState(
            model: CheckoutViewModel,
            state: PaypalUIState
        ): PaypalUIState = state.copy(
            isLinkPayPalAccountError = model.uiState.value.isPayPalPayment && !model.thirdPartyUIState.value.isSignedInPaypal
        )

        /**
         * The link error is set only when Cash App is the chosen payment and no Cash App account
         * is signed in.
         */
        private fun cashAppSignInState(
            model: CheckoutViewModel,
            state: CashAppUIState
        ): CashAppUIState = state.copy(
            isLinkCashAppAccountError = model.uiState.value.isCashAppPayment && !model.thirdPartyUIState.value.isSignedInCashApp
        )

        private fun linkCashAppErrorState(state: CashAppUIState): CashAppUIState =
            state.copy(
                showLinkCashAppError = true
            )
    }
}
