/*
 * Loads the loyalty title resource and upper-cases it with Locale.ROOT, independent of device
 * locale.
 */
package com.bralenor.digitalwallet

import android.content.Context
import java.util.Locale

internal object LoyaltyUpperCaseText : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(R.string.digital_wallet_loyalty_title_upper)
            .uppercase(Locale.ROOT)
}
