/*
 * Returns the second not-enrolled empty-wallet title from string resources via context.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object EmptyWalletNotEnrolledTitle2 : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(R.string.digital_wallet_empty_wallet_not_enrolled_title_2)
}
