/*
 * Holds the settings for a drops card's image area: an image path, an optional description with
 * its colors and icon, and two flags whose changes composables can observe.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * copy() keeps the same MutableState objects, so the copies share those flags. The description
 * colors default to DomColor values but are nullable, so a caller can still pass null.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDropsCardImageSection(
    val path: String,
    val description: String?,
    val descriptionColor: Color? = DomColor.blue,
    val descriptionBackgroundColor: Color? = DomColor.white,
    val descriptionBorderColor: Color? = DomColor.blue,
    val descriptionIcon: Int?,
    val descriptionIconColor: Color? = DomColor.blue,
    val tileType: String? = null,
    val section: DOMAsyncImageEnum? = null,
    val isDropsBoxClosed: MutableState<Boolean>,
    val showButtonPostAnimation: MutableState<Boolean>,
    val boxLidImage: String? = null
)
