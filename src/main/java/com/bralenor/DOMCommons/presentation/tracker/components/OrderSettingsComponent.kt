/*
 * Renders a titled list of order settings, where each row is an icon, a bold title and a
 * description, and builds that list from order and store data. buildOrderSettingsData turns the
 * delivery type, dispatch type, store profile, order information and delivery address into an
 * OrderSettingsData with three rows: address, service method and payment method. It resolves every
 * string with stringResource, so it has to run inside a composition. OrderSettingsComponent then
 * draws the header and one OrderSettingItem per row, in list order.
 */
package com.bralenor.domcommons.presentation.tracker.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.OrderInformation
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.toFormattedAddress
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags that UI tests use to find the whole component, its header, and each row's title and
 * description. The row tags are reused on every row, so a lookup by one of them can match several
 * nodes.
 */
const val ORDER_SETTINGS_COMPONENT_TAG = "OrderSettings"
const val ORDER_SETTINGS_HEADER_TAG = "OrderSettingsHeader"
const val ORDER_SETTING_ITEM_TITLE_TAG = "OrderSettingsItemTitle"
const val ORDER_SETTING_ITEM_DESCRIPTION_TAG = "OrderSettingsItemDescription"
private val ICON_SIZE = 14.dp

/**
 * Draws one settings row. The icon gets a null content description, so only the title and
 * description text carry meaning for accessibility.
 */
@Composable
private fun OrderSettingItem(
    @DrawableRes iconId: Int,
    title: String,
    description: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(top = DomSize.large)
            .semantics { }
    ) {
        // Icon and title share one line, the description goes below them
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE)
            )

            Text(
                title,
                modifier = Modifier
                    .padding(start = DomSize.xSmall)
                    .testTag(ORDER_SETTING_ITEM_TITLE_TAG),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold
            )
        }

        Text(
            description,
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .testTag(ORDER_SETTING_ITEM_DESCRIPTION_TAG),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1.copy(color = DomColor.textSecondary)
        )
    }
}

/**
 * Shows the header first and then every entry of data.items in order. An empty items list leaves
 * only the header.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderSettingsComponent(
    data: OrderSettingsData
) {
    // mergeDescendants joins the header and all rows into one accessibility node.
    // testTagsAsResourceId is set to false, so the test tags are not exposed as resource ids.
    Column(
        modifier = Modifier
            .testTag(ORDER_SETTINGS_COMPONENT_TAG)
            .fillMaxWidth(1f)
            .padding(
                top = DomSize.xXLarge,
                bottom = DomSize.large,
            )
            .semantics(mergeDescendants = true) { testTagsAsResourceId = false }
    ) {
        Text(
            modifier = Modifier
                .testTag(ORDER_SETTINGS_HEADER_TAG),
            text = data.headerText,
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead2,
        )

        data.items.forEach {
            OrderSettingItem(
                iconId = it.iconId,
                title = it.title,
                description = it.description
            )
        }
    }
}

/**
 * Preview with fixed sample text for an address row, a delivery method row and a cash payment row.
 * It is excluded from coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderSettingsComponentPreview() {
    OrderSettingsComponent(
        data = OrderSettingsData(
            headerText = "ORDER SETTINGS",
            items = listOf(
                OrderSettingItemData(
                    iconId = R.drawable.ic_pin_location,
                    title = "Store Address",
                    description = "100 Example Street, Apt 1A, Springfield, ST 00000"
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
                )
            )
        )
    )

}

/**
 * Returns three rows in a fixed order: address, service method, payment. The titles and
 * descriptions are resolved from string resources at call time, so the call has to happen inside a
 * composition.
 */
@Composable
fun buildOrderSettingsData(
    deliveryType: DeliveryType,
    dispatchType: DispatchType,
    storeAddress: StoreProfileInfo?,
    orderInformation: OrderInformation?,
    deliveryAddress: String
): OrderSettingsData {
    // A null orderInformation, or a null payment type on it, falls back to CASH. With no order
    // information, the payment row therefore shows the cash label.
    val paymentType = orderInformation?.paymentType ?: PaymentType.CASH

    return OrderSettingsData(
        headerText = stringResource(com.bralenor.DOMCommons.R.string.dom_order_settings),
        items = listOf(
            OrderSettingItemData(
                iconId = R.drawable.ic_pin_location,
                title = stringResource(
                    if (dispatchType.isDelivery()) {
                        // When isDelivery() is true, the row is titled for the destination and
                        // shows the given deliveryAddress. Otherwise it is titled as the store
                        // address and shows the store's formatted address.
                        com.bralenor.DOMCommons.R.string.dom_delivery_to
                    } else {
                        com.bralenor.DOMCommons.R.string.dom_store_address
                    }
                ),
                description = if (dispatchType.isDelivery()) {
                    deliveryAddress
                } else {
                    // A null store profile still produces the row, but with an empty description.
                    storeAddress?.toFormattedAddress ?: ""
                }
            ),
            OrderSettingItemData(
                iconId = deliveryType.iconRes,
                title = stringResource(com.bralenor.DOMCommons.R.string.dom_service_method),
                description = stringResource(deliveryType.cartTitle)
            ),
            OrderSettingItemData(
                iconId = R.drawable.ic_cash,
                title = stringResource(com.bralenor.DOMCommons.R.string.dom_payment_method),
                description = if (paymentType == PaymentType.CASH) {
                    // Only CASH maps to the cash label. Every other PaymentType value is shown as
                    // credit card.
                    stringResource(com.bralenor.DOMCommons.R.string.dom_commons_payment_method_cash)
                } else {
                    stringResource(com.bralenor.DOMCommons.R.string.dom_credit_card)
                }
            )
        )
    )
}
