/*
 * Declares suspending reads of the customer's loyalty balance and of whether an eligible customer
 * still needs to enroll.
 */
package com.bralenor.digitalwallet.data.loyalty

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.digitalwallet.data.model.DigitalWalletLoyaltyResponse

interface DigitalWalletLoyaltyRepository {
    suspend fun fetchLoyalty(): Result<DigitalWalletLoyaltyResponse>
    suspend fun isUserNotEnrolledInLoyalty(isProfiledCustomer: Boolean): Result<Boolean>
}
