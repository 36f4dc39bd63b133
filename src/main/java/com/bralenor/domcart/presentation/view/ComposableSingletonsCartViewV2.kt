package com.bralenor.domcart.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Keeps a single shared instance of the shimmer content for the V2 cart.
 */
internal object ComposableSingletonsCartViewV2 {
  /**
   * AnimatedVisibility content that shows the whole-cart shimmer while loading.
   */
  internal val `lambda$1059594197`: @Composable (AnimatedVisibilityScope.() -> Unit) =
      composableLambdaInstance(1059594197, false, @Composable { animatedVisibilityScope: AnimatedVisibilityScope ->
        WholeCartShimmerContent(animatedVisibilityScope)
      }) as @Composable (AnimatedVisibilityScope.() -> Unit)

  @Composable
  private fun WholeCartShimmerContent(animatedVisibilityScope: AnimatedVisibilityScope) {
    WholeCartShimmer()
  }
}
