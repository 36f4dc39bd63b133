/*
 * Carries the point counts, optional texts, order list and progress colours that describe a
 * loyalty points tally; only orders has a default value, so callers may leave it out and get null.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally

data class LoyaltyPointsTallyData(
    val currentPoints: Int,
    val pendingPoints: Int,
    val totalOfPoints: Int,
    val pointStep: Int,
    val descriptionData: LoyaltyPointsTallyDescriptionData?,
    val linkText: String?,
    val pointsTallyText: String?,
    val orders: LoyaltyPointsTallyOrdersData? = null,
    val rewardsProgressData: LoyaltyPointsTallyRewardsProgressData?
)
