/*
 * Renders a Default loyalty deal as a LoyaltyDealsCard by mapping the UI model into image, title
 * and button sections, and passes the card's action through unchanged. createDefaultDealsButton
 * merges the locked and availability flags into one value. That value marks the button locked and
 * picks the lock icon and, through three Boolean colour extensions, either a blue-on-white look or
 * a red look. The label comes from buttonTitle. A null or blank badge falls back to the
 * JUST_FOR_YOU CMS string, and two previews render an unlocked and a locked deal.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCard
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardState
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardDefault
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardDefaultButton
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardDefaultImage
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardDefaultTitle
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.loyalty.presentation.extensions.titleBoldColor
import com.bralenor.loyalty.presentation.extensions.titleColor
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

@Composable
fun LoyaltyDealsSectionCardDefault(
    deals: LoyaltyDealsUiModel.Default,
    modifier: Modifier = Modifier,
    action: LoyaltyDealsCardAction,
    state: LoyaltyDealsCardState,
) {
    // Only the data property of the built LoyaltyDealsCardDefault is handed to the card, and state
    // is read solely for isLoading.
    LoyaltyDealsCard(
        modifier = modifier,
        data = LoyaltyDealsCardDefault(
            image = LoyaltyDealsCardDefaultImage(
                deals.image,
                deals.imageBadgeDescription,
                descriptionIcon(deals.daysRemaining)
            ),
            title = LoyaltyDealsCardDefaultTitle(
                deals.title,
                deals.description,
                deals.badgeText.getBadgeText(),
                deals.type.titleColor,
                deals.type.titleBoldColor
            ),
            button = createDefaultDealsButton(deals, state.isLoading)
        ).data,
        action = action
    )
}

@Composable
private fun createDefaultDealsButton(
    deals: LoyaltyDealsUiModel.Default,
    isLoading: Boolean
): LoyaltyDealsCardDefaultButton {

    // True when either flag is set, so locked=false with showAvailabilityText=true still gives a
    // locked button, the lock icon and the white background with blue text and border.
    val shouldEnableButton = deals.locked || deals.showAvailabilityText

    return LoyaltyDealsCardDefaultButton(
        locked = shouldEnableButton,
        title = buttonTitle(deals).orEmpty(),
        icon = buttonIcon(deals.locked, deals.showAvailabilityText),
        contentColor = shouldEnableButton.buttonFontColor(),
        borderColor = shouldEnableButton.buttonBorder(),
        backgroundColor = shouldEnableButton.buttonBackgroundColor(),
        isLoading = isLoading
    )
}

/**
 * These three extensions read the combined flag: true gives blue text, a blue border and a white
 * background, while false gives white text on red with a red border.
 */
@Composable
private fun Boolean.buttonFontColor(): Color = when (this) {
    true -> DomColor.blue
    false -> DomColor.white
}

@Composable
private fun Boolean.buttonBorder(): Color = when (this) {
    true -> DomColor.blue
    false -> DomColor.red
}

@Composable
private fun Boolean.buttonBackgroundColor(): Color = when (this) {
    true -> DomColor.white
    false -> DomColor.red
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun UnlockedDefaultDealsPreview() {
    // Preview of a PROMOCODE deal with empty availability texts and a JUST FOR YOU badge, rendered
    // with a default action and state.
    LoyaltyDealsSectionCardDefault(
        deals = LoyaltyDealsUiModel.Default(
            "code",
            "name",
            false,
            "Title",
            "description",
            false,
            true,
            "13 days remaining",
            "",
            "Offer applies to online delivery orders with a $3+ tip included at the time of ordering placed on or before 9/1/24. $3 coupon code will be emailed shortly after placing an order. PizzaCo's Rewards members will automatically have the coupon code placed in the My Deals and Rewards tab. Codes redeemable for an online delivery order the following Monday through Sunday. Local store's delivery min. required when redeeming. Prices, participation, delivery area and charges may vary. Excludes future timed orders. For complete details visit https://www.pizzaco.example/youtipwetip",
            "Terms & Conditions",
            "",
            false,
            false,
            LoyaltyType.PROMOCODE,
            "",
            "JUST FOR YOU",
            null
        ),
        action = LoyaltyDealsCardAction(),
        state = LoyaltyDealsCardState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun LockedDefaultDealsPreview() {
    // Same deal as the unlocked preview but with the two flags before the days-remaining text
    // swapped and both availability texts filled in, so the locked button and its availability
    // label are shown.
    LoyaltyDealsSectionCardDefault(
        deals = LoyaltyDealsUiModel.Default(
            "code",
            "name",
            false,
            "Title",
            "description",
            true,
            false,
            "13 days remaining",
            "",
            "Offer applies to online delivery orders with a $3+ tip included at the time of ordering placed on or before 9/1/24. $3 coupon code will be emailed shortly after placing an order. PizzaCo's Rewards members will automatically have the coupon code placed in the My Deals and Rewards tab. Codes redeemable for an online delivery order the following Monday through Sunday. Local store's delivery min. required when redeeming. Prices, participation, delivery area and charges may vary. Excludes future timed orders. For complete details visit https://www.pizzaco.example/youtipwetip",
            "Terms & Conditions",
            "AVAILABLE STARTING NOV. 25",
            true,
            false,
            LoyaltyType.PROMOCODE,
            "AVAILABLE STARTING NOV. 25",
            "JUST FOR YOU",
            null
        ),
        action = LoyaltyDealsCardAction(),
        state = LoyaltyDealsCardState()
    )
}

/**
 * Blank counts as missing too, so a whitespace-only badgeText also gets the JUST_FOR_YOU CMS
 * string.
 */
@Composable
private fun String?.getBadgeText(): String {
    return if (this.isNullOrBlank()) {
        DOMCMSStrings.get(DOMCMSEnumKeys.JUST_FOR_YOU)
    } else this
}
