package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo
import com.bralenor.domcheckout.domain.usecase.ValidatePaymentTypeForCartUseCase
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayWalletResponse
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateGooglePayState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePazeState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateVenmoState
import com.bralenor.domcheckout.presentation.data.CashAppInfo
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcommons.domain.models.isRegular
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domcommons.utils.ValidationType
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutViewModel(
    private val validatePaymentTypeForCartUseCase: ValidatePaymentTypeForCartUseCase
) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(CheckoutUIState())
    private val uiState = _uiState.asStateFlow()

    private val _dominosRewardsState = MutableStateFlow(DominosRewardsState())
    val dominosRewardsState = _dominosRewardsState.asStateFlow()

    private val _strictPasswordDominosRewardsState = MutableStateFlow(StrictPasswordState())

    private val _editingCardFormState = MutableStateFlow(CardInfoFormState())
    private val _vehicleInfoFormState = MutableStateFlow(VehicleInfoFormState())

    private val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState())
    private val thirdPartyUIState = _thirdPartyUIState.asStateFlow()

    private val contactInfoFormState: StateFlow<ContactInfoFormState>

    private val _tipState = MutableStateFlow(TipUIState())
    private val _tipErrorState = MutableStateFlow<String?>(null)

    private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAFormState())

    /**
     * One job per field; a new trigger for the same field replaces the stored entry, so only the
     * latest job per field is kept in the map.
     */
    private val fieldValidationJobs = mutableMapOf<ValidationType, Job>()

    fun triggerCardInfoAsyncValidation(field: CardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { cardInfoValidation(delayTime, field = field) }
        validateInput()
    }

    fun triggerContactInfoAsyncValidation(field: ContactInfoValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { contactInfoValidation(delayTime, field = field) }
        validateInput()
    }

    fun triggerEditingCardInfoAsyncValidation(field: CardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { editingCardInfoValidation(delayTime, field = field) }
        validateInput()
    }

    fun triggerGiftCardInfoAsyncValidation(field: GiftCardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { giftCardInfoValidation(delayTime, field = field) }
        validateInput()
    }

    /**
     * Unlike the other triggers, this one does not rerun validateInput.
     */
    fun triggerRewardsAsyncValidation(field: DominosRewardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { rewardsValidation(delayTime, field = field) }
    }

    fun triggerSecurityCodeValidation(delayTime: Long) {
        fieldValidationJobs[CardValidationType.CVV] =
            launch(coroutineContext) { securityCodeValidation(delayTime) }
        // The security code error is shown right away, while the delayed validation runs in the
        // background.
        showSecurityCodeErrorMessage()
        validateInput()
    }

    fun triggerStrictPasswordDominosRewardsValidation() {
        // Regular password policies skip the strict requirement checks entirely.
        if (isRegular(_dominosRewardsState.value.passwordPolicy)) return
        fieldValidationJobs[DominosRewardValidationType.PASSWORD] = launch(coroutineContext) {
            _strictPasswordDominosRewardsState.update {
                // Each strict requirement is rechecked against the current rewards state, keeping
                // the requirement list and order unchanged.
                it.copy(it.requirements.map { req ->
                    req.copy(validation = _dominosRewardsState.value.validatePassword(req.type))
                })
            }
        }
    }

    fun triggerVehicleInfoAsyncValidation(field: VehicleValidationType, delayTime: Long) {
        fieldValidationJobs[field] = launch(coroutineContext) {
            vehicleInfoValidation(delayTime, field = field)
        }
        validateInput()
    }

    fun updateCreditCard() {
        val cardFormState = _editingCardFormState.value
        if (!cardFormState.canPlaceOrder) {
            // When the edited card cannot be saved, every card field is revalidated with no delay
            // so all errors show at once, and no update request is sent.
            CardValidationType.entries.forEach { triggerEditingCardInfoAsyncValidation(it, 0L) }
            return
        }
        // Without a card being edited there is nothing to update, so loading state is left
        // untouched.
        val savedCard = cardFormState.editingCard ?: return
        // Loading flags are set before the coroutine starts so the screen reflects the pending
        // request immediately.
        _uiState.update { it.copy(isLoading = true) }
        _editingCardFormState.update { it.copy(validationApiError = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            // The form state captured before launch is passed, so later edits during the request
            // do not change what is sent.
            updateCreditCardAsync(savedCard, cardFormState)
        }
    }

    fun updateStateWithCashAppInfo(cashAppInfo: CashAppInfo) {
        _thirdPartyUIState.updateCashAppState { it.copy(cashAppInfo = cashAppInfo) }
        validateInput()
    }

    fun updateStateWithGooglePayInfo(googlePayWalletResponse: GooglePayWalletResponse?) {
        // A null wallet response leaves the Google Pay state and validation unchanged.
        googlePayWalletResponse ?: return
        _thirdPartyUIState.updateGooglePayState {
            it.copy(googlePayWalletResponse = googlePayWalletResponse)
        }
        // Tracking reads the state after the update, so it reports the new payment status.
        trackGooglePayVerificationEvent(thirdPartyUIState.value.isPaidInGooglePay())
        validateInput()
    }

    fun updateStateWithPazeInfo(brand: String?, last4: String?, completeResponse: String?) {
        // Paze info is stored only when brand, last4 and the full response are all non-blank; a
        // partial result is ignored.
        if (brand.isNullOrBlank() || last4.isNullOrBlank() || completeResponse.isNullOrBlank()) return
        _thirdPartyUIState.updatePazeState {
            it.copy(last4 = last4, brand = brand, completeResponse = completeResponse)
        }
        trackPazeVerificationEvent(thirdPartyUIState.value.isSignedInPaze())
        validateInput()
    }

    fun updateStateWithVenmoInfo(venmoInfo: VenmoInfo) {
        _thirdPartyUIState.updateVenmoState {
            it.copy(venmoInfo = venmoInfo)
        }
        validateInput()
    }

    fun updateValidations(
        password: String, confirmEmail: String, newValidations: Map<DominosRewardValidationType, List<Validation>>
    ) {
        _dominosRewardsState.update {
            it.copy(
                password = password,
                confirmEmail = confirmEmail,
                passwordValidations = newValidations
            )
        }
    }

    fun validateContactInfo(): Boolean = contactInfoFormState.value.canPlaceOrder

    fun validateCustomInputBeforeProceeding(input: String): Boolean {
        return _tipState.value.run {
            // The custom tip is checked only when something was typed and a tip error already
            // exists; empty input always passes.
            if (input.isNotEmpty() && customTipError != null) error(validations, input) == null
            else true
        }
    }

    fun validateInput() {
        val isValidContactInfo = validateContactInfo()
        val isValidPaymentMethod = isValidPaymentMethod()
        // Vehicle details are required only for car-side orders; for any other order this check is
        // always true.
        val isEmailValid = if (uiState.value.isCarSide) _vehicleInfoFormState.value.canPlaceOrder else true
        val selectedSignupOption = dominosRewardsState.value.selectedSignupOption
        // The sign-up password only matters for a guest who picked signup option 0; a logged-in
        // user, no choice (null) or any other option counts as valid.
        val isPasswordValid = if (uiState.value.isUserLoggedIn || selectedSignupOption == null || selectedSignupOption != 0) true else _dominosRewardsState.value.canSignUp
        val pointsRedemption2FAState = _pointsRedemption2FA.value
        // Points redemption input is checked only while 2FA is enabled; otherwise it never blocks
        // the order.
        val is2FAValidInput = if (pointsRedemption2FAState.isEnabled) pointsRedemption2FAState.isValidInput else true
        // Order can only be placed when every check passes; a non-null tip error alone blocks it
        // even if contact, payment, 2FA, vehicle and password checks all succeed.
        _uiState.update { it.copy(canPlaceOrder = isValidContactInfo && isValidPaymentMethod && is2FAValidInput && isEmailValid && isPasswordValid && _tipErrorState.value == null) }
        // Round-up state is refreshed after canPlaceOrder so it sees the latest result.
        setStJudeRoundUpState()
    }

    suspend fun validatePaymentTypeForCart(paymentType: PaymentType): DomainResult<Boolean> {
        return validatePaymentTypeForCartUseCase.execute(
            uiState.value.storeInfo?.id.orEmpty(),
            uiState.value.cart.cartId.toString(),
            paymentType
        )
    }

    fun validatePointsRedemption2FAInput() {
        _pointsRedemption2FA.update {
            // The 2FA result is stored first so the following validateInput reads the fresh value.
            it.copy(validation = it.validateInput())
        }
        validateInput()
    }
}
