/*
 * Builds the loyalty products screen model. It first reads the customer's point balance from the
 * repository, then asks the promo presentation data source for offers for that customer and
 * balance. Each offer becomes a LoyaltyProduct, and the products are grouped into sections by
 * point cost, sorted ascending. Each section is marked enabled, short of points, or blocked when
 * the order already holds as many loyalty coupons as the per-order cap allows. The result is null
 * when the loyalty body or the customer is missing.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.android.sdk.core.models.ProductCouponMatch
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyCompat
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository
import com.bralenor.digitalwallet.data.model.DigitalWalletLoyaltyResponse
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionEnabledVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionedProductsVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletProductsVO
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.loyalty.datasource.LoyaltyPromoPresentationDataSource
import com.bralenor.loyalty.datasource.dto.LoyaltyCustomerAttributes
import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationRequest
import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationResponse
import com.bralenor.loyalty.model.LoyaltyProduct
import com.bralenor.loyalty.model.LoyaltyProductCoupon

class DigitalWalletLoyaltyProductsUseCase(
    private val productsDataSource: LoyaltyPromoPresentationDataSource,
    private val customer: AuthorizedCustomer?,
    private val repository: DigitalWalletLoyaltyRepository,
    private val loyaltyCompat: DigitalWalletLoyaltyCompat
) {
    /**
     * Returns null when the loyalty fetch has no body, so the offers request is never made without
     * a balance.
     */
    suspend fun sectionedProducts(appliedCoupons: List<ProductCouponMatch>): DigitalWalletProductsVO? {
        val loyalty = repository.fetchLoyalty().body ?: return null
        return sectionedProducts(loyalty, appliedCoupons)
    }

    private suspend fun sectionedProducts(
        loyalty: DigitalWalletLoyaltyResponse,
        appliedCoupons: List<ProductCouponMatch>
    ): DigitalWalletProductsVO? {
        // A missing customer ends here with null, before any offers request is sent.
        val customer = this.customer ?: return null
        val products =
            productsDataSource.fetchProducts(
                customer.oauthToken,
                LoyaltyPromoPresentationRequest(
                    LoyaltyCustomerAttributes(
                        customerId = customer.customerId,
                        email = customer.email,
                        phone = customer.phone,
                        loyaltyPoints = loyalty.remainingPoints
                    )
                )
            ).body
        // If the offers response has no body, sections fall back to an empty list through orEmpty,
        // but the point balances are still reported.
        return DigitalWalletProductsVO(
            sections = products?.run {
                // The cap arrives as text; a missing or non-numeric value parses to null, which
                // never counts as exceeded.
                products()?.sectioned(
                    loyalty.remainingPoints,
                    maxProductsInOrderExceeded(
                        appliedCoupons,
                        metaData?.maxCouponsPerOrder?.toIntOrNull()
                    )
                )
            }.orEmpty(),
            loyaltyPoints = loyalty.remainingPoints,
            loyaltyPendingPoints = loyalty.pendingPoints
        )
    }

    private fun maxProductsInOrderExceeded(
        appliedCoupons: List<ProductCouponMatch>,
        maxCouponPerOrder: Int?
    ): Boolean {
        // With no cap, sections are never blocked for redemption count.
        if (maxCouponPerOrder == null) return false
        val addedLoyaltyCoupons =
            appliedCoupons.count {
                loyaltyCompat.isLoyaltyCoupon(it.couponDetail)
            }
        // Only coupons that loyaltyCompat recognises as loyalty coupons are counted. For example,
        // with a cap of 2 and two loyalty coupons applied, 2 >= 2 is true and every section
        // becomes MaxRedemptionExceeded.
        return addedLoyaltyCoupons >= maxCouponPerOrder
    }

    /**
     * Null offersToDisplay gives an empty list; missing metadata leaves the image, points,
     * quantity and per-order limit null.
     */
    private fun LoyaltyPromoPresentationResponse.products() =
        offersToDisplay?.map {
            LoyaltyProduct(
                it.description,
                it.metadata?.image,
                LoyaltyProductCoupon(
                    it.id,
                    it.metadata?.points,
                    it.metadata?.quantity,
                    it.metadata?.limitPerOrder
                )
            )
        } ?: emptyList()

    /**
     * The redemption cap is checked before points, so it overrides everything else. For example,
     * with a balance of 40, a 30-point section is Enabled and a 50-point section is
     * NotEnoughPoints.
     */
    private fun List<LoyaltyProduct>.sectioned(
        loyaltyPoints: Int,
        maxProductsInOrderExceeded: Boolean
    ): List<DigitalWalletLoyaltySectionedProductsVO> =
        groupBy {
            it.coupon?.points
        }.entries.map {
            DigitalWalletLoyaltySectionedProductsVO(
                points = it.key,
                products = it.value,
                enableContext =
                if (maxProductsInOrderExceeded) {
                    DigitalWalletLoyaltySectionEnabledVO.MaxRedemptionExceeded
                } else if (it.key != null && loyaltyPoints < it.key!!) {
                    DigitalWalletLoyaltySectionEnabledVO.NotEnoughPoints
                } else {
                    DigitalWalletLoyaltySectionEnabledVO.Enabled
                }
            )
        }.sortedBy {
            // sortedBy puts a null key first, and filterNot then drops that section, so products
            // without points never show.
            it.points
        }.filterNot {
            // Section with no points- shouldn't be displayed
            it.points == null
        }
}
