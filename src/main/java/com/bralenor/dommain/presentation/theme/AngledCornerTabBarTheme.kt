package com.bralenor.dommain.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The main screen's theme: the Material theme the tab bar and the screens under it are drawn in (the tab bar's
 * angled corners are clipped by DOMNavigationBar itself).
 */
@Composable
fun AngledCornerTabBarTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
