/*
 * Singleton () -> Unit whose invoke returns immediately without any side effect.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentV2PreviewActionState18 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() { }
}
