/*
 * Provides one fixed AnimatedVisibility content lambda that shows the whole-cart shimmer and does
 * not use its scope receiver.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCartViewV2 {
  internal val wholeCartShimmerContent: @Composable (AnimatedVisibilityScope.() -> Unit) =
      { WholeCartShimmerContent(this) }

  @Composable
  private fun WholeCartShimmerContent(animatedVisibilityScope: AnimatedVisibilityScope) {
    WholeCartShimmer()
  }
}
