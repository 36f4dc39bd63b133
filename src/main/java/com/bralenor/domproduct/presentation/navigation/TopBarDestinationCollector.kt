/*
 * Collects back stack entries and, for each one, tells the navigation actions whether that entry's
 * route falls outside the configured destination.
 */
package com.bralenor.domproduct.presentation.navigation

import androidx.navigation.NavBackStackEntry
import com.bralenor.domproduct.presentation.data.ProductNavigationActions
import kotlinx.coroutines.flow.FlowCollector

internal class TopBarDestinationCollector<T>(
    private val productNavigationActions: ProductNavigationActions,
    private val productNavigationData: ProductNavigationData
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        val route = value.destination.route
        // The flag is true only for a non-null route that does not contain the destination string,
        // with a case-sensitive match, so a null route gives false.
        productNavigationActions.updateTopBarData(
            route != null &&
                    !route.contains(
                        productNavigationData.destination,
                        false,
                    )
        )
    }
}
