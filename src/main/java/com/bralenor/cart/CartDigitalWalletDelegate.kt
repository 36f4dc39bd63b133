package com.bralenor.cart

import android.view.View
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity
import com.bralenor.utils.setViewVisible
import com.vallerel.R

/**
 * The cart's digital wallet banner: shown once the view model tells the customer has a wallet
 * (digitalWalletExperience: a wallet session); a tap opens the wallet.
 */
class CartDigitalWalletDelegate(private val activity: CartMainActivity) {

    init {
        val banner = activity.findViewById<View>(R.id.cart_digital_wallet_banner)
        banner.setOnClickListener { onDigitalWalletClick(this, activity, it) }
        activity.viewModel.digitalWalletExperience.observe(activity) { shown ->
            if (shown) banner.setViewVisible()
        }
        activity.viewModel.fetchDigitalWalletExperience(activity.session)
    }

    companion object {
        @JvmStatic
        fun onDigitalWalletBannerClick(activity: CartMainActivity, view: View?) =
            DigitalWalletActivity.startDigitalWalletActivity(activity)

        @JvmStatic
        fun onDigitalWalletClick(delegate: CartDigitalWalletDelegate, activity: CartMainActivity, view: View?) =
            onDigitalWalletBannerClick(activity, view)
    }
}
