/*
 * Declares the read and the server update of the cart round-up setting.
 */
package com.bralenor.domcart.featureflag

interface StJudeCartRoundUpUseCase {
    suspend fun isProductStJudeCartRoundUpEnabled(): Boolean
    suspend fun updateStJudeCartRoundUpSetting(enabled: Boolean): Boolean
}
