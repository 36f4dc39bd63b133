/*
 * Holds a nullable selected pill index, a scroll flag and pill alpha.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation.data

data class PillsData(
    val selectedPillIndex: Int?,
    val shouldShowOnScroll: Boolean = false,
    val animatedPillsAlpha: Float
)
