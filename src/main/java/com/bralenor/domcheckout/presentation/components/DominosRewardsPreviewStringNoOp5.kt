/*
 * Supplies a single (String) -> Unit callback object; invoke ignores its string and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsPreviewStringNoOp5 : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) = Unit
}
