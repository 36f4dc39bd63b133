/*
 * Maps a failed points-redemption verification request to an input error that carries a CMS
 * message, and sends a new verification code. find2FAError returns null when the result holds no
 * error or the error matches none of the known code cases. sendCode turns the provider response
 * into a Unit result only when the send flag reports true.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.data.providers.PointRedemptionVerificationCodeProvider
import com.bralenor.domcheckout.domain.usecase.PointsRedemption2FAUseCase
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.error
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

class PointsRedemption2FAUseCaseImpl(
    private val pointRedemptionVerificationCodeProvider: PointRedemptionVerificationCodeProvider
) : PointsRedemption2FAUseCase {

    override fun find2FAError(request: DomainResult<*>): GenericInputErrorInfo? {
        // A result with no error means there is nothing to show, so the input stays in its normal
        // state.
        val error = request.error() ?: return null
        // Checks run top to bottom and the first match wins, so an error that is both expired and
        // invalid gets the expired message.
        return when {
            error.isCodeExpired() ->
                GenericInputErrorInfo(true, errorMessage = stringFromCMS(DOMCMSEnumKeys.VERIFICATION_CODE_EXPIRED_MESSAGE))
            error.isCodeInvalid() ->
                GenericInputErrorInfo(true, errorMessage = stringFromCMS(DOMCMSEnumKeys.VERIFICATION_CODE_INVALID_MESSAGE))
            error.isCodeRequired() ->
                GenericInputErrorInfo(true, errorMessage = stringFromCMS(DOMCMSEnumKeys.THIS_FIELD_IS_REQUIRED))
            error.isCodeAttemptLimitExpired() -> {
                GenericInputErrorInfo(true, errorMessage = stringFromCMS(DOMCMSEnumKeys.POINT_REDEMPTION_CODE_ATTEMPT_LIMIT_EXPIRED))
            }
            else -> null
        }
    }


    /**
     * The `== true` test treats a null flag like false, so the mapper returns null instead of Unit
     * in both cases.
     */
    override suspend fun sendCode(): DomainResult<Unit> =
        pointRedemptionVerificationCodeProvider.sendVerificationCode().toDomainResult { successRequest ->
            if (successRequest.sendVerificationCode == true) Unit else null
        }

}
