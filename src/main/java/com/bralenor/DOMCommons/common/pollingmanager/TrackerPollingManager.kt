/*
 * Declares start/stop control of tracker polling and a flow exposing the last tracker details.
 */
package com.bralenor.domcommons.common.pollingmanager

import kotlinx.coroutines.flow.Flow

interface TrackerPollingManager {

    val lastOrderTrackerDetails: Flow<*>

    fun start(data: TrackerPollingData)
    fun stop()

}
