/*
 * Holds fixed strings for the product screens: a toast data key, a pizza title and a product code.
 */
package com.bralenor.domproduct.presentation

object DpzConstants {
    val PRODUCT_VIEW_TOAST_DATA_KEY = "toastData"
    val BUILD_YOUR_OWN_PIZZA_TITLE = "PIZZA"
    val BUILD_YOUR_OWN_PASTA_PRODUCT_CODE = "S_BUILD"
}
