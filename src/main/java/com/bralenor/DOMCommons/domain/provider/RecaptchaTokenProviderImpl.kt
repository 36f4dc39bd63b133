/*
 * Returns a reCAPTCHA token for an action, creating one client on first use and reusing it
 * afterwards. getToken switches to the provider's context and fetches the client under a timeout
 * if none is cached. It then runs the action through a retry loop under the same timeout,
 * returning a fixed fallback string when no token results.
 */
package com.bralenor.domcommons.domain.provider

import android.app.Application
import android.util.Log
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

class RecaptchaTokenProviderImpl(
    private val application: Application,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : RecaptchaTokenProvider,
    CoroutineScope {

    /**
     * Stays null after a failed or timed-out fetch, so the next getToken call tries to fetch
     * again.
     */
    private var recaptchaClient: RecaptchaClient? = null

    private suspend fun initializeClient(siteKey: String): RecaptchaClient? {
        return try {
            Recaptcha.fetchClient(application, siteKey)
        } catch (exception: RecaptchaException) {
            // Only RecaptchaException is turned into null here; other exceptions are not caught.
            Log.d(RECAPTCHA_LOG_TAG, "Error on initialize recaptcha client:${exception.message}")
            null
        }
    }

    // Runs the block up to the given number of times, waiting after each failure; null when all fail.
    private suspend fun <T> retry(attempt: Int, block: suspend () -> T): T? {
        repeat(attempt) {
            try {
                return block()
            } catch (e: Exception) {
            }
            // This also runs after the last failure, so two failed attempts spend 1000 ms waiting
            // before null is returned.
            delay(DELAY)
        }
        return null
    }


    override suspend fun getToken(action: RecaptchaActions): String {
        return withContext(coroutineContext) {
            if(recaptchaClient == null) {
                recaptchaClient = withTimeoutOrNull(TIMEOUT) {
                    async { initializeClient(SITE_KEY) }.await()
                }
            }
            // The 15 s limit covers every attempt and delay together; when it expires, token is
            // null.
            val token = withTimeoutOrNull(TIMEOUT) {
                retry(GET_TOKEN_ATTEMPTS) {
                    // A null result counts as a success in retry, so with no client there is no
                    // second attempt and the fallback is used.
                    val client = recaptchaClient ?: return@retry null
                    val recaptchaAction = RecaptchaAction.custom(action.value)
                    // getOrThrow turns a failed result into an exception so retry catches it and
                    // tries again.
                    client.execute(recaptchaAction).getOrThrow()
                }
            }
            token ?: FALLBACK_TOKEN
        }
    }

}

private const val TIMEOUT = 15_000L
private const val DELAY = 500L
private const val FALLBACK_TOKEN = "FALLBACK_TOKEN_PLACEHOLDER"
const val RECAPTCHA_LOG_TAG = "Recaptcha"
const val GET_TOKEN_ATTEMPTS = 2
private const val SITE_KEY = "RECAPTCHA_SITE_KEY_PLACEHOLDER"
