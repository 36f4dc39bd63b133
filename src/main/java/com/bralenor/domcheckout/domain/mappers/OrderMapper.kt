/*
 * Builds the OrderInformation for a placed order from the PlaceOrder mutation result. Plain fields
 * are read directly from the nested order. The auto-claimed offer, loyalty and tracker display
 * copy go through injected mappers. extractFormattedAddress flattens the delivery address into one
 * string.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AutoClaimedOffer
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderLoyaltyInfo
import com.bralenor.domcommons.domain.models.tracker.TrackerDisplayCopyModel
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation

internal class OrderMapper(
    private val autoClaimedOfferMapper: Mapper<PlaceOrderMutation.AutoClaimedOffers?, AutoClaimedOffer?>,
    private val orderLoyaltyMapper: Mapper<PlaceOrderMutation.Loyalty?, OrderLoyaltyInfo?>,
    private val trackerDisplayCopyMapper: Mapper<PlaceOrderMutation.TrackerDisplayCopy?, TrackerDisplayCopyModel?>
) :
    Mapper<PlaceOrderMutation.PlaceOrder?, OrderInformation?> {
    /**
     * Returns null only when the whole PlaceOrder is null. If just its order is null, an
     * OrderInformation is still built: the ids and estimated times become empty strings, the other
     * direct fields become null, and the mapped fields get whatever the injected mappers return
     * for null input.
     */
    override fun map(from: PlaceOrderMutation.PlaceOrder?): OrderInformation? =
        from?.let {
            // Only the first payment's type is kept, and a missing or empty payments list gives
            // null.
            OrderInformation(
                orderId = from.order?.orderId.orEmpty(),
                storeOrderId = from.order?.storeOrderId.orEmpty(),
                serviceMethod = from.order?.serviceMethod,
                storeOrderGuid = from.order?.storeOrderGuid.orEmpty(),
                trackerThemeName = from.order?.trackerTheme?.name,
                paymentType = from.order?.payments?.firstOrNull()?.type,
                deliveryAddress = from.order?.address?.extractFormattedAddress(),
                autoClaimedOffer = autoClaimedOfferMapper.map(from.order?.autoClaimedOffers),
                loyalty = orderLoyaltyMapper.map(from.order?.loyalty),
                lowerEstimatedTime = from.order?.estimatedReadyTime?.lowerBound.orEmpty(),
                upperEstimatedTime = from.order?.estimatedReadyTime?.upperBound.orEmpty(),
                trackerDisplayCopy = trackerDisplayCopyMapper.map(from.order?.trackerDisplayCopy)

            )
        }

}
