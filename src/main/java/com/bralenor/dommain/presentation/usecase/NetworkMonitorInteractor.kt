/*
 * Contract for exposing network connectivity as observable state, with explicit calls to start and
 * stop monitoring.
 */
package com.bralenor.dommain.presentation.usecase

import android.content.Context
import com.bralenor.dommain.presentation.state.NetworkConnection
import kotlinx.coroutines.flow.StateFlow

interface NetworkMonitorInteractor {
    val state: StateFlow<NetworkConnection>

    fun startListening(context: Context)

    fun stopListening(context: Context)
}
