/*
 * Deep-link action run on return from Cash App. When the session has a store profile, it first
 * pushes that store's data into the remote configuration, then starts the Cash App timeout and
 * finishes the activity.
 */
package com.bralenor.deeplink

import com.bralenor.checkout.CashAppTimeoutHelper
import com.bralenor.common.BaseActivity
import com.bralenor.factory.Factory

class DeeplinkCashAppAction() : DeepLinkAction() {

  override fun execute(activity: BaseActivity?) {}

  override fun execute(activity: com.bralenor.common.kt.BaseActivity?) {
    val currentSession = activity?.session
    currentSession?.storeProfile?.let { storeProfile ->
      Factory.remoteConfiguration.updateStoreIdAndServiceMethod(
        storeProfile.storeId,
        storeProfile.postalCode,
        storeProfile.region,
        storeProfile.isNGSS,
        null
      )
    }
    // Runs even when the activity or store profile is null, so the timeout starts in every case.
    CashAppTimeoutHelper.startCashAppTimeOut()
    activity?.finish()
  }
}
