/*
 * Draws a red-bordered cart warning that the order falls below a store's delivery minimum. It has
 * a title row, a description that carries the formatted amount, and a "browse menu" link. All
 * visible text comes from CMS keys. The link label is read once and reused as the link text, the
 * click labels and the argument passed to onBrowseMenuClicked. Touch users tap the link, while
 * accessibility users act on the whole merged box, and both paths call the same callback with the
 * same string.
 */
package com.bralenor.domcart.presentation.view.cartAlert

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These test tags let UI tests find the alert box, its title, its description and its link
 * separately.
 */
const val CART_ALERT_MINIMUM_AMOUNT_TAG: String = "CartAlertMinimumAmountTag"
const val CART_ALERT_MINIMUM_AMOUNT_TITLE_TAG: String = "CartAlertMinimumAmountTitleTag"
const val CART_ALERT_MINIMUM_AMOUNT_DESCRIPTION_TAG: String = "CartAlertMinimumAmountDescriptionTag"
const val CART_ALERT_MINIMUM_AMOUNT_LINK_TAG: String = "CartAlertMinimumAmountLinkTag"

/**
 * A caller that wants to move focus onto the alert passes its own focusRequester, since no outside
 * code holds the default one created here.
 */
@Composable
fun CartAlertMinimumDeliveryAmount(
    focusRequester: FocusRequester = FocusRequester(),
    deliveryAmount: Double? = null,
    onBrowseMenuClicked: (String) -> Unit,
) {
    // Resolved once so that the link text, its click label, the accessibility action label and the
    // callback argument always match.
    val browseMenu = cmsString(DOMCMSEnumKeys.BROWSE_MENU)
    // mergeDescendants makes screen readers treat the whole alert as one node, whose single
    // onClick action carries the browseMenu label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(DomColor.white, RoundedCornerShape(DomSize.xSmall))
            .border(
                border = BorderStroke(
                    width = DomSize.xTiny,
                    color = DomColor.red
                ),
                shape = RoundedCornerShape(DomSize.xSmall)
            )
            .testTag(CART_ALERT_MINIMUM_AMOUNT_TAG)
            .focusRequester(focusRequester)
            .focusable(enabled = true)
            .semantics(mergeDescendants = true) {
                // Returning true reports the action to the accessibility framework as handled.
                onClick(label = browseMenu, action = {
                    onBrowseMenuClicked(browseMenu)
                    true
                })
            },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription keeps the icon silent for screen readers, so the title
                // text beside it carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.dom_ic_toast_warning),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = DomSize.xSmall)
                        .size(DomSize.regular),
                    tint = DomColor.red,
                )
                Text(
                    text = cmsString(DOMCMSEnumKeys.THIS_STORE_HAS_DELIVERY_MINIMUM),
                    modifier = Modifier.testTag(CART_ALERT_MINIMUM_AMOUNT_TITLE_TAG),
                    color = DomColor.red,
                    style = DomTextStyle.bodyBody1Bold
                )
            }
            Spacer(modifier = Modifier.width(DomSize.xSmall))
            // The amount goes through orZero before formatPrice, so the nullable default is
            // handled by that fallback instead of reaching formatPrice as null and filling the CMS
            // placeholder.
            Text(
                text = cmsString(
                    DOMCMSEnumKeys.YOUR_ORDER_DOESNT_MEET_MINIMUM_AMOUNT,
                    formatPrice(deliveryAmount.orZero())
                ),
                modifier = Modifier
                    .padding(start = DomSize.large)
                    .testTag(CART_ALERT_MINIMUM_AMOUNT_DESCRIPTION_TAG),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody2,
            )
            Spacer(modifier = Modifier.width(DomSize.xSmall))
            // The link handles taps itself but is hidden from accessibility, so screen readers see
            // only the box's merged action and do not announce the same action twice.
            Text(
                text = browseMenu,
                modifier = Modifier
                    .padding(start = DomSize.large)
                    .testTag(CART_ALERT_MINIMUM_AMOUNT_LINK_TAG)
                    .clickable(onClickLabel = browseMenu) {
                        onBrowseMenuClicked(browseMenu)
                    }
                    .semantics {
                        // Without this, the link's own click would show up as a second action
                        // inside the merged node.
                        hideFromAccessibility()
                    },
                color = DomColor.blue,
                style = DomTextStyle.bodyBody1Bold.underlined(),
            )
        }
    }
}

/**
 * Previews whole, two-decimal and one-decimal amounts to check how the price is formatted inside
 * the CMS sentence; the callbacks do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CartAlertPreview() {
    Column {
        CartAlertMinimumDeliveryAmount(deliveryAmount = 12.00) {
        }
        CartAlertMinimumDeliveryAmount(deliveryAmount = 12.20) {
        }
        CartAlertMinimumDeliveryAmount(deliveryAmount = 0.1) {
        }
    }
}
