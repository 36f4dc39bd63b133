/*
 * Tracks whether an internet-capable network exists and publishes the result as a StateFlow that
 * starts at Unknown. startListening seeds the state from the active network, then registers one
 * callback. That callback's onAvailable and onLost keep a set of live networks, while
 * onCapabilitiesChanged judges a single network. Every path ends in onNetworkConnectionChanged,
 * which maps a Boolean to Available or Unavailable.
 */
package com.bralenor.dommain.presentation.usecase

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.bralenor.dommain.presentation.state.NetworkConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitorInteractorImpl : NetworkMonitorInteractor {

    private val _state = MutableStateFlow<NetworkConnection>(NetworkConnection.Unknown)
    override val state: StateFlow<NetworkConnection> = _state.asStateFlow()

    private fun getConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Returns true only when there is an active network whose capabilities include internet; a
     * null active network or null capabilities gives false.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val capabilities =
            connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    // Networks reported available and not yet lost, so losing one while another stays up keeps
    // the state available.
    private val availableNetworks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            onNetworkConnectionChanged(true)
        }

        // The state turns Unavailable only when no other network with internet remains.
        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            onNetworkConnectionChanged(availableNetworks.isNotEmpty())
        }

        // Decides from this one network's capabilities alone; availableNetworks is not consulted
        // here.
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            val connected =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            onNetworkConnectionChanged(connected)
        }
    }

    /**
     * Writes only when the mapped state differs, so repeated true reports leave Available
     * untouched; for example, two onAvailable calls give a single change from Unknown to
     * Available.
     */
    internal fun onNetworkConnectionChanged(isConnected: Boolean) {
        val newState = if (isConnected) {
            NetworkConnection.Available
        } else {
            NetworkConnection.Unavailable
        }
        if (_state.value != newState) {
            _state.value = newState
        }
    }

    override fun startListening(context: Context) {
        // Seeds the state before any callback fires, so collectors leave Unknown even if no
        // network event ever arrives.
        val connected = isNetworkConnected(context)
        onNetworkConnectionChanged(connected)
        // Registering reports every matching network through onAvailable again, so networks from an
        // earlier registration are dropped first.
        availableNetworks.clear()

        // The request limits callbacks to networks that declare internet capability.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        getConnectivityManager(context).registerNetworkCallback(request, networkCallback)
    }

    override fun stopListening(context: Context) {
        getConnectivityManager(context).unregisterNetworkCallback(networkCallback)
    }
}
