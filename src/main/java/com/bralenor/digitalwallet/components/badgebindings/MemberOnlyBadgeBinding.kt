package com.bralenor.digitalwallet.components.badgebindings

import com.bralenor.digitalwallet.components.DigitalWalletBadgeBinding
import com.bralenor.digitalwallet.components.DigitalWalletBadgeContext
import com.vallerel.R
import com.vallerel.databinding.BadgeLayoutBinding

interface MemberOnlyBadgeBinding: DigitalWalletBadgeBinding {

    override fun BadgeLayoutBinding.bind(context: DigitalWalletBadgeContext) {
        // This is the reverse of the challenge badge: the member-only block is shown and the image
        // is hidden.
        dwBadgeMemberOnly.visible()
        dwBadgeImageIv.gone()
        bindEnabling(enable = context.enable)
        bindTitle(context.title)
    }

    /**
     * Both branches set the icon, so a reused layout never keeps the lock state from an earlier
     * bind.
     */
    private fun BadgeLayoutBinding.bindEnabling(enable: Boolean) {
        if (enable) this.enableWidget() else this.disableWidget()
    }

    private fun BadgeLayoutBinding.bindTitle(title: String) {
        this.dwBadgeTitle.text = title
    }

    private fun BadgeLayoutBinding.disableWidget() {
        this.dwBadgeIcon.setImageResource(R.drawable.dw_digital_lock)
    }

    private fun BadgeLayoutBinding.enableWidget() {
        this.dwBadgeIcon.setImageResource(R.drawable.dw_digital_unlock)
    }

}
