/*
 * Hosts a WebView inside Compose, shows a centred spinner while a page loads, and reports page
 * start, page finish, main-frame errors and navigation decisions to the caller's action callbacks.
 * The composable keeps loading and error flags and a handle to the created WebView in remembered
 * state. The factory builds and configures the view once. The update step reloads only when the
 * state's URL differs from the view's current URL. The dispose effect passes the stored WebView to
 * the action's dispose callback. HTTP auth challenges get a native credential dialog only for one
 * fixed host, and only when an Activity can be found.
 */
package com.bralenor.loyalty.presentation.components.loyaltyWebView

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.text.InputType
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.isFalse

const val LOYALTY_WEB_VIEW_TAG = "LoyaltyWebViewTag"
const val LOYALTY_WEB_VIEW_LOADING_TAG = "LoyaltyWebViewLoadingTag"

private const val AUTH_DIALOG_TITLE = "Auth"
private const val AUTH_DIALOG_POSITIVE = "Enter"
private const val AUTH_DIALOG_NEGATIVE = "Cancel"
private const val AUTH_DIALOG_USER_HINT = "User"
private const val AUTH_DIALOG_PASSWORD_HINT = "Password"
private const val AUTH_DIALOG_HOST_LABEL = "Host: "

private const val AUTH_DIALOG_PADDING_HORIZONTAL = 48
private const val AUTH_DIALOG_PADDING_VERTICAL = 24
/**
 * The only host, compared case-insensitively, whose auth challenge gets the dialog; challenges
 * from any other host are cancelled.
 */
private const val AUTH_HOST = "staging-auth.example"

@SuppressLint("SetJavaScriptEnabled")
@Suppress("detekt.LongMethod")
@Composable
fun LoyaltyWebView(
    modifier: Modifier = Modifier,
    state: LoyaltyWebViewState,
    action: LoyaltyWebViewAction = LoyaltyWebViewAction(),
) {
    // This is seeded from state only on first composition, because remember has no key. After
    // that, the client callbacks own the flag, and later changes to state.isLoading are ignored.
    val isLoading = remember { mutableStateOf(state.isLoading) }
    // This is also seeded once. Nothing here resets it, so the error action fires at most once. If
    // state starts with it true, the error action never fires.
    val wasErrorCalled = remember { mutableStateOf(state.wasErrorCalled) }

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The factory fills this, so that the dispose effect can reach the same WebView instance.
        val webView: MutableState<WebView?> = remember { mutableStateOf(null) }

        // Keyed on Unit, so it is set up once, and its dispose runs only when this composable
        // leaves composition.
        DisposableEffect(Unit) {
            createDisposeEffect(webView, action, this)
        }

        // Nothing is loaded in the factory; the update lambda runs after creation and on
        // recomposition, and that is where the URL gets loaded.
        AndroidView(
            factory = { context ->
                createWebView(webView, action, isLoading, wasErrorCalled, context)
            },
            modifier = Modifier.fillMaxSize().testTag(LOYALTY_WEB_VIEW_TAG),
            update = { view ->
                loadUrlIfChanged(state, view)
            },
        )

        // Driven by the remembered flag, so the spinner follows onPageStarted and onPageFinished
        // rather than the state passed in.
        AnimatedVisibility(
            visible = isLoading.value,
            modifier = Modifier.align(Alignment.Center).testTag(LOYALTY_WEB_VIEW_LOADING_TAG),
        ) {
            CircularProgressIndicator()
        }
    }
}

@Suppress("MagicNumber")
private fun createWebView(
    localWebView: MutableState<WebView?>,
    action: LoyaltyWebViewAction,
    localIsLoading: MutableState<Boolean>,
    wasErrorCalled: MutableState<Boolean>,
    localContext: Context
) = WebView(localContext).apply {
    setBackgroundColor(Color.TRANSPARENT)
    // The view stays hidden until the first onPageFinished, so a partly drawn page does not show
    // beneath the spinner.
    visibility = View.INVISIBLE

    localWebView.value = this

    this.settings.javaScriptEnabled = true
    this.settings.domStorageEnabled = true

    webViewClient = object : WebViewClient() {
        // Here visibility is the WebView's own property, reached through the apply receiver.
        override fun onPageFinished(view: WebView, url: String) {
            localIsLoading.value = false
            visibility = View.VISIBLE
            action.onPageFinished(url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            localIsLoading.value = true
            action.onPageStarted(url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures count, so a failed image or script does not trigger the
            // error action. The flag is shared with onReceivedHttpError, so the two overrides
            // together report only once.
            if (request?.isForMainFrame == true && wasErrorCalled.value.isFalse()) {
                wasErrorCalled.value = true
                action.onReceivedError.invoke()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Same rule and same flag as onReceivedError. For example, a 404 followed by a network
            // error on the main frame invokes onReceivedError only for the 404.
            if (request?.isForMainFrame == true && wasErrorCalled.value.isFalse()) {
                wasErrorCalled.value = true
                action.onReceivedError.invoke()
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            // If the action returns true, the WebView does not load this URL itself.
            return action.shouldOverrideUrlLoading(url)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?
        ) {
            // Only the known auth host may prompt for credentials
            val hostMatch = host.equals(AUTH_HOST, ignoreCase = true)

            // A null host also fails the equals check and is cancelled without prompting.
            if (hostMatch.not()) {
                handler.cancel()
                return
            }

            // Activity is checked first because it is itself a ContextWrapper. Only one level of
            // wrapping is unwrapped, so a deeper chain yields null.
            val activity = when (localContext) {
                is Activity -> localContext
                is ContextWrapper -> localContext.baseContext as? Activity
                else -> null
            }

            if (activity == null) {
                handler.cancel()
                return
            }

            val layout = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                // setPadding takes raw pixels, so these values are not scaled for screen density.
                setPadding(
                    AUTH_DIALOG_PADDING_HORIZONTAL,
                    AUTH_DIALOG_PADDING_VERTICAL,
                    AUTH_DIALOG_PADDING_HORIZONTAL,
                    AUTH_DIALOG_PADDING_VERTICAL
                )
            }

            val userField = EditText(activity).apply {
                hint = AUTH_DIALOG_USER_HINT
            }
            val passwordField = EditText(activity).apply {
                hint = AUTH_DIALOG_PASSWORD_HINT
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            layout.addView(userField)
            layout.addView(passwordField)

            // The dialog cannot be cancelled, so back presses and outside taps do not dismiss it.
            // The handler is settled by either the proceed button or the cancel button.
            AlertDialog.Builder(activity)
                .setTitle(AUTH_DIALOG_TITLE)
                .setMessage("$AUTH_DIALOG_HOST_LABEL$host")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(AUTH_DIALOG_POSITIVE) { _, _ ->
                    val user = userField.text?.toString()
                        ?: ""
                    val pass = passwordField.text?.toString()
                        ?: ""
                    // Empty fields are sent as empty strings; they do not cancel the request.
                    handler.proceed(user, pass)
                }
                .setNegativeButton(AUTH_DIALOG_NEGATIVE) { _, _ ->
                    handler.cancel()
                }
                .show()
        }
    }

    // Runs after the client and settings are applied, so the caller receives a fully configured
    // view before the factory returns it.
    action.onWebViewCreated(this)
}

private fun loadUrlIfChanged(state: LoyaltyWebViewState, view: WebView) {
    // view.url is the page the view is currently on. After a redirect or an in-page navigation it
    // no longer equals state.url, so the next update loads state.url again.
    if (view.url != state.url) {
        view.loadUrl(state.url)
    }
}

private fun createDisposeEffect(
    localWebView: MutableState<WebView?>,
    action: LoyaltyWebViewAction,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    return disposableEffectScope.onDispose {
        // The value is null if the factory never ran, and in that case onDispose is not invoked.
        localWebView.value?.let(action.onDispose)
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun LoyaltyWebViewPreview() {
    // Preview state only: a fixed example URL with loading off.
    LoyaltyWebView(
        state = LoyaltyWebViewState(url = "https://www.example.com/", isLoading = false)
    )
}
