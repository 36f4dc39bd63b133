/*
 * Renders a store-information screen in Jetpack Compose from a StoreUiModel. It shows an address
 * cell with a tap-to-call action, an optional row of service-method icons and a block of today's
 * hours per service method. ShowStoreInfoViewContent builds the icon list once with
 * mapIconForServiceMethodAvailability and uses it for both the icons and their spoken description.
 * It then hands the per-method hour strings to StoreHoursView, which adds a StoreHoursItem row for
 * each non-blank value. When availability data is missing, the icon list is empty and the hours
 * are empty strings, so those sections drop out instead of failing.
 */
package com.bralenor.domservicemethod.view.showstoreinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.openPhone
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addresscell.CarryoutOptions
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.data.models.CarryoutUiModel
import com.bralenor.domservicemethod.data.models.CarsideUiModel
import com.bralenor.domservicemethod.data.models.DeliverToMeUiModel
import com.bralenor.domservicemethod.data.models.HotspotUiModel
import com.bralenor.domservicemethod.data.models.PickupUiModel
import com.bralenor.domservicemethod.data.models.ServiceMethodAvailabilityUiModel
import com.bralenor.domservicemethod.data.models.StoreAvailabilityUiModel
import com.bralenor.domservicemethod.data.models.StoreUiModel

/**
 * UI tests use these three tags to find the whole content, the address cell and the hours block,
 * so renaming one changes what those tests match.
 */
const val STORE_INFO_CONTENT_TAG = "storeInfoContentTag"

const val STORE_INFO_ADDRESS_CELL_INFO_TEST_TAG = "storeInfoAddressCellInfoTestTag"

const val STORE_HOURS_VIEW_TEST_TAG = "storeHoursViewTestTag"

@Composable
internal fun ShowStoreInfoViewContent(
    storeUiModel: StoreUiModel,
    isOpen: Boolean,
) {
    // This is null when the store has no availability model, and every later use either
    // null-checks it or falls back to an empty string.
    val serviceMethodAvailability = storeUiModel.storeAvailabilityUIModel?.serviceMethodAvailability
    val context = LocalContext.current
    // The icon list is computed once per composition, and both the icon row and its accessibility
    // text are built from it.
    val carryoutIconList =
        mapIconForServiceMethodAvailability(serviceMethodAvailability)
    // Each icon's CMS label is joined with joinToString's default ", " separator in list order.
    // For example, with carside and in-store available this gives the carside label, a comma and a
    // space, then the in-store label.
    val carryoutIconString = carryoutIconList.map { cmsString(it.cmsKey) }.joinToString()
    Scaffold(
        modifier =
            Modifier
                .padding(top = DomSize.Medium)
                .testTag(STORE_INFO_CONTENT_TAG),
        containerColor = DomColor.RegularPrimaryBackground,
    ) { paddingValues ->
        LazyColumn(
            modifier =
                Modifier
                    .padding(paddingValues),
        ) {
            // The whole screen is one lazy item, so the LazyColumn supplies scrolling rather than
            // per-row recycling.
            item {
                // Nested traversal groups make screen readers read the address, options and hours
                // together in layout order before moving elsewhere.
                Box(
                    modifier =
                        Modifier
                            .semantics {
                                isTraversalGroup = true
                            },
                ) {
                    Column(
                        modifier =
                            Modifier
                                .semantics {
                                    isTraversalGroup = true
                                },
                    ) {
                        // The title is built as "city, region postalCode", for example
                        // "Springfield, ST 00000". A missing open label becomes an empty string,
                        // and time is always empty here.
                        AddressCellInfo(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .testTag(tag = STORE_INFO_ADDRESS_CELL_INFO_TEST_TAG),
                            states =
                                AddressCellInfoStates(
                                    description = storeUiModel.address,
                                    title =
                                        "${storeUiModel.city}, ${storeUiModel.region} ${storeUiModel.postalCode}",
                                    storeHours = storeUiModel.openLabel ?: "",
                                    time = "",
                                    phone = storeUiModel.phone,
                                    isStoreOpen = isOpen,
                                    isStoreInfoView = true,
                                ),
                            onPhoneClick = {
                                val phone = storeUiModel.phone
                                if (!phone.isNullOrBlank()) {
                                    // The call runs only after the phone value passes the
                                    // null-or-blank check, so a tap without a number does nothing.
                                    context.openPhone(storeUiModel.phone)
                                }
                            },
                        )
                        // The spacer and icon row are emitted only when at least one of carside,
                        // carryout or pickup reports available, so no gap is left otherwise.
                        if (carryoutIconList.isNotEmpty()) {
                            Spacer(
                                modifier =
                                    Modifier.height(DomSize.Large),
                            )
                            // Merging descendants collapses the icons into one accessibility node,
                            // so the options are announced once as the joined label string.
                            CarryoutOptions(
                                modifier =
                                    Modifier
                                        .semantics(
                                            mergeDescendants = true,
                                        ) {
                                            contentDescription = carryoutIconString
                                        },
                                icons = carryoutIconList,
                            )
                        }
                        // The divider is always drawn, even when the icon row is hidden.
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = DomSize.Large),
                        )
                        // Carryout hours go to the carryout row, pickup hours are passed as
                        // deliveryStoreHours and shown under the delivery label, and carside hours
                        // go to the carside row. Any missing level yields an empty string, which
                        // hides that row.
                        StoreHoursView(
                            carryoutStoreHours =
                                serviceMethodAvailability
                                    ?.carryout
                                    ?.availableHours ?: "",
                            deliveryStoreHours =
                                serviceMethodAvailability
                                    ?.pickup
                                    ?.availableHours ?: "",
                            carSideDeliveryStoreHours =
                                serviceMethodAvailability
                                    ?.carside
                                    ?.availableHours ?: "",
                        )
                    }
                }
            }
        }
    }
}

/**
 * Icons are added in a fixed order: carside, then in-store for carryout, then pickup window. The
 * "== true" checks treat a null flag as unavailable. With the preview's flags (carryout and
 * carside true, pickup false) the result is CARSIDE_DELIVERY, IN_STORE. deliverToMe and hotspot
 * never add an icon, and a null model gives an empty list.
 */
@Composable
private fun mapIconForServiceMethodAvailability(model: ServiceMethodAvailabilityUiModel?): List<CarryoutIcon> {
    val iconList =
        buildList<CarryoutIcon> {
            model?.let {
                if (model.carside.isAvailable == true) {
                    add(CarryoutIcon.CARSIDE_DELIVERY)
                }
                if (model.carryout.isAvailable == true) {
                    add(CarryoutIcon.IN_STORE)
                }
                if (model.pickup.isAvailable == true) {
                    add(CarryoutIcon.PICKUP_WINDOW)
                }
            }
        }
    return iconList
}

@Composable
private fun StoreHoursView(
    carryoutStoreHours: String,
    deliveryStoreHours: String,
    carSideDeliveryStoreHours: String,
) {
    // All four labels are resolved from CMS keys on each composition of this block.
    val carryoutLabel = cmsString(DOMCMSEnumKeys.CARRYOUT)
    val deliveryLabel = cmsString(DOMCMSEnumKeys.DELIVERY)
    val carsideDeliveryLabel = cmsString(DOMCMSEnumKeys.DOMINOS_CARSIDE_DELIVERY)
    val storeHoursTitle = cmsString(DOMCMSEnumKeys.TODAYS_STORE_HOURS)
    Column(
        modifier =
            Modifier
                .semantics {
                    isTraversalGroup = true
                }
                .testTag(STORE_HOURS_VIEW_TEST_TAG),
    ) {
        // The title is always shown, so when all three hour strings are blank the block is just
        // this heading.
        Text(
            text = storeHoursTitle,
            style = DomTextStyle.BodyBody1Bold,
            color = DomColor.Text300,
        )
        // Each row brings its own leading spacer, so blank hours remove both the row and its gap
        // and spacing stays even whichever rows appear.
        if (carryoutStoreHours.isNotBlank()) {
            Spacer(
                modifier =
                    Modifier.height(DomSize.Large),
            )
            StoreHoursItem(
                text = carryoutLabel,
                hours = carryoutStoreHours,
            )
        }
        if (deliveryStoreHours.isNotBlank()) {
            Spacer(
                modifier =
                    Modifier.height(DomSize.Large),
            )
            StoreHoursItem(
                text = deliveryLabel,
                hours = deliveryStoreHours,
            )
        }

        if (carSideDeliveryStoreHours.isNotBlank()) {
            Spacer(
                modifier =
                    Modifier.height(DomSize.Large),
            )
            StoreHoursItem(
                text = carsideDeliveryLabel,
                hours = carSideDeliveryStoreHours,
            )
        }
    }
}

@Composable
private fun StoreHoursItem(
    text: String,
    hours: String,
) {
    // Merging descendants lets a screen reader announce the label and its hours as one item.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 1.25 and 0.75 weights sum to 2, so the label takes 62.5% of the row width and the
        // hours take 37.5%, whatever the text lengths.
        Text(
            modifier =
                Modifier
                    .weight(1.25f),
            text = text,
            style = DomTextStyle.BodyBody1,
            color = DomColor.Text300,
        )
        Text(
            modifier =
                Modifier
                    .weight(0.75f),
            text = hours,
            style = DomTextStyle.BodyBody1Bold,
            color = DomColor.Text300,
        )
    }
}

/**
 * This preview is excluded from the coverage report. Its sample data marks carryout, carside and
 * deliverToMe available and pickup and hotspot unavailable, with isOpen true, so it shows the
 * carside and in-store icons.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ShowStoreInfoViewContentPreview() {
    ShowStoreInfoViewContent(
        StoreUiModel(
            "9011",
            "",
            "",
            "123 Sample Street\nSpringfield, ST 00000",
            "132123123",
            "Springfield",
            "ST",
            "123 Sample Street\nSpringfield, ST 00000",
            "00000",
            "openLabel",
            true,
            true,
            Pair(1.0, 2.0),
            StoreAvailabilityUiModel(
                isNextOpenTimeWithinFutureOrderLimit = true,
                nextOpenDateTime = "nextOpenDateTime",
                nextCloseDateTime = "nextCloseDateTime",
                timeZoneCode = "timeZoneCode",
                serviceMethodAvailability =
                    ServiceMethodAvailabilityUiModel(
                        carryout =
                            CarryoutUiModel(
                                isAvailable = true,
                            ),
                        carside =
                            CarsideUiModel(
                                isAvailable = true,
                            ),
                        deliverToMe =
                            DeliverToMeUiModel(
                                isAvailable = true,
                            ),
                        pickup =
                            PickupUiModel(
                                isAvailable = false,
                            ),
                        hotspot =
                            HotspotUiModel(
                                isAvailable = false,
                            ),
                    ),
            ),
        ),
        true,
    )
}
