/*
 * Route templates for the product builder and product list screens, plus checks that compare a
 * route string with them.
 */
package com.bralenor.domproduct.presentation.navigation

val PRODUCT_BUILDER_ROUTE = "${ProductsRoutes.ProductBuilderView.route}/{productCode}/{productTitle}"
val PRODUCT_LIST_ROUTE =
    "${ProductsRoutes.ProductListView.route}/{categoryID}/{categoryTitle}/{dealsCode}/{dealsSlot}"

fun String?.isProductListRoute(): Boolean {
    // Passes only when the string equals the template itself, so null, blank or filled-in routes
    // give false.
    return this.isNullOrBlank().not() && this == PRODUCT_LIST_ROUTE
}

fun String?.isProductBuilderRoute(): Boolean {
    return this.isNullOrBlank().not() && this == PRODUCT_BUILDER_ROUTE
}

fun String?.isCategoryListRoute(): Boolean {
    return this.isNullOrBlank().not() && this == ProductsRoutes.CategoryListView.route
}
