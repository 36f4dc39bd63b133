/*
 * Supplies one shared (Int) -> Unit callback object whose invoke ignores any integer it receives.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsPreviewIntNoOp : (Int) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Int) = Unit
}
