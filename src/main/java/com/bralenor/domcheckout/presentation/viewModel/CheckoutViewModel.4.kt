package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcheckout.domain.usecase.PointsRedemption2FAUseCase
import com.bralenor.domcheckout.featureFlag.CheckoutWithStepsReleaseFlagUseCase
import com.bralenor.domcheckout.featureFlag.FutureOrderChargeMessageFeatureFlagUseCase
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.CheckoutViewState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.error
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.dompiecraftdsm.extensions.isTrue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class CheckoutViewModel @Inject constructor(
    private val userProfileUseCase: UserProfileUseCase,
    private val userUseCase: UserUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val checkoutEvents: CheckoutEvents,
    private val paymentCardDataUpdater: PaymentCardDataUpdater,
    private val paymentUseCase: PaymentUseCase,
    private val cartUseCase: CartUseCase,
    private val adAnalyticsUseCase: AdAnalyticsUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase,
    private val analyticsAttributesUseCase: AnalyticsAttributesUseCase,
    private val resourceProvider: ResourceProvider,
    private val mapsUseCase: MapsUseCase,
    private val offerUseCase: OfferEnterCheckoutUseCase,
    private val thankYouOfferTimerUseCase: ThankYouOfferTimerUseCase,
    private val deviceInfoUtility: DeviceInfoUtility,
    private val accessibilityProvider: AccessibilityStringsProvider,
    private val validationErrorTransformer: ValidationErrorTransformer,
    private val cutleryCheckoutEvents: CutlerySupportEvents,
    private val savedPaymentMethodUseCase: SavedPaymentMethodUseCase,
    private val pointsRedemption2FAUseCase: PointsRedemption2FAUseCase,
    private val odMobileContactsFlagUseCase: OdMobileContactsFlagUseCase,
    private val venmoFeatureFlagUseCase: VenmoFeatureFlagUseCase,
    private val venmoPaymentUseCase: VenmoPaymentUseCase,
    private val cashAppFeatureFlagUseCase: CashAppFeatureFlagUseCase,
    private val cashAppPaymentUseCase: CashAppPaymentUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    private val checkoutWithStepsReleaseFlagUseCase: CheckoutWithStepsReleaseFlagUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
    private val futureOrderChargeMessageFeatureFlagUseCase: FutureOrderChargeMessageFeatureFlagUseCase,
    private val paypalFeatureFlagUseCase: PayPalFeatureFlagUseCase,
    private val paypalPaymentUseCase: PayPalPaymentUseCase,
    private val pazeFeatureFlagUseCase: PazeFeatureFlagUseCase,
    private val pazePaymentUseCase: PazePaymentUseCase,
) : ViewModel(), CoroutineScope {
    // Coroutines started with this class's own launch run on Dispatchers.Default. Those started
    // via viewModelScope.launch(coroutineContext) also run on Default but stay tied to
    // viewModelScope.
    override val coroutineContext: CoroutineContext = Dispatchers.Default
    // Starts as Regular until the steps release flag has been read, so collectors always see a
    // value.
    private val _viewState = MutableStateFlow<CheckoutViewState>(CheckoutViewState.Regular)
    val viewState = _viewState.asStateFlow()

    private val _uiState = MutableStateFlow(CheckoutUIState())
    val uiState = _uiState.asStateFlow()

    private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAFormState())
    val pointsRedemption2FA = _pointsRedemption2FA.asStateFlow()

    private fun checkCheckoutViewState() {
        viewModelScope.launch(coroutineContext) {
            // The flag is read inside the coroutine, so the view state can switch from Regular to
            // WithSteps after the first emission.
            val viewState = if (checkoutWithStepsReleaseFlagUseCase.isReleaseFlagEnabled()) {
                CheckoutViewState.WithSteps
            } else {
                CheckoutViewState.Regular
            }
            _viewState.value = viewState
        }
    }

    /**
     * Looks up a 2FA error in the given [DomainResult] and updates the 2FA form's input error
     * and attempts-exceeded state, then revalidates the input.
     *
     * Uses [MutableStateFlow.compareAndSet] to ensure atomic updates and prevent race conditions.
     *
     * @param result the [DomainResult] from the failed redemption call; may or may not be a 2FA error.
     */
    internal fun checkFor2FAError(result: DomainResult<out Any>) {
        // update may run this lambda more than once when another writer races it, so find2FAError
        // is called inside it and must have no side effects.
        _pointsRedemption2FA.update {
            val attemptLimitError = pointsRedemption2FAUseCase.find2FAError(result)
            it.copy(
                inputError = attemptLimitError,
                isAttemptsExceeded = (result.error()?.isCodeAttemptLimitExpired).isTrue()
            )
        }
        // Runs after the update, so validation sees the new inputError and isAttemptsExceeded.
        validateInput()
    }

    // Appends the payment method to the options unless one with the same method is already listed.
    private fun addPaymentMethodIfAbsent(
        paymentMethod: PaymentMethodItem,
        index: Int? = null
    ) = _uiState.update { currentState ->
        val exists = currentState.paymentOptions.any { it.paymentMethod == paymentMethod }
        if (!exists) {
            // The new entry starts selected only if it matches the currently selected payment
            // type.
            val isSelected = currentState.selectedPaymentType == paymentMethod
            val container = if (isSelected) {
                PaymentMethodState(paymentMethod = paymentMethod, isSelected = isSelected)
            } else {
                PaymentMethodState(paymentMethod = paymentMethod, isSelected = false)
            }
            return@update currentState.copy(
                paymentOptions = if (index == null) {
                    // New entries go at the end of the list, after existing options.
                    currentState.paymentOptions + container
                } else {
                    currentState.paymentOptions + mutableListOf(container)
                }
            )
        }
        // When the method is already listed, the same state instance is returned, so the flow does
        // not emit.
        return@update currentState
    }

    private fun checkIfIsEstimatedWaitMinutesFeatureEnabled() {
        launch(coroutineContext) {
            val estimatedWaitMinutesFeatureEnabled =
                estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            // update is used rather than assigning the value, so only this one field changes. Flag
            // checks running at the same time on Default then cannot overwrite each other's
            // results.
            _uiState.update {
                it.copy(estimatedWaitMinutesFeatureEnabled = estimatedWaitMinutesFeatureEnabled)
            }
        }
    }

    private fun checkIfIsOrderSettingsFeatureFlagEnabled() {
        launch(coroutineContext) {
            val isOrderSettingsFeatureFlagEnabled = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            // Same pattern as the other flag checks: read the flag off the main thread, then
            // change only this field atomically.
            _uiState.update {
                it.copy(isOrderSettingsFeatureFlagEnabled = isOrderSettingsFeatureFlagEnabled)
            }
        }
    }

    private fun checkIfCartCheckoutSavingsEnhancementsFlagEnabled() {
        launch(coroutineContext) {
            // Only the savings enhancements field is touched, so results from other flag checks
            // finishing in any order are kept.
            val isEnabled = cartCheckoutSavingsEnhancementsFlagUseCase.isFeatureFlagEnabled()
            _uiState.update {
                it.copy(cartCheckoutSavingsEnhancementsFlag = isEnabled)
            }
        }
    }

    private fun checkIfFutureOrderChargeMessageFeatureFlagEnabled() {
        launch(coroutineContext) {
            // Only the future order charge message field is touched, so results from other flag
            // checks finishing in any order are kept.
            val isEnabled = futureOrderChargeMessageFeatureFlagUseCase.isFeatureFlagEnabled()
            _uiState.update {
                it.copy(isFutureOrderChargeMessageFeatureFlagEnabled = isEnabled)
            }
        }
    }

}
