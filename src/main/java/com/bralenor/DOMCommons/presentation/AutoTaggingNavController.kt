/*
 * Builds a remembered navigation controller that reports screen changes to the analytics
 * interactor injected by Koin. When the current back-stack destination changes, its route, the
 * entry's arguments and the full-screen flag are sent from a coroutine on the IO dispatcher.
 * Destinations with no route send nothing.
 */
package com.bralenor.domcommons.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun rememberAutoTaggingNavController(
    isFullScreen: Boolean = false
): NavHostController {
    val analyticsInteractor: AnalyticsInteractor = koinInject()
    val navController = rememberNavController()
    val navBackStackEntryState by navController.currentBackStackEntryAsState()

    val currentDestination = navBackStackEntryState?.destination
    val coroutine = rememberCoroutineScope()

    // Keyed on the destination, so reporting runs again only when that value changes, not on each
    // recomposition.
    LaunchedEffect(currentDestination) {
        val tag = currentDestination?.route

        tag?.let {
            coroutine.launch(Dispatchers.IO) {
                analyticsInteractor.processScreenChange(
                    it,
                    navBackStackEntryState?.arguments,
                    isFullScreen
                )
            }
        }
    }

    return navController
}
