package com.bralenor.ccpa.model

import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getReCaptchaTokenHeader
import com.bralenor.ccpa.model.datasource.exceptions.CCPABadRequestException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAForbiddenException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAInvalidCodeException
import com.bralenor.ccpa.model.datasource.exceptions.CCPARequestIdNotFoundException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAServiceDownException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAVerificationCodeLimitExceededException
import com.bralenor.config.ConfigKey
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.utils.AlertType

/**
 * Wraps the customer privacy data source and turns its known exceptions into alert types, so
 * callers never see those exceptions.
 */
class CustomerPrivacyRepository {

    /**
     * Sends an authenticate customer privacy request with the reCaptcha token.
     *
     * Returns the request id on success, otherwise an alert type for
     * [CCPABadRequestException], [CCPAForbiddenException] or [CCPAServiceDownException].
     *
     * @param email email address to be verified
     * @param reCaptchaToken reCaptcha token
     */
    suspend fun authenticateUser(email: String, reCaptchaToken: String?): Pair<String?, AlertType?> {

        // Bad request and forbidden both map to the same 400 alert, so the user cannot tell them
        // apart. Exceptions not listed here still reach the caller.
        return try {
            val requestId = DataSourceFactory.customerPrivacyDataSource.authenticateUserAsync(email, reCaptchaToken)
            Pair(requestId, null)
        } catch (e: CCPABadRequestException) {
            Pair(null, AlertType.CCPA_RESPONSE_400)
        } catch (e: CCPAForbiddenException) {
            Pair(null, AlertType.CCPA_RESPONSE_400)
        } catch (e: CCPAServiceDownException) {
            Pair(null, AlertType.CCPA_RESPONSE_500)
        }
    }

    /**
     * Sends an update CCPA user request.
     *
     * Returns null on success, otherwise an alert type for
     * [CCPABadRequestException], [CCPAForbiddenException], [CCPARequestIdNotFoundException]
     * or [CCPAServiceDownException].
     *
     * @param email email address to be verified
     */
    suspend fun optOutUser(email: String): AlertType? {

        return try {
            // Falls back to the remotely configured token when no reCaptcha token is available
            val token = getReCaptchaTokenHeader(ReCaptchaAction.CCPA_OPT_OUT)
                    ?: Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN)
            DataSourceFactory.customerPrivacyDataSource.updateUserAsync(email, token)
            null
        } catch (e: CCPABadRequestException) {
             // A missing request id is shown as a generic 400 alert, the same as a bad request.
             AlertType.CCPA_RESPONSE_400
        } catch (e: CCPAForbiddenException) {
             AlertType.CCPA_RESPONSE_400
        } catch (e: CCPARequestIdNotFoundException) {
             AlertType.CCPA_RESPONSE_400
        } catch (e: CCPAServiceDownException) {
             AlertType.CCPA_RESPONSE_500
        }
    }

    /**
     * Sends a validate CCPA user request.
     *
     * Returns null on success, otherwise an alert type for
     * [CCPABadRequestException], [CCPAVerificationCodeLimitExceededException],
     * [CCPAInvalidCodeException], [CCPAForbiddenException],
     * [CCPARequestIdNotFoundException] or [CCPAServiceDownException].
     *
     * @param email email address to be verified
     * @param verificationCode code to be verified
     * @param requestId requestId to be verified
     */
    suspend fun validateUserCode(email: String, verificationCode: String, requestId: String): AlertType? {
        // Only the code-limit and invalid-code failures get their own alerts; the remaining client
        // errors all share the generic 400 alert.
        return try {
            DataSourceFactory.customerPrivacyDataSource.validateUserCodeAsync(email, verificationCode, requestId)
            null
        } catch (e: CCPABadRequestException) {
            AlertType.CCPA_RESPONSE_400
        }
        catch (e: CCPAVerificationCodeLimitExceededException) {
            AlertType.CCPA_RESPONSE_400_LIMIT_EXCEEDED
        }
        catch (e: CCPAInvalidCodeException) {
            AlertType.CCPA_RESPONSE_401_INCORRECT_VERIFICATION_CODE
        }
        catch (e: CCPAForbiddenException) {
            AlertType.CCPA_RESPONSE_400
        }
        catch (e: CCPARequestIdNotFoundException) {
            AlertType.CCPA_RESPONSE_400
        }
        catch (e: CCPAServiceDownException) {
            AlertType.CCPA_RESPONSE_500
        }
    }
}
