/*
 * Holds the selector's reusable composable pieces as lambda fields of one object, so each lambda
 * is created once when the object initialises. The checked icon lambda has AnimatedVisibilityScope
 * as its receiver, so it can only be called where that scope is present. The two text lambdas take
 * the string to show and share the bold body style, differing only in colour and test tag.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import androidx.compose.ui.res.painterResource

/**
 * In the icon, padding comes before size, so the image itself is an XLarge square and the Large
 * end gap is added outside it, making it XLarge plus Large wide. The icon has a null content
 * description and is hidden from accessibility, and fixed test tags let UI tests find each
 * element.
 */
internal object ComposableSingletonsBuilderToppingsSelectorKt {
  // Checked image shown inside the selector's animated visibility block
  internal val checkedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.dom_ic_checked),
      contentDescription = null,
      modifier = Modifier.testTag("builderToppingsSelectorCheckedImage").padding(0.dp, 0.dp, DomSize.Large, 0.dp).size(
        DomSize.XLarge,
      ).semantics(mergeDescendants = false) { hideFromAccessibility() },
    )
  }

  // Title text of the selector
  internal val titleContent: @Composable (String) -> Unit = {
    Text(
      text = it,
      modifier = Modifier.testTag("builderToppingsSelectorTitle"),
      color = DomColor.Text300,
      style = DomTextStyle.BodyBody1Bold,
    )
  }

  // Label text of the selected options
  internal val selectedLabelContent: @Composable (String) -> Unit = {
    Text(
      text = it,
      modifier = Modifier.testTag("builderToppingsSelectorOptionsSelectedLabel"),
      color = DomColor.Blue800,
      style = DomTextStyle.BodyBody1Bold,
    )
  }
}
