/*
 * A closed set of two badges: one carries a title and the other carries no data.
 */
package com.bralenor.digitalwallet.model.offer

sealed class DigitalWalletBadgeVO {

    data class MemberOnly(val title: String) : DigitalWalletBadgeVO()

    data object BonusChallenge : DigitalWalletBadgeVO()

}
