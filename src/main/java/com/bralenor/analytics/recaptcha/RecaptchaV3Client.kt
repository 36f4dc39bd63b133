/*
 * Produces reCAPTCHA tokens, formats them as API header strings and logs each step to Firebase
 * Analytics. getReCaptchaTokenHeader drives the flow. Under a 15-second limit it gets a client and
 * runs the action, with one retry for each step. It then wraps the token with a provider name
 * chosen by supportsV2. getRecaptchaV3TokenIfAny runs this only when a remote feature flag allows
 * it and falls back to a configured token, and reCaptchaTokenHeaderSync lets non-suspending
 * callers use it. Success and failure events share one naming scheme, where a retry adds "_retry"
 * to the event name.
 */
package com.bralenor.analytics.recaptcha

import com.bralenor.App
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.config.ConfigKey
import com.bralenor.factory.Factory
import com.bralenor.utils.ReCaptchaAction
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Milliseconds; this limit covers the whole init-plus-execute sequence, retries included, not each
 * call on its own.
 */
private const val TIMEOUT = 15000L
private const val TAG = "ReCaptchaV3Client"
private const val CAPTCHA_PROVIDER = "google-recaptcha-v3-enterprise-androidv2"
private const val CAPTCHA_PROVIDER_V3 = "google-recaptcha-v3-enterprise-android"
private const val SITE_KEY_V3 = "YOUR_RECAPTCHA_SITE_KEY"

/**
 * Blocks the calling thread until the header is ready or the timeout passes, so up to about 15
 * seconds, and uses the default supportsV2 of true.
 */
fun reCaptchaTokenHeaderSync(apiAction: ReCaptchaAction) = runBlocking {
    getReCaptchaTokenHeader(apiAction)
}

suspend fun getReCaptchaTokenHeader(apiAction: ReCaptchaAction, supportsV2: Boolean = true): String? {
    val action = RecaptchaAction.custom(apiAction.value)
    val v2Token = withTimeoutOrNull(TIMEOUT) {
        getReCaptchaTokenAsync(action)
    }
    // Null means either the limit ran out or both attempts failed, and the timeout event is logged
    // in both cases.
    if (v2Token == null) {
        Firebase.analytics.logEvent("re_captcha_v3_timeout", null)
        return null
    }
    val header = reCaptchaBuildApiHeader(token = v2Token, action = action, supportsV2 = supportsV2)
    LogUtil.d(TAG, "reCaptchaBuildApiHeader - $header")
    return header
}

suspend fun getRecaptchaV3TokenIfAny(
    configKey: ConfigKey,
    reCaptchaAction: ReCaptchaAction,
): String? {
    val enabled = Factory.remoteConfiguration.isFeatureEnabled(configKey, true)
    if (!enabled) {
        return null
    }
    // When no header is produced, this falls back to the string stored under BOT_DETECTION_TOKEN
    // in remote configuration.
    return getReCaptchaTokenHeader(reCaptchaAction)
        ?: Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN)
}

// Init and execute are each retried once, tagging the retry's analytics events with "_retry".
private suspend fun getReCaptchaTokenAsync(action: RecaptchaAction): String? {
    // The second init runs only when the first returns null; if both fail, execute is never called
    // and the result is null.
    var client = reCaptchaInit()
    if (client == null) {
        client = reCaptchaInit("_retry")
    }
    return client?.let {
        var token = reCaptchaExecute(recaptchaClient = it, action = action)
        if (token == null) {
            token = reCaptchaExecute(recaptchaClient = it, action = action, suffix = "_retry")
        }
        token
    }
}

/**
 * A null or blank token gives null. Example: token "abc" and action "login" with supportsV2 true
 * give "google-recaptcha-v3-enterprise-androidv2;token=abc;action=login", and with false the
 * prefix lacks the trailing "v2".
 */
fun reCaptchaBuildApiHeader(token: String?, action: RecaptchaAction, supportsV2: Boolean = true): String? {
    if (token.isNullOrBlank()) {
        return null
    }
    return if (supportsV2) {
        "$CAPTCHA_PROVIDER;token=$token;action=${action.action}"
    } else {
        "$CAPTCHA_PROVIDER_V3;token=$token;action=${action.action}"
    }
}

/**
 * Turns the client's Result into a nullable token: success logs the execute event, failure is
 * logged through onFailure, and getOrNull returns null on failure.
 */
private suspend fun reCaptchaExecute(
    recaptchaClient: RecaptchaClient,
    action: RecaptchaAction,
    suffix: String = ""): String? =
    recaptchaClient.execute(action = action)
        .onSuccess {
            LogUtil.d(TAG, "reCaptchaExecute - onSuccess")
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.logEvent("re_captcha_v3_execute" + suffix, null)
        }
        .onFailure { e ->
            onFailure(e, eventName = "re_captcha_v3_execute_failure" + suffix)
        }
        .getOrNull()

private suspend fun reCaptchaInit(suffix: String = ""): RecaptchaClient? =
    Recaptcha
        .getClient(
            application = App.getInstance(),
            siteKey = SITE_KEY_V3,
        )
        .onSuccess {
            LogUtil.d(TAG, "reCaptchaInit - onSuccess")
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.logEvent("re_captcha_v3_init" + suffix, null)
        }
        .onFailure { e ->
            onFailure(e, eventName = "re_captcha_v3_init_failure" + suffix)
        }
        .getOrNull()

/**
 * For a RecaptchaException, logs eventName with an error_code parameter holding the enum name of
 * its error code. Any other throwable gets an exception parameter holding its message, or
 * "unknown" when the message is null.
 */
private fun onFailure(e: Throwable, eventName: String) {
    val firebaseAnalytics = Firebase.analytics
    firebaseAnalytics.logEvent(eventName) {
        when (e) {
            is RecaptchaException -> {
                val code = e.errorCode.name
                param("error_code", code)
                LogUtil.d(TAG, "$eventName - $code")
            }

            else -> {
                val message = e.message ?: "unknown"
                param("exception", message)
                LogUtil.d(TAG, "$eventName - $message")
            }
        }
    }
}
