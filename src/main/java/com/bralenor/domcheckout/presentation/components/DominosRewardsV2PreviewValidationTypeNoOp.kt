/*
 * Supplies one shared callback object that takes a DominosRewardValidationType. Its invoke
 * discards whichever validation type arrives and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsV2PreviewValidationTypeNoOp : (DominosRewardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: DominosRewardValidationType) = Unit
}
