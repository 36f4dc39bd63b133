/*
 * Builds the app's complete list of Koin modules by combining every feature and SDK module with
 * networkKey, debugModule, useCases, actions, imageLoaderModule, viewModelModule, providers,
 * repositories and googlePayConfig. The list is built once, when MainDI is first accessed. The
 * object also holds process-wide mutable settings: a CMS translation file and two feature
 * switches.
 */
package com.bralenor.dommain.infrastructure.di

import com.bralenor.domanalyticssdk.infrastructure.AnalyticsDI
import com.bralenor.domcart.infrastructure.DOMCartDI
import com.bralenor.domcheckout.infrastructure.DOMCheckoutDI
import com.bralenor.domcommons.infrastructure.di.DOMCommonsDI
import com.bralenor.domdeals.infrastructure.DOMDealsDI
import com.bralenor.domgooglepaysdk.infrastructure.DOMGooglePayDI
import com.bralenor.domhomepage.infrastructure.HomePageDI
import com.bralenor.domlocationsdk.infrastructure.DOMLocationDI
import com.bralenor.dommain.cms.CMSLocalization
import com.bralenor.domnetworksdk.di.NetworkDI
import com.bralenor.dompazesdk.infrastructure.DOMPazeDI
import com.bralenor.domproduct.infrastructure.DOMProductDI
import com.bralenor.domprofile.infrastructure.DOMProfileDI
import com.bralenor.domservicemethod.infrastructure.ServiceMethodDI
import com.bralenor.domsettings.infrastructure.DOMSettingsDI
import com.bralenor.domstoragesdk.infrastructure.di.DOMStorageDI
import com.bralenor.domtogglesdk.infrastructure.di.DOMToggleDI
import com.bralenor.domtracker.infrastructure.di.DOMTrackerDI
import com.bralenor.loyalty.infrastructure.DOMLoyaltyDI

import org.koin.core.module.Module

/**
 * Because each let puts its module in front, the final list runs in reverse of the chain:
 * DOMGooglePayDI, DOMPazeDI, DOMTrackerDI and so on back to DOMCommonsDI, then DOMToggleDI,
 * NetworkDI, networkKey, debugModule and useCases. The trailing plus terms apply after the last
 * let, so actions through googlePayConfig come at the very end.
 */
object MainDI {

    // Each feature's modules are placed in front of the ones collected so far
    val module: List<Module> =
        (DOMToggleDI.module +
            NetworkDI.module +
            networkKey +
            debugModule +
            useCases)
            .let { DOMCommonsDI.module + it }
            .let { DOMLocationDI.module + it }
            .let { AnalyticsDI.module + it }
            .let { ServiceMethodDI.module + it }
            .let { HomePageDI.module + it }
            .let { DOMProductDI.module + it }
            .let { DOMStorageDI.module + it }
            .let { DOMCartDI.module + it }
            .let { DOMCheckoutDI.module + it }
            .let { DOMSettingsDI.module + it }
            .let { DOMProfileDI.module + it }
            .let { DOMDealsDI.module + it }
            .let { DOMLoyaltyDI.module + it }
            .let { DOMTrackerDI.module + it }
            .let { DOMPazeDI.module + it }
            .let { DOMGooglePayDI.module + it } +
            actions +
            imageLoaderModule +
            viewModelModule +
            providers +
            repositories +
            googlePayConfig

    /**
     * Stays null until something assigns it, and holds one shared value for the whole process.
     */
    var CMS_TRANSLATION_FILE: CMSLocalization? = null
    /**
     * Starts off and can be switched at runtime, because it is a var.
     */
    var ENABLE_CAMPAIGN_CARD: Boolean = false
    /**
     * Starts off in the same way and can also be changed at runtime.
     */
    var ENABLE_EXPANDABLE_MAP: Boolean = false
}
