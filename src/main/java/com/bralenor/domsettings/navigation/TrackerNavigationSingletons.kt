package com.bralenor.domsettings.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Content shown inside AnimatedVisibility while the tracker is loading.
internal val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    TrackerNavigationLoading()
}
