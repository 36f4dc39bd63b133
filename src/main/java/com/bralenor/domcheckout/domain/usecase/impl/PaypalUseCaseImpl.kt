/*
 * Keeps PayPal process data in a state flow that callers transform, observe and reset, and passes
 * the feature check on to the feature use case.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.model.PaypalProcessData
import com.bralenor.domcheckout.domain.usecase.PaypalFeatureUseCase
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PaypalUseCaseImpl(
    private val paypalFeatureUseCase: PaypalFeatureUseCase
) : PaypalUseCase {

    val processData: MutableStateFlow<PaypalProcessData> =
        MutableStateFlow(PaypalProcessData())

    override fun updatePaypalProcessData(update: (PaypalProcessData) -> PaypalProcessData) {
        // update reapplies the function if the value changes concurrently, so the function may run
        // more than once.
        processData.update { current ->
            update(current)
        }
    }

    override val data: Flow<PaypalProcessData> get() = processData.asStateFlow()
    override fun clearData() {
        // Resets to a default instance; collectors see no emission if the current value already
        // equals it.
        processData.value = PaypalProcessData()
    }

    override suspend fun isFeatureEnabled(): Boolean = paypalFeatureUseCase.isFeatureEnabled()
}
