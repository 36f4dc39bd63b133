package com.bralenor.domcheckout.domain.usecase

import kotlinx.coroutines.flow.Flow

interface PaypalUseCase {
    val data: Flow<Any>
    suspend fun isFeatureEnabled(): Boolean
    fun clearData()
    /**
     * Changes the shared process data in place through the given block.
     */
    fun updatePaypalProcessData(update: Any?.() -> Unit)
}
