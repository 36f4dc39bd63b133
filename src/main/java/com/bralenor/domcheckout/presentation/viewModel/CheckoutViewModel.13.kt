package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcheckout.domain.model.CustomerCards
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePazeState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayWalletResponse
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState
import com.bralenor.domcheckout.presentation.data.CashAppInfo
import com.bralenor.domcheckout.presentation.data.expiration
import com.bralenor.domcheckout.presentation.event.CheckoutScrollEvent
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions", "LongParameterList")
class CheckoutViewModel :
    ViewModel(),
    CoroutineScope {

    private val _contactInfoFormState: MutableStateFlow<ContactInfoFormState>
    private val _editingCardFormState: MutableStateFlow<CardInfoFormState>
    private val _dominosRewardsState: MutableStateFlow<DominosRewardsState>
    private val dominosRewardsState: StateFlow<DominosRewardsState>
    private val _tipState: MutableStateFlow<TipUIState>
    private val _giftCardState: MutableStateFlow<GiftCardsUIState>
    private val _thirdPartyUIState: MutableStateFlow<ThirdPartyUIState>
    private val _uiState: MutableStateFlow<CheckoutUIState>
    private val _checkoutScrollEvents: MutableSharedFlow<CheckoutScrollEvent>

    /**
     * Runs on this view model's own coroutine context, so the returned Job lets a caller wait for
     * or cancel the check.
     */
    fun checkForIntentForCreditCard(): Job =
        launch(coroutineContext) {
            checkForIntentForCreditCardCoroutine(this@CheckoutViewModel)
        }

    fun autofillPasswordDominosRewards(password: String) {
        _dominosRewardsState.update {
            it.copy(userPassword = password)
        }
        // The listener is given the value after the update, so it sees the new password.
        onDominosRewardsStateChanged(dominosRewardsState.value)
    }

    fun autofillConfirmPasswordDominosRewards(confirmPassword: String) {
        _dominosRewardsState.update {
            it.copy(userConfirmPassword = confirmPassword)
        }
        onDominosRewardsStateChanged(dominosRewardsState.value)
    }

    fun autofillConfirmEmailDominosRewards(confirmEmail: String) {
        _dominosRewardsState.update {
            it.copy(userConfirmEmail = confirmEmail)
        }
        onDominosRewardsStateChanged(dominosRewardsState.value)
    }

    @Suppress("CyclomaticComplexMethod")
    fun autoFillContact(
        text: String,
        contactInfoValidationType: ContactInfoValidationType,
    ) {
        when (contactInfoValidationType) {
            ContactInfoValidationType.EMAIL -> {
                _contactInfoFormState.update {
                    it.copy(userEmail = text)
                }
            }

            ContactInfoValidationType.PHONE_NUMBER -> {
                _contactInfoFormState.update {
                    it.copy(phoneNumber = text)
                }
                // A delay of 0L asks for the validation without waiting.
                triggerContactInfoAsyncValidation(contactInfoValidationType, 0L)
            }

            ContactInfoValidationType.FIRST_NAME -> {
                _contactInfoFormState.update {
                    it.copy(userFirstName = text)
                }
            }

            ContactInfoValidationType.LAST_NAME -> {
                _contactInfoFormState.update {
                    it.copy(userLastName = text)
                }
            }

            else -> {}
        }
        // Every type, including those matched by the else branch, gets validated here.
        // PHONE_NUMBER is therefore validated twice, once in its own branch and once here.
        triggerContactInfoAsyncValidation(contactInfoValidationType, 0L)
    }

    private fun updatePazeProviderError(message: String) {
        _thirdPartyUIState.updatePazeState { copy(providerError = message) }
    }

    private fun verifyGiftCardAllowance(isThirdParty: Boolean) {
        _giftCardState.update {
            // A gift card is editable only when isThirdParty is true; the logo is hidden in that
            // case and left as it was otherwise.
            it.copy(isGiftCardEditable = isThirdParty)
        }
        if (isThirdParty) {
            _giftCardState.update {
                it.copy(logoVisibility = false)
            }
        }
    }

    private fun updateSavedCustomerCards(
        customerCards: CustomerCards?,
        defaultCard: SavedCustomerCard?,
    ) {
        _uiState.update {
            it.copy(
                shouldShowSavedCardRadioButton = customerCards?.cards.isNotNullOrEmpty(),
                creditCardEdited = false,
                shouldShowEnterCreditCardButton = (customerCards?.cards?.size ?: 0) >= 10,
                customerCards = customerCards?.cards,
                selectedCustomerCard = defaultCard,
                isPaymentMethodEnabled = customerCards?.needPassword.isTrue(),
            )
        }

        // The intent check only runs when a default card was passed in; with no default card
        // nothing is selected to check.
        if (defaultCard != null) {
            checkForIntentForCreditCard()
        }
    }

    private fun validateContactInfoForPaze(): Boolean {
        val isContactInfoValid = validateContactInfo()
        _uiState.update {
            it.copy(
                isContactInfoExpanded = !isContactInfoValid,
            )
        }

        if (!isContactInfoValid) {
            // Every validation type is triggered so that all invalid fields show errors at once,
            // not only the first one.
            ContactInfoValidationType.entries.forEach { contactInfoValidationType ->
                triggerContactInfoAsyncValidation(contactInfoValidationType, 0L)
            }

            // The scroll event is emitted from a coroutine because emit on a shared flow can
            // suspend; this function returns the result without waiting for it.
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToContactInfo)
            }
        }
        return isContactInfoValid
    }

    fun clearCustomTipInput() {
        // All three custom-tip fields are reset together so no stale error text or validity flag
        // outlives a cleared amount.
        _tipState.value = _tipState.value.copy(
            tipCustomAmount = null,
            tipCustomAmountIsValid = null,
            tipCustomAmountErrorText = null,
        )
    }

    fun addAnotherGiftCard() {
        _giftCardState.update {
            it.copy(addAnotherGiftCardButtonVisibility = true)
        }
    }

    fun applyGiftCard() {
        // When the fields are invalid, every gift card field is validated so that its error shows,
        // and nothing is applied.
        if (!_giftCardState.value.areFieldsValid) {
            GiftCardValidationType.entries.forEach { type ->
                triggerGiftCardInfoAsyncValidation(type, 0L)
            }
            return
        }

        // Interaction is blocked before the apply coroutine starts, so further input is held off
        // while the request runs.
        updateBlockInteraction(block = true)

        launch(coroutineContext) {
            applyGiftCardCoroutine(this@CheckoutViewModel)
        }
    }

    fun clearSecurityCode() {
        // The CVC is cleared on the selected card and on every card in the list, so none of them
        // keeps a security code.
        _uiState.update {
            it.copy(
                selectedCustomerCard = it.selectedCustomerCard?.copy(
                    cardCVC = "",
                ),
                customerCards = it.customerCards?.map { card ->
                    card.copy(
                        cardCVC = "",
                    )
                },
            )
        }
    }

    fun deleteCreditCard() {
        // The flag is set before the delete coroutine starts, marking that the user confirmed the
        // deletion.
        _uiState.update {
            it.copy(deleteCreditCardAfterConfirmation = true)
        }
        _editingCardFormState.update {
            // The dialog closes and the request shows Loading before the delete runs.
            it.copy(
                deleteReq = PresentationRequestState.Loading(),
                showDeleteDialog = false,
            )
        }

        launch(coroutineContext) {
            deleteCreditCardCoroutine(this@CheckoutViewModel)
        }
    }

    companion object {
        // State transforms applied when the third-party payment states are updated.
        private fun updateStateWithVenmoInfoLambda(venmoInfo: VenmoInfo): (VenmoUIState) -> VenmoUIState =
            {
                it.copy(
                    venmoNonce = venmoInfo.nonce,
                    venmoDeviceData = venmoInfo.deviceData,
                    venmoUserEmail = venmoInfo.email,
                )
            }

        private fun updateStateWithGooglePayInfoLambda(googlePayWalletResponse: GooglePayWalletResponse): (GooglePayUIState) -> GooglePayUIState =
            {
                it.copy(
                    googlePayWalletResponse = googlePayWalletResponse,
                )
            }

        private fun updatePazeLoadingStateLambda(isLoading: Boolean): (PazeUIState) -> PazeUIState =
            {
                it.copy(
                    isLoading = isLoading,
                )
            }

        /**
         * Unlike the other transforms, this one is a receiver lambda and calls copy on the
         * CashAppUIState directly.
         */
        private fun updateStateWithCashAppInfoLambda(cashAppInfo: CashAppInfo): CashAppUIState.() -> CashAppUIState =
            {
                copy(
                    cashAppCustomerId = cashAppInfo.customerId,
                    cashTagName = cashAppInfo.cashTag,
                    token = cashAppInfo.token,
                    tip = cashAppInfo.tip,
                    total = cashAppInfo.total,
                    expirationDate = cashAppInfo.expiration(),
                    securityCode = cashAppInfo.cardCVC,
                    cardBrandImage = cashAppInfo.cardType,
                    maskedCardNumber = cashAppInfo.cardNumber,
                )
            }

        private fun updatePazeStateWithInfoLambda(
            fullBillingContact: String,
            fullShippingContact: String,
            fullCard: String,
        ): (PazeUIState) -> PazeUIState =
            {
                it.copy(
                    fullBillingContact = fullBillingContact,
                    fullShippingContact = fullShippingContact,
                    fullCard = fullCard,
                )
            }
    }
}
