/*
 * Supplies a file-private function object that maps any Context to the constant string "fallback"
 * without reading the Context.
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentPreviewContextLabel : (Context) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(ignored: Context): String = "fallback"
}
