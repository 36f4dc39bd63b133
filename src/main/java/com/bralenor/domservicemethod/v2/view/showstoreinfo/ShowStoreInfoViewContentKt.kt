/*
 * Renders one store's details as a scrolling screen: the address cell, icons for the carryout
 * options that are available, and today's hours for each option. ShowStoreInfoViewContent reads
 * the optional availability data from StoreUiModel once and passes it down two paths. One path
 * builds the icon list. The other passes plain hour strings to StoreHoursView, which shows one
 * StoreHoursItem row for each option whose hours are not blank.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.bralenor.domservicemethod.v2.view.showstoreinfo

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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

import com.bralenor.dompiecraftdsm.components.addresscell.CarryoutOptions
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel

/**
 * Test tags that UI tests use to find the address cell and the hours block; both are applied
 * below.
 */
const val STORE_INFO_ADDRESS_CELL_INFO_TEST_TAG = "storeInfoAddressCellInfoTestTag"
const val STORE_HOURS_VIEW_TEST_TAG = "storeHoursViewTestTag"

/**
 * Store info content: the address cell, the available carryout options and the store hours.
 */
@Composable
internal fun ShowStoreInfoViewContent(storeUiModel: StoreUiModel) {
    // Both values are nullable. If there is no availability data, the icon list stays empty and
    // every hours string becomes empty, so only the address, divider and hours title are drawn.
    val storeAvailability = storeUiModel.storeAvailability
    val serviceMethodAvailability = storeAvailability?.serviceMethodAvailability

    val contentDescriptionAddressCell = ""

    // Icons are added in a fixed order: carside, then in-store, then pickup window. A flag that is
    // null or false fails the == true check and leaves its icon out, so the list holds zero to
    // three entries.
    val iconList = buildList {
        serviceMethodAvailability?.let { serviceMethodAvailable ->
            // Each icon's description is resolved, but not added to the options' content description
            if (serviceMethodAvailable.carside.isAvailable == true) {
                val icon = CarryoutIcon.CARSIDE_DELIVERY
                stringResource(icon.description)
                add(icon)
            }
            if (serviceMethodAvailable.carryout.isAvailable == true) {
                val icon = CarryoutIcon.IN_STORE
                stringResource(icon.description)
                add(icon)
            }
            if (serviceMethodAvailable.pickup.isAvailable == true) {
                val icon = CarryoutIcon.PICKUP_WINDOW
                stringResource(icon.description)
                add(icon)
            }
        }
    }

    // The Scaffold gets a medium top inset, and its inner padding is applied to the LazyColumn.
    // The list has a single item that holds all of the content.
    Scaffold(
        modifier = Modifier
            .padding(
                top = DomSize.medium
            ),
        containerColor = DomColor.white,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues),
        ) {
            item {
                // Both the Box and the Column mark their subtree with invisibleToUser() and do not
                // merge their children's semantics.
                Box(
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            invisibleToUser()
                        },
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    Column(
                        modifier = Modifier
                            .semantics(mergeDescendants = false) {
                                invisibleToUser()
                            }
                    ) {
                        //Address cell info
                        AddressCellInfo(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag(STORE_INFO_ADDRESS_CELL_INFO_TEST_TAG),
                            addressCellInfoStates = AddressCellInfoStates(
                                infoText = storeUiModel.address,
                                secondaryInfoText = "${storeUiModel.city}, ${storeUiModel.region} ${storeUiModel.postalCode}",
                                tertiaryInfo = storeUiModel.openLabel.orEmpty(),//do not localize
                                orderNumber = "",
                                callNumber = storeUiModel.phone,
                                isOpen = storeUiModel.isOpen,
                                isSelected = false
                            ),
                        )
                        // The spacer and the options row are drawn together, so an empty list
                        // leaves no gap above the divider.
                        if (iconList.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(DomSize.large))
                            CarryoutOptions(
                                modifier = Modifier
                                    .semantics(mergeDescendants = true) {
                                        contentDescription = contentDescriptionAddressCell
                                    },
                                iconList = iconList
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = DomSize.large)
                        )
                        // A null availability object or null hours become "". Note that pickup
                        // hours go into the deliveryHours slot and are shown under the delivery
                        // label.
                        StoreHoursView(
                            carryoutHours = serviceMethodAvailability?.carryout?.availableHours.orEmpty(),//TODO how should we handle missing values?
                            deliveryHours = serviceMethodAvailability?.pickup?.availableHours.orEmpty(),
                            carsideHours = serviceMethodAvailability?.carside?.availableHours.orEmpty(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the hours title, then one row per option. A row appears only if its hours string has a
 * non-whitespace character, so "" or "  " hides that row. Rows keep the order carryout, delivery,
 * carside.
 */
@Composable
fun StoreHoursView(
    carryoutHours: String,
    deliveryHours: String,
    carsideHours: String,
) {
    // All four labels are resolved on every recomposition, even when the row that uses a label is
    // skipped.
    val carryoutHoursLabel = stringResource(id = R.string.carryout)
    val deliveryHoursLabel = stringResource(id = R.string.delivery)
    val carsideHoursLabel = stringResource(id = R.string.dom_carside_delivery)
    val storeHoursLabel = stringResource(id = R.string.todays_store_hours)

    Column(modifier = Modifier
        .semantics(mergeDescendants = false) {
            invisibleToUser()
        }
        .testTag(STORE_HOURS_VIEW_TEST_TAG)){
        Text(
            text = storeHoursLabel,
            modifier = Modifier,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )
        // Each row's spacer comes before it, so the title never has a trailing gap. The gap
        // appears only between shown elements.
        if (carryoutHours.isNotBlank()) {
            Spacer(modifier = Modifier.height(DomSize.large))
            StoreHoursItem(type = carryoutHoursLabel, hour = carryoutHours)
        }
        if (deliveryHours.isNotBlank()) {
            Spacer(modifier = Modifier.height(DomSize.large))
            StoreHoursItem(type = deliveryHoursLabel, hour = deliveryHours)
        }
        if (carsideHours.isNotBlank()) {
            Spacer(modifier = Modifier.height(DomSize.large))
            StoreHoursItem(type = carsideHoursLabel, hour = carsideHours)
        }
    }
}

/**
 * Draws one label–value row at full width, with its semantics merged into one node and marked
 * invisibleToUser().
 */
@Composable
fun StoreHoursItem(
    type: String,
    hour: String,
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true)
        {
            invisibleToUser()
        },
        horizontalArrangement = Arrangement.SpaceBetween)
    {
        // The weights 1.25 and 0.75 share the row width in a 5:3 ratio. On a 320dp row that is
        // 200dp for the label and 120dp for the hours.
        Text(
            text = type,
            modifier = Modifier.weight(1.25f),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1,
        )
        Text(
            text = hour,
            modifier = Modifier.weight(.75f),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )
    }
}
