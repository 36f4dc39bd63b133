/*
 * Sends privacy requests through CustomerPrivacyService and turns each failed HTTP result into a
 * typed CCPA exception, so a caller either gets a normal return or a specific exception. Each
 * method builds a request DTO, awaits the call with getResult, checks successful and maps
 * responseCode in a when, where unmatched codes fall to CCPABadRequestException. Only validation
 * reads the error body, to tell a code-limit 400 from a plain bad request. Only authentication
 * returns data: the requestId from the response body. The service is created once at construction
 * and shared by all calls.
 */
package com.bralenor.ccpa.model.datasource.api

import com.bralenor.android.sdk.data.retrofitdata.createService
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.ccpa.model.datasource.dto.OptOutRequest
import com.bralenor.ccpa.model.datasource.dto.PrivacyActionTypes
import com.bralenor.ccpa.model.datasource.dto.PrivacyAuthenticationRequestDto
import com.bralenor.ccpa.model.datasource.dto.PrivacyRequestRequestDto
import com.bralenor.ccpa.model.datasource.dto.PrivacyValidationRequestDto
import com.bralenor.ccpa.model.datasource.exceptions.CCPABadRequestException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAForbiddenException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAInvalidCodeException
import com.bralenor.ccpa.model.datasource.exceptions.CCPARequestIdNotFoundException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAServiceDownException
import com.bralenor.ccpa.model.datasource.exceptions.CCPAVerificationCodeLimitExceededException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import org.springframework.http.HttpStatus

/**
 * Implementation of {@link CustomerPrivacyDataSource} for Retrofit.
 */
class RetrofitCustomerPrivacyDataSource(
    rootURL: String,
    okHttpClient: OkHttpClient
) : CustomerPrivacyDataSource {

    companion object {
        /**
         * Value of the error body's code field that becomes
         * CCPAVerificationCodeLimitExceededException.
         */
        private const val MAX_LIMIT_EXCEEDED = "MAX_LIMIT_EXCEEDED"
        /**
         * JSON key that getErrorCode reads from a 400 error body.
         */
        private const val ERROR_CODE = "code"
    }

    /**
     * Built once from rootURL and okHttpClient. Every method reuses it.
     */
    private val customerPrivacyService: CustomerPrivacyService =
        createService(rootURL, okHttpClient, CustomerPrivacyService::class.java)

    override suspend fun updateUserAsync(
        email: String,
        reCaptchaToken: String?
    ) {
        val updateUserAsync = customerPrivacyService
            .updateUserAsync(OptOutRequest("client.shop.example", email), reCaptchaToken)
        val result = updateUserAsync.getResult()

        if (!result.successful)
            // 404 maps to RequestIdNotFound, 403 to Forbidden and 500 to ServiceDown. 400 and any
            // other code become BadRequest, so a 503, for example, is reported as a bad request
            // and not as a service outage.
            when (result.responseCode) {
                HttpStatus.BAD_REQUEST.value() -> throw CCPABadRequestException()
                HttpStatus.NOT_FOUND.value() -> throw CCPARequestIdNotFoundException()
                HttpStatus.FORBIDDEN.value() -> throw CCPAForbiddenException()
                HttpStatus.INTERNAL_SERVER_ERROR.value() -> throw CCPAServiceDownException()
                else -> throw CCPABadRequestException()
            }
    }

    /**
     * Sends no captcha. The requestId is the one authenticateUserAsync returned.
     */
    override suspend fun validateUserCodeAsync(
        email: String,
        code: String,
        requestId: String
    ) {
        val validateUserCodeAsync = customerPrivacyService
            .validateUserCodeAsync(PrivacyValidationRequestDto(email, code, requestId))
        val result = validateUserCodeAsync.getResult()

        if (!result.successful)
            when (result.responseCode) {
                HttpStatus.BAD_REQUEST.value() -> {
                    result.errorBody?.let {
                        // getErrorCode reads the whole body stream, so the body can't be read
                        // again afterwards. A JSONException turns into null, and the check then
                        // falls through. For example, {"code":"MAX_LIMIT_EXCEEDED"} throws the
                        // limit exception, while {"code":"OTHER"}, an empty body or malformed text
                        // reach CCPABadRequestException.
                        if ((try { getErrorCode(it) } catch (e: JSONException) { null }) == MAX_LIMIT_EXCEEDED) {
                            throw CCPAVerificationCodeLimitExceededException()
                        }
                    }
                    // Reached by every 400 that is not the limit case, including one with no error
                    // body.
                    throw CCPABadRequestException()
                }
                // Only validation maps 401: a rejected verification code.
                HttpStatus.UNAUTHORIZED.value() -> throw CCPAInvalidCodeException()
                HttpStatus.NOT_FOUND.value() -> throw CCPARequestIdNotFoundException()
                HttpStatus.FORBIDDEN.value() -> throw CCPAForbiddenException()
                HttpStatus.INTERNAL_SERVER_ERROR.value() -> throw CCPAServiceDownException()
                else -> throw CCPABadRequestException()
            }
    }

    /**
     * Posts to data-privacy/request with type.value, so type decides the kind of action and the
     * endpoint stays the same.
     */
    override suspend fun deleteAccount(
        email: String,
        requestId: String,
        type: PrivacyActionTypes,
        reCaptchaToken: String?
    ) {
        val deleteUserAccountAsync = customerPrivacyService
            .request(
                PrivacyRequestRequestDto("client.shop.example", email, requestId, type.value),
                reCaptchaToken
            )
        val result = deleteUserAccountAsync.getResult()

        if (!result.successful)
            when (result.responseCode) {
                HttpStatus.BAD_REQUEST.value() -> throw CCPABadRequestException()
                HttpStatus.NOT_FOUND.value() -> throw CCPARequestIdNotFoundException()
                HttpStatus.FORBIDDEN.value() -> throw CCPAForbiddenException()
                HttpStatus.INTERNAL_SERVER_ERROR.value() -> throw CCPAServiceDownException()
                else -> throw CCPABadRequestException()
            }
    }

    /**
     * 404 is not mapped here, so it falls to else and becomes CCPABadRequestException. A success
     * with no body or no requestId returns null.
     */
    override suspend fun authenticateUserAsync(
        email: String,
        reCaptchaToken: String?
    ): String? {
        val response = customerPrivacyService
            .authenticateUserAsync(PrivacyAuthenticationRequestDto(email), reCaptchaToken)
        val result = response.getResult()

        if (!result.successful)
            when (result.responseCode) {
                HttpStatus.BAD_REQUEST.value() -> throw CCPABadRequestException()
                HttpStatus.FORBIDDEN.value() -> throw CCPAForbiddenException()
                HttpStatus.INTERNAL_SERVER_ERROR.value() -> throw CCPAServiceDownException()
                else -> throw CCPABadRequestException()
            }
        else
            return result.body?.requestId
    }

    /**
     * Returns the code field as text, or null when the body is blank or has no such key. For
     * example, {"code":42} gives "42". Non-blank text that is not a JSON object makes JSONObject
     * throw JSONException, which validateUserCodeAsync catches.
     */
    private fun getErrorCode(errorBody: ResponseBody) = errorBody.string()?.let {
        if (it.isNotBlank()) {
            JSONObject(it)
                .takeIf { json ->
                    json.has(ERROR_CODE)
                }
                ?.let { errorJson ->
                    errorJson.get(ERROR_CODE).toString()
                }
        } else null
    }
}
