/*
 * Writes a caller-owned state flag that is true only on the carryout store chooser route.
 */
package com.bralenor.domservicemethod.presentation.navigation

import androidx.compose.runtime.MutableState

internal fun setMapVisibleForChildRoute(
    isMapVisibleInChildRoute: MutableState<Boolean>,
    currentChildRoute: String
) {
    isMapVisibleInChildRoute.value = when (currentChildRoute) {
        // Every other route, including an unknown one, clears the flag.
        ServiceMethodRoutes.ChooseCarryoutStore.route -> true
        else -> false
    }
}
