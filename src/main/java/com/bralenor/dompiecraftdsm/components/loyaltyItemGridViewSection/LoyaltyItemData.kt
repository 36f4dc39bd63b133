/*
 * Display data for one tile in the loyalty grid: title, optional image path and image parameters,
 * value, and slots flag.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemGridViewSection

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams

data class LoyaltyItemData(val title: String,
                           val imagePath: String?,
                           val imageExtraParam: DOMAsyncImageParams? = null,
                           val value: String,
                           val hasSlots: Boolean = false)
