/*
 * Renders the selected store's details from the view model's state, collected only while the
 * lifecycle is at least STARTED. When the state yields store info, the code shows an address cell,
 * then any carryout options, then a divider and today's hours. The carryout icon list is built
 * from three availability flags in a fixed order. StoreHoursView adds a heading and one row per
 * non-blank hours string, and StoreHoursItem draws each row. Each container and row is marked
 * invisible to accessibility services.
 */
package com.bralenor.domservicemethod.presentation.view.steps.storeinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bralenor.dompiecraftdsm.components.addresscell.CarryoutOptions
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMViewModel
import com.bralenor.domservicemethod.presentation.view.viewmodel.asData

const val STORE_INFO_ADDRESS_CELL_INFO_TAG = "StoreInfoAddressCell"

/**
 * Shows the selected store's address, its carryout options and today's store hours.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SMStoreInfoView(viewModel: SMViewModel) {
    // Collection pauses below STARTED, and each new state emission recomposes this function.
    val serviceMethodData by
        viewModel.state
            .collectAsStateWithLifecycle(
                minActiveState = Lifecycle.State.STARTED,
            )

    // Both asData() and storeInfo are reached through safe calls, so a null at either step leaves
    // storeInfo null and the Box renders nothing.
    val storeInfo = serviceMethodData.asData()?.storeInfo
    // This label comes from selectedStore, not from storeInfo. If any link in the chain is null,
    // orEmpty makes it an empty string, so AddressCellInfo always gets a non-null text.
    val openLabel =
        serviceMethodData
            .asData()
            ?.selectedStore
            ?.openLabel
            .orEmpty()

    // Insertion order is display order: carside, in-store, pickup window. For example, if only
    // carryout and pickup are true, the list is [IN_STORE, PICKUP_WINDOW]. The "== true" checks
    // treat a null storeInfo as every flag being false.
    val carryoutIcons =
        buildList {
            if (storeInfo?.isCarsideAvailable == true) {
                val icon = CarryoutIcon.CARSIDE_DELIVERY
                // The description is resolved in composition; only the icon is kept
                stringResource(icon.description)
                add(icon)
            }
            if (storeInfo?.isCarryoutAvailable == true) {
                val icon = CarryoutIcon.IN_STORE
                stringResource(icon.description)
                add(icon)
            }
            if (storeInfo?.isPickupAvailable == true) {
                val icon = CarryoutIcon.PICKUP_WINDOW
                stringResource(icon.description)
                add(icon)
            }
        }

    Box(
        modifier = Modifier.semantics(mergeDescendants = false) { invisibleToUser() },
    ) {
        // With no store info, the Box stays empty: no address, options, divider or hours.
        if (storeInfo != null) {
            Column(
                modifier = Modifier.semantics(mergeDescendants = false) { invisibleToUser() },
            ) {
                // Two open texts are passed: openText comes from the selected store and
                // storeOpenTime from storeInfo. The phone number's visibility follows isOpen.
                AddressCellInfo(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = false) { invisibleToUser() }
                            .testTag(STORE_INFO_ADDRESS_CELL_INFO_TAG),
                    addressCellInfoStates =
                        AddressCellInfoStates(
                            locationStreet = storeInfo.street,
                            locationDescription = storeInfo.address,
                            openText = openLabel,
                            storeOpenTime = storeInfo.openLabel,
                            phoneNumberText = storeInfo.phone,
                            phoneNumberVisibilityState = storeInfo.isOpen,
                        ),
                )
                // The spacer and options are added only if at least one flag was true, so no empty
                // gap appears when carryout is unavailable.
                if (carryoutIcons.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(DomSize.Large))
                    CarryoutOptions(
                        Modifier.semantics(mergeDescendants = true) { contentDescription = "" },
                        carryoutIcons,
                    )
                }
                // The vertical padding gives the same large gap above and below the line that
                // separates the address block from the hours.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = DomSize.Large),
                )
                // All three arguments are Strings passed by position, so their order must match
                // StoreHoursView's parameters. Swapping two of them would still compile but would
                // label the hours wrongly.
                StoreHoursView(
                    storeInfo.carryoutHours,
                    storeInfo.deliveryHours,
                    storeInfo.carsideHours,
                )
            }
        }
    }
}

/**
 * Shows the "today's store hours" heading, then a labelled row for each hours string that isn't
 * blank, in the order carryout, delivery, carside.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StoreHoursView(
    carryoutHours: String,
    deliveryHours: String,
    carsideHours: String,
) {
    val carryoutLabel = stringResource(R.string.carryout)
    val deliveryLabel = stringResource(R.string.delivery)
    val carsideLabel = stringResource(R.string.dom_carside_delivery)
    val todayStoreHoursLabel = stringResource(R.string.todays_store_hours)

    Column(modifier = Modifier.semantics(mergeDescendants = false) { invisibleToUser() }) {
        Text(
            todayStoreHoursLabel,
            modifier = Modifier,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )
        // takeIf returns null for blank text, which skips both the spacer and the row. For
        // example, if deliveryHours is "  ", only the heading, the carryout row and the carside
        // row appear. Because a spacer precedes each row, the heading never touches the first row.
        carryoutHours.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(DomSize.Large))
            StoreHoursItem(carryoutLabel, carryoutHours)
        }
        deliveryHours.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(DomSize.Large))
            StoreHoursItem(deliveryLabel, deliveryHours)
        }
        carsideHours.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(DomSize.Large))
            StoreHoursItem(carsideLabel, carsideHours)
        }
    }
}

/**
 * Lays out one hours row, with the service label on the left and its hours in bold on the right.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StoreHoursItem(
    type: String,
    hour: String,
) {
    // SpaceBetween pushes the two texts to opposite edges of the full-width row. Top alignment
    // keeps the label level with the first line if the hours text wraps.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { invisibleToUser() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            type,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1,
        )
        Text(
            hour,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )
    }
}
