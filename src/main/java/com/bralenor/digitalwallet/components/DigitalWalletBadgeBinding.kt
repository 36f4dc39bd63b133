/*
 * Declares how a badge view binding is filled from a DigitalWalletBadgeContext, and names two
 * singleton variants whose binding logic sits in their own interfaces.
 */
package com.bralenor.digitalwallet.components

import com.bralenor.digitalwallet.components.badgebindings.BonusChallengeBadgeBinding
import com.bralenor.digitalwallet.components.badgebindings.MemberOnlyBadgeBinding
import com.vallerel.databinding.DigitalWalletBadgeViewBinding

interface DigitalWalletBadgeBinding : DigitalWalletBindings {
    fun DigitalWalletBadgeViewBinding.bind(context: DigitalWalletBadgeContext)

    data object MemberOnly : MemberOnlyBadgeBinding

    data object BonusChallenge : BonusChallengeBadgeBinding
}
