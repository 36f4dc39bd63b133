/*
 * Image model pairing a source string with an aspect ratio stored as a Double.
 */
package com.bralenor.digitalwallet.model.offer

data class DigitalWalletOfferImageVO(
    val source: String,
    val aspectRatio: Double,
)
