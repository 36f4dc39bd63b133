/*
 * Immutable locator UI state: store details, cart item count and optional ETA minutes.
 */
package com.bralenor.domcommons.presentation.locator

import androidx.compose.runtime.Immutable
import com.bralenor.domcommons.domain.models.StoreInfo

@Immutable
data class LocatorUiModel(
    val storeInfo: StoreInfo,
    val cartQuantity: Int,
    val etaMinutes: Int?,
)
