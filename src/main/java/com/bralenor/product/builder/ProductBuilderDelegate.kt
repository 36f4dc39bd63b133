/*
 * Maps add-to-order error codes to alert types and shows the matching alert. For the
 * voice-unsupported half-topping case, it also reports an analytics error labelled by whether the
 * product code is "S_PIZZA".
 */
package com.bralenor.product.builder

import com.bralenor.analytics.Analytics
import com.bralenor.utils.AlertType

internal fun ProductBuilderActivity.displayToppingsErrorDialog(errorStatusCode: String) {
    val addProductToOrderAlertType = getAddProductToOrderAlertType(errorStatusCode)
    if(addProductToOrderAlertType == AlertType.RIGHT_SIDE_LEFT_SIDE_NOT_VOICE_SUPPORTED) {
        Analytics.trackError(if(productWizardHelper.product.code == "S_PIZZA") "Pizza Builder Details" else "Pizza Details", "Half toppings are not supported by voice")
    }
    generateSimpleAlertDialog(addProductToOrderAlertType).show(supportFragmentManager)
}

/**
 * Null or unrecognised codes fall back to TOO_MANY_TOPPINGS_WHOLE. For example,
 * "TOO_MANY_TOPPINGS_WHOLE_ERROR_CODE" and an unknown code produce the same alert.
 */
fun getAddProductToOrderAlertType( errorStatusCode: String?): AlertType = when (errorStatusCode) {
    "TOO_MANY_TOPPINGS_WHOLE_ERROR_CODE" -> AlertType.TOO_MANY_TOPPINGS_WHOLE
    "TOO_MANY_TOPPINGS_PASTA_ERROR_CODE" -> AlertType.TOO_MANY_TOPPINGS_PASTA
    "TOO_MANY_TOPPINGS_SAUCE_ERROR_CODE" -> AlertType.TOO_MANY_TOPPINGS_SAUCE
    "TOO_MANY_TOPPINGS_SAND_ERROR_CODE" -> AlertType.TOO_MANY_TOPPINGS_SAND
    "TOO_MANY_TOPPINGS_SAND_SLICE_ERROR_CODE" -> AlertType.TOO_MANY_TOPPINGS_SAND_SLICE
    "TOO_MANY_SAUCES_SAND_SLICE_ERROR_CODE" -> AlertType.TOO_MANY_SAUCES_SAND_SLICE
    "TOO_MANY_DIPPING_CUPS_ERROR_CODE" -> AlertType.TOO_MANY_DIPPING_CUPS
    "RIGHT_SIDE_LEFT_SIDE_NOT_VOICE_SUPPORTED" -> AlertType.RIGHT_SIDE_LEFT_SIDE_NOT_VOICE_SUPPORTED
    else -> AlertType.TOO_MANY_TOPPINGS_WHOLE
}
