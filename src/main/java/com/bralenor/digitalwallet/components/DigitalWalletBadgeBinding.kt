package com.bralenor.digitalwallet.components

import com.bralenor.digitalwallet.components.badgebindings.BonusChallengeBadgeBinding
import com.bralenor.digitalwallet.components.badgebindings.MemberOnlyBadgeBinding
import com.vallerel.databinding.BadgeRoot

interface DigitalWalletBadgeBinding : DigitalWalletBindings {
    /**
     * Each badge object supplies this through its own binding interface.
     */
    fun BadgeRoot.bind(context: DigitalWalletBadgeContext)

    data object MemberOnly : MemberOnlyBadgeBinding

    data object BonusChallenge : BonusChallengeBadgeBinding
}
