/*
 * Supplies the jumbotron sub-title call-to-action string from the given Context's resources.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object LoyaltyLabelOne : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(R.string.wallet_points_jumbotron_sub_title_cta)
}
