/*
 * Holds the immutable state of a points-redemption verification-code form, including a resend
 * countdown that starts at 30 seconds. It also offers two checks of the entered code against
 * fieldValidations: one computed on demand and one fixed when the instance is built.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.isValid
import java.util.concurrent.TimeUnit

/**
 * Starting value of resendCountDown.
 */
const val RESEND_CODE_COOL_DOWN_TIME_IN_SECONDS = 30

/**
 * One second in milliseconds, which is 1000.
 */
val DELAY_FOR_A_SECOND = TimeUnit.SECONDS.toMillis(1)

@ExcludeFromJacocoGeneratedReport
data class PointsRedemption2FAFormState(
    val isEnabled: Boolean = false,
    val resendCountDown: Int = RESEND_CODE_COOL_DOWN_TIME_IN_SECONDS,
    val verificationCode: String = "",
    val email: String = "",
    val fieldValidations: List<Validation> = emptyList(),
    val inlineError: GenericInputErrorInfo? = null,
    val inlineRequestError: GenericInputErrorInfo? = null,
    val resendDisabled: Boolean = false,
    val shouldUseV2: Boolean = false
) {
    // Evaluated on each call, unlike isValidInput, so it always reflects the current
    // verificationCode.
    fun validateInput(): GenericInputErrorInfo? = fieldValidations.firstError(
        field = verificationCode
    )

    // Computed once at construction, so only copy() refreshes it; a set inlineRequestError or an
    // empty validation list makes it false even when the code would pass.
    val isValidInput: Boolean = inlineRequestError == null &&
        fieldValidations.isNotEmpty() &&
        fieldValidations.isValid(
            value = verificationCode
        )
}
