/*
 * Bundles the callbacks the delivery address form invokes: updating the top bar, showing toasts
 * and navigating to delivery type confirmation with the full address.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.toast.ToastData

/**
 * Only navigateToConfirmDeliveryType has no default, so callers must pass it; the other callbacks
 * default to no-ops.
 */
@ExcludeFromJacocoGeneratedReport
data class DeliveryAddressFormViewAction(
    val updateTopBarData: (FullScreenDataState) -> Unit = {},
    val navigateToConfirmDeliveryType: (DeliveryAddressFullAddressData) -> Unit,
    val showToast: (ToastData) -> Unit = {},
)
