/*
 * Loader step that always runs and initializes the shared LaunchDarklyManager singleton with the
 * application.
 */
package com.bralenor.loader

import android.app.Application
import com.bralenor.MobileAppSession
import com.bralenor.config.LaunchDarklyManager

class LaunchDarklyLoaderTask(session: MobileAppSession, val application: Application) : ApplicationLoaderTask(session) {

    override fun getStatus() = 9

    override fun shouldExecute() = true

    /**
     * Each execution calls initialize again, replacing the singleton's client and deviceId.
     */
    override fun executeTask(session: MobileAppSession) =
        LaunchDarklyManager.getInstance().initialize(application)
}
