package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.usecase.CashAppUseCase
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateGooglePayState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePaypalState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils
import com.bralenor.domcheckout.presentation.state.utils.giftCardValidation
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domgooglepaysdk.domain.releaseFlag.GooglePayUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CheckoutViewModel(
    private val cashAppUseCase: CashAppUseCase,
    private val paypalUseCase: PaypalUseCase,
    private val googlePayEnabledUseCase: GooglePayUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase
) : ViewModel(),
    CoroutineScope {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() +
            Dispatchers.Main

    private val _contactInfoFormState = MutableStateFlow(ContactInfoFormState())

    private val _cardInfoFormState = MutableStateFlow(CardInfoFormState())
    private val cardInfoFormState: StateFlow<CardInfoFormState> = _cardInfoFormState.asStateFlow()

    private val _editingCardFormState = MutableStateFlow(CardInfoFormState())

    private val _dominosRewardsState = MutableStateFlow(DominosRewardsState())

    private val _giftCardState = MutableStateFlow(GiftCardsUIState())

    private val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState())

    private val _uiState = MutableStateFlow(CheckoutUIState())
    private val uiState: StateFlow<CheckoutUIState> = _uiState.asStateFlow()

    private suspend fun setupPaypal(isFutureOrder: Boolean = false) {
        // If pay is not enabled hide the paypal option
        val isPayEnabled =
            paypalUseCase.isFeatureEnabled()
        // A future order hides PayPal even when the feature is enabled.
        val isPaypalEnabled = isPayEnabled && !isFutureOrder
        updatePaypalState(_thirdPartyUIState) { currentState: PaypalUIState ->
            currentState.copy(
                isEnabled = isPaypalEnabled
            )
        }
        if (isPaypalEnabled) {
            // Added only when absent, so calling this setup again does not duplicate PayPal.
            addPaymentMethodIfAbsent(PaymentMethodItem.PAYPAL)
            // The sign-in observer is started only when PayPal is offered; each call with PayPal
            // enabled starts it again.
            observePaypalSignInProcess()
        } else {
            removePaymentMethod(PaymentMethodItem.PAYPAL)
        }
    }

    private suspend fun setupCashApp(isFutureOrder: Boolean = false) {
        // Cash App is offered only when the feature is on and the order is not a future order
        val isFeatureEnabled = cashAppUseCase.isFeatureEnabled() && !isFutureOrder
        updateCashAppState(_thirdPartyUIState) { currentState: CashAppUIState ->
            currentState.copy(
                isEnabled = isFeatureEnabled
            )
        }
        if (isFeatureEnabled) {
            // Retries until compareAndSet succeeds, so an update to _uiState made elsewhere
            // between reading and writing is never overwritten; each pass recomputes everything
            // from the freshly read state.
            while (true) {
                val oldState = _uiState.value
                val isMinimumReached = oldState.hasCashAppMinimumTotalReached()
                // If Cash App is the current selection it is cleared here, but the cleared value
                // is only applied in the below-minimum branch.
                val selectedPaymentType =
                    if (oldState.selectedPaymentType == PaymentMethodItem.CASH_APP) {
                        null
                    } else {
                        oldState.selectedPaymentType
                    }
                var newState = oldState
                if (!isMinimumReached) {
                    // Below the minimum total Cash App is removed and cannot stay selected
                    newState = newState.copy(
                        selectedPaymentType = selectedPaymentType,
                        paymentOptions = newState.paymentOptions.filterNot { paymentMethodState ->
                            paymentMethodState.paymentMethod == PaymentMethodItem.CASH_APP
                        }.map {
                            // Every remaining option is re-flagged so at most one option, the one
                            // matching selectedPaymentType, shows as preselected.
                            it.copy(
                                isPaymentMethodPreselected = it.paymentMethod == selectedPaymentType
                            )
                        }
                    )
                } else {
                    // True when Cash App is not yet listed, so it is appended only once however
                    // often setup runs.
                    val cellListComplete = newState.paymentOptions.any { paymentMethodState ->
                        paymentMethodState.paymentMethod == PaymentMethodItem.CASH_APP
                    }.not()
                    if (cellListComplete) {
                        newState = newState.copy(
                            paymentOptions = newState.paymentOptions +
                                PaymentMethodState(
                                    paymentMethod = PaymentMethodItem.CASH_APP,
                                    isPaymentMethodPreselected = oldState.selectedPaymentType == PaymentMethodItem.CASH_APP
                                )
                        )
                    }
                }
                // compareAndSet compares with equals, so if oldState was replaced with an equal
                // value the write still goes through.
                if (_uiState.compareAndSet(oldState, newState)) break
            }
        } else {
            // Cash App is unavailable, so remove it from the options
            removePaymentMethod(PaymentMethodItem.CASH_APP)
        }
        // Runs on every setup, whether or not Cash App is enabled.
        signOutCashAppIfTotalChargeIncrease()
    }

    private suspend fun setupGooglePay(isFutureOrder: Boolean = false) {
        val isEnabled =
            googlePayEnabledUseCase.isFeatureEnabled()

        updateGooglePayState(_thirdPartyUIState) { currentState: GooglePayUIState ->
            currentState.copy(
                isEnabled = isEnabled
            )
        }

        // Same retry pattern as Cash App: read, rebuild, and write only if _uiState has not
        // changed in between.
        while (true) {
            val currentState = _uiState.value
            // Google Pay is always removed first and re-added below when allowed, so repeated
            // calls never leave duplicates.
            val list = currentState.paymentOptions.filterNot {
                it.paymentMethod == PaymentMethodItem.GOOGLE_PAY
            }.toMutableList()

            // Google Pay cannot stay selected once it is disabled
            val newPreSelectedPaymentOption = if (!isEnabled &&
                currentState.selectedPaymentType == PaymentMethodItem.GOOGLE_PAY
            ) {
                null
            } else {
                currentState.selectedPaymentType
            }
            // A future order hides Google Pay from the list, but unlike the disabled case it does
            // not clear a Google Pay selection.
            if (isEnabled && !isFutureOrder) {
                val googlePayState = PaymentMethodState(
                    paymentMethod = PaymentMethodItem.GOOGLE_PAY,
                    isPaymentMethodPreselected = newPreSelectedPaymentOption ==
                        PaymentMethodItem.GOOGLE_PAY
                )
                // Index 0 puts Google Pay at the top of the options; for example, [CARD, CASH]
                // becomes [GOOGLE_PAY, CARD, CASH].
                list.add(0, googlePayState)
            }
            // Recomputes the preselected flag for every option from the final selection, including
            // the Google Pay entry added above.
            val newList = list.map {
                it.copy(
                    isPaymentMethodPreselected = it.paymentMethod == newPreSelectedPaymentOption
                )
            }
            val newState = currentState.copy(
                selectedPaymentType = newPreSelectedPaymentOption,
                paymentOptions = newList
            )
            if (_uiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    private fun setupContactInfoValidations() {
        val contactPhoneMask =
            when (val mask = marketConfigRepository.phoneMask()) {
                // A missing mask and an empty mask both fall back to the generic phone number
                // mask.
                null -> com.bralenor.dompiecraftdsm.validations.GenericInputMask.PHONE_NUMBER
                else -> {
                    if (mask.isEmpty()) {
                        com.bralenor.dompiecraftdsm.validations.GenericInputMask.PHONE_NUMBER
                    } else {
                        com.bralenor.dompiecraftdsm.validations.GenericInputMask.Custom(mask)
                    }
                }
            }
        // The validator is built from the same mask that is stored, so formatting and validation
        // always agree.
        _contactInfoFormState.update {
            it.copy(
                contactPhoneMask = contactPhoneMask,
                validator = PresentationUtils.contactInfoValidations(
                    contactPhoneMask.mask
                )
            )
        }
    }

    private fun setupDominosRewardsImage() {
        val dominosRewardsColorLogo = cmsMarketImageUseCase.rewardLogoBlue()
        _dominosRewardsState.update {
            it.copy(
                dominosRewardsColorLogo = dominosRewardsColorLogo
            )
        }
    }

    /**
     * Login status is copied into three separate states; all three must be updated together or the
     * card forms and checkout screen disagree.
     */
    private fun setupEditCreditCard(isUserLoggedIn: Boolean) {
        _uiState.update {
            it.copy(
                isUserLoggedIn = isUserLoggedIn
            )
        }
        _cardInfoFormState.update {
            it.copy(
                isUserLoggedIn = isUserLoggedIn
            )
        }
        _editingCardFormState.update {
            it.copy(
                isUserLoggedIn = isUserLoggedIn
            )
        }
    }

    private fun setupGiftCardIllustrationImage() {
        _giftCardState.update {
            // The illustrations are fetched inside the update lambda, which may run more than once
            // if another update races it.
            val illustrationsByPin =
                cmsMarketImageUseCase.giftCardIllustrations()
            it.copy(
                giftCardIllustrationsByPin = illustrationsByPin
            )
        }
    }

    private fun setupGiftCardValidation() {
        _giftCardState.update {
            // Built inside the update lambda, so on a retried update the validator is created
            // again.
            val giftCardValidator = giftCardValidation()
            it.copy(
                giftCardValidator = giftCardValidator
            )
        }
    }
}
