/*
 * Supplies one shared (Int) -> Unit callback object whose invoke accepts any integer and does
 * nothing.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsShimmerPreviewIntNoOp : (Int) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Int) = Unit
}
