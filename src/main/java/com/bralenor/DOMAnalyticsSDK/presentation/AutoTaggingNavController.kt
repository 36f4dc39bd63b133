/*
 * Builds a Compose navigation controller that reports to the analytics interactor each time the
 * current destination changes and that destination has a route. It watches the back stack as
 * state. On each change it starts a coroutine on the IO dispatcher. That coroutine copies the
 * entry's arguments into a Bundle, adds a location permission label for the carryout store search
 * screen, and passes the route, the bundle and the full-screen flag to processScreenChange.
 */
package com.bralenor.domanalyticssdk.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domcommons.extensions.hasLocationGranted
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject

@Composable
public fun rememberAutoTaggingNavController(isFullScreen: Boolean = false): NavHostController {
    val scope = currentKoinScope()
    val analyticsInteractor = koinInject<AnalyticsInteractor>(scope = scope)
    val navController = rememberNavController()

    val coroutine = rememberCoroutineScope()

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    val context = LocalContext.current
    // Reports a screen change to analytics each time the current destination changes
    LaunchedEffect(currentDestination) {
        currentDestination?.route?.let { destinationRoute ->
            coroutine.launch(Dispatchers.IO) {
                // The arguments are copied, so the added permission entry never lands in the back
                // stack entry's own arguments; with no arguments the copy starts empty.
                val properties = Bundle(navBackStackEntry?.arguments ?: Bundle())
                val permissionStateKey = AnalyticsProperties.GEOLOCATION_PERMISSION_STATE.raw
                val permissionState = properties.getString(permissionStateKey)
                // The label is added only when the arguments carry no non-blank permission state,
                // so a value passed in through the arguments wins.
                if (destinationRoute == ScreenTags.SMSearchCarryoutStore.route && permissionState.isNullOrBlank()) {
                    val permissionString = if (context.hasLocationGranted()) {
                        "Location Permission Granted"
                    } else {
                        "Location Permission Denied"
                    }
                    properties.putString(permissionStateKey, permissionString)
                }
                analyticsInteractor.processScreenChange(
                    route = destinationRoute,
                    bundle = if (properties.isEmpty) null else properties,
                    isFullScreen = isFullScreen,
                )
            }
        }
    }

    return navController
}
