/*
 * Embeds an Android WebView in Compose and shows a centred progress indicator over it while a page
 * loads. DOMWebView keeps the loading flag, the error flag and the view instance in remembered
 * state. createWebView builds the view and routes its WebViewClient callbacks into that state and
 * into DOMWebViewAction. loadWebViewUrl loads state.url on each AndroidView update, and
 * createDisposeEffect hands the view back when the composable leaves composition.
 */
package com.bralenor.domsettings.presentation.view.webView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal const val DOM_WEB_VIEW_TAG: String = "DOMWebViewTag"

internal const val DOM_WEB_VIEW_LOADING_TAG: String = "DOMWebViewLoadingTag"

@SuppressLint("SetJavaScriptEnabled")
@Composable
public fun DOMWebView(
    modifier: Modifier = Modifier,
    state: DOMWebViewState,
    action: DOMWebViewAction = DOMWebViewAction()
) {
    // Seeded from state only on first composition; a later DOMWebViewState with a different
    // isLoading does not reset it, only the page callbacks change it.
    val isLoading: MutableState<Boolean> = remember { mutableStateOf(state.isLoading) }
    // Both error callbacks share this flag and nothing here clears it, so if state starts with
    // wasErrorCalled true, no error is ever reported.
    val wasErrorCalled: MutableState<Boolean> = remember { mutableStateOf(state.wasErrorCalled) }
    val webViewInstance: MutableState<WebView?> = remember { mutableStateOf(null) }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Keyed on Unit, so the dispose block runs only when DOMWebView leaves composition, not
        // when the url changes.
        DisposableEffect(Unit) { createDisposeEffect(webViewInstance, action) }

        AndroidView(
            factory = { context: Context ->
                createWebView(
                    webViewInstance = webViewInstance,
                    action = action,
                    isLoading = isLoading,
                    wasErrorCalled = wasErrorCalled,
                    context = context
                )
            },
            modifier = Modifier
                .fillMaxSize()
                .testTag(tag = DOM_WEB_VIEW_TAG),
            update = { webView: WebView -> loadWebViewUrl(state, webView) }
        )

        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(tag = DOM_WEB_VIEW_LOADING_TAG),
                contentAlignment = Alignment.Center,
            ) {
                Box(modifier = Modifier.size(size = DomSize.Mega7)) {
                    CircularProgressBar(state = CircularProgressBarState())
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DOMWebViewPreview() {
    val state = DOMWebViewState(url = "https://www.example.com/")

    DOMWebView(state = state)
}

internal fun createWebView(
    webViewInstance: MutableState<WebView?>,
    action: DOMWebViewAction,
    isLoading: MutableState<Boolean>,
    wasErrorCalled: MutableState<Boolean>,
    context: Context
): WebView {
    val webView = WebView(context)
    // The transparent background and INVISIBLE state keep the page hidden behind the loading
    // overlay until the first onPageFinished.
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.visibility = View.INVISIBLE

    webViewInstance.value = webView

    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            isLoading.value = false
            // Nothing sets visibility back to INVISIBLE, so on later navigations the page stays
            // visible while the overlay shows again.
            webView.visibility = View.VISIBLE
            action.onPageFinished.invoke(url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            isLoading.value = true
            action.onPageStarted.invoke(url)
        }

        // Only the first error is reported to the caller.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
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
            // Shares the flag with onReceivedError, so a main-frame network error followed by a
            // main-frame 404 yields one onReceivedError call in total.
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
            // Returning true stops the WebView from loading the url, so the action decides whether
            // navigation continues inside the view.
            return action.shouldOverrideUrlLoading.invoke(url)
        }
    }

    // Invoked after settings and client are in place but before AndroidView's update issues the
    // first loadUrl.
    action.onWebViewCreated.invoke(webView)

    return webView
}

internal fun loadWebViewUrl(state: DOMWebViewState, webView: WebView) {
    // No comparison with the page already shown is made, so the same url is loaded again on each
    // call.
    webView.loadUrl(state.url)
}

internal fun DisposableEffectScope.createDisposeEffect(
    webViewInstance: MutableState<WebView?>,
    action: DOMWebViewAction
) = onDispose {
    // Does nothing if no WebView was ever created, for example when the factory never ran.
    webViewInstance.value?.let { webView -> action.onDispose.invoke(webView) }
}
