package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.domain.checkout.toContactInfoInput
import com.bralenor.domcheckout.domain.checkout.toPaymentInput
import com.bralenor.domcheckout.domain.stjude.StJudeRoundUpCheckoutUseCase
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePaypalState
import com.bralenor.domcheckout.presentation.state.DELAY_FOR_A_SECOND
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.error
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.dompazesdk.domain.usecase.StartPazeCheckoutUseCase
import com.bralenor.dompiecraftdsm.extensions.isFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckoutViewModel(
    internal val analyticsInteractor: AnalyticsInteractor,
    internal val stJudeRoundUpCheckoutUseCase: StJudeRoundUpCheckoutUseCase,
    private val startPazeUseCase: StartPazeCheckoutUseCase,
) : ViewModel(), CoroutineScope {

    /**
     * Adds or removes the St. Jude round-up on the cart while the related
     * UI interactions are disabled, then reports the resulting card state.
     */
    fun stJudeRoundUpAction(setStJudeRoundUpTrueInProfile: Boolean) {
        launch(coroutineContext) {
            // disabling ui interactions
            _uiState.update {
                // Cart navigation and order placement stay disabled while the cart is being
                // changed. This block does not re-enable them.
                it.copy(
                    disableCartITemNavigation = true,
                    disablePlaceOrderBtn = true,
                )
            }
            _stJudeCheckoutCardState.update {
                it.copy(
                    showAddToLoader = !setStJudeRoundUpTrueInProfile,
                    showVerificationNotIncluded = setStJudeRoundUpTrueInProfile,
                )
            }
            // update StJude user profile value
            stJudeRoundUpCheckoutUseCase.addStJudeRoundUpToCart(setStJudeRoundUpTrueInProfile)
            // Changing the cart total through the round-up runs signOutCashApp afterwards, so any
            // Cash App sign-in from before the change is not kept.
            signOutCashApp()
            setLoadingStates(false)
            // Hides the add and verification loaders set before the cart call but sets
            // isAnyLoaderRunning to true. The handler decides what happens next.
            onStJudeCartStateUpdate(
                _stJudeCheckoutCardState.value.copy(
                    showAddToLoader = false,
                    showVerificationNotIncluded = false,
                    fetchStJudeProfileLoader = false,
                    isAnyLoaderRunning = true,
                )
            )
        }
    }

    companion object {
        private const val DEFAULT_COUNTDOWN = 30
    }

    // ==========================================
    // 2FA RESEND COUNTDOWN
    // ==========================================

    /**
     * Resets the resend countdown of the points redemption 2FA code and
     * decrements it once per second until it reaches zero.
     */
    fun start2FACountdown() = launch(coroutineContext) {
        _pointsRedemption2FA.update {
            it.copy(resendCountDown = DEFAULT_COUNTDOWN)
        }

        // Never true right after the reset to DEFAULT_COUNTDOWN; it only returns early if that
        // constant is set to zero or below.
        if (_pointsRedemption2FA.value.resendCountDown <= 0) return@launch

        // Wait 1 second to display the default 30 before ticking
        delay(DELAY_FOR_A_SECOND)
        while (true) {
            // Reads the value before the update and writes current - 1, so with 30 the shown
            // values run 30, 29, ... 0 over about 30 seconds, then the loop stops.
            val current = _pointsRedemption2FA.value.resendCountDown
            _pointsRedemption2FA.update {
                it.copy(resendCountDown = current - 1)
            }

            // Checked after the decrement, so the loop ends as soon as 0 is written and never goes
            // negative. Calling this again while a run is active starts a second loop that ticks
            // the same state.
            if (_pointsRedemption2FA.value.resendCountDown <= 0) {
                break
            }
            delay(DELAY_FOR_A_SECOND)
        }
    }

    /**
     * Starts the Google Pay checkout on the main dispatcher.
     */
    fun startGooglePayCheckout() {
        launch(coroutineContext) {
            // googlePayCheckoutInner runs on Dispatchers.Main no matter which dispatcher the scope
            // uses.
            withContext(Dispatchers.Main) {
                googlePayCheckoutInner(this@CheckoutViewModel)
            }
        }
    }

    /**
     * Starts the Paze checkout for the current cart and navigates to Paze on success.
     */
    fun startPazeCheckout() {
        // Invalid contact info stops the flow before any loading state is set, so the Paze loader
        // is never shown in that case.
        if (!validateContactInfoForPaze()) return
        launch(coroutineContext) {
            updatePazeLoadingState(true)

            val contactInfo = getContactInfoFormState().value.toContactInfo(
                getVehicleOptions(),
                _uiState.value.isUserLoggedIn,
            )
            startPazeUseCase.execute(
                orderId = getUiState().value.cart.cartId.toString(),
                storeId = getUiState().value.storeInfo?.id.orEmpty(),
                contactInfoInput = contactInfo.toContactInfoInput(),
                payments = getPaymentInputList().map { it.toPaymentInput() },
                totalDue = getUiState().value.totalCharge.toString(),
            ).let { result ->
                when (result) {
                    is DomainResult.Success -> {
                        navigateToPaze(
                            url = result.data.checkoutUrl,
                            token = result.data.token,
                            sessionId = result.data.sessionId,
                            amount = getUiState().value.totalCharge.toString(),
                            isPickup = getUiState().value.isDelivery.isFalse(),
                        )
                    }

                    is DomainResult.Error -> {
                        updatePazeProviderError(result.error()?.errorMessage())
                    }
                }
            }
            // Runs after both the success and error branches, so the loader is cleared either way.
            // It is not cleared if execute throws.
            updatePazeLoadingState(false)
        }
    }

    fun trackElementClicked(category: AnalyticsCategory, name: String) {
        analyticsInteractor.trackElementClicked(category, name)
    }


    fun trackGooglePayVerificationEvent(isSignedIn: Boolean) {
        val verificationEvent = if (isSignedIn) {
            "Google Pay Proceeded"
        } else {
            "Google Pay Not Proceeded"
        }
        // The event name depends only on isSignedIn: "Google Pay Proceeded" when true, "Google Pay
        // Not Proceeded" otherwise.
        analyticsInteractor.trackerPaymentSelection(verificationEvent)
    }

    fun trackPazeVerificationEvent(isSignedIn: Boolean) {
        val verificationEvent = if (isSignedIn) {
            "PAZE Verified"
        } else {
            "PAZE Unverified"
        }
        analyticsInteractor.trackerPaymentSelection(verificationEvent)
    }

    // ==========================================
    // Debounced Validation
    // ==========================================

    /**
     * Triggers async validation for all fields with a configurable delay.
     *
     * Validates every [ContactInfoValidationType] field, then the vehicle fields
     * if the order is car side, flags a missing payment selection unless a gift
     * card covers the whole order, refreshes the PayPal and Cash App states,
     * validates the card fields or the saved card's security code, validates
     * Dominos rewards for guests and finally the points redemption 2FA input.
     *
     * @param delayTime The delay in milliseconds before performing validation
     */
    @Suppress("LongMethod")
    fun triggerAsyncValidation(delayTime: Long) {
        ContactInfoValidationType.entries.forEach { ruleType ->
            triggerContactInfoAsyncValidation(ruleType, delayTime = delayTime)
        }
        if (_uiState.value.isCarSide) {
            VehicleValidationType.entries.forEach { type ->
                triggerVehicleInfoAsyncValidation(type, delayTime = delayTime)
            }
        }

        // The missing-payment flag is only recomputed when a gift card does not cover the full
        // order. If it does cover it, any earlier flag value is left as it was.
        if (!giftCardState.value.isSelected || !giftCardState.value.didGiftCardCoverEntireOrder) {
            _uiState.update { current ->
                current.copy(
                    errorSelectedPaymentTypeMissing = current.selectedPaymentType == null || (
                        current.shouldShowSavedCards && current.selectedCustomerCard == null
                        ),
                )
            }
        }

        updatePaypalState(_thirdPartyUIState) { loadingState, errorText ->
            _uiState.value = _uiState.value.copy(
                isPayPalLoading = loadingState,
                payPalError = errorText,
            )
        }
        updateCashAppState(_thirdPartyUIState) { loadingState, errorText ->
            _uiState.value = _uiState.value.copy(
                isCashAppLoading = loadingState,
                cashAppError = errorText,
            )
        }

        // Saved cards need only the security code checked. Newly entered cards are checked field
        // by field.
        if (_uiState.value.isCreditCard || _uiState.value.isCopyAndPay) {
            if (_uiState.value.shouldShowSavedCards) {
                triggerSecurityCodeValidation(delayTime = delayTime)
            } else {
                CardValidationType.entries.forEach { type ->
                    triggerCardInfoAsyncValidation(type, delayTime = delayTime)
                }
            }
        }

        // Guests get rewards fields validated. Logged-in users skip this step.
        if (!_uiState.value.isUserLoggedIn) {
            DominosRewardValidationType.entries.forEach { type ->
                triggerRewardsAsyncValidation(type, delayTime = delayTime)
            }
        }

        validatePointsRedemption2FAInput()
    }
}
