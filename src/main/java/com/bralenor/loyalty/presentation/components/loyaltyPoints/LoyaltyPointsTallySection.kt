/*
 * Renders the loyalty points tally for a given loading state and maps the UI model into the
 * design-system tally component. LoyaltyPointsTallySection picks what to show from the state, and
 * only in the success case does LoyaltyPointsTallyContent build the tally data. It does so by
 * copying the component's defaults and overriding points, description, order, congrats text and
 * progress colours. The newFontsEnabled flag in LoyaltyPointsData decides which colour palette the
 * progress bar uses.
 */
package com.bralenor.loyalty.presentation.components.loyaltyPoints

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection.LoyaltyPointsOrderSectionData
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTally
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyAction
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyDataDefaults
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyDescriptionData
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyOrdersData
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyRewardsProgressData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.loyalty.presentation.components.LoyaltyShimmer
import com.bralenor.loyalty.presentation.data.LoyaltyPointsData
import com.bralenor.loyalty.presentation.data.LoyaltyPointsUIModel
import com.bralenor.loyalty.presentation.states.LoyaltyPointsState

@Composable
fun LoyaltyPointsTallySection(
    modifier: Modifier = Modifier,
    data: LoyaltyPointsData,
    state: LoyaltyPointsState,
    onLinkClicked: () -> Unit
) {
    // A success state draws the tally and a loading state draws the shimmer placeholder; any other
    // state draws nothing, so the section takes no space.
    when (state) {
        is LoyaltyPointsState.Success -> LoyaltyPointsTallyContent(
            modifier = modifier,
            data = data,
            model = state.loyaltyPointsUiModel,
            onLinkClicked = onLinkClicked
        )
        is LoyaltyPointsState.Loading -> LoyaltyShimmer(modifier = modifier)
        else -> Unit
    }
}

@Composable
private fun LoyaltyPointsTallyContent(
    modifier: Modifier = Modifier,
    data: LoyaltyPointsData,
    model: LoyaltyPointsUIModel,
    onLinkClicked: () -> Unit
) {
    // This tag is attached to the modifier passed to LoyaltyPointsTally, so tests can find the
    // tally only when the success branch is shown.
    val testTag = "LoyaltyPointsViewProfiled"

    val dataDefaults = LoyaltyPointsTallyDataDefaults.data
    val vestedBalance = model.vestedPointBalance
    val pendingBalance = model.pendingPointBalance
    val descriptionData = model.descriptionData()
    val congratsText = model.congratsText
    // When orderUIModel is null, orders stays null; otherwise the list holds exactly one section.
    // That section's image params are fixed to the DEALS section, and its edit and remove labels
    // come from the CMS strings rather than the model.
    val orders = model.orderUIModel?.let { order ->
        LoyaltyPointsTallyOrdersData(
            listOf(
                LoyaltyPointsOrderSectionData(
                    sectionTitle = order.sectionTitle,
                    sectionDescription = order.sectionDescription,
                    title = order.title,
                    description = order.description,
                    price = order.price,
                    image = order.image,
                    imageParams = DOMAsyncImageParams(
                        section = DOMAsyncImageEnum.DEALS
                    ),
                    buttonEditText = DOMCMSStrings.get(DOMCMSEnumKeys.EDIT),
                    buttonRemoveText = DOMCMSStrings.get(DOMCMSEnumKeys.REMOVE),
                    disclaimerIcons = order.disclaimerIcons
                )
            ),
        )
    }
    val homeFlagEnabled = data.newFontsEnabled
    // With the flag on, the end colour is red, the track is dough400 and the pending colour is
    // dough600. With it off they are redGradient, coolGray200 and coolGray400. Both ends of the
    // pending gradient use the same colour, so pending progress is drawn as a flat fill.
    val rewardsCardsParams = LoyaltyPointsTallyRewardsProgressData(
        currentPointsGradientStartColor = DomColor.blue,
        currentPointsGradientEndColor = if (homeFlagEnabled) {
            DomColor.red
        } else {
            DomColor.redGradient
        },
        pendingPointsGradientStartColor = rewardsPendingProgressColor(homeFlagEnabled),
        pendingPointsGradientEndColor = rewardsPendingProgressColor(homeFlagEnabled),
        gradientBackgroundColor = if (homeFlagEnabled) {
            DomColor.dough400
        } else {
            DomColor.coolGray200
        }
    )
    // Fields not listed keep their default values. linkText is forced to null, so no default link
    // text is carried over, although onLinkClicked is still wired into the action.
    val loyaltyPointsTallyData = dataDefaults.copy(
        currentPoints = vestedBalance,
        pendingPoints = pendingBalance,
        descriptionData = descriptionData,
        linkText = null,
        orders = orders,
        pointsTallyText = congratsText,
        rewardsProgressData = rewardsCardsParams,
    )

    LoyaltyPointsTally(
        modifier = modifier.testTag(testTag),
        data = loyaltyPointsTallyData,
        action = LoyaltyPointsTallyAction(
            onLinkClicked = onLinkClicked
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun LoyaltyPointsTallySectionPreview() {
    // The preview passes a loading state, so it shows only the shimmer and never reaches the
    // content builder.
    LoyaltyPointsTallySection(
        modifier = Modifier.padding(start = DomSize.medium, top = DomSize.large, end = DomSize.medium),
        data = LoyaltyPointsData(
            newFontsEnabled = true
        ),
        state = LoyaltyPointsState.Loading,
        onLinkClicked = {}
    )
}

/**
 * One helper supplies both pending gradient ends, which keeps them identical for either flag
 * value.
 */
private fun rewardsPendingProgressColor(newFontsEnabled: Boolean): Color = if (newFontsEnabled) {
    DomColor.dough600
} else {
    DomColor.coolGray400
}

/**
 * A description is built when at least one of title or message is non-null. For example, title "A"
 * with a null message gives description "A" and a null complement, while both null gives no
 * description at all.
 */
private fun LoyaltyPointsUIModel.descriptionData(): LoyaltyPointsTallyDescriptionData? = if (title != null ||
    message != null
) {
    LoyaltyPointsTallyDescriptionData(
        description = title,
        complement = message
    )
} else {
    null
}

private const val DEALS_CONTENT_DESCRIPTION = "Deals List Local Deal"
