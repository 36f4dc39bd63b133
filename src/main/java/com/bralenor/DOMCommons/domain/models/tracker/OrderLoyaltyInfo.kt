/*
 * Nullable enrollment flag and points; not a data class, so equality is by identity.
 */
package com.bralenor.domcommons.domain.models.tracker

import java.io.Serializable

class OrderLoyaltyInfo(
    val isEnrolled: Boolean?,
    val rewardedPoints: Int?
) : Serializable
