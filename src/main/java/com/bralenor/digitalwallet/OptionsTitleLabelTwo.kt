/*
 * Supplies the sidebar subtitle string from the given Context's resources.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object OptionsTitleLabelTwo : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(R.string.wallet_options_sidebar_subtitle)
}
