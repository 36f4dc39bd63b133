/*
 * Carries everything the deal details header reads: name, description, price data, flags that pick
 * the national layout and the price ribbon, and optional terms and delivery notice.
 */
package com.bralenor.domdeals.presentation.components.dealDetails.headerSection

import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData

data class DealDetailsHeaderSectionData(
    val dealName: String?,
    val dealDescription: String?,
    val priceRibbonData: PriceRibbonData,
    val shouldShowPriceRibbon: Boolean = false,
    val legalCopy: String? = null,
    val termsAndConditions: String? = null,
    val isNational: Boolean = true,
    val deliveryFeeNotice: String? = null,
)
