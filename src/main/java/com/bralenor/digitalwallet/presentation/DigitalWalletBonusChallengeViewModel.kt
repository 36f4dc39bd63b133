/*
 * Builds an optional feed item for the bonus challenge offer and sets what its click does.
 * feedItem reads the session customer's email, asks the use case for the offer, and copies it with
 * a new onClick. That handler picks a screen state and writes it into the caller's LiveData.
 */
package com.bralenor.digitalwallet.presentation

import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.oauth.DigitalWalletCustomer
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletBonusChallengeUseCase
import com.bralenor.digitalwallet.model.feedItemEffect
import com.bralenor.digitalwallet.model.state.DigitalWalletCouponState
import com.bralenor.digitalwallet.model.state.DigitalWalletOpenMenuScreenState
import com.bralenor.ecommerce.order.models.store.StoreProfile

class DigitalWalletBonusChallengeViewModel(
    private val bonusChallengeUseCase: DigitalWalletBonusChallengeUseCase,
    private val storeProfile: MobileAppSession.() -> StoreProfile? = { DigitalWalletDI.storeProfile(this) },
    private val customer: DigitalWalletCustomer,
) {
    fun feedItem(
        session: MobileAppSession,
        state: MutableLiveData<Any>
    ) = feedItemEffect {
        // A missing customer or email becomes an empty string, and the offer is still fetched with
        // it.
        val email = customer.customer(session)?.email.orEmpty()
        // A null offer gives no item; otherwise only the offer's onClick is replaced.
        bonusChallengeUseCase.fetchBonusChallengeOffer(email)?.let { vo ->
            vo.copy(
                offer = vo.offer.copy(
                    onClick = {
                        // Open the menu when a store is known, otherwise ask to apply the coupon
                        state.value = when (storeProfile(session)) {
                            // The store profile is read again on each click, not once when the
                            // item is built.
                            null -> DigitalWalletCouponState.ApplyCoupon(null)
                            else -> DigitalWalletOpenMenuScreenState
                        }
                    }
                )
            )
        }
    }
}
