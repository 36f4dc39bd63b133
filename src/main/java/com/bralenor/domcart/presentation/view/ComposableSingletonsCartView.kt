/*
 * Supplies fixed composable content for cart screen slots, so callers reuse these lambdas instead
 * of writing new ones. Four lambdas fit lazy list items and one fits animated visibility content.
 * Each lambda passes its receiver scope on to a private composable that never reads it. The
 * private composables draw a salt warning, a whole-cart shimmer, a tester banner, an allergen
 * disclosure or a bottom spacer.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.component.SaltWarningMessage
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosure
import com.bralenor.dompiecraftdsm.components.techTesterBanner.TechTesterBanner
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Holds lambdas that capture no state, each built once and reused so recomposition sees the same
 * instance and can skip.
 */
internal object ComposableSingletonsCartView {
  /**
   * Meant for a lazy list item slot; the LazyItemScope receiver is passed on but never used.
   */
  internal val saltWarningMessageItem: @Composable (LazyItemScope.() -> Unit) =
      { SaltWarningMessageItem(this) }

  internal val wholeCartShimmerItem: @Composable (LazyItemScope.() -> Unit) =
      { WholeCartShimmerItem(this) }

  internal val techTesterBannerItem: @Composable (LazyItemScope.() -> Unit) =
      { TechTesterBannerItem(this) }

  internal val allergenDisclosureItem: @Composable (LazyItemScope.() -> Unit) =
      { AllergenDisclosureItem(this) }

  /**
   * Its receiver is an AnimatedVisibilityScope, so it fits AnimatedVisibility content rather than
   * a lazy list item.
   */
  internal val bottomSpacer: @Composable (AnimatedVisibilityScope.() -> Unit) =
      { BottomSpacer(this) }

  @Composable
  private fun SaltWarningMessageItem(item: LazyItemScope) {
    SaltWarningMessage()
  }

  @Composable
  private fun WholeCartShimmerItem(item: LazyItemScope) {
    WholeCartShimmer()
  }

  @Composable
  private fun TechTesterBannerItem(item: LazyItemScope) {
    // The text is looked up inside the composable, so it follows whatever cmsString returns at
    // composition time.
    val bannerMessage: String = cmsString(  // from DOMCMSStringsKt
      DOMCMSEnumKeys.CHECKOUT_BANNER_MESSAGE,
    )
    val regular: Dp = DomSize.regular
    // Top padding of DomSize.regular separates the banner from the content above it.
    TechTesterBanner(
      Modifier.padding(
        top = regular,
      ),
      bannerMessage,
    )
  }

  @Composable
  private fun AllergenDisclosureItem(item: LazyItemScope) {
    AllergenDisclosure()
  }

  @Composable
  private fun BottomSpacer(animatedVisibilityScope: AnimatedVisibilityScope) {
    val large: Dp = DomSize.large
    // The Spacer has no size of its own, so its height comes only from the bottom padding of
    // DomSize.large, which leaves blank room at the end of the content.
    Spacer(
      modifier = Modifier.padding(
        bottom = large,
      ),
    )
  }
}
