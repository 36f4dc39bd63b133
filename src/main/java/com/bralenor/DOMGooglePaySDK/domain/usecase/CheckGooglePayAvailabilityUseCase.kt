package com.bralenor.domgooglepaysdk.domain.usecase

import android.content.Context

/**
 * Use case to check if Google Pay is available on the device
 */
interface CheckGooglePayAvailabilityUseCase {
    /**
     * Failures come back as a failed Result instead of being thrown.
     */
    suspend fun execute(context: Context): Result<Boolean>
}
