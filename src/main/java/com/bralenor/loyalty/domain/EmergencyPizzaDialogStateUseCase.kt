/*
 * Picks one of five emergency-pizza dialog states from the customer's loyalty balance. fetchState
 * loads loyalty data through the repository, adds remaining and pending points, and maps the total
 * onto fixed bands. instance builds that repository from the session's loyalty and customer
 * managers.
 */
package com.bralenor.loyalty.domain

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository
import com.bralenor.digitalwallet.data.model.DigitalWalletLoyaltyResponse
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.loyalty.model.EmergencyPizzaDialogState

class EmergencyPizzaDialogStateUseCase(private val loyaltyRepository: DigitalWalletLoyaltyRepository) {

    suspend fun fetchState(): EmergencyPizzaDialogState {
        // A result with no body gets the lowest state, the same one a zero balance gets.
        val loyalty = loyaltyRepository.fetchLoyalty().body ?: return EmergencyPizzaDialogState.TwoOrdersAwayBreadBites

        // Pending points count toward the band, so 15 remaining plus 10 pending gives 25, which is
        // BreadBites.
        val points = loyalty.remainingPoints.plus(loyalty.pendingPoints)

        // Bands are inclusive and contiguous; any total from 60 upward, or below 0, reaches the
        // final else.
        return if (points in 0..9) {
            EmergencyPizzaDialogState.TwoOrdersAwayBreadBites
        } else if (points in 10..19) {
            EmergencyPizzaDialogState.OneOrderAwayBreadBites
        } else if (points in 20..39) {
            EmergencyPizzaDialogState.BreadBites
        } else if (points in 40..59) {
            EmergencyPizzaDialogState.CheesyBread
        } else {
            EmergencyPizzaDialogState.Pizza
        }
    }

    companion object {
        /**
         * Both managers come from the SDK factory for the same session.
         */
        fun instance(session: MobileAppSession): EmergencyPizzaDialogStateUseCase {
            val loyaltyRepository = DigitalWalletDI.loyaltyRepository(
                DominosSDK.getManagerFactory().getLoyaltyManager(session),
                DominosSDK.getManagerFactory().getCustomerManager(session),
            )
            return EmergencyPizzaDialogStateUseCase(loyaltyRepository)
        }
    }
}
