/*
 * Draws a column of loyalty order cards, one for each entry that calculateOrderStatus returns for
 * the given order data. Each card has the order artwork and label on the left and a status chip on
 * the right. The chip shows the status name and a small coloured circle. The status picks the
 * card's shadow and background, the artwork variant, the circle colour, its glow, and whether a
 * checkmark appears. The public tag constants let UI tests find each element, and the private
 * constants hold the opacities and sizes used by the drawing code.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumperV2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.DOMLoyalty.R
import com.bralenor.dompiecraftdsm.atoms.cartIcon.coloredShadow
import com.bralenor.dompiecraftdsm.extensions.isEven
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.loyalty.presentation.data.BandJumperOrderData
import com.bralenor.loyalty.presentation.data.BandJumperOrderStatus
import com.bralenor.loyalty.presentation.extensions.calculateOrderStatus
import com.bralenor.loyalty.presentation.extensions.orderCardBackground
import com.bralenor.loyalty.presentation.extensions.orderCardShadow

@Composable
fun BandJumperV2OrderCards(orderData: BandJumperOrderData) {
    // Runs again on every recomposition. Each entry supplies the orderNumber and status that the
    // helper composables below use. If the list is empty, only the padded, empty column is drawn.
    val orderStatuses = orderData.calculateOrderStatus()
    Column(
        modifier = Modifier
            .testTag(BAND_JUMPER_V2_ORDER_CARDS_COLUMN_TAG)
            .padding(
                start = DomSize.XLarge,
                top = DomSize.XMedium,
                end = DomSize.XLarge,
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DomSize.XSmall),
    ) {
        // A single shape is created for the whole column and reused by every card's background, so
        // all cards share the same corner radius.
        val cardShape = RoundedCornerShape(DomSize.Small)
        // Cards appear in the order the computed list returns them, spaced DomSize.XSmall apart by
        // the column's arrangement.
        orderStatuses.forEach { order ->
            Box(
                modifier = Modifier
                    .testTag(BAND_JUMPER_V2_ORDER_CARD_TAG)
                    .fillMaxWidth()
                    .orderCardShadow(order.status)
                    .orderCardBackground(order.status, cardShape),
            ) {
                // mergeDescendants makes accessibility treat the whole row as one node. Because
                // the artwork hides itself, the node carries the label text, the status name and
                // the status card's content description.
                Row(
                    modifier = Modifier
                        .testTag(BAND_JUMPER_V2_ORDER_CARD_ROW_TAG)
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                        .padding(
                            horizontal = DomSize.Spacing18,
                            vertical = DomSize.XSmall,
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and label are grouped in this inner row so that SpaceBetween pushes
                    // only the status chip to the far end.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        OrderStatusIcon(order.orderNumber, order.status)
                        OrderLabel(order.orderNumber)
                    }
                    OrderStatusCard(order.status)
                }
            }
        }
    }
}

@Composable
private fun OrderLabel(
    orderNumber: Int,
) {
    // Only 1 and 2 have their own keys. Any other number, such as 0, 3, 4 or a negative value,
    // falls back to the ORDER_3 text.
    val orderLabel = when (orderNumber) {
        1 -> DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_1)
        2 -> DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_2)
        else -> DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_3)
    }
    Text(
        modifier = Modifier
            .testTag(BAND_JUMPER_V2_ORDER_LABEL_TAG)
            .padding(start = DomSize.Spacing10),
        text = orderLabel,
        style = DomTextStyle.bodyBody1Bold,
        color = DomColor.white,
    )
}

@Composable
private fun OrderStatusCard(
    status: BandJumperOrderStatus,
) {
    // status.name is the enum constant's name, for example "PENDING". It fills the format string
    // here and is also shown as the visible label below.
    val statusDescription = stringResource(
        R.string.dom_loyalty_order_status_description,
        status.name,
    )
    // The container colour is the pending background for every status; only the circle inside
    // changes with the status.
    Card(
        modifier = Modifier
            .semantics {
                contentDescription = statusDescription
            }
            .testTag(BAND_JUMPER_V2_ORDER_STATUS_CARD_TAG),
        shape = RoundedCornerShape(DomSize.Tiny),
        colors = CardDefaults.cardColors(containerColor = DomColor.bandJumperPendingCardBackground),
    ) {
        Row(
            modifier = Modifier
                .testTag(BAND_JUMPER_V2_ORDER_STATUS_ROW_TAG)
                .padding(
                    horizontal = DomSize.Size6,
                    vertical = DomSize.Tiny,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The raw enum name is shown exactly as declared, with no localisation or case change.
            Text(
                modifier = Modifier.testTag(BAND_JUMPER_V2_STATUS_LABEL_TAG),
                text = status.name,
                style = DomTextStyle.labelLabel5Bold,
                color = DomColor.white,
            )
            // The circle sits to the right of the status text, inside the same padded row.
            StatusCircle(status)
        }
    }
}

@Composable
private fun OrderStatusIcon(
    orderNumber: Int,
    status: BandJumperOrderStatus,
) {
    // Even order numbers use the order_2 artwork and odd numbers use order_1. For example, order 3
    // COMPLETED gives order_1_completed, and order 2 PENDING gives order_2_pending. An odd order
    // whose status is neither COMPLETED nor PENDING ends in the order_1 incomplete branch.
    val orderImage = when {
        orderNumber.isEven() && status == BandJumperOrderStatus.COMPLETED ->
            R.drawable.dom_loyalty_band_jumper_order_2_completed
        orderNumber.isEven() && status == BandJumperOrderStatus.PENDING ->
            R.drawable.dom_loyalty_band_jumper_order_2_pending
        orderNumber.isEven() && status == BandJumperOrderStatus.INCOMPLETE ->
            R.drawable.dom_loyalty_band_jumper_order_2_incomplete
        status == BandJumperOrderStatus.COMPLETED ->
            R.drawable.dom_loyalty_band_jumper_order_1_completed
        status == BandJumperOrderStatus.PENDING ->
            R.drawable.dom_loyalty_band_jumper_order_1_pending
        else ->
            R.drawable.dom_loyalty_band_jumper_order_1_incomplete
    }
    // A null description plus hideFromAccessibility keeps this decorative image out of the merged
    // row description, so screen readers do not announce it.
    Image(
        painter = painterResource(id = orderImage),
        contentDescription = null,
        modifier = Modifier
            .semantics {
                hideFromAccessibility()
            }
            .testTag(BAND_JUMPER_V2_ICON_TAG)
            .size(DomSize.XLarge)
            .coloredShadow(
                DomColor.black,
                ICON_SHADOW_OPACITY,
                DomSize.Small,
                SHADOW_RADIUS,
                SHADOW_OFFSET_Y,
            )
            .coloredShadow(
                DomColor.white,
                WHITE_SHADOW_OPACITY,
                DomSize.Small,
                0.dp,
            ),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun StatusCircle(
    status: BandJumperOrderStatus,
) {
    // COMPLETED is solid blue, PENDING is the same blue at 0.5 alpha, and any other status is
    // charcoal.
    val circleBackgroundColor = when (status) {
        BandJumperOrderStatus.COMPLETED -> DomColor.blue
        BandJumperOrderStatus.PENDING -> DomColor.blue.copy(alpha = BLUE_PENDING_OPACITY)
        else -> DomColor.charcoal
    }
    // These two shadow colours are shared by the optional glow and by the base shadows further
    // down the chain.
    val shadowColorLight = DomColor.blue.copy(alpha = BLUE_SHADOW_OPACITY_LIGHT)
    val shadowColorMedium = DomColor.blue.copy(alpha = BLUE_SHADOW_OPACITY_MEDIUM)
    // Completed and pending orders get an extra blue glow around the circle
    val glowModifier = if (status != BandJumperOrderStatus.INCOMPLETE) {
        Modifier
            .shadow(10.dp, CircleShape, ambientColor = shadowColorLight, spotColor = shadowColorLight)
            .shadow(2.dp, CircleShape, ambientColor = shadowColorMedium, spotColor = shadowColorMedium)
    } else {
        // For INCOMPLETE the chain starts from a plain Modifier, so only the base shadows below
        // are drawn.
        Modifier
    }
    // The glow comes first, so it covers the area including the start padding. The later shadows,
    // the clip and the background act on the 9dp square, and clip runs before background so the
    // fill is circular. The base shadows are applied for every status.
    Box(
        modifier = glowModifier
            .testTag(BAND_JUMPER_V2_STATUS_CIRCLE_TAG)
            .padding(
                start = DomSize.Tiny,
            )
            .size(STATUS_CIRCLE_SIZE)
            .shadow(
                SHADOW_ELEVATION_HIGH,
                CircleShape,
                ambientColor = shadowColorLight,
                spotColor = shadowColorLight,
            )
            .shadow(
                SHADOW_ELEVATION_LOW,
                CircleShape,
                ambientColor = shadowColorMedium,
                spotColor = shadowColorMedium,
            )
            .clip(CircleShape)
            .background(
                color = circleBackgroundColor,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The checkmark exists only for COMPLETED. When a card's status changes to or from
        // COMPLETED between recompositions, AnimatedVisibility animates it in or out rather than
        // swapping it instantly.
        AnimatedVisibility(visible = status == BandJumperOrderStatus.COMPLETED) {
            // Unspecified tint keeps the drawable's own colours instead of applying the content
            // colour.
            Icon(
                painter = painterResource(id = R.drawable.dom_loyalty_band_jumper_order_checkmark),
                modifier = Modifier
                    .testTag(BAND_JUMPER_V2_STATUS_COMPLETE_ICON_TAG)
                    .size(DomSize.Tiny)
                    .semantics {
                        // The checkmark is hidden from accessibility because the status text
                        // already announces completion.
                        hideFromAccessibility()
                    },
                tint = Color.Unspecified,
                contentDescription = null,
            )
        }
    }
}

/**
 * These tags are public so that UI tests can find each element by testTag.
 */
const val BAND_JUMPER_V2_ICON_TAG = "bandJumperV2OrderStatusIconTag"
const val BAND_JUMPER_V2_ORDER_CARDS_COLUMN_TAG = "bandJumperV2OrderCardsColumnTag"
const val BAND_JUMPER_V2_ORDER_CARD_ROW_TAG = "bandJumperV2OrderCardRowTag"
const val BAND_JUMPER_V2_ORDER_CARD_TAG = "bandJumperV2OrderCardTag"
const val BAND_JUMPER_V2_ORDER_LABEL_TAG = "bandJumperV2OrderLabelTag"
const val BAND_JUMPER_V2_ORDER_STATUS_CARD_TAG = "bandJumperV2OrderStatusCardTag"
const val BAND_JUMPER_V2_ORDER_STATUS_ROW_TAG = "bandJumperV2OrderStatusRowTag"
const val BAND_JUMPER_V2_STATUS_CIRCLE_TAG = "bandJumperV2StatusCircleTag"
const val BAND_JUMPER_V2_STATUS_COMPLETE_ICON_TAG = "bandJumperV2StatusCompleteIconTag"
const val BAND_JUMPER_V2_STATUS_LABEL_TAG = "bandJumperV2StatusLabelTag"

/**
 * At half alpha the pending circle is drawn as a dimmer version of the completed blue.
 */
private const val BLUE_PENDING_OPACITY = 0.5f
private const val BLUE_SHADOW_OPACITY_LIGHT = 0.3f
private const val BLUE_SHADOW_OPACITY_MEDIUM = 0.4f
private const val ICON_SHADOW_OPACITY = 0.3f
/**
 * Full opacity for the white shadow layer under the order artwork.
 */
private const val WHITE_SHADOW_OPACITY = 1f
/**
 * Diameter of the status circle, set through size() after the start padding.
 */
private val STATUS_CIRCLE_SIZE = 9.dp
private val SHADOW_ELEVATION_HIGH = 10.dp
private val SHADOW_ELEVATION_LOW = 2.dp
private val SHADOW_RADIUS = 6.dp
/**
 * The vertical shadow offset equals the radius, so both are 6dp.
 */
private val SHADOW_OFFSET_Y = SHADOW_RADIUS
