package com.bralenor.domcommons.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions

fun NavController.navigateTo(
    bundle: Bundle?,
    destination: String,
    popUpTo: String,
) {
    // An unknown destination route is ignored silently, with no navigation.
    graph.findNode(destination)?.let { navDestination ->
        navigate(
            resId = navDestination.id,
            args = bundle,
            navOptions = navOptions {
                // Single top avoids stacking a second copy when the destination is already on top.
                launchSingleTop = true
                restoreState = true
                // Entries above popUpTo are removed, but popUpTo itself stays on the stack.
                popUpTo(popUpTo) { inclusive = false }
            }
        )
    }
}

fun NavController.navigateBack() {
    // Get the current back stack entry
    currentBackStackEntry?.destination?.let { destination ->
        // Pop the back stack up to its destination, removing that destination
        popBackStack(destination.id, inclusive = true)
    }
}
