package com.bralenor.domcheckout.presentation.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcheckout.domain.usecase.VenmoUseCase
import com.bralenor.domcheckout.featureFlag.BackendPaymentMethodsForFutureOrderFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.PazeFeatureFlagUseCase
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePazeState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateVenmoState
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils
import com.bralenor.domcheckout.presentation.state.utils.pointsRedemption2FAValidations
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CheckoutViewModel(
	private val venmoUseCase: VenmoUseCase,
	private val pazeFeatureFlagUseCase: PazeFeatureFlagUseCase,
	private val backendPaymentMethodsForFutureOrderFeatureFlagUseCase: BackendPaymentMethodsForFutureOrderFeatureFlagUseCase,
	private val marketConfigRepository: MarketConfigRepository,
) : ViewModel(), CoroutineScope {

	private var _requiredPaymentTypeFromDeal: String? = null

	private val _vehicleInfoFormState = MutableStateFlow(VehicleInfoFormState())
	private val _cardInfoFormState = MutableStateFlow(CardInfoFormState())
	private val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState())
	private val _uiState = MutableStateFlow(CheckoutUIState())
	private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAFormState())

	private suspend fun setupPaze(isFutureOrder: Boolean = false) {
		val pazeFeatureFlag = pazeFeatureFlagUseCase.isFeatureEnabled()

		// Paze needs its feature flag on and a non-future order; either one alone is not enough.
		val isPazeSupported = pazeFeatureFlag && !isFutureOrder

		updatePazeState(_thirdPartyUIState) { currentState -> currentState.copy(isEnabled = isPazeSupported) }

		// Paze is always removed first and re-inserted only when supported, so repeated calls
		// never produce a duplicate Paze entry.
		_uiState.update { currentState ->
			val existingPayments = currentState.paymentOptions.filter { it.paymentMethod != PaymentMethodItem.PAZE }
			// Paze can no longer stay selected once it is unsupported
			val originalSelectedType = currentState.selectedPaymentType?.takeUnless {
				// A selection is cleared only when it is Paze and Paze is unsupported; any other
				// selection survives unchanged.
				!isPazeSupported && it == PaymentMethodItem.PAZE
			}

			val updatedPayments = if (isPazeSupported) {
				existingPayments.insertBelowCreditCard(
					PaymentMethodState(
						paymentMethod = PaymentMethodItem.PAZE,
						isSelected = originalSelectedType == PaymentMethodItem.PAZE,
					),
				)
			} else {
				existingPayments
			}

			// isSelected is recomputed for every option from the single selectedPaymentType, so at
			// most one option is ever marked selected, and none if the selection was cleared.
			currentState.copy(
				selectedPaymentType = originalSelectedType,
				paymentOptions = updatedPayments.map { state ->
					state.copy(isSelected = state.paymentMethod == originalSelectedType)
				},
			)
		}
	}

	private fun setupThirdPartyPaymentMethod(cart: Cart, context: Context) {
		viewModelScope.launch(coroutineContext) {
			// When the flag is off, availability depends only on whether the order is a future
			// order after today; the flag-on branch ignores timing and uses the cart's enabled
			// payment options instead.
			val newFlowEnabled = backendPaymentMethodsForFutureOrderFeatureFlagUseCase.isFeatureFlagEnabled()

			// Flow when the feature flag is OFF
			if (!newFlowEnabled) {
				// The same future-order flag is passed to every provider, so they all stay hidden
				// or shown together for a given timing.
				val isFutureOrder = cart.timing.isFutureOrderAfterToday()

				setupPaypal(isFutureOrder)
				setupVenmo(isFutureOrder)
				setupCashApp(isFutureOrder)
				setupPaze(isFutureOrder)
				setupGooglePay(isFutureOrder)

				return@launch
			}

			// Flow when feature flag is ON; Google Pay is always treated as available
			val cartPaymentMethods = cart.paymentOptions
				.filter { it.enabled }
				.mapTo(LinkedHashSet()) { it.type }
				.plus(PaymentMethodItem.GOOGLE_PAY)

			// Each setup call takes "unsupported" as its Boolean, so a method missing from the
			// cart's enabled set is treated like a future order and gets hidden.
			setupPaypal(PaymentMethodItem.PAYPAL !in cartPaymentMethods)
			setupVenmo(PaymentMethodItem.VENMO !in cartPaymentMethods)
			setupCashApp(PaymentMethodItem.CASH_APP !in cartPaymentMethods)
			setupPaze(PaymentMethodItem.PAZE !in cartPaymentMethods)
			setupGooglePay(PaymentMethodItem.GOOGLE_PAY !in cartPaymentMethods)
		}
	}

	private fun setupPointsRedemption2FAValidations() {
		_pointsRedemption2FA.update { currentState ->
			currentState.copy(
				validations = pointsRedemption2FAValidations(),
			)
		}
	}

	private fun setupVehicleOptionsValidations() {
		_vehicleInfoFormState.update { state ->
			state.copy(
				validations = PresentationUtils.vehicleInfoValidations(),
			)
		}
	}

	private suspend fun setupVenmo(isFutureOrder: Boolean = false) {
		val venmoFeatureFlag = venmoUseCase.isFeatureEnabled()

		// Venmo needs its feature flag on and a non-future order; otherwise it is removed from the
		// payment options.
		val isVenmoSupported = venmoFeatureFlag && !isFutureOrder

		updateVenmoState(_thirdPartyUIState) { currentState ->
			currentState.copy(isEnabled = isVenmoSupported)
		}

		if (isVenmoSupported) {
			addPaymentMethodIfAbsent(PaymentMethodItem.VENMO)
		} else {
			removePaymentMethod(PaymentMethodItem.VENMO)
		}
	}

	private fun setupZipCode() {
		// The market's zip code configuration is copied into the card form state so card entry
		// follows that market's rules.
		val zipCodeConfiguration = marketConfigRepository.zipCodeConfiguration()
		_cardInfoFormState.update { state ->
			state.copy(zipCodeConfiguration = zipCodeConfiguration)
		}
	}

	/**
	 * Returns true when a deal requires a specific payment type and the cart
	 * rejects the newly chosen payment option.
	 */
	private suspend fun shouldShowDealRemovalDialog(newPaymentOption: PaymentMethodItem): Boolean {
		// With no deal-required payment type there is nothing to conflict with, so the cart is not
		// validated at all.
		if (_requiredPaymentTypeFromDeal == null) return false
		val paymentType = PaymentType.safeValueOf(newPaymentOption.name)
		val result = validatePaymentTypeForCart(paymentType)
		// Only an Error result triggers the dialog; any other result lets the new payment option
		// stand.
		return result is DomainResult.Error
	}

}
