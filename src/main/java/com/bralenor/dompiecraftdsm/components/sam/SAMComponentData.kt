/*
 * Groups an address, a dispatch type, timing data, optional icon ids and fee, and a cart count.
 */
package com.bralenor.dompiecraftdsm.components.sam

data class SAMComponentData(
    val leadingIconId: Int? = null,
    val trailingIconId: Int? = null,
    val samComponentTimeInfoData: SAMComponentTimeInfoData,
    val address: String,
    val deliveryFee: String? = null,
    val dispatchType: String,
    val cartQuantity: Int = 0
)
