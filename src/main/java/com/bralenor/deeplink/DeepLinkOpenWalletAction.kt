/*
 * Deep-link action that opens the digital wallet. It uses the offer-specific starter when an
 * offerId was given and a plain Intent otherwise, and a null activity does nothing.
 */
package com.bralenor.deeplink

import android.content.Intent

import com.bralenor.common.BaseActivity
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity

class DeepLinkOpenWalletAction(private val offerId: String? = null) : DeepLinkAction() {
  override fun execute(activity: BaseActivity?) {
    activity ?: return
    if (offerId != null) {
      DigitalWalletActivity.startDigitalWalletActivity(activity, offerId)
    } else {
      activity.startActivity(Intent(activity, DigitalWalletActivity::class.java))
    }
  }
}
