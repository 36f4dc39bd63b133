/*
 * Draws a column of loyalty band-jumper order cards, one per entry produced by
 * calculateOrderStatus on the supplied BandJumperOrderData. Each card is a full-width row: an
 * order icon and a CMS order label on the left, and a small status card on the right. Both the
 * status card's text and its coloured dot depend on the card's BandJumperOrderStatus. The private
 * composables take only an order number and status, so they keep no state of their own. Each
 * recomposition rebuilds the whole list from orderData.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import com.bralenor.DOMLoyalty.R
import com.bralenor.domconfiguration.cms.cmsString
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

/**
 * These tags are public so UI tests can locate nodes. Every card in the loop reuses the same tags,
 * so tests that expect more than one card must query all matching nodes rather than a single one.
 */
const val BAND_JUMPER_ORDER_CARDS_COLUMN_TAG = "bandJumperOrderCardsColumnTag"
const val BAND_JUMPER_ORDER_CARD_TAG = "bandJumperOrderCardTag"
const val BAND_JUMPER_ORDER_CARD_ROW_TAG = "bandJumperOrderCardRowTag"
const val BAND_JUMPER_ORDER_LABEL_TAG = "bandJumperOrderLabelTag"
const val BAND_JUMPER_ORDER_STATUS_CARD_TAG = "bandJumperOrderStatusCardTag"
const val BAND_JUMPER_ORDER_STATUS_ROW_TAG = "bandJumperOrderStatusRowTag"
const val BAND_JUMPER_ICON_TAG = "bandJumperOrderStatusIconTag"
const val BAND_JUMPER_STATUS_COMPLETE_ICON_TAG = "bandJumperStatusCompleteIconTag"
const val BAND_JUMPER_STATUS_CIRCLE_TAG = "bandJumperStatusCircleTag"
const val BAND_JUMPER_STATUS_LABEL_TAG = "bandJumperStatusLabelTag"

/**
 * These values tune the shadows on the order icon and the status dot. The opacities are alpha
 * fractions from 0 to 1.
 */
private const val BLUE_SHADOW_OPACITY_LIGHT = 0.3f
private val SHADOW_RADIUS = 6.dp
/**
 * Derived from SHADOW_RADIUS, so the icon shadow's vertical offset always equals its radius, 6.dp,
 * and changing one changes both.
 */
private val SHADOW_OFFSET_Y = SHADOW_RADIUS
private const val BLUE_SHADOW_OPACITY_MEDIUM = 0.4f
private const val WHITE_SHADOW_OPACITY = 1f
private val STATUS_CIRCLE_SIZE = 9.dp
private val SHADOW_ELEVATION_HIGH = 10.dp
private val SHADOW_ELEVATION_LOW = 2.dp
private const val BLUE_PENDING_OPACITY = 0.5f
private const val ICON_SHADOW_OPACITY = 0.3f

@Composable
fun BandJumperOrderCards(
    orderData: BandJumperOrderData,
) {
    // Computed on every recomposition. Each resulting entry supplies the orderNumber and status
    // that the helpers below branch on.
    val orderCards = orderData.calculateOrderStatus()

    Column(
        verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .testTag(BAND_JUMPER_ORDER_CARDS_COLUMN_TAG)
            .padding(
                start = DomSize.xLarge,
                top = DomSize.xMedium,
                end = DomSize.xLarge,
                bottom = 0.dp,
            )
            .fillMaxWidth(),
    ) {
        // One Box per entry, in list order. An empty list leaves only the padded, empty column,
        // with no placeholder.
        orderCards.forEach { card ->
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .testTag(BAND_JUMPER_ORDER_CARD_TAG)
                    .fillMaxWidth()
                    .orderCardShadow(card.status)
                    .orderCardBackground(
                        card.status,
                        RoundedCornerShape(DomSize.small),
                    ),
            ) {
                // mergeDescendants makes the card one accessibility node, so the order label and
                // status description are announced together. The icon drops out because it marks
                // itself invisibleToUser.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .testTag(BAND_JUMPER_ORDER_CARD_ROW_TAG)
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                        .padding(
                            horizontal = DomSize.spacing18,
                            vertical = DomSize.xSmall,
                        ),
                ) {

                    // Groups icon and label so SpaceBetween in the outer row pushes only the
                    // status card to the far end.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        OrderStatusIcon(card.orderNumber, card.status)
                        OrderLabel(card.orderNumber)
                    }
                    OrderStatusCard(card.status)
                }
            }
        }
    }
}

@Composable
private fun OrderLabel(orderNumber: Int) {
    // Only 1 and 2 have their own keys. Any other number, including 0, negatives or 4, falls to
    // ORDER_3, so a fourth card would repeat the third label.
    val keys = when (orderNumber) {
        1 -> DOMCMSEnumKeys.ORDER_1
        2 -> DOMCMSEnumKeys.ORDER_2
        else -> DOMCMSEnumKeys.ORDER_3
    }
    Text(
        modifier = Modifier
            .testTag(BAND_JUMPER_ORDER_LABEL_TAG)
            .padding(
                start = DomSize.spacing10,
            ),
        text = DOMCMSStrings[keys],
        color = DomColor.white,
        style = DomTextStyle.bodyBody1Bold,
    )
}

@Composable
private fun OrderStatusCard(
    status: BandJumperOrderStatus,
) {
    // The spoken description is looked up in the CMS by the enum's name, e.g. the ORDER_STATUS
    // entry for "PENDING". The visible label further down shows the raw enum name instead.
    val statusDescription = cmsString(
        DOMCMSEnumKeys.ORDER_STATUS,
        status.name,
    )
    // The container colour is the same for every status; only the StatusCircle dot changes colour
    // with status.
    Card(
        shape = RoundedCornerShape(DomSize.tiny),
        colors = CardDefaults.cardColors(
            containerColor = DomColor.bandJumperPendingCardBackground,
        ),
        modifier = Modifier
            .semantics(mergeDescendants = false) { contentDescription = statusDescription
            }
            .testTag(BAND_JUMPER_ORDER_STATUS_CARD_TAG),
    ) {
        Row(
            modifier = Modifier
                .testTag(BAND_JUMPER_ORDER_STATUS_ROW_TAG)
                .padding(
                    horizontal = DomSize.size6,
                    vertical = DomSize.tiny,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows status.name verbatim, e.g. "COMPLETED", not a CMS string.
            Text(
                modifier = Modifier
                    .testTag(BAND_JUMPER_STATUS_LABEL_TAG),
                text = status.name,
                color = DomColor.white,
                style = DomTextStyle.labelLabel5Bold,
            )
            StatusCircle(status = status)
        }
    }
}

@Composable
private fun OrderStatusIcon(
    orderNumber: Int,
    status: BandJumperOrderStatus,
) {
    // Branches run top to bottom. Numbers for which isEven holds get the order_2 artwork, and
    // every other number gets order_1. For example, order 3 with PENDING skips the three even
    // branches and stops at order_1_pending. Any status that is neither COMPLETED nor PENDING, on
    // either path, ends at order_1_incomplete.
    val icon = when {
        orderNumber.isEven() && status == BandJumperOrderStatus.COMPLETED -> {
            R.drawable.dom_loyalty_band_jumper_order_2_completed
        }

        orderNumber.isEven() && status == BandJumperOrderStatus.PENDING -> {
            R.drawable.dom_loyalty_band_jumper_order_2_pending
        }

        orderNumber.isEven() && status == BandJumperOrderStatus.INCOMPLETE -> {
            R.drawable.dom_loyalty_band_jumper_order_2_incomplete
        }

        status == BandJumperOrderStatus.COMPLETED -> {
            R.drawable.dom_loyalty_band_jumper_order_1_completed
        }

        status == BandJumperOrderStatus.PENDING -> {
            R.drawable.dom_loyalty_band_jumper_order_1_pending
        }

        else -> R.drawable.dom_loyalty_band_jumper_order_1_incomplete
    }
    // contentDescription is null and the semantics hide the image, so screen readers skip it and
    // the merged row relies on the label text.
    Image(
        modifier = Modifier
               // Decorative
            .semantics { invisibleToUser() }
            .testTag(BAND_JUMPER_ICON_TAG)
            .size(DomSize.xLarge)
            .coloredShadow(
                DomColor.black,
                ICON_SHADOW_OPACITY,
                DomSize.small,
                SHADOW_RADIUS,
                SHADOW_OFFSET_Y,
            )
            .coloredShadow(
                DomColor.white,
                WHITE_SHADOW_OPACITY,
                DomSize.small,
                0.dp,
            ),
        painter = painterResource(id = icon),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        contentDescription = null,
    )
}

@Composable
private fun StatusCircle(status: BandJumperOrderStatus) {
    // COMPLETED gives solid blue, PENDING gives the same blue at half alpha, and anything else
    // gives charcoal.
    val circleColor = when (status) {
        BandJumperOrderStatus.COMPLETED -> DomColor.blue
        BandJumperOrderStatus.PENDING -> DomColor.blue.copy(alpha = BLUE_PENDING_OPACITY)
        else -> DomColor.charcoal
    }

    val shadowColor = DomColor.blue
    // Both shadow tints come from one blue, so the glow is blue even when the dot itself is
    // charcoal.
    val innerShadow = shadowColor.copy(alpha = BLUE_SHADOW_OPACITY_LIGHT)
    val outerShadow = shadowColor.copy(alpha = BLUE_SHADOW_OPACITY_MEDIUM)

    // Extra glow outside the padded circle for statuses other than incomplete
    val glowModifier = if (status != BandJumperOrderStatus.INCOMPLETE) {
        // This chain sits before the padding in the modifier order, so these shadows outline the
        // padded box, including the tiny start gap, not just the 9.dp dot. The else branch returns
        // the bare Modifier, so INCOMPLETE gets no outer glow, though the shadows on the dot below
        // still apply.
        Modifier
            .shadow(
                elevation = 10.dp,
                shape = CircleShape,
                ambientColor = innerShadow,
                spotColor = innerShadow,
            )
            .shadow(
                elevation = 2.dp,
                shape = CircleShape,
                ambientColor = outerShadow,
                spotColor = outerShadow,
            )
    } else {
        Modifier
    }

    // Order matters: padding, then size fixes the dot at STATUS_CIRCLE_SIZE. The shadows are drawn
    // before clip so they are not cut off, and clip comes before background so the fill is round
    // rather than square.
    Box(
        contentAlignment = Alignment.Center,
        modifier = glowModifier
            .testTag(BAND_JUMPER_STATUS_CIRCLE_TAG)
            .padding(start = DomSize.tiny)
            .size(STATUS_CIRCLE_SIZE)
            .shadow(
                elevation = SHADOW_ELEVATION_HIGH,
                shape = CircleShape,
                ambientColor = innerShadow,
                spotColor = innerShadow,
            )
            .shadow(
                elevation = SHADOW_ELEVATION_LOW,
                shape = CircleShape,
                ambientColor = outerShadow,
                spotColor = outerShadow,
            )
            .clip(CircleShape)
            .background(circleColor),
    ) {
        // The inner completed icon fades in or out as the status changes to or from COMPLETED. For
        // any other status no content is shown, and only the coloured dot remains.
        AnimatedVisibility(
            visible = status == BandJumperOrderStatus.COMPLETED,
            content = bandJumperCompletedIcon,
        )
    }
}
