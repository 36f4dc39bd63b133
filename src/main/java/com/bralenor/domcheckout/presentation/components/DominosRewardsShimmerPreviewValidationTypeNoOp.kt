/*
 * Supplies one shared callback object that takes a DominosRewardValidationType. Its invoke
 * discards the value for every validation type and returns Unit without any effect.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object DominosRewardsShimmerPreviewValidationTypeNoOp : (DominosRewardValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: DominosRewardValidationType) = Unit
}
