/*
 * Bundles an optional title and subtitle with deal data, whose default DealData has code and slot
 * "NONE".
 */
package com.bralenor.domcommons.presentation.fullscreen

data class FullScreenData(
    val title: String? = null,
    val subTitle: String? = null,
    val dealData: DealData = DealData(),
)
