/*
 * Renders an order-settings section in Compose: a blue, uppercase accessibility heading sits above
 * a rounded, elevated card that lists one row per setting. OrderSettingsComponentV2 copies the
 * incoming items and drops any whose title equals the CMS string for the payment-method key. It
 * then hands each remaining item to OrderSettingItemV2, wrapped between transparent dividers. Two
 * previews render a single row and a full three-item list.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.OrderSettingItemData
import com.bralenor.domtracker.presentation.components.OrderSettingsData

/**
 * Lays out one setting as a single row: icon, bold title and secondary description side by side
 * rather than stacked. Merging descendants makes a screen reader announce the title and
 * description together as one element, and the icon, having no content description, is skipped.
 */
@Composable
private fun OrderSettingItemV2(
    @DrawableRes iconId: Int,
    title: String,
    description: String
) {
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = iconId),
                modifier = Modifier.size(DomSize.regular),
                contentDescription = null
            )
            // Title and description both render at 12sp, so the only difference between them is
            // weight and style.
            Text(
                modifier = Modifier.padding(start = DomSize.xSmall),
                text = title,
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold.fontSize(12.sp)
            )
            Text(
                modifier = Modifier.padding(start = DomSize.xSmall),
                text = description,
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1.copy(
                    color = DomColor.textSecondary,
                    fontSize = 12.sp,
                )
            )
        }
    }
}

@Composable
fun OrderSettingsComponentV2(data: OrderSettingsData?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Marking this text as a heading lets accessibility services jump to the section. When
        // data or its headerText is null, orEmpty yields an empty heading that still takes up its
        // padding.
        Text(
            modifier = Modifier
                .padding(DomSize.small)
                .semantics(mergeDescendants = true) {
                    heading()
                },
            text = data?.headerText.orEmpty().uppercase(),
            color = DomColor.blue,
            style = DomTextStyle.subHeadSubHead2
        )
        // The card is drawn even when data or its items are null; it then holds no rows and shows
        // only its inner padding.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(DomSize.medium),
            colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DomSize.regular,
                        top = DomSize.xSmall,
                        end = DomSize.regular,
                        bottom = DomSize.xSmall
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Copying into a new mutable list lets removeIf run without altering the caller's
                // items; when data or items is null, the null-safe calls below skip both the
                // filter and the loop.
                val cleanedOrderSettingsData = data?.items?.toMutableList()
                // The payment-method row is hidden by comparing titles against the localized CMS
                // string, so an item is removed only when its title matches that string exactly,
                // including case.
                val description = DOMCMSStrings[DOMCMSEnumKeys.PAYMENT_METHOD]
                cleanedOrderSettingsData?.removeIf { it.title == description }
                cleanedOrderSettingsData?.forEach {
                    // Transparent dividers act as fixed spacers, one above and one below each row,
                    // so two consecutive rows are separated by two spacer thicknesses.
                    HorizontalDivider(thickness = DomSize.tiny, color = Color.Transparent)
                    OrderSettingItemV2(
                        iconId = it.iconId,
                        title = it.title,
                        description = it.description
                    )
                    HorizontalDivider(thickness = DomSize.tiny, color = Color.Transparent)
                }
            }
        }
    }
}

/**
 * Renders a lone row outside any card, useful for checking icon sizing and text spacing in
 * isolation.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun OrderSettingsItemPreview() {
    OrderSettingItemV2(
        iconId = R.drawable.dom_hand_deliver_new,
        title = "Service method",
        description = "Hand deliver"
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun OrderSettingsListPreview() {
    // Feeds three items through the full component; the payment row appears in the preview only if
    // its title differs from the CMS string it is filtered against.
    OrderSettingsComponentV2(
        data = OrderSettingsData(
            headerText = DOMCMSStrings[DOMCMSEnumKeys.ORDER_SETTINGS],
            items = listOf(
                OrderSettingItemData(
                    iconId = R.drawable.dom_ic_pin_location_new,
                    title = "Store Address",
                    description = "123 Sample Rd, Unit 4B, Testville, OH 00000",
                ),
                OrderSettingItemData(
                    iconId = R.drawable.dom_carside_new,
                    title = "Delivery Method",
                    description = "Delivery",
                ),
                OrderSettingItemData(
                    iconId = R.drawable.dom_ic_cash_new,
                    title = "Payment Method",
                    description = "Cash",
                )
            )
        )
    )
}
