package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcheckout.domain.cardvalidation.CardValidator
import com.bralenor.domcheckout.domain.model.tip.calculateTipPercentage
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.updateThirdPartyPaymentCapability
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCase
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutViewModel : ViewModel(), CoroutineScope {

    private lateinit var _uiState: MutableStateFlow<CheckoutUIState>
    private lateinit var cartInteractor: CartInteractor
    private lateinit var cardValidator: CardValidator

    private lateinit var _contactInfoFormState: MutableStateFlow<ContactInfoFormState>
    private lateinit var _cardInfoFormState: MutableStateFlow<CardInfoFormState>
    private lateinit var _editingCardFormState: MutableStateFlow<CardInfoFormState>
    private lateinit var _deliveryInfoFormState: MutableStateFlow<DeliveryInfoFormState>
    private lateinit var _dominosRewardsState: MutableStateFlow<DominosRewardsState>
    private lateinit var _giftCardState: MutableStateFlow<GiftCardsUIState>
    private lateinit var _tipState: MutableStateFlow<TipUIState>
    private lateinit var thirdPartyUIState: StateFlow<ThirdPartyUIState>
    private lateinit var analyticsInteractor: AnalyticsInteractor
    private var _requiredPaymentTypeFromDeal: String? = null
    private lateinit var removeDealUseCase: RemoveDealUseCase
    private var shouldBypassDealRemovalPrompt: Boolean = false
    private var pendingPaymentMethodAfterDealRemoval: PaymentMethodItem? = null
    private lateinit var paypalUseCase: PaypalUseCase

    fun onAddNewCardClicked() {
        _uiState.update { it.copy(showSavedCardsList = false, isEditingSavedCard = false) }
    }

    /**
     * The `when` branches only update the card form. Validation of the changed field is then
     * triggered with a zero delay for every branch.
     */
    fun onAutofillCard(text: String, cardValidationType: CardValidationType) = when (cardValidationType) {
        CardValidationType.CARD_NUMBER -> {
            cardValidator.getCardType(text).let { cardType ->
                _cardInfoFormState.update { currentState ->
                    val displayFormat = cardType?.displayFormat ?: GenericInputMask.CARD_NUMBER
                    currentState.copy(
                        cardNumber = displayFormat.format(text),
                        cardType = cardType,
                    )
                }
            }
        }

        CardValidationType.EXPIRATION_DATE -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    expirationDate = text,
                )
            }
        }

        CardValidationType.CVV -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    cvv = text,
                )
            }
        }

        CardValidationType.CARD_HOLDER -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    cardHolderName = text,
                )
            }
        }

        CardValidationType.ZIP_CODE -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    zipCode = text,
                )
            }
        }
    }.also { triggerCardInfoAsyncValidation(cardValidationType, 0L) }

    fun onCardPaymentChanged(newState: CardInfoFormState) {
        _cardInfoFormState.value = newState
        updateCardType()
    }

    /**
     * Closing the cash dialog keeps leave-at-the-door on and drops cash, setting the payment
     * method to UNKNOWN.
     */
    fun onCashPaymentRestrictionsDialogClosed() {
        val currentDeliveryState = _deliveryInfoFormState.value

        onDeliveryInfoStateChanged(
            currentDeliveryState.copy(
                leaveAtTheDoor = true,
            ),
        )

        onSelectedPaymentMethod(PaymentMethodItem.UNKNOWN)
        showCashPaymentRestrictionsDialog(false)
    }

    /**
     * Confirming keeps cash and turns leave-at-the-door off, since the two are not allowed
     * together.
     */
    fun onCashPaymentRestrictionsDialogConfirmed() {
        val currentDeliveryState = _deliveryInfoFormState.value

        onDeliveryInfoStateChanged(
            currentDeliveryState.copy(
                leaveAtTheDoor = false,
            ),
        )

        onSelectedPaymentMethod(PaymentMethodItem.CASH)
        showCashPaymentRestrictionsDialog(false)
    }

    public override fun onCleared() {
        super.onCleared()
        // Payment data is cleared when the ViewModel is cleared, so it does not outlive this
        // screen.
        paypalUseCase.clearData()
    }

    fun onContactInfoStateChanged(newState: ContactInfoFormState) {
        _contactInfoFormState.value = newState
        val currentRewardsState = _dominosRewardsState.value
        // Email opt-in is mirrored into the rewards state only when it is non-null and differs.
        // The reverse sync below uses the same check, so the two handlers never bounce back and
        // forth.
        newState.emailOptIn.let { newEmailOptIn ->
            if (newEmailOptIn != null && currentRewardsState.emailOptIn != newEmailOptIn) {
                _dominosRewardsState.value = currentRewardsState.copy(
                    emailOptIn = newState.emailOptIn,
                )
            }
        }
    }

    fun onCustomTipChanged(input: String) {
        val currentTipError = _tipState.value.validations
        val error = error(currentTipError, inputToValidate = input)
            .takeUnless { input.isEmpty() }
        var tipPercentage: Int? = null
        var tipAmount: Double? = null
        // A custom tip is still applied when the only error is the second validation entry; any
        // other error leaves the percentage and amount null.
        if (error == null || error == currentTipError[1]) {
            tipPercentage = _tipState.value.preTipData?.let { preTipData ->
                preTipData.calculateTipPercentage(input.toDoubleOrNull())
            }
            // Unparseable input falls back to 0.0, so "abc" with an accepted error still sets a
            // zero tip.
            tipAmount = input.toDoubleOrNull() ?: 0.0
        }
        _tipState.value = _tipState.value.copy(
            customTipInput = input,
            tipErrors = error,
            tipModifierId = when (tipPercentage) {
                // No pre-tip data maps to "", a positive percentage to its digits (e.g. 15 gives
                // "15"), and zero or negative to null.
                null -> ""
                in 1..Int.MAX_VALUE -> tipPercentage.toString()
                else -> null
            },
        )
        setTipAmount(tipAmount, error)
    }

    fun onCustomTipFocused() {
        // On focus, the current custom text is applied as the tip, with 0.0 if it is absent or not
        // a number.
        val customTipAmount = _tipState.value.customTipInput?.toDoubleOrNull() ?: 0.0
        setTipAmount(amount = customTipAmount)
    }

    fun onDealRemovalDialogClosed() {
        pendingPaymentMethodAfterDealRemoval = null
        showDealRemovalDialog(false)
    }

    fun onDealRemovalDialogConfirmed() {
        val paymentMethod = pendingPaymentMethodAfterDealRemoval
        if (paymentMethod == null) {
            showDealRemovalDialog(false)
            return
        }
        // The pending method is cleared before any early return below, so a later confirm with
        // nothing pending only closes the dialog.
        pendingPaymentMethodAfterDealRemoval = null
        showDealRemovalDialog(false)
        // If no required payment type is recorded, or no cart deal matches it, the dialog closes
        // and the cart is left as is.
        val requiredPaymentType = _requiredPaymentTypeFromDeal ?: return
        val dealCode = _uiState.value.cart.cartDeal.firstOrNull { cartDeal ->
            cartDeal.requiredPaymentType == requiredPaymentType
        }?.code ?: return

        // Deal removal runs on this scope's coroutineContext. On failure, the removed-deal state
        // and the bypass flag are left unchanged.
        launch(coroutineContext) {
            val result = removeDealUseCase.removeDealFromCart(dealCode)
            if (result is DomainResult.Success) {
                _requiredPaymentTypeFromDeal = null
                cartInteractor.updateCart()
                // Set only after a successful removal and cart refresh, so that re-selecting the
                // pending method does not raise the deal-removal prompt again.
                shouldBypassDealRemovalPrompt = true
                onSelectedPaymentMethod(paymentMethod)
            }
        }
    }

    fun onDeliveryInfoStateChanged(newState: DeliveryInfoFormState) {
        val isLeaveAtTheDoorSelected = newState.leaveAtTheDoor
        val isCashPaymentSelected = _uiState.value.selectedPaymentType?.isCash() == true
        // The dialog is requested before the new state is stored. The delivery state is saved
        // either way; the dialog handlers then correct the combination.
        if (isLeaveAtTheDoorSelected && isCashPaymentSelected) {
            showCashPaymentRestrictionsDialog()
        }
        _deliveryInfoFormState.value = newState
    }

    fun onDominosRewardsStateChanged(newState: DominosRewardsState) {
        _dominosRewardsState.value = newState
        updatePasswordField()
        val currentContactInfoState = _contactInfoFormState.value
        newState.emailOptIn.let { newEmailOptIn ->
            if (newEmailOptIn != null && currentContactInfoState.emailOptIn != newEmailOptIn) {
                _contactInfoFormState.value = currentContactInfoState.copy(
                    emailOptIn = newState.emailOptIn,
                )
            }
        }
    }

    fun onEditingCardPaymentChanged(newState: CardInfoFormState) {
        val isAccountVerified = _editingCardFormState.value.accountVerified
        // Verification is sticky: once the editing card is verified, a later state without the
        // flag does not clear it.
        _editingCardFormState.value = newState.copy(accountVerified = isAccountVerified || newState.accountVerified)
    }

    fun onGiftCardSelectedChanged(isSelected: Boolean) {
        _giftCardState.update {
            it.copy(
                giftCardSelected = isSelected,
                showGiftCardSaveAsPaymentLater = isSelected && it.cardsApplied.isEmpty(),
            )
        }
        // Third-party payment stays enabled unless gift cards are selected and at least one is
        // already applied.
        updateThirdPartyPaymentCapability(_uiState, isEnabled = !isSelected || _giftCardState.value.cardsApplied.isEmpty())
        _uiState.value.selectedPaymentType?.let { paymentType ->
            handleTipPaymentMethod(paymentType)
        }
    }

    fun onGiftCardStateChanged(newState: GiftCardsUIState) {
        _giftCardState.value = newState
    }

    fun onPaymentMethodChanged(paymentMethod: PaymentMethodItem?) {
        clearSecurityCode()
        clearAddingCardFormErrors()
        _uiState.update {
            it.copy(
                selectedPaymentType = paymentMethod,
                hasChangesPending = paymentMethod == null,
                paymentOptions = it.paymentOptions.map { state -> state.copy(isSelected = state.paymentMethod == paymentMethod) },
            )
        }
        paymentMethod?.let { selectedPaymentMethod ->
            when {
                // Paze and Google Pay track their third-party verification state instead of the
                // generic payment-selection event.
                selectedPaymentMethod.isPaze() -> trackPazeVerificationEvent(thirdPartyUIState.value.isSignedInPaze)
                selectedPaymentMethod.isGooglePay() -> trackPazeVerificationEvent(thirdPartyUIState.value.isPaidInGooglePay)
                else -> analyticsInteractor.trackerPaymentSelection(paymentMethodName = selectedPaymentMethod.analyticsTile)
            }
            // Validation, tip handling and logged-in user loading run only when a method is
            // actually chosen.
            validateInput()
            handleTipPaymentMethod(selectedPaymentMethod)
            loadInfoForLoggedInUser()
        }
    }
}
