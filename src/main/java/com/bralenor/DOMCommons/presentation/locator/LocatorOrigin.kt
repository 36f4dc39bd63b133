package com.bralenor.domcommons.presentation.locator

/**
 * Specifies the origin from where the LocatorScreen is called.
 *
 */
sealed class LocatorOrigin {
    /**
     * Called from the deals screen.
     *
     */
    data object Deals : LocatorOrigin()

    /**
     * Called when the user creates a flow to buy a new product.
     *
     */
    data object ProductBuilder : LocatorOrigin()

    /**
     * Called from a product list screen.
     *
     */
    data object ProductList : LocatorOrigin()

    /**
     * Called from the category list screen.
     *
     */
    data object CategoryList : LocatorOrigin()
}
