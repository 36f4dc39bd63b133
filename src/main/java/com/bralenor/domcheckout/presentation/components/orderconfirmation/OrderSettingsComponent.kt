/*
 * Renders an order-settings section: a header text, then one block per entry of
 * OrderSettingsData.items, in list order. OrderSettingsComponent owns the outer column and passes
 * each item's three fields to the private OrderSettingItem. OrderSettingItem puts the icon and
 * title on one row and the description beneath. Spacing, colors and text styles come from design
 * tokens, and the public tags let UI tests find the section, its header and each item's texts.
 */
package com.bralenor.domcheckout.presentation.components.orderconfirmation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These tags are public so tests can select nodes. The title and description tags repeat once per
 * item, so tests see several matches when there are several items.
 */
const val ORDER_SETTINGS_HEADER_TAG = "OrderSettingsHeader"
const val ORDER_SETTINGS_COMPONENT_TAG = "OrderSettings"
const val ORDER_SETTING_ITEM_TITLE_TAG = "OrderSettingsItemTitle"
const val ORDER_SETTING_ITEM_DESCRIPTION_TAG = "OrderSettingsItemDescription"
/**
 * Fixed icon edge length, separate from the size tokens used for spacing.
 */
private val ICON_SIZE = 14.dp

@Composable
fun OrderSettingsComponent(
    data: OrderSettingsData,
) {
    // Each item adds its own top padding, so the bottom padding here only separates the whole
    // section from whatever follows it.
    Column(modifier = Modifier
        .testTag(ORDER_SETTINGS_COMPONENT_TAG)
        .fillMaxWidth()
        .padding(top = DomSize.XXLarge, bottom = DomSize.Large)
    ) {
        Text(
            modifier = Modifier.testTag(ORDER_SETTINGS_HEADER_TAG),
            text = data.headerText,
            color = DomColor.Text300,
            style = DomTextStyle.SubHeadSubHead2
        )

        // With an empty items list, which is the default, only the header shows.
        data.items.forEach { item ->
            OrderSettingItem(
                iconId = item.iconId,
                title = item.title,
                description = item.description
            )

        }
    }
}

/**
 * iconId must name a drawable that painterResource can load, because it is loaded during
 * composition.
 */
@Composable
private fun OrderSettingItem(
    @DrawableRes iconId: Int,
    title: String,
    description: String,
) {
    // Every item gets top padding, the first one included, which spaces it from the header or from
    // the item above.
    Column(
        modifier = Modifier.padding(top = DomSize.Large)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the texts.
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE)
            )
            // Start padding keeps the title clear of the 14 dp icon.
            Text(
                modifier = Modifier
                    .padding(start = DomSize.XSmall)
                    .testTag(ORDER_SETTING_ITEM_TITLE_TAG),
                text = title,
                color = DomColor.Text300,
                style = DomTextStyle.BodyBody1Bold
            )
        }
        Text(
            modifier = Modifier
                .padding(top = DomSize.XSmall)
                .testTag(ORDER_SETTING_ITEM_DESCRIPTION_TAG),
            text = description,
            color = DomColor.Text300,
            style = DomTextStyle.BodyBody1.copy(
                color = DomColor.TextSecondary
            ),
        )
    }
}

/**
 * Preview for the IDE design view only; the component code never calls it.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OrderSettingsComponentPreview() {
    // Three sample items show how rows stack, including a longer address description.
    OrderSettingsComponent(
        data = OrderSettingsData(
            headerText = "ORDER SETTINGS",
            items = listOf(
                OrderSettingItemData(
                    iconId = R.drawable.ic_pin_location,
                    title = "Store Address",
                    description = "100 Sample Rd, Unit 5, " +
                            "Testville, ZZ 00000"
                ),
                OrderSettingItemData(
                    iconId = R.drawable.carside,
                    title = "Delivery Method",
                    description = "Delivery"
                ),
                OrderSettingItemData(
                    iconId = R.drawable.ic_cash,
                    title = "Payment Method",
                    description = "Cash"
                ),
            )
        )
    )
}
