package com.bralenor.domcommons.common

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions

fun NavController.navigateBack() {
    // Pops back to the previous entry's destination, keeping that destination; nothing happens
    // when there is no previous entry.
    this.previousBackStackEntry?.destination?.id?.let {
        this.popBackStack(it, false)
    }
}

/** Navigates to the destination, popping the back stack up to (not including) popUpTo
 * **/
fun NavController.navigateTo(bundle: Bundle? = null, destination: String, popUpTo: String = "") {
    // An unknown destination route is ignored without navigating.
    graph.findNode(destination)?.let {
        this.navigate(it.id, bundle, navOptions {
            launchSingleTop = true
            restoreState = true
            // The default empty popUpTo names no route in the graph, so nothing is popped.
            if (popUpTo.isNotBlank()) {
                popUpTo(popUpTo) {
                    inclusive = false
                }
            }
        })
    }
}
