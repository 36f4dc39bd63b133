package com.bralenor.deeplink

import android.content.Intent

import com.bralenor.activities.HistoricalListActivity
import com.bralenor.common.BaseActivity

class DeepLinkNavigateToHistoricalList : DeepLinkAction() {

    override fun execute(activity: BaseActivity?) {}

    /**
     * Only the Kotlin base activity overload navigates; a null activity is silently ignored.
     */
    override fun execute(activity: com.bralenor.common.kt.BaseActivity?) {
        activity?.startActivity(Intent(activity, HistoricalListActivity::class.java))
    }
}
