/*
 * Declares the Retrofit endpoints of the data-privacy API as four POST calls that each send a
 * request DTO as the body and return a Deferred Response for the caller to await. The opt-out,
 * request and authenticate calls also carry the captcha token in one shared header, and Retrofit
 * leaves that header out when the token is null; validate sends no captcha.
 */
package com.bralenor.ccpa.model.datasource.api

import com.bralenor.ccpa.model.datasource.dto.OptOutRequest
import com.bralenor.ccpa.model.datasource.dto.PrivacyAuthenticationRequestDto
import com.bralenor.ccpa.model.datasource.dto.PrivacyAuthenticationResponseDto
import com.bralenor.ccpa.model.datasource.dto.PrivacyRequestRequestDto
import com.bralenor.ccpa.model.datasource.dto.PrivacyValidationRequestDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Customer privacy service interface
 */
interface CustomerPrivacyService {

    /**
     * Update user's email opt out status
     */
    @POST("data-privacy/do-not-share")
    fun updateUserAsync(
        @Body requestDto: OptOutRequest,
        @Header(X_DPZ_CAPTCHA) reCaptchaToken: String?
    ): Deferred<Response<Void>>

    /**
     * Confirm and validate user's opt out request
     */
    @POST("data-privacy/validate")
    fun validateUserCodeAsync(
        @Body requestDto: PrivacyValidationRequestDto
    ): Deferred<Response<Void>>

    /**
     * delete user's account
     */
    @POST("data-privacy/request")
    fun request(
        @Body requestDto: PrivacyRequestRequestDto,
        @Header(X_DPZ_CAPTCHA) reCaptchaToken: String?
    ): Deferred<Response<Void>>

    /**
     * Of the four calls, only this one reads a typed response body, which holds the requestId.
     */
    @POST("data-privacy/authenticate")
    fun authenticateUserAsync(
        @Body requestDto: PrivacyAuthenticationRequestDto,
        @Header(X_DPZ_CAPTCHA) reCaptchaToken: String?
    ): Deferred<Response<PrivacyAuthenticationResponseDto>>

    /**
     * One constant holds the header name, so all three header annotations use the same name.
     */
    companion object {
        private const val X_DPZ_CAPTCHA = "X-DPZ-CAPTCHA"
    }
}
