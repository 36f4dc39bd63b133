/*
 * Holds the state of one upsell product tile: selection and loading flags, nullable name, code and
 * image fields, and an optional quantity and tag.
 */
package com.bralenor.dompiecraftdsm.components.upsellProduct

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Only the last three fields have defaults (true, null, null), so every other field must be
 * passed.
 */
@ExcludeFromJacocoGeneratedReport
data class UpsellProductSelectorData(
    val isSelected: Boolean,
    val code: String?,
    val name: String?,
    val imageCode: String?,
    val tileType: String?,
    val imageBaseUrl: String?,
    val isLoading: Boolean,
    val shouldTrackerAutomatically: Boolean = true,
    val quantity: Int? = null,
    val tag: TagDataUI? = null


)
