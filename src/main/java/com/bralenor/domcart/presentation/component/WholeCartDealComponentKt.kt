/*
 * Draws a cart-wide deal card in Jetpack Compose, or a shimmer placeholder while the deal is being
 * removed. WholeCartDealComponent stores the card's last measured height in remembered state and
 * passes it to CreateWholeCartDealShimmer, so the placeholder takes the size of the card it
 * replaces. The visible remove button and the card's accessibility click action both call the same
 * remove callback with the full data object. The add-more button forwards a click only when the
 * deal carries an action, and the shared shape and border constants keep the card and shimmer
 * looking alike.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
private fun CreateWholeCartDealShimmer(
    height: Dp
) {
    // The padding matches the card's padding so that swapping between the two does not move the
    // layout. Because height comes after padding, it sizes only the inner area, which is the same
    // area the card measures in onSizeChanged.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DomSize.large,
                top = DomSize.small,
                end = DomSize.large,
                bottom = DomSize.large
            )
            .height(height)
            .testTag(WHOLE_CART_DEAL_SHIMMER_TAG)
            .shimmer(WHOLE_CART_DEAL_SHAPE)
    )
}

/**
 * Takes both callbacks from the caller and keeps no state of its own beyond the measured height,
 * so the caller decides when the loading state starts and ends.
 */
@Composable
fun WholeCartDealComponent(
    data: WholeCartDealData,
    onRemoveButtonClick: (data: WholeCartDealData) -> Unit,
    onAddMoreButtonClicked: (data: WholeCartDealData, dealAction: DealAction) -> Unit
) {
    // Density is needed to turn the measured pixel height into dp.
    val density = LocalDensity.current
    // Last measured card height, so the loading shimmer keeps the same size
    var cardHeight by remember {
        // Used until the card has been measured once, for example when the first composition is
        // already in the loading state.
        mutableStateOf(WHOLE_CART_DEAL_SHIMMER_HEIGHT)
    }
    // While loading, the card leaves composition, so its height stays at the last value measured
    // before loading began.
    if (data.showRemoveDealLoadingState) {
        CreateWholeCartDealShimmer(cardHeight)
    } else {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DomSize.large,
                    top = DomSize.small,
                    end = DomSize.large,
                    bottom = DomSize.large
                )
                .testTag(WHOLE_CART_DEAL_TAG)
                .onSizeChanged { size ->
                    cardHeight = with(density) {
                        // onSizeChanged sits after padding, so it reports the height without the
                        // outer padding. For example, 345 px at density 3.0 becomes 115.dp.
                        size.height.toDp()
                    }
                }
                .semantics {
                    // Makes the whole card clickable for accessibility services, labelled with the
                    // remove text, and runs the same removal as the remove button.
                    onClick(label = data.buttonRemoveText) {
                        onRemoveButtonClick(data)
                        // Returning true tells the semantics framework that the action was
                        // handled.
                        true
                    }
                },
            shape = WHOLE_CART_DEAL_SHAPE,
            border = WHOLE_CART_DEAL_BORDER,
            elevation = DomElevation.card
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(DomColor.regularSecondaryBackground)
                    .padding(DomSize.large)
            ) {
                // The min-spend progress bar appears only when the deal has a minimum-spend
                // condition.
                data.minSpendDeal?.let {
                    MinSpendProgressComponent(minSpendDeal = it, modifier = Modifier.padding(bottom = DomSize.small))
                }
                Text(
                    text = data.name,
                    modifier = Modifier.testTag(WHOLE_CART_DEAL_NAME_TAG),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1Bold
                )
                // Together with the row's top padding, this adds two small gaps between the name
                // and the buttons.
                Spacer(modifier = Modifier.padding(top = DomSize.small))
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = DomSize.small)
                        .testTag(WHOLE_DEALS_BUTTONS_TAG)
                ) {
                    // The add-more button exists only when addMoreProducts is present. Its click
                    // forwards addMoreProducts.action rather than the ADD_ITEM value given to the
                    // button, and does nothing when that action is null.
                    data.addMoreProducts?.let { addMoreProducts ->
                        AddMoreItemsButton(
                            buttonAddMoreItemsText = data.buttonAddText,
                            dealAction = DealAction.ADD_ITEM,
                            onAddMoreItemsClick = {
                                addMoreProducts.action?.let { action ->
                                    onAddMoreButtonClicked(data, action)
                                }
                            }
                        )
                        // The gap follows the add button, so with no add button the remove button
                        // starts at the row's edge.
                        Spacer(modifier = Modifier.width(DomSize.small))
                    }

                    // The remove button is always shown, whatever other deal fields are set.
                    RemoveDealButton(
                        buttonRemoveText = data.buttonRemoveText,
                        onRemoveButtonClick = {
                            onRemoveButtonClick(data)
                        }
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun WholeCartDealComponentPreview() {
    // Sets only the required text fields, so the preview shows the name and buttons without the
    // optional deal parts.
    val data = WholeCartDealData(
        name = "Name",
        buttonRemoveText = "buttonRemoveText",
        buttonAddText = "buttonAddText",
        dealCode = "dealCode"
    )
    WholeCartDealComponent(
        data = data,
        onRemoveButtonClick = {},
        onAddMoreButtonClicked = { _, _ -> }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun WholeCartDealComponentShimmerPreview() {
    // Shows the shimmer at the default 115.dp, because no card has been measured in this preview.
    val data = WholeCartDealData(
        name = "Name",
        buttonRemoveText = "buttonRemoveText",
        buttonAddText = "buttonAddText",
        showRemoveDealLoadingState = true,
        dealCode = "dealCode"
    )
    WholeCartDealComponent(
        data = data,
        onRemoveButtonClick = {},
        onAddMoreButtonClicked = { _, _ -> }
    )
}

private val WHOLE_CART_ROUND_CORNER_SIZE = DomSize.small
/**
 * The card and shimmer share this shape, so the shimmer's corners match the card.
 */
private val WHOLE_CART_DEAL_SHAPE = RoundedCornerShape(WHOLE_CART_ROUND_CORNER_SIZE)
private val WHOLE_CART_DEAL_SHIMMER_HEIGHT = 115.dp
private val WHOLE_CART_DEAL_BORDER =
    BorderStroke(width = DomSize.minimal, color = DomColor.uiBackgroundBorder)

/**
 * Test tags let UI tests find the card, its shimmer, its name and its button row.
 */
const val WHOLE_DEALS_BUTTONS_TAG = "wholeCardDealButtons"
const val WHOLE_CART_DEAL_TAG = "wholeCartDeal"
const val WHOLE_CART_DEAL_SHIMMER_TAG = "wholeCartDealShimmer"
const val WHOLE_CART_DEAL_NAME_TAG = "wholeCartDealName"
