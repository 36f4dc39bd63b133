/*
 * Deep-link action that starts the menu screen. Only the kt-package BaseActivity overload does
 * anything, and a null activity is ignored.
 */
package com.bralenor.deeplink

import android.content.Intent

import com.bralenor.common.BaseActivity
import com.bralenor.product.menu.activites.MenuActivity

class DeepLinkMenuAction : DeepLinkAction() {
  override fun execute(activity: BaseActivity?) {}

  override fun execute(activity: com.bralenor.common.kt.BaseActivity?) {
    activity?.startActivity(Intent(activity, MenuActivity::class.java))
  }
}
