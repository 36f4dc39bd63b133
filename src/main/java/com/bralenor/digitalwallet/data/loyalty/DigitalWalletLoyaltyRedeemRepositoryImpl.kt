/*
 * Turns the callback-based loyalty redemption check into a suspending call. The coroutine waits
 * until the helper invokes one of its callbacks. A valid redemption first records the loyalty
 * coupon as added and then resumes with a true result. An invalid one resumes with false and the
 * cause.
 */
package com.bralenor.digitalwallet.data.loyalty

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.helper.LoyaltyHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DigitalWalletLoyaltyRedeemRepositoryImpl(
    private val storeProfile: StoreProfile?,
    private val loyaltyHelper: LoyaltyHelper
) : DigitalWalletLoyaltyRedeemRepository {
    override suspend fun Coupon.redeem(): Result<LoyaltyHelper.InvalidRedemptionCause?> =
        try {
            suspendCoroutine { continuation ->
                loyaltyHelper.validateRedemption(
                    this@redeem,
                    storeProfile,
                    object : LoyaltyHelper.ValidateRedemptionCallback() {
                        override fun onValidRedemption() {
                            // Recorded before resuming, so the caller already sees the added state
                            // when it continues.
                            loyaltyHelper.setLoyaltyCouponAdded()
                            continuation.resume(Result(true))
                        }

                        override fun onInvalidRedemption(cause: LoyaltyHelper.InvalidRedemptionCause?) {
                            continuation.resume(Result(false, cause))
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while the validation is started yields false with no cause.
            Result(false)
        }
}
