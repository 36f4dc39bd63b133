/*
 * Wraps a suspending function from T to R so it can be called directly as a value.
 */
package com.bralenor.digitalwallet.domain.mapper

data class DigitalWalletOfferInfluence<T, R> (
    private val influence: suspend (data: T) -> R,
) {
    suspend operator fun invoke(data: T): R = influence(data)
}
