/*
 * Describes the service-method screen's state as a sealed type with two cases: a Data snapshot
 * holding every screen field, each with a default, or the Error object. Because Data is a data
 * class, a changed state is made with copy() rather than by mutation, and a when over SMDataState
 * needs only these two branches.
 */
package com.bralenor.domservicemethod.presentation.view.viewmodel

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.models.CampusSite
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.SMAddressData
import com.bralenor.domservicemethod.domain.model.Store

import java.util.LinkedHashMap

sealed class SMDataState {
    /**
     * A fresh Data shows loading with carryout selected. Each construction without an explicit map
     * runs buildAddressForms(true), and the LinkedHashMap keeps the forms in insertion order.
     * storeList defaults to empty, while the campus and saved-address lists default to null.
     */
    data class Data(
        val smState: SMState = SMState.Loading,
        val dispatchTypeSelected: DispatchType = DispatchType.CARRYOUT,
        val addressData: SMAddressData = SMAddressData(),
        val selectedStore: StoresV2Query.Store? = null,
        val storeList: List<StoresV2Query.Store> = emptyList(),
        val carryoutZipCode: String? = null,
        val carryoutStoreInfoData: SMCarryoutStoreInfoData? = null,
        val storeInfo: Store? = null,
        val addressForms: LinkedHashMap<AddressType, List<InputField>> = AddressType.buildAddressForms(true),
        val campusRegions: List<CampusRegion>? = null,
        val errorMessage: String? = null,
        val futureDateTimeError: Boolean = false,
        val isLoadingConfirmation: Boolean = false,
        val campusSites: List<CampusSite>? = null,
        val campusBuildings: List<CampusBuilding>? = null,
        val futureTimeState: FutureTimeState = FutureTimeState(),
        val savedAddresses: List<SavedAddressUiModel>? = null,
        val showOrderToggle: Boolean = false,
        val showFutureTimeView: Boolean = false
    ) : SMDataState()
    object Error : SMDataState()
}
