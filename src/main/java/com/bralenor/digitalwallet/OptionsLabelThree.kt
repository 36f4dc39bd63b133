/*
 * Supplies the pizza profile option label string from the given Context's resources.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object OptionsLabelThree : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(R.string.wallet_options_pizza_profile)
}
