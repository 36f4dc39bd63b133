/*
 * Produces reCAPTCHA tokens for named actions, and returns a configured fallback token whenever a
 * client or token cannot be obtained. A lazily started Deferred holds the client fetch. getToken
 * awaits it through getClient, which reuses a fetched client and, when the fetch gave null,
 * fetches again under a mutex. Every catch rethrows CancellationException so coroutine
 * cancellation still propagates, while other exceptions are logged and turned into null or the
 * fallback.
 */
package com.bralenor.domcommons.domain.provider.impl

import android.app.Application
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.provider.RecaptchaTokenProvider
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Number of fresh fetches tried by one getClient call that finds the current result null.
 */
private const val MAX_INIT_RETRIES = 3

class RecaptchaTokenProviderImpl(
    private val application: Application,
    private val marketThirdPartyConfig: MarketThirdPartyConfig,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO,
) : RecaptchaTokenProvider, CoroutineScope {

    /**
     * Built from the injected context, including its SupervisorJob, so cancelling that job also
     * cancels pending fetches. It is declared before clientDeferred because property initializers
     * run in order and startFetchClient needs it.
     */
    private val recaptchaScope = CoroutineScope(coroutineContext)
    /**
     * Replaced only inside initMutex. A completed Deferred is kept, so a fetched client is reused
     * by every later call.
     */
    private var clientDeferred: Deferred<RecaptchaClient?> = startFetchClient()
    private val initMutex = Mutex()

    private suspend fun getClient(): RecaptchaClient? =
        try {
            clientDeferred.await() ?: run {
                initMutex.withLock {
                    // Another caller may have refreshed the client while this one waited for the lock.
                    clientDeferred.await()?.let { return it }

                    // Each attempt replaces the shared Deferred, so callers that arrive later see
                    // the newest result. If all three attempts yield null, null is returned, and
                    // the next getToken call runs three more attempts.
                    repeat(MAX_INIT_RETRIES) {
                        clientDeferred = startFetchClient()
                        val retryResult = clientDeferred.await()

                        if (retryResult != null)
                            return retryResult
                    }
                    null
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Timber.e(ex, "Error getting recaptcha client: ${ex.message}")
            null
        }

    private fun startFetchClient(): Deferred<RecaptchaClient?> =
        recaptchaScope.async(start = CoroutineStart.LAZY) {
            try {
                Recaptcha.fetchClient(
                    application = application,
                    siteKey = marketThirdPartyConfig.recaptchaSiteKey(),
                )
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Timber.e(ex, "Error on initialize recaptcha client: ${ex.message}")
                null
            }
        }

    override suspend fun getToken(action: RecaptchaActions): String {
        val recaptchaClient = getClient()

        if (recaptchaClient == null) {
            Timber.e("Recaptcha client unavailable, using fallback token")
            return marketThirdPartyConfig.recaptchaFallbackToken()
        }

        val executeResult = try {
            recaptchaClient.execute(RecaptchaAction.custom(action.value))
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Timber.e(ex, "Recaptcha execute threw exception: ${ex.message}, using fallback token")
            return marketThirdPartyConfig.recaptchaFallbackToken()
        }

        Timber.d("Recaptcha execute completed: isSuccess=${executeResult.isSuccess}")

        // execute reports failure through its Result as well as by throwing, so both paths end in
        // the fallback token.
        executeResult.exceptionOrNull()?.let { exception ->
            Timber.e("Recaptcha execute failed: ${exception.message}, using fallback token")
            return marketThirdPartyConfig.recaptchaFallbackToken()
        }

        // Cannot throw here, because a failed Result already returned above.
        return executeResult.getOrThrow()
    }
}
