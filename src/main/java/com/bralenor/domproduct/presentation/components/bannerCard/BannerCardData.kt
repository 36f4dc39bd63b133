/*
 * Holds a banner card's image path and on-screen size, which defaults to 350 by 456 dp.
 */
package com.bralenor.domproduct.presentation.components.bannerCard

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

data class BannerCardData(
    val imagePath: String,
    val size: DpSize = DpSize(350.dp, 456.dp),
)
