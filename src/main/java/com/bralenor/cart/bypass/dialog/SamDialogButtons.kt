/*
 * Tells the dialog's parent which order setting the user chose to change.
 */
package com.bralenor.cart.bypass.dialog

enum class SamDialogButtons {
    CHANGE_SERVICE_METHOD, CHANGE_ADDRESS, CHANGE_ORDER_TIME
}
