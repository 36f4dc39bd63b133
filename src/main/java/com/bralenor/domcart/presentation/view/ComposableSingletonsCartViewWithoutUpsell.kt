/*
 * Supplies one fixed lazy list item lambda that draws the loading-cart shimmer; its scope receiver
 * is not used.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCartViewWithoutUpsell {
  internal val loadingCartShimmerItem: @Composable (LazyItemScope.() -> Unit) =
      { LoadingCartShimmerItem(this) }

  @Composable
  private fun LoadingCartShimmerItem(lazyItemScope: LazyItemScope) {
    CreateLoadingCartShimmer()
  }
}
