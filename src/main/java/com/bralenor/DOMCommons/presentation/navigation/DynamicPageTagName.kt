package com.bralenor.domcommons.presentation.navigation

/**
 *  Dynamic tracker tag name if needed
 */
object DynamicPageTagName {
    // Menu Module
    internal const val dealsDetail          = "Deal Detail Page"
    internal const val productList          = "Product List"
    internal const val productBuilder       = "Product Builder"
}
