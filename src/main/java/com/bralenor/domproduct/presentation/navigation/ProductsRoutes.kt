/*
 * A closed set of product-screen destinations, each reusing the route string of its matching
 * shared screen tag, so both names lead to one navigation destination.
 */
package com.bralenor.domproduct.presentation.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class ProductsRoutes(val route: String) {
    object CategoryListView: ProductsRoutes(ScreenTags.CategoryListView.route)
    object ProductListView: ProductsRoutes(ScreenTags.ProductListView.route)
    object ProductBuilderView : ProductsRoutes(ScreenTags.ProductBuilderView.route)
    object RePizzaView : ProductsRoutes(ScreenTags.RePizzaView.route)
    object RecentItemsView : ProductsRoutes(ScreenTags.RecentItemsView.route)
}
