/*
 * Keeps one shared loading-indicator composable, a content lambda for animated visibility that
 * centres a progress spinner in a fixed-height box.
 */
package com.bralenor.loyalty.presentation.components.loyaltyWebView

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * As a property of an object, the lambda is created once and reused by every caller.
 */
object LoyaltyWebViewSingletons {
    // Content shown while the loyalty web view is loading: a centered progress indicator.
    internal val loadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.height(DomSize.Mega2)
        ) {
            // A fresh default progress state is built on each composition because it is not
            // remembered.
            CircularProgressBar(CircularProgressBarState())
        }
    }
}
