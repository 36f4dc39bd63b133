/*
 * Provides a reusable composable body for column-scoped containers, built from the design system's
 * async image component and its theme colour.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * The lambda is created once, when the object is initialised, and kept in a val, so every caller
 * gets the same instance. It is internal, so only code in this module can use it.
 */
object ComposableSingletons {
    // Outlined card content: an image with an empty url, filling the card on a white background.
    internal val placeholderImageCardContent: @Composable ColumnScope.() -> Unit = {
        DOMAsyncImage(
            Modifier.fillMaxSize().background(DomColor.white, RectangleShape),
            DOMAsyncImageData(""),
        )
    }
}
