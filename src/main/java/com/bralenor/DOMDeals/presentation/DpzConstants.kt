/*
 * Holds two shared string constants: a data key and a product code.
 */
package com.bralenor.domdeals.presentation

object DpzConstants {

    const val DEAL_DETAILS_VIEW_TOAST_DATA_KEY = "toastData"

    const val BUILD_YOUR_OWN_PIZZA_PRODUCT_CODE = "S_PIZZA"
}
