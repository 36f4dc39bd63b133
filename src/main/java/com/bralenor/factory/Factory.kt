/*
 * Process-wide holder of a few dependencies as lateinit vars that must be assigned before use.
 * Only remoteConfiguration can be checked first.
 */
package com.bralenor.factory

import com.bralenor.config.RemoteConfiguration
import com.bralenor.targetoffers.TargetOffersManager
import com.bralenor.tracker.duc.presentation.DucCheckInRepository
import com.bralenor.tracker.piepass.presentation.PiePassCheckInRepository

object Factory {

    /**
     * Reads isInitialized on the property reference, so callers can avoid the exception thrown by
     * reading remoteConfiguration too early.
     */
    val isRemoteConfigurationInitialized: Boolean
        get() = ::remoteConfiguration.isInitialized

    // please don't put dependencies in here unless absolutely necessary
    lateinit var ducCheckInRepository: DucCheckInRepository
    lateinit var piePassCheckInRepository: PiePassCheckInRepository
    lateinit var remoteConfiguration: RemoteConfiguration
    lateinit var targetOffersManager: TargetOffersManager
    lateinit var appManager: AppManager
}
