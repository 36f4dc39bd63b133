/*
 * Wraps the promo presentation response that the session's offer-filtering extension functions
 * read from.
 */
package com.bralenor.digitalwallet.model.session

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse

data class DigitalWalletSession(
    val promoPresentationResponse: DigitalWalletPromoPresentationResponse,
)
