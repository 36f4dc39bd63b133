/*
 * Exposes one suspend check for whether national deals component images are enabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface NationalDealsComponentImagesUseCase {
    suspend fun isNationalDealsComponentImagesEnabled(): Boolean
}
