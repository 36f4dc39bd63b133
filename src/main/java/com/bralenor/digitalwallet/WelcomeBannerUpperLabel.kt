/*
 * Supplies the welcome banner upper label from resources, uppercased with locale-invariant rules.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object WelcomeBannerUpperLabel : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(R.string.wallet_welcome_banner_upper_label).uppercase()
}
