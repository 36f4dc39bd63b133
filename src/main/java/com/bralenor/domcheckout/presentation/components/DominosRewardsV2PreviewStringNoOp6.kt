/*
 * Supplies one shared (String) -> Unit callback object that does nothing with its argument.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsV2PreviewStringNoOp6 : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) = Unit
}
