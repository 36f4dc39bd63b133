package com.bralenor.domcheckout.domain.usecase

/**
 *  Tells whether the push notify feature is enabled
 */
interface PushNotifyFeatureUseCase {

    /**
     *  Whether the push notify feature is enabled
     */
    suspend fun isFeatureEnabled(): Boolean
}
