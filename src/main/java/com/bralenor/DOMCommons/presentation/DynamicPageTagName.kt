/*
 * Constant display names used as tags for dynamically built pages.
 */
package com.bralenor.domcommons.presentation

object DynamicPageTagName {
    const val dealsDetail = "Deal Detail Page"
    const val productBuilder = "Product Builder"
    const val productList = "Product List"
}
