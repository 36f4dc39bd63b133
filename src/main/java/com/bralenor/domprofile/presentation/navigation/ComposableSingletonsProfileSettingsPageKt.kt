package com.bralenor.domprofile.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsProfileSettingsPageKt {
  /**
   * Content of an AnimatedVisibility block that shows the profile horizontal divider.
   */
  internal val horizontalDividerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProfileHorizontalDivider()
  }
}
