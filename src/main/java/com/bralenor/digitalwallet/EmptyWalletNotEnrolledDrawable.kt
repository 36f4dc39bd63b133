/*
 * Loads the circled-star drawable from the context; the result is typed nullable.
 */
package com.bralenor.digitalwallet

import android.content.Context
import android.graphics.drawable.Drawable

internal object EmptyWalletNotEnrolledDrawable : (Context) -> Drawable? {
    override fun invoke(context: Context): Drawable? =
        context.getDrawable(R.drawable.ic_circled_star)
}
