package com.bralenor.domcommons.common.tracker

import kotlinx.coroutines.flow.a1

/**
 * Tracks one order at a time; startOrUpdate replaces the current id and context rather than
 * opening a second session.
 */
interface TrackerSession {
    fun startOrUpdate(
        id: TrackerSessionId,
        context: TrackerSessionContext,
    )

    fun startFastMode()

    fun stop()

    fun attachObserver(surface: Surface)

    fun detachObserver(surface: Surface)

    val activeOrder: a1

    val details: a1

    fun onAppForeground()

    fun onAppBackground()
}
