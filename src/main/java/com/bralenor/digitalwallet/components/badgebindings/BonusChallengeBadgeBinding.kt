/*
 * Supplies a default badge binding for bonus challenges: it calls gone() on the member-only view
 * and visible() on the image view, then picks the image from the context's enable flag.
 */
package com.bralenor.digitalwallet.components.badgebindings

import com.bralenor.digitalwallet.components.DigitalWalletBadgeBinding
import com.bralenor.digitalwallet.components.DigitalWalletBadgeContext
import com.vallerel.R
import com.vallerel.databinding.DigitalWalletBadgeViewBinding

interface BonusChallengeBadgeBinding: DigitalWalletBadgeBinding {

    override fun DigitalWalletBadgeViewBinding.bind(context: DigitalWalletBadgeContext) {
        dwBadgeMemberOnly.gone()
        dwBadgeImageIv.visible()
        // An enabled context gets challenge_on and any other gets challenge_off; no title is bound
        // here, unlike the member-only binding.
        dwBadgeImageIv.setImageResource(
            if (context.enable) {
                R.drawable.challenge_on
            } else {
                R.drawable.challenge_off
            }
        )
    }

}
