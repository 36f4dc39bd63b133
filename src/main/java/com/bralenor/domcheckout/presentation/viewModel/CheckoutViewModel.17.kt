package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.toGiftCardBalanceInput
import com.bralenor.domcheckout.domain.usecase.PointsRedemption2FAUseCase
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardPresentation
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.updateThirdPartyPaymentCapability
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.Validation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutViewModel(
    private val pointsRedemption2FAUseCase: PointsRedemption2FAUseCase,
) : ViewModel(), CoroutineScope {

    private val _vehicleInfoFormState = MutableStateFlow(VehicleInfoFormState())
    private val _contactInfoFormState = MutableStateFlow(ContactInfoFormState())
    private val _cardInfoFormState = MutableStateFlow(CardInfoFormState())
    val cardInfoFormState: StateFlow<CardInfoFormState> = _cardInfoFormState.asStateFlow()
    private val _deliveryInfoFormState = MutableStateFlow(DeliveryInfoFormState())
    private val _dominosRewardsState = MutableStateFlow(DominosRewardsState())
    private val _tipErrorState = MutableStateFlow<Validation?>(null)
    private val _giftCardState = MutableStateFlow(GiftCardsUIState())
    private val _uiState = MutableStateFlow(CheckoutUIState())
    val uiState: StateFlow<CheckoutUIState> = _uiState.asStateFlow()
    private val _stJudeCheckoutCardState = MutableStateFlow(StJudeCheckoutCardState())
    private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAFormState())

    fun onSignupSelectionChanged(signUpSelection: Int) {
        _dominosRewardsState.value = _dominosRewardsState.value.copy(
            signUpSelection = signUpSelection,
            validations = emptyMap()
        )
        // Only 0 and 1 change the signup flag; any other value just clears the rewards validations
        // and keeps the previous flag.
        when (signUpSelection) {
            0 -> _uiState.update { it.copy(isRewardsSignupSelected = true) }
            1 -> _uiState.update { it.copy(isRewardsSignupSelected = false) }
        }
        validateInput()
    }

    fun onStJudeCartStateUpdate(newState: StJudeCheckoutCardState) {
        _stJudeCheckoutCardState.value = newState
    }

    fun onVehicleOptionsStateChanged(newState: VehicleInfoFormState) {
        _vehicleInfoFormState.value = newState
    }

    fun pointsRedemption2FAInputChanged(input: String) {
        _pointsRedemption2FA.update { state ->
            // The request error is kept only while resending is still disabled
            val inlineRequestError = if (state.resendDisabled) state.inlineRequestError else null
            state.copy(code = input, inlineRequestError = inlineRequestError)
        }
        validateInput()
    }

    fun removeGiftCard(giftCard: GiftCard) {
        // Removal goes by equality, so every entry equal to the given card is dropped; a card not
        // in the list leaves it unchanged.
        val remainingGiftCards = _giftCardState.value.giftCardPresentation.giftCards - giftCard
        val balanceInputs = remainingGiftCards.map { it.toGiftCardBalanceInput() }
        // Removing the last card returns the screen to its add-card state, re-enables third-party
        // payments and drops a gift-card payment selection; with cards left, the balances are
        // rechecked instead.
        if (balanceInputs.isEmpty()) {
            _giftCardState.update {
                it.copy(
                    showAddGiftCard = true,
                    giftCardPresentation = GiftCardPresentation(uiState.value.totalCharge),
                    isRemoving = false,
                    removeError = null
                )
            }
            _uiState.updateThirdPartyPaymentCapability(true)
            // isTrue treats a null selection as false, so nothing is cleared when no payment type
            // is chosen.
            if (uiState.value.selectedPaymentType?.isGiftCard.isTrue) {
                onPaymentMethodChanged(null)
            }
            // Reads the selection after the possible reset above, so the tip rules see the payment
            // type that is now in effect.
            _uiState.value.selectedPaymentType?.let { handleTipPaymentMethod(it) }
            validateInput()
            return
        }
        _giftCardState.update { it.copy(errorInfo = null) }
        // Interaction stays blocked while the remaining balances are rechecked in the background.
        updateBlockInteraction(true)
        launch(coroutineContext) {
            checkGiftCardBalances(balanceInputs, remainingGiftCards)
        }
    }

    fun resetFormValidations() {
        _contactInfoFormState.update {
            it.copy(validations = emptyMap(), visibleErrors = emptyMap())
        }
        _uiState.update { it.copy(showValidationErrors = false) }
    }

    fun resetGiftCardState() {
        _giftCardState.update { GiftCardsUIState() }
    }

    fun send2FAVerificationCode(): Job = launch(coroutineContext) {
        // Old errors are cleared before the request so a failure from an earlier attempt is not
        // shown against this one.
        _pointsRedemption2FA.update {
            it.copy(verificationError = null, inlineRequestError = null)
        }
        val result = pointsRedemption2FAUseCase.sendCode()
        checkFor2FAError(result)
    }

    fun setConfirmEmailRewardsState() {
        launch(coroutineContext) {
            _dominosRewardsState.update {
                // Only a user who is not logged in is asked to confirm the email.
                it.copy(showConfirmEmail = !_uiState.value.isUserLoggedIn)
            }
        }
    }

    fun setLoadingStates(isLoading: Boolean) {
        _uiState.update {
            it.copy(
                isLoading = isLoading,
                isPaymentLoading = isLoading,
                isTipLoading = isLoading,
                isGiftCardLoading = isLoading,
                isRewardsLoading = isLoading,
                isCashAppLoading = isLoading,
                isPazeLoading = isLoading
            )
        }
        _contactInfoFormState.update { it.copy(isLoading = isLoading) }
        _dominosRewardsState.update { it.copy(isLoading = isLoading) }
        _giftCardState.update { it.copy(isLoading = isLoading) }
        _vehicleInfoFormState.update {
            // The car-side flag is copied from the UI state on every loading change so the vehicle
            // form matches it.
            it.copy(isLoading = isLoading, isCarSide = uiState.value.isCarSide)
        }
        _deliveryInfoFormState.update { it.copy(isLoading = isLoading) }
    }

    fun setPreSelectedPayment(paymentMethod: PaymentMethodItem?) {
        // A method with copy-and-pay disabled is not preselected and the current selection stays
        // as it is; null still goes through and clears the selection.
        if (paymentMethod != null && paymentMethod.isCopyAndPayDisabled()) {
            return
        }
        onPaymentMethodChanged(paymentMethod)
    }

    fun setTipAmount(amount: Double?, error: Validation?) {
        _uiState.update { it.copy(selectedTipAmount = amount) }
        // Runs after the new tip is stored and before validation, so the check sees the updated
        // amount.
        signOutCashAppIfTipIncrease(amount)
        _tipErrorState.value = error
        validateInput()
    }

    fun setupCardInfoValidations() {
        // Without a store profile no card validations are built and the existing ones are kept.
        uiState.value.storeProfileInfo?.let { storeProfileInfo ->
            val acceptableCreditCards = storeProfileInfo.acceptableCreditCards
            val cardInfo = cardInfoFormState.value.cardInfo
            val mask = cardInfoFormState.value.zipCodeConfiguration.mask
            val hasCopyAndPayPayment = uiState.value.cart.hasCopyAndPayPayment()
            val validations = PresentationUtils.cardInfoValidations(
                cardInfo,
                mask,
                acceptableCreditCards,
                { cardInfoFormState.value.cardInfo.cardNumber },
                hasCopyAndPayPayment
            )
            _cardInfoFormState.update { it.copy(validations = validations) }
        }
    }
}
