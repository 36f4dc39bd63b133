/*
 * Supplies the apply-charges button label from a string resource via the context.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object ButtonInfluenceText : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(R.string.digital_wallet_button_apply_these_charges_text)
}
