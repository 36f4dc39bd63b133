/*
 * Singleton (Context) -> String that never reads the Context and returns the same constant string
 * on every call.
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewSupportedPaymentMethods1 : (Context) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(c: Context): String = "fallback"
}
