/*
 * Deep-link action that opens the coupons screen from either BaseActivity type. Both overloads
 * share openActivity, which hands the Intent to DeepLinkHelper.navigate instead of starting it
 * directly.
 */
package com.bralenor.deeplink

import android.app.Activity
import android.content.Intent

import com.bralenor.common.BaseActivity
import com.bralenor.coupon.activity.CouponsActivity

class DeepLinkNavigateToLocalCouponsAction(
    private val showNationalTab: Boolean = false
) : DeepLinkAction() {

    override fun execute(activity: BaseActivity) {
        openActivity(activity)
    }

    override fun execute(activity: com.bralenor.common.kt.BaseActivity) {
        openActivity(activity)
    }

    private fun openActivity(activity: Activity) {
        DeepLinkHelper.navigate(activity, Intent(activity, CouponsActivity::class.java))
    }
}
