/*
 * Exposes PayPal process data as a Flow. Callers change it through an update function or reset it
 * with clearData, and can also query the feature flag.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.model.PaypalProcessData
import kotlinx.coroutines.flow.Flow

interface PaypalUseCase {
    val data: Flow<PaypalProcessData>
    suspend fun isFeatureEnabled(): Boolean
    fun clearData()
    fun updatePaypalProcessData(update: (PaypalProcessData) -> PaypalProcessData)
}
