package com.bralenor.domcommons.domain.usecase.releaseFlag

/** Settings override when set; otherwise the DISCLAIMER_MESSAGE flag. */
interface DisclaimerMessagesReleaseFlagUseCase {
    /**
     * Settings override wins when set; otherwise the DISCLAIMER_MESSAGE flag decides.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
