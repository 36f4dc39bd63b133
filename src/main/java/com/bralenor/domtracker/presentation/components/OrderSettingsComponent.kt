/*
 * Turns an order's dispatch type, service method, store profile, tracker information and delivery
 * address into an OrderSettingsData, then draws it as a full-width section: an uppercased header
 * with one row per item. buildOrderSettingsData always produces three rows in a fixed order: the
 * location, the service method and the payment method. Its labels come from CMS lookups, and it
 * calls the composable formattedName, so it must itself be called during composition.
 * OrderSettingsComponent loops over the items and hands each one to the private OrderSettingItem,
 * which lays out the icon, the title and the description. The public tag constants let UI tests
 * find the container, the header and each row's text.
 */
package com.bralenor.domtracker.presentation.components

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
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.cartTitleCmsKey
import com.bralenor.domcommons.domain.models.toFormattedAddress
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * The item title and description tags are the same on every row, so a test that looks them up gets
 * one matching node per row.
 */
const val ORDER_SETTINGS_COMPONENT_TAG = "OrderSettings"
const val ORDER_SETTINGS_HEADER_TAG = "OrderSettingsHeader"
const val ORDER_SETTING_ITEM_TITLE_TAG = "OrderSettingsItemTitle"
const val ORDER_SETTING_ITEM_DESCRIPTION_TAG = "OrderSettingsItemDescription"

/**
 * Fixed square size applied to each row's icon through Modifier.size, so icons line up whatever
 * their drawable's own size.
 */
private val ICON_SIZE = 14.dp

/**
 * Lays out one row: the icon and bold title side by side, vertically centred, with the description
 * on its own line below.
 */
@Composable
private fun OrderSettingItem(
    iconId: Int,
    title: String,
    description: String,
) {
    Column(
        modifier =
            Modifier
                .padding(top = DomSize.Large)
                .semantics(mergeDescendants = true) {
                    heading()
                },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(ICON_SIZE),
            )
            Text(
                text = title,
                color = DomColor.Text300,
                style = DomTextStyle.bodyBody1Bold,
                modifier =
                    Modifier
                        .padding(start = DomSize.XSmall)
                        .testTag(ORDER_SETTING_ITEM_TITLE_TAG),
            )
        }

        Text(
            text = description,
            color = DomColor.Text300,
            style = DomTextStyle.bodyBody1.copy(color = DomColor.TextSecondary),
            modifier =
                Modifier
                    .padding(top = DomSize.XSmall)
                    .testTag(ORDER_SETTING_ITEM_DESCRIPTION_TAG),
        )
    }
}

/**
 * Renders the header and then every item in list order; with an empty items list only the header
 * is drawn.
 */
@Composable
fun OrderSettingsComponent(data: OrderSettingsData) {
    Column(
        modifier =
            Modifier
                .testTag(ORDER_SETTINGS_COMPONENT_TAG)
                .fillMaxWidth(1f)
                .padding(
                    top = DomSize.XXLarge,
                    bottom = DomSize.Large,
                ),
    ) {
        Text(
            text = data.headerText.uppercase(),
            color = DomColor.Text300,
            style = DomTextStyle.subHeadSubHead2,
            modifier =
                Modifier
                    .testTag(ORDER_SETTINGS_HEADER_TAG)
                    .semantics(mergeDescendants = true) {
                        heading()
                    },
        )

        // The rows have no keys, so each row's place in the composition comes from its position in
        // the list.
        for (item in data.items) {
            OrderSettingItem(
                iconId = item.iconId,
                title = item.title,
                description = item.description,
            )
        }
    }
}

/**
 * Sample data for the IDE preview only; the annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderSettingsComponentPreview() {
    OrderSettingsComponent(
        data =
            OrderSettingsData(
                headerText = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_SETTINGS),
                items =
                    listOf(
                        OrderSettingItemData(
                            iconId = R.drawable.dom_ic_pin_location_new,
                            title = "Store Address",
                            description = "123 Example Ave, Apt 1A, Sampletown, ST 00000",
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
                        ),
                    ),
            ),
    )
}

/**
 * Must be called from a composable, because it reads CMS labels through formattedName. The caller
 * supplies the dispatch and service method types, while store and tracker data may be null.
 */
@Composable
fun buildOrderSettingsData(
    deliveryType: ServiceMethodType,
    dispatchType: DispatchType,
    storeProfileInfo: StoreProfileInfo?,
    trackerInformation: OrderInformation?,
    deliveryAddress: String,
): OrderSettingsData {
    // Falls back to CASH when the tracker information or its payment type is null, so the payment
    // row always shows a label.
    val paymentType = trackerInformation?.paymentType ?: PaymentType.CASH
    // Becomes an empty string when there is no store profile; it is shown only for dispatch types
    // that are not delivery.
    val storeName = storeProfileInfo?.toFormattedAddress ?: ""

    // First row: a delivery dispatch gets the DELIVERY_TO title and the caller's deliveryAddress;
    // any other dispatch gets PICK_UP_FROM and the store's formatted address. For example, a
    // pickup order with no store profile shows the PICK_UP_FROM title over an empty description.
    // The second row takes both its icon and its label from deliveryType.
    return OrderSettingsData(
        headerText = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_SETTINGS),
        items =
            listOf(
                OrderSettingItemData(
                    iconId = R.drawable.dom_ic_pin_location_new,
                    title = if (dispatchType.isDelivery()) DOMCMSStrings.get(DOMCMSEnumKeys.DELIVERY_TO) else DOMCMSStrings.get(DOMCMSEnumKeys.PICK_UP_FROM),
                    description = if (!dispatchType.isDelivery()) storeName else deliveryAddress,
                ),
                OrderSettingItemData(
                    iconId = deliveryType.iconRes,
                    title = DOMCMSStrings.get(DOMCMSEnumKeys.SERVICE_METHOD),
                    description = cmsString(deliveryType.cartTitleCmsKey()),
                ),
                OrderSettingItemData(
                    iconId = R.drawable.dom_ic_cash_new,
                    title = DOMCMSStrings.get(DOMCMSEnumKeys.PAYMENT_METHOD),
                    description = formattedName(paymentType),
                ),
            ),
    )
}

/**
 * Maps a payment type to its CMS label. Six types have their own keys (PayPal uses
 * PAYPAL_OPTIONS), and every other value, including types added later, falls through to the
 * CREDIT_CARD label.
 */
@Composable
private fun formattedName(type: PaymentType): String {
    return when (type) {
        PaymentType.CASH -> cmsString(DOMCMSEnumKeys.CASH)

        PaymentType.VENMO -> cmsString(DOMCMSEnumKeys.VENMO)

        PaymentType.PAYPAL -> cmsString(DOMCMSEnumKeys.PAYPAL_OPTIONS)

        PaymentType.GIFT_CARD -> cmsString(DOMCMSEnumKeys.GIFT_CARD)

        PaymentType.PAZE -> cmsString(DOMCMSEnumKeys.PAZE)

        PaymentType.GOOGLE_PAY -> cmsString(DOMCMSEnumKeys.GOOGLE_PAY)

        else -> cmsString(DOMCMSEnumKeys.CREDIT_CARD)
    }
}
