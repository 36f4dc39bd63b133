/*
 * Renders a tappable upsell card from a DealSlotData, a DealSlotAction and a DealSlotState.
 * Everything is composed inside the callout's TakeIfNotNullOrBlank block. Inside that block, the
 * callout becomes the visible text and is handed to the click modifier. imagePath and imageParams
 * feed the leading async image, state.enabled switches the click on or off, and action.onClick
 * runs on tap. Inside a rounded Card, a Box with a dashed border holds one Row of image, weighted
 * text and a circular add-to-cart icon. The public tag constants let UI tests find the slot, the
 * callout and the icon.
 */
package com.bralenor.domdeals.presentation.components.dealSlot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.productCell.CARD_SIZE
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Every parameter has a default, so a call with no arguments compiles; with the default
 * DealSlotData the callout is null.
 */
@Composable
fun DealUpsellSlot(
    modifier: Modifier = Modifier,
    data: DealSlotData = DealSlotData(),
    action: DealSlotAction = DealSlotAction(),
    state: DealSlotState = DealSlotState(),
) {
    // The whole card lives in this block, whose parameter is the callout as a non-null String,
    // used by both the Text and the clickable call.
    data.callout.TakeIfNotNullOrBlank { callout ->
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(ROUND_CORNER_SIZE.dp),
        ) {
            // IntrinsicSize.Min gives the Box its content's minimum intrinsic height, so the size
            // seen in drawBehind matches the content and the border hugs it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(DomColor.backgroundSecondary)
                    .drawBehind {
                        // Dashed rounded border around the whole slot
                        val dash = floatArrayOf(6.dp.toPx(), 3.dp.toPx())
                        // The 3dp stroke is centered on the rect's edge, so about 1.5dp of it
                        // falls inside the Box; dashes are 6dp on and 3dp off from phase 0, and
                        // the 12dp corner radius matches the Card shape.
                        drawRoundRect(
                            color = DomColor.blue800,
                            topLeft = Offset(0f, 0f),
                            size = Size(size.width, size.height),
                            cornerRadius = CornerRadius(ROUND_CORNER_SIZE.dp.toPx()),
                            style = Stroke(
                                width = 3.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(dash, 0f),
                            ),
                        )
                    }
                    .clickable(
                        callout,
                        enabled = state.enabled,
                        role = Role.Button,
                        onClick = { action.onClick?.invoke() },
                    )
                    .testTag(DEAL_UPSELL_SLOT_TAG),
            ) {
                // The Row also takes its minimum intrinsic height, and CenterVertically puts the
                // image, text and icon on one center line.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // size comes before padding, so the padding sits inside the CARD_SIZE square
                    // and shrinks the image rather than enlarging the slot; both previews leave
                    // imagePath null.
                    DOMAsyncImage(
                        data = DOMAsyncImageData(
                            imagePath = data.imagePath,
                            imageParams = data.imageParams,
                        ),
                        modifier = Modifier
                            .size(CARD_SIZE)
                            .testTag("dealUpsellSlotImageTag")
                            .padding(
                                start = DomSize.xSmall,
                                top = TEXT_PADDING.dp,
                                bottom = TEXT_PADDING.dp,
                            ),
                    )
                    // weight(1f) gives the text whatever width the image and icon box leave, so a
                    // long callout wraps instead of pushing the icon out; the end padding adds 2 ×
                    // xSmall + 24dp beyond the icon box's own space.
                    Text(
                        text = callout,
                        color = DomColor.blue800,
                        style = DomTextStyle.bodyBody1Bold,
                        modifier = Modifier
                            .padding(
                                start = DomSize.xSmall,
                                top = TEXT_PADDING.dp,
                                end = DomSize.xSmall + (DomSize.xSmall + ICON_CIRCLE_SIZE.dp),
                                bottom = TEXT_PADDING.dp,
                            )
                            .weight(1f)
                            .testTag(DEAL_UPSELL_SLOT_CALLOUT_TAG),
                    )
                    // Padding is applied before background and size, so the blue circle is exactly
                    // 24dp and the padding stays outside it.
                    Box(
                        modifier = Modifier
                            .padding(
                                top = TEXT_PADDING.dp,
                                end = DomSize.regular,
                                bottom = TEXT_PADDING.dp,
                            )
                            .background(DomColor.blue800, CircleShape)
                            .size(ICON_CIRCLE_SIZE.dp)
                            .testTag(DEAL_UPSELL_SLOT_ICON_TAG),
                    ) {
                        // A 16dp icon centered in the 24dp circle leaves a 4dp ring on each side;
                        // with a null contentDescription the icon adds no spoken text.
                        Icon(
                            painter = painterResource(id = R.drawable.dom_ic_add_to_cart),
                            contentDescription = null,
                            tint = DomColor.white,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(ICON_SIZE.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses a repeated callout long enough to test wrapping in the weighted text.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DealUpsellSlotRequiredLongTextPreview() {
    DealUpsellSlot(
        data = DealSlotData(
            callout = "Add Item add item Add Item add item",
        ),
    )
}

/**
 * Shows a short callout with no image data.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun NewDealUpsellSlotRequiredPreview() {
    DealUpsellSlot(
        data = DealSlotData(
            callout = "Add Item",
        ),
    )
}

/**
 * Public so UI tests can find the slot node; the image's tag is a literal inside the composable
 * instead.
 */
const val DEAL_UPSELL_SLOT_TAG = "dealSlot"
const val DEAL_UPSELL_SLOT_CALLOUT_TAG = "dealSlotCallout"
const val DEAL_UPSELL_SLOT_ICON_TAG = "dealSlotIcon"

/**
 * These are plain Floats in dp units, turned into Dp with .dp or into pixels with .dp.toPx() where
 * they are used.
 */
private val ROUND_CORNER_SIZE = 12f
private val ICON_CIRCLE_SIZE = 24f
private val ICON_SIZE = 16f
private val TEXT_PADDING = 8f
