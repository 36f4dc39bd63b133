/*
 * A private singleton function from Context to String that ignores the Context and returns the
 * same fixed text on every call.
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object CopyAndPayPreviewSupportedPaymentMethodsFallback : Function1<Context, String> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: Context): String {
        return "fallback"
    }
}
