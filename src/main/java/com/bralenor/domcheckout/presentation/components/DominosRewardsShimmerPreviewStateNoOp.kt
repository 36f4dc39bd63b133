/*
 * Supplies one shared callback object that takes a DominosRewardsState and a
 * DominosRewardValidationType. Its invoke ignores both values and returns Unit, so no state is
 * read or changed.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsShimmerPreviewStateNoOp : (DominosRewardsState, DominosRewardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        state: DominosRewardsState,
        validationType: DominosRewardValidationType
    ) = Unit
}
