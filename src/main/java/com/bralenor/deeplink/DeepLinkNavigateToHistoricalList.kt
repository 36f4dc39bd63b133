/*
 * Deep-link action that opens the reorder screen, passing null as the second argument. Only the
 * kt-package BaseActivity overload does anything.
 */
package com.bralenor.deeplink


import com.bralenor.common.BaseActivity
import com.bralenor.reorders.activity.ReorderActivity

class DeepLinkNavigateToHistoricalList : DeepLinkAction() {

    override fun execute(activity: BaseActivity?) {}

    override fun execute(activity: com.bralenor.common.kt.BaseActivity?) {
        activity?.let { ReorderActivity.openActivity(it, null) }
    }
}
