/*
 * Immutable device status whose defaults are: banner hidden, feature off and connection Unknown.
 */
package com.bralenor.dommain.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DeviceState(
        val showNetworkBanner: Boolean = false,
        val featureEnabled: Boolean = false,
        val networkConnection: NetworkConnection = NetworkConnection.Unknown
)
