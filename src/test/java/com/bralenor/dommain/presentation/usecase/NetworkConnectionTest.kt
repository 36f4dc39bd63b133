package com.bralenor.dommain.presentation.usecase

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.bralenor.dommain.presentation.state.NetworkConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Losing one of two connected networks (Wi-Fi gone, mobile data still up) leaves the connection available; losing both does not. */
@RunWith(RobolectricTestRunner::class)
class NetworkConnectionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Starts listening, reports a Wi-Fi and a mobile network, loses the Wi-Fi, then the mobile one. */
    private fun wifiThenMobileLost(start: () -> Unit, connection: () -> NetworkConnection): List<NetworkConnection> {
        start()
        val callback = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()
        val wifi = ShadowNetwork.newInstance(1)
        val mobile = ShadowNetwork.newInstance(2)
        callback.onAvailable(wifi)
        callback.onAvailable(mobile)
        callback.onLost(wifi)
        val afterWifi = connection()
        callback.onLost(mobile)
        return listOf(afterWifi, connection())
    }

    @Test
    fun losingWifiWhileMobileDataStaysKeepsTheConnection() {
        val expected = listOf(NetworkConnection.Available, NetworkConnection.Unavailable)
        val monitor = NetworkMonitorInteractorImpl()
        assertEquals(expected, wifiThenMobileLost({ monitor.startListening(context) }, { monitor.state.value }))
        val device = DeviceUsecaseImpl()
        monitor.stopListening(context)
        assertEquals(expected, wifiThenMobileLost({ device.startListening(context) }, { device.stateFlow.value.networkConnection }))
    }
}
