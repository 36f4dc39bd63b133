package com.bralenor.domcheckout.featureFlag

interface PazePaymentOptionExperimentUseCase {
    /**
     * The raw variant the user is currently assigned to. The master-flag gate is handled elsewhere
     * (see [PazePaymentOptionExperimentUseCaseImpl.persistAbTestValue]).
     */
    suspend fun getVariant(): PazePaymentOptionExperimentVariant
    /**
     * Adds the A/B test value to analytics only while the Paze feature is enabled; otherwise
     * nothing is sent.
     */
    suspend fun persistAbTestValue()
}
