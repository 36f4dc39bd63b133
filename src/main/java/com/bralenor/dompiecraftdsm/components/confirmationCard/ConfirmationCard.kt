/*
 * Draws an order confirmation card from a ConfirmationCardState and sends link clicks to a
 * ConfirmationCardActionState. An outlined card holds an upper column and a lower column, with a
 * full-width divider between them. The upper column shows an icon and title row, an order-number
 * row and a description. The lower column shows an underlined link whose click hands the link text
 * to the action's callback. The state is only read here, and the test-tag constants let UI tests
 * find each element.
 */
package com.bralenor.dompiecraftdsm.components.confirmationCard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tags that UI tests use to find each element, so any lookup by one of these strings must change
 * along with it.
 */
const val ORDER_CONFIRMATION_ICON_TAG = "OrderConfirmationIcon"
const val ORDER_CONFIRMATION_TITLE_TAG = "OrderConfirmationTitle"
const val ORDER_CONFIRMATION_ORDER_NUMBER_TAG = "OrderConfirmationOrderNumber"
const val ORDER_CONFIRMATION_ORDER_NUMBER_TEXT_TAG = "OrderConfirmationOrderNumberText"
const val ORDER_CONFIRMATION_DESCRIPTION_TAG = "OrderConfirmationDescription"
const val ORDER_CONFIRMATION_LINK_TAG = "OrderConfirmationLink"
const val ORDER_CONFIRMATION_TAG = "OrderConfirmation"

/**
 * Dom ConfirmationCard Component
 * The Confirmation card displays the final details of the order that was just placed:
 * a title, the order number, a description and a link to the store.
 * */
@Composable
fun ConfirmationCard(
    state: ConfirmationCardState,
    action: ConfirmationCardActionState,
) {
    // The card fills the available width, and its border width comes from CARD_BORDER_SIZE, which
    // equals DIVIDER_HEIGHT, so the border and the divider always match.
    OutlinedCard(
        modifier = Modifier.fillMaxWidth()
            .testTag(ORDER_CONFIRMATION_TAG),
        shape = CARD_SHAPE,
        colors =
            CardDefaults.outlinedCardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = DomElevation.card,
        border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
    ) {
        // regularPadding is also used as the icon's size, so changing DomSize.regular resizes the
        // icon as well as the description spacing.
        val mediumPadding = DomSize.medium
        val regularPadding = DomSize.regular
        Column(
            modifier =
                Modifier.padding(horizontal = mediumPadding).padding(top = DomSize.medium).fillMaxWidth(),
        ) {
            // mergeDescendants turns the icon and title into one accessibility node, and because
            // the icon is hidden, only the title is announced.
            Row(
                modifier =
                    Modifier.semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // hideFromAccessibility keeps this decorative image out of what screen readers
                // announce.
                Image(
                    painter = painterResource(R.drawable.dom_pizza_new),
                    contentDescription = "",
                    modifier =
                        Modifier.size(regularPadding)
                            .testTag(ORDER_CONFIRMATION_ICON_TAG)
                            .semantics { hideFromAccessibility() },
                )
                Text(
                    text = state.title,
                    modifier = Modifier.padding(start = DomSize.xSmall)
                        .testTag(ORDER_CONFIRMATION_TITLE_TAG),
                    color = DomColor.text200,
                    style = DomTextStyle.mobileHeadLine2
                )
            }
            // The order number and subtitle are merged into one node, so they are read together as
            // a single phrase.
            Row(
                modifier =
                    Modifier.padding(top = DomSize.large)
                        .semantics(mergeDescendants = true) {
                        },
            ) {
                // The order number gets a "#" prefix to form the fallback text passed to cmsString
                // with the ORDER_NUMBER key. For example, orderNumber "63" gives the fallback
                // "#63", and what is actually shown depends on cmsString.
                Text(
                    text = cmsString(DOMCMSEnumKeys.ORDER_NUMBER, "#${state.orderNumber}"),
                    modifier = Modifier.testTag(ORDER_CONFIRMATION_ORDER_NUMBER_TAG),
                    color = DomColor.red,
                    style = DomTextStyle.bodyBody1Bold
                )
                Text(
                    text = state.subtitle,
                    modifier = Modifier.padding(start = DomSize.tiny)
                        .testTag(ORDER_CONFIRMATION_ORDER_NUMBER_TEXT_TAG),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1Bold
                )
            }
            // Regular padding above and below the description separates it from the number row and
            // from the divider.
            Text(
                text = state.description,
                modifier =
                    Modifier.padding(top = regularPadding, bottom = regularPadding)
                        .testTag(ORDER_CONFIRMATION_DESCRIPTION_TAG)
                        .semantics(mergeDescendants = true) {
                        },
                color = DomColor.text300,
                style = DomTextStyle.bodyBody2,
            )
        }
        // The divider sits outside both horizontally padded columns, so it spans the card's full
        // inner width.
        CreateDivider()

        Column(
            modifier =
                Modifier.padding(horizontal = mediumPadding).padding(top = regularPadding, bottom = mediumPadding).fillMaxWidth(),
        ) {
            // The callback receives the displayed link text itself rather than any destination, so
            // callers must act on that string.
            Text(
                text = state.linkText,
                modifier =
                    Modifier.testTag(ORDER_CONFIRMATION_LINK_TAG)
                        .clickable {
                            action.onDirectStoreClick(state.linkText)
                        },
                color = DomColor.blue,
                style =
                    DomTextStyle.bodyBody1Bold.copy(
                        textDecoration = TextDecoration.Underline
                    ),
            )
        }
    }
}

/**
 * Draws a full-width horizontal line in the border colour, with thickness DIVIDER_HEIGHT.
 */
@Composable
private fun CreateDivider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = DIVIDER_HEIGHT,
        color = DomColor.uiBackgroundBorder
    )
}

/**
 * Preview with sample values and a no-op click handler, annotated for exclusion from the coverage
 * report.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun Preview() = ConfirmationCard(
    state = ConfirmationCardState(
        title = "THANK YOU FOR YOUR ORDER",
        orderNumber = "63",
        subtitle = "was successfully placed.",
        icon = R.drawable.dom_pizza_new,
        description = "You should receive a confirmation email shortly containing your order " +
            "number and the store information. Your order details are below.",
        linkText = "Need directions to your store?"
    ),
    action = ConfirmationCardActionState({})
)

/**
 * The Int overload of RoundedCornerShape takes a percentage, so each corner radius is 12% of the
 * card's smaller side rather than a fixed dp value.
 */
private val CARD_SHAPE = RoundedCornerShape(12)
private val DIVIDER_HEIGHT = 1.dp
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
/**
 * The border reuses the divider thickness of 1.dp.
 */
private val CARD_BORDER_SIZE = DIVIDER_HEIGHT
