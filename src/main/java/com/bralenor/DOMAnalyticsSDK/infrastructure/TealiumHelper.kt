/*
 * Creates a named Tealium instance from market-specific account and profile settings, with
 * tag-management dispatch and full automatic tracking. The ready instance is stored in a shared
 * field. Callers run initTealium first and then read tealium, which stays null until Tealium's
 * creation callback has run.
 */
package com.bralenor.domanalyticssdk.infrastructure

import android.app.Application
import com.bralenor.domanalyticssdk.domain.model.TealiumEnvironment
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.tealium.autotracking.AutoTracking
import com.tealium.autotracking.AutoTrackingMode
import com.tealium.core.Dispatchers
import com.tealium.core.Modules
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.tagmanagementdispatcher.TagManagement

/**
 * Name under which Tealium.create registers the instance.
 */
private const val INSTANCE_NAME = "tealium_instance"

object TealiumHelper {

    var tealium: Tealium? = null

    fun initTealium(
        application: Application,
        marketThirdPartyConfig: MarketThirdPartyConfig
    ) {
        val config = TealiumConfig(
            application = application,
            accountName = marketThirdPartyConfig.tealiumAccountName(),
            profileName = marketThirdPartyConfig.tealiumProfileName(),
            environment = TealiumEnvironment.toEnvironment(),
            dispatchers = mutableSetOf(Dispatchers.TagManagement),
            modules = mutableSetOf(Modules.AutoTracking)
        ).apply {
            // Switches the AutoTracking module, enabled through modules above, to its full mode.
            options["autotracking_mode"] = AutoTrackingMode.FULL
        }
        // the instance is stored once it has been created
        Tealium.create(INSTANCE_NAME, config) {
            // Inside the creation callback, this refers to the newly created Tealium instance.
            tealium = this
        }
    }
}
