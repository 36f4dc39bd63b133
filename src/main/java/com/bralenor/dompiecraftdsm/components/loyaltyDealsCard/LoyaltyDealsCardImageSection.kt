/*
 * An immutable value pairing a path string with optional description styling and labels, with
 * data-class equality and copy.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum

/**
 * Every description field must be passed, even as null; only tileType, section and bottomLabel may
 * be omitted.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardImageSection(
    val path: String,
    val description: String?,
    val descriptionColor: Color?,
    val descriptionBackgroundColor: Color?,
    val descriptionBorderColor: Color?,
    val descriptionIcon: Int?,
    val descriptionIconColor: Color?,
    val tileType: String? = null,
    val section: DOMAsyncImageEnum? = null,
    val bottomLabel: String? = null,
)
