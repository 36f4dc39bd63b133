package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcheckout.domain.model.giftcard.toGiftCardBalanceInput
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePaypalState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePazeState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateVenmoState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckoutViewModel(
    private val paypalUseCase: PaypalUseCase
) : ViewModel(), CoroutineScope {
    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Launches run on Dispatchers.Default but keep viewModelScope's Job, so every coroutine
     * started here is cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    /* ---------- Computed UI States ---------------------- */
    val vehicleInfoFormState =
        viewState.map {
            // This always emits a fresh default form, regardless of the view state.
            VehicleInfoFormState()
        }.stateIn(this, SharingStarted.Eagerly, VehicleInfoFormState())

    val contactInfoFormState =
        viewState.map {
            checkoutUseCase.getContactInfoUIState(it)
        }.stateIn(this, SharingStarted.Eagerly, ContactInfoFormState())

    /**
     * The initial value is read from _viewState at construction, so _viewState must be declared
     * above this property. Later changes to viewState do not reach this flow unless it is updated
     * explicitly.
     */
    private val _cardInfoFormState =
        MutableStateFlow(
            getCardInfoFormState(
                getCheckoutPresentationStep = _viewState.value.getCheckoutPresentationStep,
                shouldHideStJudeApplePay = _viewState.value.shouldHideStJudeApplePay,
                stJudePaymentMethods = _viewState.value.stJudePaymentMethods
            )
        )

    val cardInfoFormState =
        _cardInfoFormState.asStateFlow().stateIn(this, SharingStarted.Eagerly, CardInfoFormState())

    private val _editingCardFormState = MutableStateFlow(CardInfoFormState())

    val editingCardFormState = _editingCardFormState.asStateFlow()
        .stateIn(this, SharingStarted.Eagerly, CardInfoFormState())

    val deliveryInfoFormState =
        viewState.map {
            checkoutUseCase.getDeliveryInfoFormState(it)
        }.stateIn(this, SharingStarted.Eagerly, DeliveryInfoState())

    val dominosRewardsState =
        viewState.map {
            checkoutUseCase.getDominosRewardsState(
                loyaltyBalance = it.siteConfigLoyaltyData?.pointBalance,
                dominosRewardState = it.dominosRewardsState,
                checkoutData = it.checkoutData,
                isLoading = it.checkoutPaymentState?.isLoading.isTrue() || it.loyaltyPaymentState?.isLoading.isTrue(),
                pointsRedemption2FA = it.pointsRedemption2FA,
                useZeroPointsLabel = checkoutUseCase.useZeroPointsWording()
            )
        }.stateIn(this, SharingStarted.Eagerly, DominosRewardsState())

    val strictPasswordDominosRewardsState =
        viewState.map {
            checkoutUseCase.getStrictPasswordDominosRewardsState(it)
        }.stateIn(this, SharingStarted.Eagerly, StrictPasswordDominosRewardsState())

    val tipState =
        viewState.map {
            checkoutUseCase.getTipState(it.checkoutData, it.tipData, isQuickView)
        }.stateIn(this, SharingStarted.Eagerly, TipUIState())

    val giftCardState =
        viewState.map {
            checkoutUseCase.getGiftCardsUIState(
                giftCardList = it.giftCardsData,
                isLoading = it.checkoutPaymentState?.isLoading.isTrue() || it.loyaltyPaymentState?.isLoading.isTrue() || it.isGiftCardProcessing,
                errorMessage = it.checkoutErrorMessage.orEmpty(),
                isSelectedGCard = it.isGiftCardFlowSelected,
                enteredCardNumber = it.enteredGiftCardNumber.orEmpty(),
                enteredCardPin = it.enteredGiftCardPin.orEmpty(),
                isCardStatusCheckError = it.isErrorInCheckingGiftCard,
                isGiftCardBalanceCheckFlow = it.isCheckingGiftCardBalance,
                shouldApplyGiftCard = it.shouldApplyGiftCard,
                isGiftCardInfoValid = it.enteredGiftCardNumber?.length.isNot(0) && it.enteredGiftCardPin?.length.isNot(0),
                isEditGiftCardFlow = it.isEditGiftCardFlow
            )
        }.stateIn(this, SharingStarted.Eagerly, GiftCardsUIState())

    /**
     * This is seeded once from the starting view state. A PayPal setup-token error takes
     * precedence over the stored wallet error.
     */
    private val _thirdPartyUIState =
        MutableStateFlow(
            checkoutUseCase.getThirdPartyPaymentsState(
                paypalWalletData = PaypalWalletData(
                    errorInfo = _viewState.value.paypalApproved?.setupTokenData?.errorInfo
                        ?: _viewState.value.paypalWalletErrorData,
                    isFetchingWalletInfo = _viewState.value.showDeliveryPaypalVaultError.isTrue()
                ),
                checkoutErrorData = CheckoutErrorData(
                    errorInfo = _viewState.value.checkoutErrorMessage,
                    isNoDeliveryAvailable = _viewState.value.checkoutData?.status.isTrue()
                )
            )
        )

    val thirdPartyUIState =
        _thirdPartyUIState.asStateFlow().stateIn(this, SharingStarted.Eagerly, ThirdPartyUIState())

    /**
     * Saved-card deletion and adding gift cards are both turned off in quick view.
     */
    private val _uiState =
        MutableStateFlow(
            CheckoutUIState(
                getCheckoutPresentationStep = _viewState.value.getCheckoutPresentationStep,
                enableSavedCardsDelete = isQuickView.not(),
                showAddGiftCard = !authUseCase.getQuickView()
            )
        )

    val uiState = _uiState.asStateFlow().stateIn(this, SharingStarted.Eagerly, CheckoutUIState())

    private val _stJudeCheckoutCardState =
        MutableStateFlow(
            checkoutUseCase.getSTJudeCheckoutCardState(
                isPickupOrder = _viewState.value.checkoutData?.isPickupOrder.isTrue(),
                checkoutData = _viewState.value.checkoutData,
                lastUsedPaymentCard = _viewState.value.stJudePaymentMethods?.lastUsedPaymentMethod
            )
        )

    /**
     * The upstream stays active for 5 seconds after the last subscriber leaves, which lets it
     * survive a configuration change. Collectors see null until the first value arrives.
     */
    val stJudeCheckoutCardState =
        _stJudeCheckoutCardState.asStateFlow().stateIn(this, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends. If the collector lags, an
     * unconsumed navigation event is replaced by the newer one rather than queued.
     */
    val checkoutNavigationEvents = MutableSharedFlow<CheckoutEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val pointsRedemption2FA =
        viewState.map {
            it.pointsRedemption2FA
        }.stateIn(this, SharingStarted.Eagerly, _viewState.value.pointsRedemption2FA)

    /**
     * This has no buffer and no replay, so emit suspends until collectors take the event. With no
     * collector, the event is lost.
     */
    val checkoutScrollEvents = MutableSharedFlow<CheckoutScrollEvent>()
    val revalidateCardsEvent = MutableSharedFlow<Unit>()

    /*-------------- Check Intent ---------------------*/
    val checkStatus = { _: Any, data: Any? -> CheckIntentHelper.getCheckIntentStatus(data) }
    val checkExpirationDate = { data: Any? -> CheckIntentHelper.isCheckIntentExpired(data) }
    val checkTitle = { context: Any?, data: Any? -> CheckIntentHelper.getCheckIntentTitle(context?.asPlatformContext(), data) }

    /**
     * This clears every one-shot message and error across the child states, so a dismissed toast
     * does not come back on the next emission.
     */
    fun dismissToast() {
        // Helper function to reset all states after toast is dismissed
        _stJudeCheckoutCardState.update { state ->
            state.copy(
                showEditSTJudeCardFailureToast = false
            )
        }
        _uiState.update { state ->
            state.copy(
                savedGiftCardMessage = null,
                savedCardMessage = null,
                isSavedGiftCardMessageError = false,
                isSavedCardMessageError = false,
                showSavedCardToast = false,
                showToast = false,
                toastMessage = null
            )
        }
        _cardInfoFormState.update { state ->
            state.copy(
                revalidateSavedCardError = null
            )
        }
        _editingCardFormState.update { state ->
            state.copy(
                saveSavedCardError = null,
                deleteSavedCardError = null
            )
        }
        // Clearing setupTokenData removes the PayPal setup error that would otherwise be shown
        // again.
        paypalUseCase.updatePaypalProcessData { data ->
            data.copy(
                setupTokenData = null
            )
        }

        // Venmo auth parameters are dropped together with the errors, so a retry starts from a
        // clean state.
        _thirdPartyUIState.update { state ->
            state.copy(
                venmoAuthParameters = null
            )
        }
        // Reset Venmo, Paypal, CashApp, Paze State
        _thirdPartyUIState.updateVenmoState { it.copy(errorMessage = null) }
        _thirdPartyUIState.updatePaypalState { it.copy(errorMessage = null) }
        _thirdPartyUIState.updateCashAppState { it.copy(errorMessage = null) }
        _thirdPartyUIState.updatePazeState { it.copy(errorMessage = null) }
    }

    fun fetchCheckoutInfo(checkIntentList: List<CheckIntent>? = null) {
        // Reset 2FA stuff
        clear2FA()

        // Loading is set synchronously, before the coroutine starts, so the UI shows it
        // immediately.
        setLoadingStates(true)

        launch(coroutineContext) {
            fetchCheckoutInfoStep(checkIntentList)
        }
    }

    fun getStJudeRoundUpCheckoutData() {
        launch(coroutineContext) {
            getStJudeRoundUpCheckoutDataStep()
        }
    }

    internal suspend fun getPaymentInputList(): List<PaymentInfo> {
        // If gift cards are not selected or none are applied, a single payment built from the
        // current method is used.
        if (giftCardState.value.isSelected.not() || giftCardState.value.cardsApplied.isEmpty()) {
            return listOf(getPaymentInput())
        }

        val listOfPaymentInfo = mutableListOf<PaymentInfo>()
        // Each applied gift card becomes its own payment, for the amount applied to that card.
        giftCardState.value.cardsApplied.forEach { giftCard ->
            listOfPaymentInfo.add(
                PaymentInfo(
                    amount = giftCard.amountApplied,
                    walletInfo = null,
                    creditCardInfo = null,
                    paymentCard = PaymentMethodItem.GIFT_CARD,
                    giftCardBalance = giftCard.toGiftCardBalanceInput()
                )
            )
        }

        // The gift cards cover the order unless another payment type is selected
        if (uiState.value.selectedPaymentType?.isGiftCard().isFalse().not()) {
            return listOfPaymentInfo
        }

        // If getCardInfoInput returns null, the trailing payment is sent with no card info and no
        // token.
        val (creditCardInfo, ccToken) = getCardInfoInput() ?: Pair(null, null)
        // The second method is charged only the balance the gift cards leave unpaid. For example,
        // if cards cover 20.00 of a 30.00 order, this should be the 10.00 still due.
        val remainingAmount = giftCardState.value.giftCardPresentation.orderBalanceDue

        listOfPaymentInfo.add(
            PaymentInfo(
                amount = remainingAmount,
                walletInfo = null,
                creditCardInfo = creditCardInfo,
                paymentCard = uiState.value.selectedPaymentType ?: PaymentMethodItem.UNKNOWN,
                savedCard = null,
                token = ccToken
            )
        )

        return listOfPaymentInfo
    }

    fun getWalletInfoInput(maskedCreditCardNumber: String? = null, token: String? = null): WalletInfo? {
        // Wallet info applies only to third-party methods. Card payments get null here.
        if (uiState.value.isThirdParty.not()) return null

        return thirdPartyUIState.value.toWalletInfo(
            selectedPaymentMethod = uiState.value.selectedPaymentType,
            postalCode = uiState.value.postalCode,
            creditCardNumber = maskedCreditCardNumber,
            cardToken = token
        )
    }

    /**
     * The editing state is applied before the verification check, so the verify screen opens with
     * the updated editing card.
     */
    fun handleCardEditing(state: CardInfoFormState) {
        onEditingCardPaymentChanged(state)
        // Verification is required only when a card is actually being edited and the account is
        // not yet verified.
        if (state.editingCard != null && state.accountVerified.isFalse()) {
            triggerNavigationToVerifyAccount()
        }
    }

    fun navigateToCashAppFlow() {
        launch(coroutineContext) {
            // The step is relaunched on viewModelScope so it runs on the main dispatcher instead
            // of Default.
            viewModelScope.launch { navigateToCashAppFlowStep() }
        }
    }

    fun navigateToPaypal() {
        launch(coroutineContext) {
            // A blank token stops the flow, so nothing navigates without a usable client token.
            val clientToken = retryFetchTokenIfNeeds()
            if (clientToken.isNotBlank()) {
                // Navigation must happen on the main thread. The token fetch above runs on
                // Default.
                withContext(Dispatchers.Main) {
                    navigateToPaypalStep()
                }
            }
        }
    }

    fun navigateToSignIn() {
        launch(coroutineContext) {
            viewModelScope.launch { navigateToSignInStep() }
        }
    }

    fun navigateToVenmoAuthenticationFlow() {
        launch(coroutineContext) {
            val venmoClientTokenResponse = retryFetchTokenIfNeeds()

            if (venmoClientTokenResponse.isNotBlank()) {
                // The Venmo step runs on viewModelScope's main dispatcher and receives the token
                // that was just fetched.
                viewModelScope.launch {
                    navigateToVenmoAuthenticationFlowStep(venmoClientTokenResponse)
                }
            }
        }
    }

    fun onAccountVerified() {
        // This runs only when a saved card was waiting on verification. Clearing
        // verifyAccountSavedCard makes a repeated call a no-op for that card.
        _uiState.value.verifyAccountSavedCard?.let { card ->
            _uiState.update {
                it.copy(
                    selectedSavedCard = card,
                    showVerifyAccount = false,
                    verifyAccountSavedCard = null
                )
            }
            // The card is selected before the intent check, so the check sees the newly verified
            // card.
            checkForIntentForCreditCard()
        }
        // While a card is being edited, saving it stays disabled after verification. It becomes
        // enabled again once no card is being edited.
        _editingCardFormState.update {
            it.copy(
                disableSaveEditedCard = it.editingCard != null
            )
        }
    }

}
