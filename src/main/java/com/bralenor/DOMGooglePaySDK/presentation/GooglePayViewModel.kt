/*
 * Keeps the payment flow's state in a StateFlow for screens to observe, and builds Google Pay
 * requests through the request provider. The availability check sets Loading, then Available with
 * the card payment methods JSON, Unavailable, or Error. The two callback methods let the caller
 * set Cancelled or Error from outside. Request building reads the currency from the market
 * configuration on each call.
 */
package com.bralenor.domgooglepaysdk.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domgooglepaysdk.data.provider.GooglePayRequestProvider
import com.bralenor.domgooglepaysdk.domain.usecase.CheckGooglePayAvailabilityUseCase
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class GooglePayViewModel internal constructor(
    private val checkAvailabilityUseCase: CheckGooglePayAvailabilityUseCase,
    private val googlePayRequestProvider: GooglePayRequestProvider,
    private val marketConfigRepository: MarketConfigRepository
) : ViewModel() {

    /**
     * Starts as Idle until an availability check runs; only this class writes it, and callers get
     * the read-only state.
     */
    private val _state = MutableStateFlow<GooglePayUiState>(GooglePayUiState.Idle)
    val state: StateFlow<GooglePayUiState> = _state.asStateFlow()

    fun buildPaymentDataRequest(priceCents: Double): PaymentDataRequest {
        // Multiplies by 100 and rounds to the nearest unit, so 12.999 becomes "1300"; the parameter is
        // treated as a major-unit amount despite its name.
        val totalCents = (priceCents * 100).roundToLong().toString()
        // The currency is read on each call, so a change in market configuration applies to the
        // next request.
        return googlePayRequestProvider.buildPaymentDataRequest(totalCents, marketConfigRepository.currency())
    }

    fun checkGooglePayAvailability(context: Context) {
        viewModelScope.launch {
            // Loading is set inside the coroutine before the check runs, so observers see it while
            // the check is in progress.
            _state.update { GooglePayUiState.Loading }
            checkAvailabilityUseCase.execute(context)
                .onSuccess { available ->
                    if (available) {
                        val paymentMethods = googlePayRequestProvider
                            .buildCardPaymentMethodWithTokenizationJson()
                        _state.update { GooglePayUiState.Available(paymentMethods) }
                    } else {
                        _state.update { GooglePayUiState.Unavailable }
                    }
                }
                .onFailure { throwable ->
                    _state.update { GooglePayUiState.Error(throwable.message ?: "Unknown error", throwable) }
                }
        }
    }

    fun getPaymentsClient(context: Context): PaymentsClient {
        return googlePayRequestProvider.getPaymentsClient(context)
    }

    fun onGooglePayCancelled() {
        _state.update { GooglePayUiState.Cancelled }
    }

    fun onGooglePayError(message: String) {
        _state.update { GooglePayUiState.Error(message) }
    }
}
