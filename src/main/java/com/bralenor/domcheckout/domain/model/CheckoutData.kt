/*
 * Immutable holder for checkout inputs: only cartEstimatedWaitMinutes and storeProfileInfo must be
 * passed (storeProfileInfo may still be null), and every other field defaults to null when
 * omitted.
 */
package com.bralenor.domcheckout.domain.model

import com.bralenor.domcheckout.domain.model.tip.TipConfig
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcommons.domain.models.StoreProfileInfo

data class CheckoutData(
    val cartEstimatedWaitMinutes: CartEstimatedWaitMinutes,
    val storeProfileInfo: StoreProfileInfo?,
    val vehicleOptions: VehicleOptions? = null,
    val tipData: TipConfig? = null,
    val allergenWarning: String? = null,
    val cardChargeDateDisclaimer: String? = null,
    val oloPowerOrderId: String? = null,
    val allergenDescription: String? = null
)
