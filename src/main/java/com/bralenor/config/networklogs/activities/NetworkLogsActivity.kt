/*
 * Hosts the analytics log screen: once the base activity has set up its views, it adds a new
 * AnalyticsLogsFragment tagged with its simple class name.
 */
package com.bralenor.config.networklogs.activities

import android.os.Bundle
import com.bralenor.common.BaseActivity
import com.bralenor.config.networklogs.fragments.AnalyticsLogsFragment

class NetworkLogsActivity : BaseActivity() {
    override fun onAfterViews(savedInstanceState: Bundle?) {
        addContentFragment(AnalyticsLogsFragment.newInstance(), AnalyticsLogsFragment::class.java.simpleName)
    }
}
