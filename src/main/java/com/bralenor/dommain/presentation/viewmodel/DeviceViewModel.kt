/*
 * Merges the interactor's network connection state with a network-monitor feature toggle into one
 * DeviceState flow for the UI. The init block starts collecting the connection state.
 * startListening then starts the monitor and reads the toggle from settings. When that setting is
 * null, it registers a flag change listener instead. Every path recomputes DeviceState's first
 * constructor argument as "feature enabled and connection unavailable", so it is true only when
 * both hold. stopListening undoes startListening, and onCleared cancels the collection.
 */
package com.bralenor.dommain.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.releaseFlag.NetworkMonitorFeatureFlagConfig
import com.bralenor.dommain.presentation.state.DeviceState
import com.bralenor.dommain.presentation.state.NetworkConnection
import com.bralenor.dommain.presentation.usecase.NetworkMonitorInteractor
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

class DeviceViewModel(
    private val networkMonitorInteractor: NetworkMonitorInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    private val _state = MutableStateFlow(DeviceState())

    /**
     * Joined to the collecting coroutine so onCleared can cancel it, since the default
     * Dispatchers.IO context carries no Job.
     */
    private val observeJob = SupervisorJob()

    val state: StateFlow<DeviceState> = _state.asStateFlow()

    init {
        observeNetworkState()
    }

    private fun checkFeatureFlagEnabled() {
        val networkMonitorEnabled = featureSettingsProvider.networkMonitorEnabled
        // A null setting leaves the toggle unknown, so the flag listener supplies it later
        // instead.
        if (networkMonitorEnabled != null) {
            val isNetworkMonitorEnabled = networkMonitorEnabled
            _state.update { state ->
                state.copy(
                    isNetworkMonitorEnabled && state.networkConnection is NetworkConnection.Unavailable,
                    featureEnabled = isNetworkMonitorEnabled
                )
            }
        } else {
            registerFeatureFlagListener()
        }
    }

    private fun observeNetworkState() {
        launch(coroutineContext + observeJob) {
            // For example, with featureEnabled true, an Unavailable connection sets the first
            // field true and an Available one sets it false. With featureEnabled false, the first
            // field stays false for any connection.
            networkMonitorInteractor.state.collect { networkConnection ->
                _state.update { state ->
                    state.copy(
                        state.featureEnabled && networkConnection is NetworkConnection.Unavailable,
                        networkConnection = networkConnection
                    )
                }
            }
        }
    }

    private fun registerFeatureFlagListener() {
        featureFlagProvider.registerFlagOnChangeListener(
            NetworkMonitorFeatureFlagConfig.featureConfigEnum.key
        ) { isEnabled ->
            _state.value = _state.value.copy(
                isEnabled && _state.value.networkConnection is NetworkConnection.Unavailable,
                isEnabled
            )
        }
    }

    private fun unregisterFeatureFlagListener() {
        featureFlagProvider.unRegisterAllFlagListener(NetworkMonitorFeatureFlagConfig.featureConfigEnum.key)
    }

    override fun onCleared() {
        observeJob.cancel()
        super.onCleared()
    }

    fun startListening(context: Context) {
        networkMonitorInteractor.startListening(context)
        // Monitoring starts before the toggle is read, so the toggle result is combined with
        // whatever connection has been collected by then.
        checkFeatureFlagEnabled()
    }

    fun stopListening(context: Context) {
        networkMonitorInteractor.stopListening(context)
        unregisterFeatureFlagListener()
    }
}
