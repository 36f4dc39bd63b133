/*
 * Supplies a default badge binding for member-only badges. bind makes the opposite visibility
 * calls to the challenge badge, then sets the icon from the enable flag and the title text from
 * the context. The private helpers run only from bind, and each writes to a single view.
 */
package com.bralenor.digitalwallet.components.badgebindings

import com.bralenor.digitalwallet.components.DigitalWalletBadgeBinding
import com.bralenor.digitalwallet.components.DigitalWalletBadgeContext
import com.vallerel.R
import com.vallerel.databinding.DigitalWalletBadgeViewBinding

interface MemberOnlyBadgeBinding: DigitalWalletBadgeBinding {

    override fun DigitalWalletBadgeViewBinding.bind(context: DigitalWalletBadgeContext) {
        dwBadgeMemberOnly.visible()
        dwBadgeImageIv.gone()
        // A true flag shows dw_digital_unlock on dwBadgeIcon, and false shows dw_digital_lock.
        bindEnabling(enable = context.enable)
        bindTitle(context.title)
    }

    private fun DigitalWalletBadgeViewBinding.bindEnabling(enable: Boolean) {
        if (enable) this.enableWidget() else this.disableWidget()
    }

    private fun DigitalWalletBadgeViewBinding.bindTitle(title: String) {
        this.dwBadgeTitle.text = title
    }

    private fun DigitalWalletBadgeViewBinding.disableWidget() {
        this.dwBadgeIcon.setImageResource(R.drawable.dw_digital_lock)
    }

    private fun DigitalWalletBadgeViewBinding.enableWidget() {
        this.dwBadgeIcon.setImageResource(R.drawable.dw_digital_unlock)
    }

}
