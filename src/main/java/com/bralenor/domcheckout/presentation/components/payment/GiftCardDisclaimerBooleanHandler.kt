/*
 * Singleton (Boolean) -> Unit callback whose invoke ignores its argument and has no effect.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object GiftCardDisclaimerBooleanHandler : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {}
}
