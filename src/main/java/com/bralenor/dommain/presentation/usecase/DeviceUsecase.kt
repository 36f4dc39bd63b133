/*
 * Contract for observing device state: callers read stateFlow and bracket observation with
 * startListening and stopListening, each given a Context.
 */
package com.bralenor.dommain.presentation.usecase

import android.content.Context

import com.bralenor.dommain.presentation.state.DeviceState

import kotlinx.coroutines.flow.StateFlow

interface DeviceUsecase {

    val stateFlow: StateFlow<DeviceState>

    fun startListening(context: Context)

    fun stopListening(context: Context)
}
