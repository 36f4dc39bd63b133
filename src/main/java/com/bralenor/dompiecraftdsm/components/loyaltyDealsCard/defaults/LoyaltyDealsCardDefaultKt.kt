/*
 * Renders two Compose previews of LoyaltyDealsCard from hard-coded sample data, one with the
 * button unlocked and one locked. Each preview builds a LoyaltyDealsCardDefault from image, title
 * and button parts, then hands only its data to the card along with no-op actions. @JvmName names
 * the generated class LoyaltyDealsCardDefaultKt; without it the file name would give the class a
 * second Kt suffix.
 */
@file:JvmName("LoyaltyDealsCardDefaultKt")

package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCard
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Kept out of the Jacoco report. In the unlocked state, locked is false, the button has no icon,
 * and it shows a white background with red text and border.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
public fun LoyaltyDealsCardDefaultUnlockedPreview() {
  val loyaltyDealsCard =
    LoyaltyDealsCardDefault(
      image =
        LoyaltyDealsCardDefaultImage(
          path = "",
          description = "Use Aug 15 - Aug 22",
          descriptionIcon = R.drawable.clock,
        ),
      title =
        LoyaltyDealsCardDefaultTitle(
          text = "GET 20% OFF",
          description =
            "Thanks for signing up for PizzaCo's emails. Enjoy 20% off on your next order.",
          badge = "JUST FOR YOU",
          titleColor = DomColor.text300,
          titleBoldColor = DomColor.text300,
        ),
      button =
        LoyaltyDealsCardDefaultButton(
          locked = false,
          title = "AVAILABLE STARTING AUG 15",
          icon = null,
          backgroundColor = DomColor.white,
          contentColor = DomColor.red,
          borderColor = DomColor.red,
        ),
    )
  // Both LoyaltyDealsCardAction callbacks are empty lambdas, so interacting with the preview does
  // nothing.
  LoyaltyDealsCard(data = loyaltyDealsCard.data, action = LoyaltyDealsCardAction({}, {}))
}

/**
 * The locked state differs from the unlocked one in two places. The button is locked, with the
 * lock icon, blue background and text, and a white border. The image has no descriptionIcon.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
public fun LoyaltyDealsCardDefaultLockedPreview() {
  val loyaltyDealsCard =
    LoyaltyDealsCardDefault(
      image =
        LoyaltyDealsCardDefaultImage(
          path = "",
          description = "Use Aug 15 - Aug 22",
        ),
      title =
        LoyaltyDealsCardDefaultTitle(
          text = "GET 20% OFF",
          description =
            "Thanks for signing up for PizzaCo's emails. Enjoy 20% off on your next order.",
          badge = "JUST FOR YOU",
          titleColor = DomColor.text300,
          titleBoldColor = DomColor.text300,
        ),
      button =
        LoyaltyDealsCardDefaultButton(
          locked = true,
          title = "AVAILABLE STARTING AUG 15",
          icon = R.drawable.lock,
          backgroundColor = DomColor.blue,
          contentColor = DomColor.blue,
          borderColor = DomColor.white,
        ),
    )
  LoyaltyDealsCard(data = loyaltyDealsCard.data, action = LoyaltyDealsCardAction({}, {}))
}
