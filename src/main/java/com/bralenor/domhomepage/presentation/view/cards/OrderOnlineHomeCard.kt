/*
 * Renders the home page's order-online tile by turning a CardUIModel.OrderOnline into the data and
 * actions OrderOnlineTile expects. The tile type comes from the two flags isLocated and
 * isProfiled. Location data is built only when both an address and a dispatch type are present.
 * Each tile click becomes a HomeEvent for onHomeEvent, and several of those events carry the
 * current isLocated value. hasStoredMap is passed through as isNewHomeCardButtonsEnabled.
 */
package com.bralenor.domhomepage.presentation.view.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.StoredTimeType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.presentation.extension.getTitle
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTile
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileAction
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileData
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileLocationData
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileType
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * hasStoredMap defaults to false, so callers that leave it out get the tile with
 * isNewHomeCardButtonsEnabled off.
 */
@Composable
fun OrderOnlineHomeCard(
    onHomeEvent: (HomeEvent) -> Unit,
    data: CardUIModel.OrderOnline,
    hasStoredMap: Boolean = false,
) {
    // onCTAClick and onSeeFullMenuCTAClick send the same OnOrderOnlineCTAClick event with
    // data.isLocated, so the handler cannot tell these two taps apart. Each lambda reads data when
    // it is clicked.
    OrderOnlineTile(
        modifier = Modifier.padding(horizontal = DomSize.medium),
        data =
            OrderOnlineTileData(
                type = mapOrderOnlineTileType(data.isLocated, data.isProfiled),
                profileName = data.profileName,
                locationData = data.mapOrderOnlineTileLocationData(),
                isNewHomeCardButtonsEnabled = hasStoredMap,
            ),
        action =
            OrderOnlineTileAction(
                onCTAClick = { onHomeEvent(HomeEvent.OnOrderOnlineCTAClick(data.isLocated)) },
                onAddressBarClick = { onHomeEvent(HomeEvent.OnOrderOnlineAddressBarClick) },
                onSeeFullMenuCTAClick = { onHomeEvent(HomeEvent.OnOrderOnlineCTAClick(isLocated = data.isLocated)) },
                onFindADealCTAClick = { onHomeEvent(HomeEvent.OnFindADealCTAClick(isLocated = data.isLocated)) },
            ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OrderOnlineHomeCardPreview() {
    // With both flags true, this sample maps to PROFILED_LOCATED. Its non-blank address and
    // DELIVERY dispatch type mean location data is built.
    val page =
        CardUIModel.OrderOnline(
            backgroundMediaType = BackgroundMediaType.Video,
            isLocated = true,
            isProfiled = true,
            profileName = "profileName",
            storedTimeInfo = "15" to StoredTimeType.STORE_ETA,
            address = "Address...",
            dispatchType = DispatchType.DELIVERY,
        )

    OrderOnlineHomeCard(onHomeEvent = {}, data = page)
}

/**
 * Returns null, so the tile shows no location data, when the address is null, empty or
 * whitespace-only, or when dispatchType is null. For example, address "  " gives null. Otherwise
 * storedTimeInfo is split into its two parts: "15" to STORE_ETA becomes storedTime "15" and
 * storedTimeTypeName "STORE_ETA". A null second part gives a null name.
 */
@Composable
private fun CardUIModel.OrderOnline.mapOrderOnlineTileLocationData(): OrderOnlineTileLocationData? =
    if (address.isNullOrBlank() || dispatchType == null) {
        null
    } else {
        OrderOnlineTileLocationData(
            storedTimeInfoData =
                StoredTimeInfoData(
                    storedTime = storedTimeInfo.first,
                    storedTimeTypeName = storedTimeInfo.second?.name,
                ),
            address = address,
            storeCity = storeCity,
            storeState = storeState,
            storeZipCode = storeZipCode,
            deliveryFee = deliveryFee,
            dispatchType = dispatchType.getTitle(),
        )
    }

/**
 * The branches are checked in order, so both flags true is matched first. Located only gives
 * NOT_PROFILED_LOCATED and profiled only gives PROFILED_NOT_LOCATED. For example, isLocated=false
 * and isProfiled=true fail the first two checks and return PROFILED_NOT_LOCATED. Neither flag set
 * falls through to NOT_PROFILED_NOT_LOCATED.
 */
private fun mapOrderOnlineTileType(
    isLocated: Boolean,
    isProfiled: Boolean,
): OrderOnlineTileType =
    if (isLocated && isProfiled) {
        OrderOnlineTileType.PROFILED_LOCATED
    } else if (isLocated) {
        OrderOnlineTileType.NOT_PROFILED_LOCATED
    } else if (isProfiled) {
        OrderOnlineTileType.PROFILED_NOT_LOCATED
    } else {
        OrderOnlineTileType.NOT_PROFILED_NOT_LOCATED
    }
