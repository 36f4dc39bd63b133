/*
 * Supplies the wallet menu coupons title string from the given Context's resources.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object OptionsLabelFour : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(R.string.wallet_menu_coupons_title)
}
