/*
 * Holds two composable lambdas stored once as object properties. Each renders the gift-card
 * payment disclaimer from a CMS string in text300 body style, and can be passed as
 * AnimatedVisibility content.
 */
package com.bralenor.domcheckout.presentation.components.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

internal object ComposableSingletonsPaymentComponentKt {
  /**
   * The AnimatedVisibilityScope receiver lets this lambda be passed directly as AnimatedVisibility
   * content.
   */
  internal val giftCardDisclaimer: @Composable AnimatedVisibilityScope.() -> Unit = {
      Text(
          text = cmsString(DOMCMSEnumKeys.GIFT_CARD_PAYMENT_METHOD_DISCLAIMER),
          modifier = Modifier.testTag("giftCardDisclaimerText"),
          style = DomTextStyle.bodyBody1,
          color = DomColor.text300,
      )
  }

  /**
   * Same text, style and test tag as giftCardDisclaimer, so tests that look up
   * giftCardDisclaimerText find either one alike.
   */
  internal val otherGiftCardDisclaimer: @Composable AnimatedVisibilityScope.() -> Unit = {
      Text(
          text = cmsString(DOMCMSEnumKeys.GIFT_CARD_PAYMENT_METHOD_DISCLAIMER),
          modifier = Modifier.testTag("giftCardDisclaimerText"),
          style = DomTextStyle.bodyBody1,
          color = DomColor.text300,
      )
  }
}
