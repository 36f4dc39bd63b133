/*
 * Holds one tab's title, optional drawable resource image and optional quantity.
 */
package com.bralenor.dompiecraftdsm.components.anchorNavigation

import androidx.annotation.DrawableRes

internal data class TabItem(
    val title: String,
    @DrawableRes val image: Int? = null,
    val quantity: Int? = null,
)
