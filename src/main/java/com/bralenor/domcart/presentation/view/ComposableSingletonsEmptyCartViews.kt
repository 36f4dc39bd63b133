/*
 * Supplies a fixed AnimatedVisibility content lambda for the empty-cart heading, built once and
 * reused. It passes its scope to a private composable that ignores it. That composable lays out a
 * horizontally centered column holding one text taken from the CMS.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal object ComposableSingletonsEmptyCartViews {
  internal val emptyCartTitle: @Composable (AnimatedVisibilityScope.() -> Unit) =
      { EmptyCartTitle(this) }

  @Composable
  private fun EmptyCartTitle(animatedVisibilityScope: AnimatedVisibilityScope) {
    val large: Dp = DomSize.large
    val regular: Dp = DomSize.regular
    // Horizontal padding of DomSize.large on the column and top padding of DomSize.regular on the
    // text together set the heading's margins.
    Column(
      modifier = Modifier.padding(
        horizontal = large,
      ),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The test tag "emptyCartTitle" lets UI tests find this text, so renaming it breaks any test
      // that looks it up by that tag.
      Text(
        text = cmsString(  // from DOMCMSStringsKt
            DOMCMSEnumKeys.LOOKS_LIKE_CART_EMPTY,
          ),
        modifier = Modifier.padding(
          top = regular,
        ).testTag("emptyCartTitle"),
        color = DomColor.text200,
        style = DomTextStyle.subHeadSubHead1,
      )
    }
  }
}
