/*
 * Holds the screen state for a chosen store and picks the address line the UI shows: the user's
 * address details when the order is delivered, otherwise a street value fixed when the state is
 * built.
 */
package com.bralenor.domcommons.presentation.storeInfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.getAddressDetails
import com.bralenor.domcommons.domain.models.toFullAddress

/**
 *  - This dataclass holds the details of the selected StoreInfo
 *  together with the user's address for the UI.
 *  */
@ExcludeFromJacocoGeneratedReport
data class StoreInfoUIState(
    val storeInfo : StoreInfo,
    val userAddress : AddressInfo? = null,
    val eta : Int = 0,
    val estimatedWaitMinutes:String? = null,
    val showLoadingState : Boolean = false,
    val isFutureOrder : Boolean = false,
    val timeWanted : String? = null,
    val showStoreCardShimmer : Boolean = false,
    val isEstimatedWaitMinutesFeatureEnabled : Boolean = false,
    val shouldUseV2 :Boolean = false
) {

    /**
     * Computed once when the state is built, so copies with a changed userAddress or storeInfo get
     * a freshly derived value.
     */
    private val street: String =
        if (storeInfo.dispatchType == DispatchType.DELIVERY) {
            // A missing user address gives an empty string rather than null.
            userAddress?.streetAddress.orEmpty()
        } else {
            storeInfo.toFullAddress
        }
    /**
     * The address text always comes back non-null, and is empty when a delivery order has no user
     * address.
     */
    fun getAddress(): String =
        if (storeInfo.dispatchType.isDelivery()) {
            userAddress?.getAddressDetails().orEmpty()
        } else {
            street
        }
}
