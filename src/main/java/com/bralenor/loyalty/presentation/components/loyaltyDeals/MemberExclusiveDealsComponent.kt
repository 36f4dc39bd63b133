/*
 * Renders a member-exclusive loyalty deal as a design-system deals card. The public composable
 * maps a LoyaltyDealsUiModel.MemberExclusive into title, image and button parts, and only the
 * button depends on the card state, through its loading flag. The button's lock flag and colours
 * come from two inputs, locked and showAvailabilityText. Four previews feed a fixed sample model
 * through the same path, one for each combination of those two inputs.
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
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardMemberExclusive
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardMemberExclusiveButton
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardMemberExclusiveImage
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardMemberExclusiveTitle
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.extensions.titleBoldColor
import com.bralenor.loyalty.presentation.extensions.titleColor
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

/**
 * Only state.isLoading is read from the card state, and it goes to the button; the action is
 * handed straight to the card.
 */
@Composable
fun LoyaltyDealsSectionCardMemberExclusive(
    deals: LoyaltyDealsUiModel.MemberExclusive,
    modifier: Modifier = Modifier,
    action: LoyaltyDealsCardAction,
    state: LoyaltyDealsCardState
) {
    // The member-exclusive builder is used only to produce its data value, which is what
    // LoyaltyDealsCard receives.
    LoyaltyDealsCard(
        modifier = modifier,
        data = LoyaltyDealsCardMemberExclusive(
            title = LoyaltyDealsCardMemberExclusiveTitle(
                text = deals.title,
                description = deals.description,
                titleBoldColor = deals.type.titleBoldColor
            ),
            image = LoyaltyDealsCardMemberExclusiveImage(
                path = deals.image,
                description = deals.imageBadgeDescription,
                descriptionIcon = descriptionIcon(deals.showDaysRemainingText)
            ),
            button = deals.createMemberExclusiveDealsButton(isLoading = state.isLoading)
        ).data,
        action = action
    )
}

/**
 * The background is white only when the deal is neither locked nor showing availability text. For
 * example, locked=false and showAvailabilityText=true gives darkBlue.
 */
@Composable
private fun buttonBackgroundColor(locked: Boolean, showAvailabilityText: Boolean): Color =
    if (!locked && !showAvailabilityText) {
        DomColor.white
    } else {
        DomColor.darkBlue
    }

/**
 * This is the exact inverse of buttonBackgroundColor, so content and background always take
 * opposite colours; change both together.
 */
@Composable
private fun contentButtonColor(locked: Boolean, showAvailabilityText: Boolean): Color =
    if (!locked && !showAvailabilityText) {
        DomColor.darkBlue
    } else {
        DomColor.white
    }

@Composable
private fun LoyaltyDealsUiModel.MemberExclusive.createMemberExclusiveDealsButton(
    isLoading: Boolean
): LoyaltyDealsCardMemberExclusiveButton {
    // A deal that shows availability text is presented as locked even when locked is false, for
    // example locked=false and showAvailabilityText=true gives true.
    val dealIsLocked = locked || showAvailabilityText
    // Only the locked field gets the combined flag, while the icon and colour helpers receive the
    // raw pair. The border stays white in every case, and a null title becomes an empty string.
    return LoyaltyDealsCardMemberExclusiveButton(
        locked = dealIsLocked,
        title = buttonTitle(this).orEmpty(),
        icon = buttonIcon(locked, showAvailabilityText),
        contentColor = contentButtonColor(locked, showAvailabilityText),
        borderColor = DomColor.white,
        backgroundColor = buttonBackgroundColor(locked, showAvailabilityText),
        isLoading = isLoading
    )
}

/**
 * Neither flag is set, so the button uses a white background with darkBlue content.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun UnlockedMemberExclusiveDealsPreview() {
    CreateMemberExclusiveDeals(locked = false, showAvailabilityText = false, "")
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun UnlockedMemberExclusiveUpcomingDealsPreview() {
    CreateMemberExclusiveDeals(locked = false, showAvailabilityText = true, "AVAILABLE STARTING NOV. 25")
}

/**
 * Builds one fixed sample model in which only the lock flag and the availability fields vary. The
 * constructor arguments are positional, so their order must match the model's parameter order.
 */
@Composable
private fun CreateMemberExclusiveDeals(
    locked: Boolean,
    showAvailabilityText: Boolean,
    availabilityText: String
) {
    // The default action and state are used, so isLoading comes from LoyaltyDealsCardState's
    // default.
    LoyaltyDealsSectionCardMemberExclusive(
        deals = LoyaltyDealsUiModel.MemberExclusive(
            "code",
            "name",
            false,
            "Title",
            "description",
            locked,
            true,
            "13 days remaining",
            "",
            "Offer applies to online delivery orders with a \$3+ tip included at the time of" +
                " ordering placed on or before 9/1/24. \$3 coupon code will be emailed shortly after" +
                " placing an order. Slice Club members will automatically have the coupon " +
                "code placed in the My Deals and Rewards tab. Codes redeemable for an online delivery order the following Monday through Sunday. Local store's delivery min." +
                " required when redeeming. Prices, participation, delivery area and charges may vary." +
                " Excludes future timed orders. For complete details visit " +
                "https://www.sliceclub.example/youtipwetip",
            "Terms & Conditions",
            availabilityText,
            showAvailabilityText,
            false,
            LoyaltyType.PROMOCODE,
            "60 Points to Unlock"
        ),
        action = LoyaltyDealsCardAction(),
        state = LoyaltyDealsCardState()
    )
}

/**
 * Locked without availability text still takes the darkBlue background path.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LockedMemberExclusiveDealsPreview() {
    CreateMemberExclusiveDeals(locked = true, showAvailabilityText = false, "AVAILABLE STARTING NOV. 25")
}

/**
 * Both flags are set, so this preview takes the same locked colour path as the two before it.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LockedMemberExclusiveUpcomingDealsPreview() {
    CreateMemberExclusiveDeals(locked = true, showAvailabilityText = true, "60 Points to Unlock")
}
