/*
 * Carries the url to load plus the initial loading and error flags for DOMWebView.
 */
package com.bralenor.domsettings.presentation.view.webView

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
public data class DOMWebViewState(val url: String, val isLoading: Boolean = false, val wasErrorCalled: Boolean = false)
