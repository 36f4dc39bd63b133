package com.bralenor.domhomepage.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ObserveABTestUseCase {
    /**
     * Emits Unit each time the A/B test data updates.
     */
    fun observe(): Flow<Unit>
}
