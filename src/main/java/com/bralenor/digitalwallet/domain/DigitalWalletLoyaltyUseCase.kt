/*
 * Exposes every repository member through delegation. It adds an extension on the request that
 * turns the fetched loyalty data into a view object, taking the button title, click handler and
 * claim callback from the request.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository
import com.bralenor.digitalwallet.domain.model.DigitalWalletLoyaltyVORequest
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO

class DigitalWalletLoyaltyUseCase(
    private val repository: DigitalWalletLoyaltyRepository
) : DigitalWalletLoyaltyRepository by repository {

    /**
     * The qualified this selects the delegated repository fetchLoyalty rather than this extension
     * on the request; a null body gives null.
     */
    suspend fun DigitalWalletLoyaltyVORequest.fetchLoyalty(): DigitalWalletLoyaltyVO? {
        val loyalty = this@DigitalWalletLoyaltyUseCase.fetchLoyalty().body ?: return null
        // The button is enabled only while availablePizzas is above zero.
        return DigitalWalletLoyaltyVO(
            availablePizzas = loyalty.availablePizzas,
            points = loyalty.points,
            maximumPoints = loyalty.maximumPoints,
            pendingPoints = loyalty.pendingPoints,
            button =
            DigitalWalletOfferButtonVO(
                title = button.title,
                enabled = loyalty.availablePizzas > 0,
                onClick = button.onClick
            ),
            onClaimPointsClick = onClaimPointsClick
        )
    }
}
