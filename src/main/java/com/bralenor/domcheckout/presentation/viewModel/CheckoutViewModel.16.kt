package com.bralenor.domcheckout.presentation.viewModel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateGooglePayState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePazeState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePaypalState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateVenmoState
import com.bralenor.domcheckout.presentation.event.CheckoutScrollEvent
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val getCheckoutDataUseCase: GetCheckoutDataUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getSavedCardsUseCase: GetSavedCardsUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val updateCardUseCase: UpdateCardUseCase,
    private val addCardUseCase: AddCardUseCase,
    private val updateSODTime: UpdateSODTimeUseCase,
    private val lookUpCountryUseCase: LookUpCountryUseCase,
    private val updateDropOffOptionsUseCase: UpdateDropOffOptionsUseCase,
    private val sharedPreferences: SharedPreferences,
    private val prefDataManager: PrefDataManager,
    private val verifyIntentUseCase: VerifyIntentUseCase,
    private val getVersaCashDataUseCase: GetVersaCashDataUseCase,
    private val updateVersaCashUseCase: UpdateVersaCashUseCase,
    private val checkCopyAndPayUseCase: HasActiveCopyAndPaySubscriptionUseCase,
    private val storeCheckoutRepository: CheckoutRepository,
    private val removeChangeUseCase: RemoveChangeUseCase,
    private val addChangeUseCase: AddChangeUseCase,
    private val dominosRewardsUseCase: DominosRewardsUseCase,
    private val getStorelist: GetStorelist,
    private val context: Context,
    private val differenceFromSOD: RepeatOrderDifferenceFromStoreStatusOpenUseCase,
    private val deleteCartItemUseCase: DeleteCartItemUseCase
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var storeInfoSharedUseCase: StoreInfoSharedUseCase

    // Request group for cart item updates
    private val cartItemUpdateRequestGroup = AutoCancelingRequestGroup()

    @Inject
    lateinit var schedule24_7Util: Schedule24_7Util


    // Track latest request ID for Cancel old requests and only dealing with latest one
    private var latestRequestId: Long? = null

    private var getStoreFromShrd: String? = ""
    private var greenTiePopup: Boolean? = false
    private var storeStatus: Boolean? = false
    private var storeId: String? = null
    private var addNewCardCVC: String = ""


    private lateinit var getFileLogger: FileLogger
    /**
     * Everything started with launch() on this class runs on the IO dispatcher under a Job that
     * onCleared does not cancel here, so these coroutines can outlive the ViewModel.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    /**
     * Must be assigned before uiState is read; reading any of these lateinit flows first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _uiState: MutableStateFlow<CheckoutUIState>
    val uiState: StateFlow<CheckoutUIState> get() = _uiState

    private lateinit var _dominosRewardsState: MutableStateFlow<DominosRewardsState>
    val dominosRewardsState: StateFlow<DominosRewardsState> get() = _dominosRewardsState

    private lateinit var _checkoutState: MutableStateFlow<CheckoutState>
    val checkoutState: StateFlow<CheckoutState> get() = _checkoutState

    private lateinit var _thirdPartyUIState: MutableStateFlow<ThirdPartyUIState>
    val thirdPartyUIState: StateFlow<ThirdPartyUIState> get() = _thirdPartyUIState

    private var pendingPaymentMethodAfterDealRemoval: PaymentMethodItem? = null
    private var shouldBypassDealRemovalPrompt: Boolean = false

    // Event flow for scroll events
    private val _checkoutScrollEvents = MutableSharedFlow<CheckoutScrollEvent>()

    fun onPlaceOrder() {
        // Validate inputs before placing order
        validateInput()

        // A guest with sign-up-later on and no choice made gets option 1 picked for them, so the
        // rewards choice is never left null when the order goes through.
        if (uiState.value.isUserLoggedIn == false && uiState.value.isSignUpLaterToggleEnabled && this@CheckoutViewModel.dominosRewardsState.value.selectedSignupOption == null) {
            this@CheckoutViewModel._dominosRewardsState.update {
                it.copy(selectedSignupOption = 1)
            }
        }

        // Each wallet is checked in turn and the first one not yet signed in (or, for Google Pay,
        // not yet paid) stops the order. Its flag is marked and the page scrolls to the payment
        // section, so the user can finish with that wallet before placing the order.
        if (uiState.value.isVenmoPayment && thirdPartyUIState.value.isSignedInVenmo == false) {
            _thirdPartyUIState.updateVenmoState { it.copy(isPlaceOrderTriggered = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        if (uiState.value.isPayPalPayment && thirdPartyUIState.value.isSignedInPaypal == false) {
            _thirdPartyUIState.updatePaypalState { it.copy(isPlaceOrderTriggered = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        if (uiState.value.isCashAppPayment && thirdPartyUIState.value.isSignedInCashApp == false) {
            _thirdPartyUIState.updateCashAppState { it.copy(isPlaceOrderTriggered = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        if (uiState.value.isPazePayment && thirdPartyUIState.value.isSignedInPaze == false) {
            _thirdPartyUIState.updatePazeState { it.copy(isPlaceOrderTriggered = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        // Google Pay is gated on payment having completed, not on being signed in like the other
        // wallets.
        if (uiState.value.isGooglePayPayment && thirdPartyUIState.value.isPaidInGooglePay == false) {
            _thirdPartyUIState.updateGooglePayState { it.copy(isPlaceOrderTriggered = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        // Check errors from validation
        if(_uiState.value.canCheckout)
            // Reads canCheckout right after validateInput(), so it relies on that call having
            // updated the state synchronously.
            executePlaceOrder()
            else {
        // Show validation errors
            _uiState.update { currentState ->
                currentState.copy(
                    showValidationErrors = true
                )
            }

            // Revalidate and scroll to the first error
            triggerAsyncValidation()
            // Runs right after the async revalidation is started, so the scroll may use the errors
            // from before it finishes.
            scrollToErrorEvent()
        }
    }

    fun onSecurityCodeChanged(securityCode: String) {
        // The new CVV goes into both the matching entry in customerCards and selectedCustomerCard,
        // keeping the two copies the same. With no card selected, nothing in the list matches and
        // selectedCustomerCard stays null.
        _uiState.update { currentState ->
            val updatedCards = currentState.customerCards?.map { card ->
                if (card.id == currentState.selectedCustomerCard?.id) {
                    card.copy(cvv = securityCode)
                } else {
                    card
                }
            }
            val updatedSelectedCard = currentState.selectedCustomerCard?.copy(cvv = securityCode)
            
            currentState.copy(
                customerCards = updatedCards,
                selectedCustomerCard = updatedSelectedCard
            )
        }
    }

    /**
     * Called when user presses the card.
     * If a customer password is needed, the card is kept as pending and the account is verified;
     * otherwise the card is selected and the credit card intent is checked.
     *
     * @param selectedCustomerCard the card the user pressed.
     * @param verifyAccount lambda to verify account if needed.
     */
    fun onSelectedCardClicked(
        selectedCustomerCard: SavedCustomerCard,
        verifyAccount: () -> Unit
    ) {
        // When a password is needed, the card is only stored as pending and selectedCustomerCard
        // is left as it was until verifyAccount succeeds.
        if (_uiState.value.needCustomerPassword) {
            _uiState.update { s ->
                s.copy(pendingCustomerCard = selectedCustomerCard)
            }
            verifyAccount()
        } else {
            // The selection has to be in the state before checkForIntentForCreditCard() runs,
            // because that check reads the state.
            _uiState.update { it.copy(selectedCustomerCard = selectedCustomerCard, isSelectCCBtnClicked = true) }
            checkForIntentForCreditCard()

        }
    }

    /**
     * Called when a payment method is selected from the list.
     * Shows the deal removal dialog first when needed, otherwise applies the selection.
     */
    fun onSelectedPaymentMethod(selectedItem: PaymentMethodItem) {
        // Ignore selections disabled by copy-and-pay
        if (isCopyAndPayDisabled(selectedItem)) {
            return
        }

        // One-shot flag: it is cleared before the selection is applied, so only the very next
        // selection skips the deal removal check.
        if (shouldBypassDealRemovalPrompt) {
            shouldBypassDealRemovalPrompt = false
            processPaymentMethodSelection(selectedItem)
            return
        }

        // Runs on viewModelScope with this class's IO dispatcher and separate Job added, so the
        // work is not tied to viewModelScope's own job and is not cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(coroutineContext) {
            val shouldShowDialog = shouldShowDealRemovalDialog(selectedItem)
            if (shouldShowDialog) {
                // Kept so the selection can be applied after the user answers the deal removal
                // dialog.
                pendingPaymentMethodAfterDealRemoval = selectedItem
                showDealRemovalDialog(true)
            } else {
                processPaymentMethodSelection(selectedItem)
            }
        }
    }

    fun onServiceMethodChanged() {
        // Clears the validated flag at once so that an order cannot be placed against the old
        // service method while revalidation runs.
        _uiState.update { it.copy(isOrderValidated = false, isLoading = true) }
        // Launched on this class's own scope (IO plus a separate Job), so the revalidation is not
        // cancelled with viewModelScope when the ViewModel is cleared.
        launch(coroutineContext) {
            triggerAsyncValidation()
        }

    }

    fun onSignUpLaterToggleChanged(isEnabled: Boolean) {
        _uiState.update { it.copy(isSignUpLaterToggleEnabled = isEnabled) }
    }

}
