/*
 * Supplies one shared (Int) -> Unit callback object whose invoke ignores any integer passed in.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsV2PreviewIntNoOp : (Int) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Int) = Unit
}
