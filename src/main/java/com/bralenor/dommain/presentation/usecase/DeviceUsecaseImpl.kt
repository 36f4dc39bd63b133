/*
 * Tracks whether the device has a network connection and publishes it as
 * DeviceState.networkConnection. startListening first sets the state from the active network's
 * internet capability, then registers one callback for network changes. Its onAvailable and onLost
 * keep a set of live networks and push Available or Unavailable into the shared MutableStateFlow.
 * stopListening unregisters that same callback instance, so it is expected to follow a
 * startListening call.
 */
package com.bralenor.dommain.presentation.usecase

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.bralenor.dommain.presentation.state.DeviceState
import com.bralenor.dommain.presentation.state.NetworkConnection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DeviceUsecaseImpl : DeviceUsecase {

    /**
     * Starts as a default DeviceState until startListening sets it; only this class writes to it.
     */
    private val _state = MutableStateFlow(DeviceState())

    /**
     * Read-only view over _state, so collectors cannot emit values themselves.
     */
    override val stateFlow: StateFlow<DeviceState>
        get() = _state.asStateFlow()

    private fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * update applies the copy atomically, so callbacks running on other threads don't overwrite
     * each other's change; other DeviceState fields are kept as they are.
     */
    internal fun onNetworkConnectionChanged(isConnected: Boolean) {
        _state.update { oldValue ->
            oldValue.copy(
                networkConnection = if (isConnected) {
                    NetworkConnection.Available
                } else {
                    NetworkConnection.Unavailable
                }
            )
        }
    }

    // Networks reported available and not yet lost, so losing one while another stays up keeps
    // the state available.
    private val availableNetworks = mutableSetOf<Network>()

    /**
     * Kept as one instance so stopListening can unregister exactly the callback that
     * startListening registered.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            onNetworkConnectionChanged(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks.remove(network)
            // Example: with networks A and B available, losing A leaves {B}, so the state stays
            // Available; losing B too empties the set and gives Unavailable.
            onNetworkConnectionChanged(availableNetworks.isNotEmpty())
        }
    }

    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // No active network gives null here and so false below; a network without the internet
        // capability also counts as not connected.
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun startListening(context: Context) {
        // Sets the state before registering so collectors see a value from the active network
        // right away.
        onNetworkConnectionChanged(isNetworkConnected(context))
        // Registering reports every matching network through onAvailable again, so networks from an
        // earlier registration are dropped first.
        availableNetworks.clear()
        val networkRequest = NetworkRequest.Builder().build()
        getConnectivityManager(context).registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun stopListening(context: Context) {
        getConnectivityManager(context).unregisterNetworkCallback(networkCallback)
    }
}
