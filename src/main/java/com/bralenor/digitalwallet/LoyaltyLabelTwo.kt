/*
 * Supplies the default jumbotron error title string from the given Context's resources.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object LoyaltyLabelTwo : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(R.string.wallet_points_jumbotron_title_error_default)
}
