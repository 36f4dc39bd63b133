package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.isDefault
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.event.CheckoutScrollEvent
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.utils.rewardsValidation
import com.bralenor.domcommons.common.tracker.TrackerSession
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutViewModel(
    private val localOrderUseCase: LocalOrderUseCase,
    private val trackerSession: TrackerSession,
    private val passwordPolicy: PasswordPolicy,
    private val checkStatus: (SavedCustomerCard, List<String>) -> CardStatus,
) : ViewModel(), CoroutineScope by MainScope() {

    private val _uiState = MutableStateFlow(CheckoutUIState())
    val uiState: StateFlow<CheckoutUIState> = _uiState.asStateFlow()

    private val _dominosRewardsState = MutableStateFlow(DominosRewardsState())
    private val dominosRewardsState: StateFlow<DominosRewardsState> =
        _dominosRewardsState.asStateFlow()

    private val _thirdPartyUiState =
        MutableStateFlow<ThirdPartyUIState>(ThirdPartyUIState.NonSubmittable())
    private val thirdPartyUIState: StateFlow<ThirdPartyUIState> = _thirdPartyUiState.asStateFlow()

    private val _stJudeCheckoutCardState = MutableStateFlow(StJudeCheckoutCardState())
    private val _contactInfoFormState: MutableStateFlow<ContactInfoFormState> =
        MutableStateFlow(ContactInfoFormState())
    private val contactInfoFormState: StateFlow<ContactInfoFormState> =
        _contactInfoFormState.asStateFlow()

    private val _checkoutScrollEvents = MutableSharedFlow<CheckoutScrollEvent>()

    private val _revalidateCardsEvent = MutableSharedFlow<Unit>()

    // Reloads the saved cards, then selects the card with the given id and asks the UI to revalidate cards.
    private suspend fun refreshAndSelectUpdatedCard(cardIdToFind: String, shouldBePrimary: Boolean) {
        // Waits for the reload to finish so the lookup below sees the refreshed customerCards, not
        // the stale list.
        getSavedCards().join()
        val card = _uiState.value.customerCards?.firstOrNull { it.id == cardIdToFind }
        // A card meant to become primary is selected only if checkStatus reports it as default for
        // the store's accepted cards; a missing accepted-card list counts as empty.
        if (shouldBePrimary && card != null) {
            val acceptableCreditCards = _uiState.value.storeProfileInfo?.acceptableCreditCards
            if (checkStatus(card, acceptableCreditCards ?: emptyList()).isDefault()) {
                _uiState.update { it.copy(selectedCustomerCard = card) }
            } else {
                _uiState.update { it.copy(isPrimaryCardSelected = false) }
            }
        } else {
            // If the id is not found, the previous selection is kept instead of being cleared.
            _uiState.update { it.copy(selectedCustomerCard = card ?: it.selectedCustomerCard) }
        }
        // Emitted after every branch, including when no card matched, so the UI always revalidates
        // after a refresh.
        _revalidateCardsEvent.emit(Unit)
    }

    private fun removePaymentMethod(paymentMethod: PaymentMethodItem) {
        // Clears the selection only when the removed method was the selected one, then rebuilds
        // isSelected so at most the surviving selected option stays marked.
        _uiState.update { state ->
            val selectedPaymentType =
                if (state.selectedPaymentType == paymentMethod) null else state.selectedPaymentType
            state.copy(
                selectedPaymentType = selectedPaymentType,
                paymentOptions = state.paymentOptions
                    .filter { it.paymentMethod != paymentMethod }
                    .map { it.copy(isSelected = it.paymentMethod == selectedPaymentType) },
            )
        }
    }

    // Returns the cached Braintree token, fetching it again first when it is blank.
    private suspend fun retryFetchTokenIfNeeds(): String {
        val braintreeToken = thirdPartyUIState.value.braintreeToken
        // A blank token triggers exactly one refetch; whatever is stored afterwards is returned,
        // which may still be blank.
        if (!braintreeToken.isBlank()) {
            return braintreeToken
        }
        fetchBrainTreeToken()
        return thirdPartyUIState.value.braintreeToken
    }

    private fun saveLocalOrder(contactInfo: ContactInfo) {
        val orderInformation = uiState.value.orderInformation
        // A timeWanted that fails ISO local date-time parsing becomes null rather than throwing,
        // so the order is still saved without a future date. The string is read as device-local
        // time, e.g. "2030-01-01T18:00:00" gives that wall-clock instant in the system zone as
        // epoch millis.
        val futureOrderDate = uiState.value.cart.timing.timeWanted?.let { timeWanted ->
            runCatching {
                LocalDateTime.parse(timeWanted, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }.getOrNull()
        }
        // Runs in the scope's own context; the order is saved first and fast tracker mode starts
        // only after saveLocalOrder returns.
        launch(coroutineContext) {
            localOrderUseCase.saveLocalOrder(
                orderId = orderInformation.orderId,
                storeOrderId = orderInformation.storeOrderId,
                storeId = uiState.value.storeInfo?.id ?: "",
                cartId = uiState.value.cart.cartId.toString(),
                phoneNumber = contactInfo.phoneNumber,
                phoneExtension = contactInfo.phoneExtension ?: "",
                dispatchType = uiState.value.storeInfo?.dispatchType?.toString() ?: "",
                deliveryAddress = uiState.value.orderInformation.deliveryAddress,
                trackerThemeName = orderInformation.trackerThemeName,
                futureOrderDate = futureOrderDate,
            )
            trackerSession.startFastMode()
        }
    }

    private fun scrollToErrorEvent() {
        // Contact info is checked first, so when both sections are invalid the scroll goes to
        // contact info. Nothing is emitted when both are valid.
        val event: CheckoutScrollEvent = when {
            !validateContactInfo() -> CheckoutScrollEvent.ScrollToContactInfo
            !isValidPaymentMethod() -> CheckoutScrollEvent.ScrollToPaymentMethod
            else -> return
        }
        // The shared flow has no replay, so the event reaches only collectors active at emission
        // time.
        viewModelScope.launch {
            _checkoutScrollEvents.emit(event)
        }
    }

    private fun setProcessState(
        blockInteraction: Boolean,
        placeOrderRequestState: PresentationRequestState<Any>,
    ) {
        _uiState.update {
            it.copy(
                blockInteraction = blockInteraction,
                placeOrderRequestState = placeOrderRequestState,
            )
        }
    }

    private fun setStJudeRoundUpState() {
        _stJudeCheckoutCardState.update {
            // Visibility is derived from the round-up request state read from the same flow being
            // updated.
            it.copy(
                isStJudeRoundUpCardVisible = shouldShowStJudeRoundUpCard(
                    _stJudeCheckoutCardState.value.stJudeRoundUpRequestState
                )
            )
        }
    }

    private fun setUpRewardValidations() {
        // Rewards validation combines the rewards password with the contact form email, so it
        // should be rerun whenever either changes.
        val rewardValidations = rewardsValidation(
            dominosRewardsState.value.password,
            contactInfoFormState.value.email,
            passwordPolicy,
        )
        _dominosRewardsState.update { it.copy(validations = rewardValidations) }
    }
}
