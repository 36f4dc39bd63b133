/*
 * Holds a cart alert's type, title and optional description, and reports whether the alert is an
 * error.
 */
package com.bralenor.domcart.presentation.view.cartAlert

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CartAlertState(
    val type: CartAlertType,
    val title: String,
    val description: String? = "",
) {
    val isErrorType: Boolean
        get() = type == CartAlertType.ERROR
}
