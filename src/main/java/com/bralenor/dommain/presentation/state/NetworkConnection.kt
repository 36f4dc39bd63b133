/*
 * Closed set of three connection states, so a when over it needs no else branch.
 */
package com.bralenor.dommain.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class NetworkConnection {
    object Available : NetworkConnection()
    object Unavailable : NetworkConnection()
    /**
     * Neither available nor unavailable; DeviceState starts here.
     */
    object Unknown : NetworkConnection()
}
