/*
 * Holds a nullable deal code plus an optional deal and bottom-nav flag.
 */
package com.bralenor.domdeals.presentation.viewData

import com.bralenor.domdeals.domain.model.DealDetails

data class DealDetailsData(
    val dealCode: String?,
    val deal: DealDetails? = null,
    val isFromBottomNav: Boolean = false
)
