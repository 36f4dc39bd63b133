/*
 * Maps the loyalty part of a place-order response to OrderLoyaltyInfo, returning null when the
 * response has no loyalty block.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.OrderLoyaltyInfo
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation

internal class OrderLoyaltyMapper : Mapper<PlaceOrderMutation.Loyalty?, OrderLoyaltyInfo?> {
    /**
     * The enrolment flag and rewarded points are copied unchanged.
     */
    override fun map(from: PlaceOrderMutation.Loyalty?): OrderLoyaltyInfo? =
        from?.let {
            OrderLoyaltyInfo(
                isEnrolled = from.isEnrolled,
                rewardedPoints = from.rewardedPoints
            )
        }
}
