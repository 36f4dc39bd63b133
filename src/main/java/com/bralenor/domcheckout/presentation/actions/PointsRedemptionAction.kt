/*
 * Groups the callbacks of the points-redemption 2FA step into one value that can be passed around
 * whole.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PointsRedemptionAction(
    val pointsRedemption2FAInputChanged: (String) -> Unit,
    val send2FAVerificationCode: () -> Unit,
    val validatePointsRedemption2FAInput: () -> Unit,
    val start2FACountdown: () -> Unit
)
