/*
 * Bundles the click callbacks an order-online tile hands back to its caller; the two extra CTA
 * callbacks default to no-ops.
 */
package com.bralenor.dompiecraftdsm.components.orderOnlineTile

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class OrderOnlineTileAction(
    val onCTAClick: () -> Unit,
    val onAddressBarClick: () -> Unit,
    val onSeeFullMenuCTAClick: () -> Unit = {},
    val onFindADealCTAClick: () -> Unit = {},
)
