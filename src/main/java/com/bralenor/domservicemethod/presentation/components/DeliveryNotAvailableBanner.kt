/*
 * Draws a warning card with a red-tinted danger icon and two text blocks, a bold title and a
 * message, from CMS keys, and an underlined link. The public composable builds the card shell with
 * colors and border and delegates the inner layout to a ColumnScope extension. A tap on the link
 * goes through onLinkClicked to the caller's DeliveryNotAvailableBannerAction. Two test tags let
 * UI tests find the card and, separately, the clickable link. A private preview renders it in
 * light and dark mode with a no-op callback.
 */
package com.bralenor.domservicemethod.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings

/**
 * Applied to the card container so UI tests can locate the whole banner.
 */
const val DELIVERY_NOT_AVAILABLE_BANNER_TEST_TAG = "DeliveryNotAvailableBannerTestTag"
/**
 * Kept apart from the card tag so tests can target and click only the link text.
 */
const val DELIVERY_NOT_AVAILABLE_BANNER_LINK_TEST_TAG = "DeliveryNotAvailableBannerLinkTestTag"

/**
 * Renders an outlined banner informing users that delivery is not available,
 * followed by a fixed message and an actionable link to change location.
 *
 * @param modifier Modifier applied to the outlined card container.
 * @param action Grouped callback for banner interactions.
 *
 */
@Composable
fun DeliveryNotAvailableBanner(
    modifier: Modifier = Modifier,
    action: DeliveryNotAvailableBannerAction
) {
    // All four CardColors slots use the same background color, so the card looks the same whether
    // enabled or disabled; each child below sets its own color or tint explicitly.
    OutlinedCard(
        modifier = modifier.testTag(DELIVERY_NOT_AVAILABLE_BANNER_TEST_TAG),
        colors = CardColors(
            containerColor = DomColor.regularPrimaryBackground,
            contentColor = DomColor.regularPrimaryBackground,
            disabledContainerColor = DomColor.regularPrimaryBackground,
            disabledContentColor = DomColor.regularPrimaryBackground
        ),
        border = BorderStroke(
            width = DomSize.xTiny,
            color = DomColor.danger,
        ),
    ) {
        // The content is an extension on ColumnScope because it runs inside the card's
        // column-scoped content lambda.
        outlinedCardContent(action)
    }
}

@Composable
private fun ColumnScope.outlinedCardContent(action: DeliveryNotAvailableBannerAction) {
    // Top alignment keeps the icon level with the title's first line when the message text wraps
    // to several lines.
    Row(
        modifier = Modifier.padding(horizontal = DomSize.medium, vertical = DomSize.large),
        verticalAlignment = Alignment.Top,
    ) {
        // The null contentDescription makes screen readers skip the icon, so the title text alone
        // conveys the warning.
        Icon(
            modifier = Modifier.size(DomSize.medium),
            painter = painterResource(R.drawable.dom_ic_toast_danger),
            contentDescription = null,
            tint = DomColor.red,
        )
        // The start padding separates the text column from the icon.
        Column(modifier = Modifier.padding(start = DomSize.small)) {
            // The title is read through DOMCMSStrings.get, while the message below uses the
            // cmsString composable; both are looked up by DOMCMSEnumKeys.
            Text(
                modifier = Modifier.padding(bottom = DomSize.regular),
                style = DomTextStyle.bodyBody1Bold,
                text = DOMCMSStrings.get(DOMCMSEnumKeys.DELIVERY_NOT_AVAILABLE),
                color = DomColor.red
            )
            Text(
                modifier = Modifier.padding(bottom = DomSize.regular),
                style = DomTextStyle.bodyBody2,
                text = cmsString(DOMCMSEnumKeys.DELIVERY_NOT_AVAILABLE_MESSAGE),
                color = DomColor.text300
            )
            // Only this text is clickable; the card and the other texts have no click handler.
            Text(
                modifier = Modifier
                    .clickable { onLinkClicked(action) }
                    .testTag(DELIVERY_NOT_AVAILABLE_BANNER_LINK_TEST_TAG),
                style = DomTextStyle.bodyBody1Bold.copy(textDecoration = TextDecoration.Underline),
                text = DOMCMSStrings.get(DOMCMSEnumKeys.CHANGE_LOCATION),
                color = DomColor.blue
            )
        }
    }
}

/**
 * Sends link click interaction event to parent.
 */
private fun onLinkClicked(
    action: DeliveryNotAvailableBannerAction
) {
    // With the default DeliveryNotAvailableBannerAction, onLinkClick is an empty lambda, so a tap
    // does nothing.
    action.onLinkClick()
}

/**
 * The two Preview variants differ in background and night mode, and the function is excluded from
 * the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(name = "LightMode", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(name = "DarkMode", showBackground = true, backgroundColor = 0x000000FF, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun DeliveryNotAvailableBannerPreview() {
    // The modifier is left at its default, and the link callback does nothing.
    DeliveryNotAvailableBanner(
        action = DeliveryNotAvailableBannerAction(
            onLinkClick = {}
        )
    )
}
