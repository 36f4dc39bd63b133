/*
 * Defines dotted string codes that mark loyalty points, deals or rewards as unavailable.
 */
package com.bralenor.domcommons.domain.models.loyalty

const val LOYALTY_POINTS_NOT_AVAILABLE = "loyalty.points.not.available"
const val LOYALTY_DEALS_NOT_AVAILABLE = "loyalty.deals.not.available"
const val LOYALTY_REWARDS_NOT_AVAILABLE = "loyalty.rewards.not.available"
