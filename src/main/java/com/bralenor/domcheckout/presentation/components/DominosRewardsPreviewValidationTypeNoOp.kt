/*
 * Supplies one shared callback object that takes a DominosRewardValidationType. Its invoke
 * discards whichever validation type is passed and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsPreviewValidationTypeNoOp : (DominosRewardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: DominosRewardValidationType) = Unit
}
