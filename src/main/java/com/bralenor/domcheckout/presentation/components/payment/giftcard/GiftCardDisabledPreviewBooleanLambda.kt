/*
 * A singleton no-op (Boolean) -> Unit whose invoke ignores its argument, and which is kept out of
 * the Jacoco coverage report.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object GiftCardDisabledPreviewBooleanLambda : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }
}
