/*
 * Lets two influences be chained with plus: the left one runs first, and its result is passed to
 * the right one.
 */
package com.bralenor.digitalwallet.domain.mapper

operator fun <A, B, C> DigitalWalletOfferInfluence<A, B>.plus(
    influence: DigitalWalletOfferInfluence<B, C>,
): DigitalWalletOfferInfluence<A, C> {
    return DigitalWalletOfferInfluence {
        influence(this(it))
    }
}
