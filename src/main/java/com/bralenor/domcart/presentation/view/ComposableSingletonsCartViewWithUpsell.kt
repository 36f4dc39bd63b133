/*
 * Supplies fixed lazy list item lambdas for the cart with upsell: a step header and two shimmer
 * placeholders. Each lambda passes its scope to a private composable that ignores it. The header
 * builds its label and title from CMS strings and uppercases both.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.step.Step
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

internal object ComposableSingletonsCartViewWithUpsell {
  internal val cartStepItem: @Composable (LazyItemScope.() -> Unit) =
      { CartStepItem(this) }

  internal val addingProductCellShimmerItem: @Composable (LazyItemScope.() -> Unit) =
      { AddingProductCellShimmerItem(this) }

  internal val loadingCartShimmerItem: @Composable (LazyItemScope.() -> Unit) =
      { LoadingCartShimmerItem(this) }

  @Composable
  private fun CartStepItem(lazyItemScope: LazyItemScope) {
    val large: Dp = DomSize.large
    // The two paddings are chained, so the step gets DomSize.large below it and on both sides but
    // none on top.
    val modifier: Modifier = Modifier.padding(
      bottom = large,
    ).padding(
      horizontal = DomSize.large,
    )
    // The literal "1" is passed as an argument to the CART_STEP string. Uppercasing with
    // Locale.ROOT keeps the result the same on every device language; for example, a Turkish
    // locale would otherwise turn "i" into a dotted capital I.
    val stepLabel: String = cmsString(  // from DOMCMSStringsKt
      DOMCMSEnumKeys.CART_STEP,
      "1",
    ).uppercase(
      locale = Locale.ROOT,
    )
    // The title is uppercased with Locale.ROOT as well, so the label and the title share the same
    // casing rules.
    val title: String = cmsString(  // from DOMCMSStringsKt
      DOMCMSEnumKeys.CONFIRM_YOUR_SELECTIONS,
    ).uppercase(
      locale = Locale.ROOT,
    )
    Step(
      modifier,
      stepLabel,
      title,
    )
  }

  @Composable
  private fun AddingProductCellShimmerItem(lazyItemScope: LazyItemScope) {
    CreateAddingProductCellShimmer()
  }

  @Composable
  private fun LoadingCartShimmerItem(lazyItemScope: LazyItemScope) {
    CreateLoadingCartShimmer()
  }
}
