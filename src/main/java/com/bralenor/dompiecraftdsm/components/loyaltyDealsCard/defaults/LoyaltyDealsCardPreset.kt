/*
 * Sealed base that ties each preset to fixed card data.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardData

/**
 * Each subclass must pass its LoyaltyDealsCardData.
 */
sealed class LoyaltyDealsCardPreset(val data: LoyaltyDealsCardData)
