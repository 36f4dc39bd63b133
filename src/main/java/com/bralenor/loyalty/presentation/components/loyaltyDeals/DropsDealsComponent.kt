/*
 * Renders a Drops loyalty deal as a LoyaltyDropsCard, whose image section shows a box lid before
 * the button is revealed. Two remembered MutableState flags are created here. The same objects go
 * to the image section, and isBoxLidOpened also goes to the button, so any change the card makes
 * is seen by both. The button keeps fixed red-on-white colours and takes its locked state straight
 * from the deal, unlike the Default card. One preview renders an unlocked Drops deal.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardState
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCard
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardButtonSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardFooterSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardImageSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardTitleSection
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.extensions.titleBoldColor
import com.bralenor.loyalty.presentation.extensions.titleColor
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

/**
 * Only state.isLoading is read from state, and action goes to the card unchanged.
 */
@Composable
fun LoyaltyDealsSectionCardDrops(
    deals: LoyaltyDealsUiModel.Drops,
    modifier: Modifier = Modifier,
    action: LoyaltyDealsCardAction,
    state: LoyaltyDealsCardState,
) {
    // Box lid state shared between the image section and the button
    val isPlayingBoxLid = remember { mutableStateOf(true) }
    // Starts false, so the button's post-animation display stays off until the card sets it.
    // remember keeps both flags across recompositions.
    val isBoxLidOpened = remember { mutableStateOf(false) }
    // tileType is the DROPS enum's toString, and the lid image comes from boxLidGif.
    // isPlayingBoxLid, which starts true, is passed as isDropsBoxClosed.
    LoyaltyDropsCard(
        modifier = modifier,
        data = LoyaltyDropsCardData(
            image = LoyaltyDropsCardImageSection(
                path = deals.image,
                description = deals.imageBadgeDescription,
                descriptionIcon = descriptionIcon(deals.daysRemaining),
                tileType = LoyaltyType.DROPS.toString(),
                isDropsBoxClosed = isPlayingBoxLid,
                showButtonPostAnimation = isBoxLidOpened,
                boxLidImage = deals.boxLidGif
            ),
            title = LoyaltyDropsCardTitleSection(
                title = deals.title,
                titleColor = deals.type.titleColor,
                titleBoldColor = deals.type.titleBoldColor,
                description = deals.description
            ),
            button = createDefaultDealsButton(deals, isBoxLidOpened, state.isLoading),
            footer = LoyaltyDropsCardFooterSection(),
            titleImgUrl = deals.titleImgURL
        ),
        action = action
    )

}

/**
 * Shares its name with the Default card's builder, but both are private to their own files, so
 * they do not clash.
 */
@Composable
private fun createDefaultDealsButton(
    drops: LoyaltyDealsUiModel.Drops,
    isBoxLidOpened: MutableState<Boolean>,
    isLoading: Boolean
): LoyaltyDropsCardButtonSection.Button {
    // Colours are fixed and locked comes straight from the deal, so showAvailabilityText only
    // changes the icon and label. For example, locked=false with showAvailabilityText=true gives
    // an unlocked button with the lock icon and the availabilityText label.
    return LoyaltyDropsCardButtonSection.Button(
        locked = drops.locked,
        title = buttonTitle(drops).orEmpty(),
        contentColor = DomColor.red,
        borderColor = DomColor.red,
        backgroundColor = DomColor.white,
        showButtonPostAnimation = isBoxLidOpened,
        buttonIcon = buttonIcon(drops.locked, drops.showAvailabilityText),
        isLoading = isLoading
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun UnlockedDropsDealsPreview() {
    // Unlocked preview of a DROPS deal that passes imgPreviewURL for the image and both trailing
    // URL fields, with markdown in the description.
    LoyaltyDealsSectionCardDrops(
        deals = LoyaltyDealsUiModel.Drops(
            "code",
            "name",
            false,
            "Title",
            "**MARKDOWN SHOWCASE** description",
            false,
            true,
            "13 days remaining",
            "imgPreviewURL",
            "Offer applies to online delivery orders with a $3+ tip included at the time of ordering placed on or before 9/1/24. $3 coupon code will be emailed shortly after placing an order. PizzaCo's Rewards members will automatically have the coupon code placed in the My Deals and Rewards tab. Codes redeemable for an online delivery order the following Monday through Sunday. Local store's delivery min. required when redeeming. Prices, participation, delivery area and charges may vary. Excludes future timed orders. For complete details visit https://www.pizzaco.example/youtipwetip",
            "Terms & Conditions",
            "",
            false,
            false,
            LoyaltyType.DROPS,
            "imgPreviewURL",
            "imgPreviewURL"
        ),
        action = LoyaltyDealsCardAction(),
        state = LoyaltyDealsCardState()
    )
}
