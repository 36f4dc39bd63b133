/*
 * Holds one anchor tab's data: a title, an optional drawable resource id and an optional count.
 */
package com.bralenor.dompiecraftdsm.components.anchorNavigation

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AnchorItem(
    val title: String,
    val image: Int? = null,
    val quantity: Int? = null,
)
