/*
 * Builds loyalty answers from the loyalty and customer managers and wraps each in a Result. On
 * success it is true with the value. If any read throws, it is false with no data.
 */
package com.bralenor.digitalwallet.data.loyalty

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.digitalwallet.data.model.DigitalWalletLoyaltyResponse
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.LoyaltyManager

class DigitalWalletLoyaltyRepositoryImpl(
    private val loyaltyManager: LoyaltyManager,
    private val customerManager: CustomerManager
) : DigitalWalletLoyaltyRepository {
    override suspend fun fetchLoyalty(): Result<DigitalWalletLoyaltyResponse> = try {
        Result(
            true,
            DigitalWalletLoyaltyResponse(
                availablePizzas = loyaltyManager.calculateNumberOfFreeBaseItems(),
                points = loyaltyManager.points(),
                maximumPoints = loyaltyManager.numberOfBaseCouponPoints,
                pendingPoints = loyaltyManager.numberOfPendingPoints,
                remainingPoints = loyaltyManager.numberOfRemainingPoints
            )
        )
    } catch (e: Exception) {
        Result(false)
    }

    /**
     * Returns true only when loyalty is offered, the customer is profiled and the customer is not
     * yet enrolled; the enrollment lookup runs only if the first two hold.
     */
    override suspend fun isUserNotEnrolledInLoyalty(isProfiledCustomer: Boolean): Result<Boolean> = try {
        Result(
            true,
            loyaltyManager.isLoyaltyAvailable && isProfiledCustomer && !customerManager.isCustomerEnrolledInLoyalty
        )
    } catch (e: Exception) {
        Result(false)
    }

    /**
     * Remainder of remaining points over base coupon points, e.g. 14 remaining with a base of 6
     * gives 2. A zero base throws, so 0 is returned instead.
     */
    private fun LoyaltyManager.points() =
        try {
            numberOfRemainingPoints % numberOfBaseCouponPoints
        } catch (e: Exception) {
            0
        }
}
