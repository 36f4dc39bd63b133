/*
 * Bundles the callbacks a confirm-delivery-address screen can invoke: finishing the service method
 * with missing-product and missing-deal flags, showing store info, updating the top bar,
 * blockIteration, and going back to carry-out store selection.
 */
package com.bralenor.domservicemethod.data.confirmdeliveryaddress

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData

/**
 * updateTopBarData and backToSelectCarryoutStore default to no-op lambdas, so callers may omit
 * them, while the other three callbacks must always be supplied.
 */
@ExcludeFromJacocoGeneratedReport
data class ConfirmDeliveryAddressViewAction(
    val onFinishServiceMethod: (isMissingProducts: Boolean, isMissingDeals: Boolean) -> Unit,
    val onShowStoreInfoClick: (storeId: String?, isOpen: Boolean?) -> Unit,
    val updateTopBarData: (FullScreenDataState) -> Unit = {},
    val blockIteration: (Boolean) -> Unit,
    val backToSelectCarryoutStore: (DeliveryAddressFullAddressData) -> Unit = {}
)
