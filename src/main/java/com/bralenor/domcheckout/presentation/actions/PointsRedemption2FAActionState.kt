/*
 * Holds four callbacks for 2FA code entry: focus loss, code edits as a String, resend and
 * countdown start.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PointsRedemption2FAActionState(
    val onFocusLost: () -> Unit,
    val onCodeChanged: (String) -> Unit,
    val onResendCode: () -> Unit,
    val startCountdown: () -> Unit
)
