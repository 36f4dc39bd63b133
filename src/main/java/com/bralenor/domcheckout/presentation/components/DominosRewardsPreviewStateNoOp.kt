/*
 * Supplies one shared two-argument callback object that takes a DominosRewardsState and a
 * DominosRewardValidationType. Its invoke ignores both arguments and returns Unit, so calling it
 * changes nothing.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsPreviewStateNoOp : (DominosRewardsState, DominosRewardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        state: DominosRewardsState,
        validationType: DominosRewardValidationType
    ) = Unit
}
