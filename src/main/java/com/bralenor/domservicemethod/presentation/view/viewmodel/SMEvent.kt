/*
 * Defines a closed set of service-method events. Data classes carry the inputs an event needs,
 * while data objects are signals with no payload, such as clearing or resetting state. Because the
 * hierarchy is sealed, a when over it can be exhaustive, so adding a subtype forces every such
 * when to handle it.
 */
package com.bralenor.domservicemethod.presentation.view.viewmodel

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.OrderType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.SMAddressData

sealed class SMEvent {
    data class SelectOrderType(val orderType: OrderType) : SMEvent()
    data class SelectDispatchType(val dispatchType: DispatchType) : SMEvent()
    data object FetchCampusRegions : SMEvent()
    data class FetchCampusSites(val regionId: Int) : SMEvent()
    data class FetchCampusBuildings(val siteId: Int) : SMEvent()
    /**
     * The callback takes part in data-class equality, so two events with the same flag but
     * different lambda instances are not equal. shouldForceRemoveDeals defaults to false.
     */
    data class ConfirmDeliveryLocation(
        val shouldForceRemoveDeals: Boolean = false,
        val onConfirmationDelivery: (Any?, Any?, Any?) -> Unit
    ) : SMEvent()

    /**
     * serviceMethodType may be omitted and is then null, unlike ConfirmCarryoutLocation where it
     * is required.
     */
    data class OnDealInvalidServiceMethodSecondaryAction(
        val serviceMethodType: ServiceMethodType? = null,
        val onConfirmationDelivery: (Any?, Any?, Any?) -> Unit
    ) : SMEvent()

    data class ConfirmCarryoutLocation(
        val serviceMethodType: ServiceMethodType,
        val shouldForceRemoveDeals: Boolean = false,
        val onConfirmationDelivery: (Any?, Any?, Any?) -> Unit
    ) : SMEvent()

    data object ClearSearch : SMEvent()
    data class UpdateCarryoutZipCode(val carryoutZipCode: String) : SMEvent()
    data class FindNearStoreByCarryoutAddress(val addressData: SMAddressData) : SMEvent()
    data class FindNearStoreByDeliveryAddress(val addressData: SMAddressData) : SMEvent()
    data object ClearNotificationState : SMEvent()
    data class FetchStoreById(val addressData: SMAddressData, val storeId: String) : SMEvent()
    data object FetchStoreInfo : SMEvent()
    /**
     * storeId defaults to null, so a time change can be sent without naming a store.
     */
    data class FutureDateTimeChange(val futureTimeState: FutureTimeState, val storeId: String? = null): SMEvent()
    data object ClearOrderType : SMEvent()
    data object ClearOrderFlags : SMEvent()
    data object ClearErrorMessage : SMEvent()
    /**
     * store is nullable, so this event may carry no store at all.
     */
    data class SaveStore(val store: StoresV2Query.Store?) : SMEvent()
    data object ResetData : SMEvent()
}
