/*
 * A function object that maps any Context to the constant string "fallback" and ignores the
 * context.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.content.Context
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object SupportedPaymentMethodsFallback : (Context) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(context: Context): String = "fallback"
}
