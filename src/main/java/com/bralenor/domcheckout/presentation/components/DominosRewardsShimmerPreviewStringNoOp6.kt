/*
 * Supplies one shared (String) -> Unit callback object that does nothing with the string passed
 * in.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsShimmerPreviewStringNoOp6 : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) = Unit
}
