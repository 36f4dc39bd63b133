// Stand-in for com.google.android.recaptcha:recaptcha (not served). No verification service here:
// a client can be had, but every execute fails, so callers take their fallback path.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        UnavailableRecaptchaClient

    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(UnavailableRecaptchaClient)
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

private object UnavailableRecaptchaClient : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.failure(RecaptchaException(RecaptchaErrorCode.NETWORK_ERROR, "reCAPTCHA is not available"))
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}

enum class RecaptchaErrorCode { NETWORK_ERROR }

class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String? = null) : Exception(message)
