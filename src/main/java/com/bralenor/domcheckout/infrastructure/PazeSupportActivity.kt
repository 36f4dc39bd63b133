/*
 * Runs a checkout page in a Custom Tab and turns the redirect back into an activity result.
 * createInstance builds the launching intent, and onCreate reads its extras and opens the tab only
 * on first creation. The redirect arrives through onCreate or onNewIntent. processDeepLink parses
 * it and passes it, with the stored token, session, amount and pickup flag, to the use case, then
 * sets RESULT_OK on success. onStart schedules a delayed cancel when the user comes back without a
 * redirect. isFinishingFlow keeps a result from being set twice.
 */
package com.bralenor.domcheckout.infrastructure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bralenor.dompazesdk.domain.model.PazePaymentResult
import com.bralenor.dompazesdk.domain.usecase.HandlePazeDeepLinkUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Activity that handles the Paze payment flow via a Custom Tab.
 *
 * Opens the Paze checkout URL in a Custom Tab. When Paze redirects back
 * to the callback URL, the app processes the deep link and returns the
 * result to the caller.
 */
class PazeSupportActivity : FragmentActivity() {

    companion object {
        private const val HTTPS_SCHEME = "https"
        private const val STATUS_PARAM = "status"
        private const val RESPONSE_PARAM = "response"

        const val EXTRA_CHECKOUT_URL = "EXTRA_CHECKOUT_URL"
        const val EXTRA_TOKEN = "EXTRA_PAZE_TOKEN"
        const val EXTRA_SESSION_ID = "EXTRA_PAZE_SESSION_ID"
        const val EXTRA_AMOUNT = "EXTRA_PAZE_AMOUNT"
        const val EXTRA_IS_PICKUP = "EXTRA_PAZE_IS_PICKUP"
        const val EXTRA_BRAND = "EXTRA_PAZE_BRAND"
        const val EXTRA_LAST4 = "EXTRA_PAZE_LAST4"
        const val EXTRA_COMPLETE_RESPONSE = "EXTRA_PAZE_COMPLETE_RESPONSE"

        /**
         * Saved-state keys that keep the two tab flags across activity recreation, so onStart can
         * still detect the return from the tab.
         */
        private const val STATE_TAB_LAUNCHED = "STATE_PAZE_TAB_LAUNCHED"
        private const val STATE_RETURNING = "STATE_PAZE_RETURNING"

        /**
         * Only the inputs are put here; the brand, last4 and complete-response extras are written
         * to the result intent on success.
         */
        fun createInstance(
            context: Context,
            checkoutUrl: String,
            token: String,
            sessionId: String,
            amount: String,
            isPickup: Boolean
        ): Intent {
            return Intent(context, PazeSupportActivity::class.java).apply {
                putExtra(EXTRA_CHECKOUT_URL, checkoutUrl)
                putExtra(EXTRA_TOKEN, token)
                putExtra(EXTRA_SESSION_ID, sessionId)
                putExtra(EXTRA_AMOUNT, amount)
                putExtra(EXTRA_IS_PICKUP, isPickup)
            }
        }
    }

    private val handlePazeDeepLinkUseCase: HandlePazeDeepLinkUseCase by inject()

    private var checkoutUrl: String? = null
    /**
     * Missing extras become empty strings and are passed to the use case unchanged.
     */
    private var token: String = ""
    private var sessionId: String = ""
    private var amount: String = ""
    private var isPickup: Boolean = false
    /**
     * True once the tab has been started; restored from saved state.
     */
    private var customTabLaunched = false
    private var hasHandledDeepLink = false
    private var isFinishingFlow = false
    private var cancelJob: Job? = null
    /**
     * False when the tab is launched and set true by the next onStart, so only a later onStart
     * counts as a return from the browser.
     */
    private var returningFromBrowser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkoutUrl = intent.getStringExtra(EXTRA_CHECKOUT_URL)
        token = intent.getStringExtra(EXTRA_TOKEN) ?: ""
        sessionId = intent.getStringExtra(EXTRA_SESSION_ID) ?: ""
        amount = intent.getStringExtra(EXTRA_AMOUNT) ?: ""
        isPickup = intent.getBooleanExtra(EXTRA_IS_PICKUP, false)

        // Restoring the flags, together with the savedInstanceState check below, keeps a recreated
        // activity from opening a second tab.
        if (savedInstanceState != null) {
            customTabLaunched = savedInstanceState.getBoolean(STATE_TAB_LAUNCHED, false)
            returningFromBrowser = savedInstanceState.getBoolean(STATE_RETURNING, false)
        }

        // A redirect can also arrive as the intent that creates this activity, so it is handled
        // before any tab is opened.
        val deepLinkUri = intent?.data
        if (deepLinkUri != null) {
            processDeepLink(deepLinkUri)
        } else if (savedInstanceState == null) {
            val url = checkoutUrl
            if (url != null) {
                openCustomTab(url)
            } else {
                // With no checkout URL there is nothing to show, so the caller gets
                // RESULT_CANCELED.
                finishWithCancel()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_TAB_LAUNCHED, customTabLaunched)
        outState.putBoolean(STATE_RETURNING, returningFromBrowser)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent so later reads see the redirect rather than the original launch
        // intent.
        setIntent(intent)

        // Stops any cancel scheduled by onStart so it cannot override the redirect being handled.
        cancelJob?.cancel()
        hasHandledDeepLink = true

        val deepLinkUri = intent.data
        if (deepLinkUri != null) {
            processDeepLink(deepLinkUri)
        }
    }

    override fun onStart() {
        super.onStart()
        // If returning from Custom Tab without a deep link, treat as cancel after delay.
        // The delay gives onNewIntent() time to fire if a deep link arrives.
        if (customTabLaunched && returningFromBrowser && !hasHandledDeepLink) {
            cancelJob?.cancel()
            cancelJob = lifecycleScope.launch {
                delay(500)
                if (!hasHandledDeepLink && !isFinishingFlow) {
                    finishWithCancel()
                }
            }
        }
        // Trace: onCreate launches the tab, so the first onStart sets this flag without scheduling
        // a cancel. The next onStart, after the tab closes, schedules the 500 ms cancel.
        if (customTabLaunched) {
            returningFromBrowser = true
        }
    }

    private fun openCustomTab(url: String) {
        val uri = Uri.parse(url)
        // The comparison is case-sensitive, so "http" or "HTTPS" schemes cancel without opening
        // anything.
        if (uri.scheme != HTTPS_SCHEME) {
            finishWithCancel()
            return
        }
        customTabLaunched = true
        returningFromBrowser = false

        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
        // The URI goes into the tab's intent, which is then started with the builder's animation
        // bundle.
        customTabsIntent.intent.data = uri
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
    }

    private fun processDeepLink(uri: Uri) {
        // Skips a second redirect once a result is already being delivered.
        if (hasHandledDeepLink && isFinishingFlow) return
        hasHandledDeepLink = true
        cancelJob?.cancel()

        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val deepLinkUri = uri

                // Parse fragment-based params
                val fragment = parseFragment(deepLinkUri.fragment)
                // The query parameter wins over the fragment. For
                // "cb?status=x#status=y&response=z", status is "x" and response is "z". Either
                // value may be null.
                val status = deepLinkUri.getQueryParameter(STATUS_PARAM)
                    ?: fragment[STATUS_PARAM]
                val response = fragment[RESPONSE_PARAM]

                val result = handlePazeDeepLinkUseCase.execute(
                    status = status,
                    response = response,
                    token = token,
                    sessionId = sessionId,
                    amount = amount,
                    isPickup = isPickup
                )

                when (result) {
                    is PazePaymentResult.Success -> {
                        val resultIntent = Intent().apply {
                            putExtra(EXTRA_BRAND, result.brand)
                            putExtra(EXTRA_LAST4, result.last4)
                            // The extra is null when the result has no completeSession.
                            putExtra(EXTRA_COMPLETE_RESPONSE, result.completeSession?.completeResponse)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                    }
                    is PazePaymentResult.Cancelled -> {
                        finishWithCancel()
                        return@launch
                    }
                    is PazePaymentResult.Error -> {
                        finishWithCancel()
                        return@launch
                    }
                }
            } catch (e: Exception) {
                // Any exception from parsing or the use case ends the flow as a plain cancel, with
                // no error detail returned.
                finishWithCancel()
                return@launch
            }
            // Only the Success branch reaches here. Setting the flag first makes a pending or
            // later finishWithCancel a no-op, so RESULT_OK is not replaced.
            isFinishingFlow = true
            finish()
        }
    }

    /**
     * Splits on "&" and at the first "=" of each pair, without URL-decoding. Repeated keys keep
     * the last value. For example, "a=1&b&a=2=3" gives a="2=3" and b=null.
     */
    private fun parseFragment(fragment: String?): Map<String, String?> {
        if (fragment.isNullOrBlank()) return emptyMap()
        return fragment.split("&").associate { param ->
            val idx = param.indexOf("=")
            if (idx != -1) {
                param.substring(0, idx) to param.substring(idx + 1)
            } else {
                param to null
            }
        }
    }

    /**
     * Runs only once; later calls return early, leaving the first result in place.
     */
    private fun finishWithCancel() {
        if (isFinishingFlow) return
        isFinishingFlow = true
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
