/*
 * Builds the LoyaltyPoints domain model from the loyalty query result, defaulting missing balances
 * to 0 and missing texts to empty strings. A cart section with its product is attached afterwards,
 * and only when the response contains both.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPointsCart
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPointsProduct
import com.bralenor.domnetworksdk.graphql.model.LoyaltyPointQuery

class LoyaltyPointsMapper : Mapper<LoyaltyPointQuery.Data, LoyaltyPoints?> {

    override fun map(from: LoyaltyPointQuery.Data): LoyaltyPoints? {
        // With no loyalty block there is no model at all: the caller gets null rather than a zero
        // balance.
        val loyaltyPoints = from.loyaltyPoints ?: return null

        val points = LoyaltyPoints(
            pendingPointBalance = loyaltyPoints.pendingPointBalance ?: 0,
            vestedPointBalance = loyaltyPoints.vestedPointBalance ?: 0,
            title = loyaltyPoints.title ?: "",
            message = loyaltyPoints.message ?: "",
            congratsText = loyaltyPoints.congratsText ?: ""
        )

        // Both cart and cart.product must be present; a cart without a product is dropped
        // entirely, so cart stays null. The image URL and focal point pass through as nullable
        // values.
        val cart = from.loyaltyPoints?.cart?.let { cart ->
            cart.product?.let { product ->
                LoyaltyPointsCart(
                    title = cart.title ?: "",
                    description = cart.description ?: "",
                    product = LoyaltyPointsProduct(
                        name = product.name ?: "",
                        variant = product.variant ?: "",
                        points = product.points ?: "",
                        imageBase = ImageBase(
                            product.imageBase?.url,
                            product.imageBase?.focalPointX,
                            product.imageBase?.focalPointY,
                            null
                        ),
                        null
                    )
                )
            }
        }

        // The cart is added through copy, so points is returned as built when there is no cart.
        return if (cart != null) points.copy(cart = cart) else points
    }
}
