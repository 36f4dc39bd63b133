/*
 * Singleton (Context) -> String whose invoke ignores the Context and always returns the same fixed
 * label, "fallback".
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object GiftCardDisclaimerLabelProvider : (Context) -> String {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(context: Context): String = "fallback"
}
