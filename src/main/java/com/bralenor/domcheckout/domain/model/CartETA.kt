/*
 * Checkout view of a cart's ETA, defaulting to an empty id and zero minutes.
 */
package com.bralenor.domcheckout.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class CartETA(
    val id: String = "",
    val etaMinutes: Int = 0,
)
