package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domstoragesdk.data.model.ABTest
import kotlinx.coroutines.flow.Flow

interface ObserveABTestUseCase {
    /**
     * Emits the A/B test each time the A/B test data updates.
     */
    fun observe(): Flow<ABTest>
}
