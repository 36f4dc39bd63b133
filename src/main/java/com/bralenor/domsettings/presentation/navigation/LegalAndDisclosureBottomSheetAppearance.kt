package com.bralenor.domsettings.presentation.navigation

import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.dompiecraftdsm.extensions.truncateName
import com.bralenor.domsettings.DOMCMSEnumKeys

/**
 * A class that manages the appearance and behavior of the legal and disclosure bottom sheet.
 *
 * This class is used to manage the appearance and behavior of the legal and disclosure bottom sheet.
 *
 */

class LegalAndDisclosureBottomSheetAppearance {
    /**
     * Titles are read from CMS strings once, when the instance is built, so a later change to
     * those strings is not picked up by an existing instance.
     */
    private val titleRouteMap: Map<String?, String> = buildMap {
        put(
            LegalAndDisclosureNavigationScreens.LegalAndDisclosures.route,
            DOMCMSStrings.getValue(DOMCMSEnumKeys.LEGAL_AND_DISCLOSURES.key)
        )
    }

    /**
     * The keys are nullable so a missing current route can be looked up directly and gets the
     * default.
     */
    private val backTextRouteMap: Map<String?, String> = buildMap {
        put(
            LegalAndDisclosureNavigationScreens.LegalAndDisclosures.route,
            DOMCMSStrings.getValue(DOMCMSEnumKeys.MORE.key)
        )
        put(
            LegalAndDisclosureNavigationScreens.WebViewRoute.route,
            DOMCMSStrings.getValue(DOMCMSEnumKeys.BACK.key)
        )
    }

    /**
     * Empty means no title has been set, and the route map title is used.
     */
    private var webViewTitle: String = ""

    // Method to determine if close button should be shown
    fun showCloseButtonForRoute(): Boolean {
        return false
    }

    // Method to determine if back button should be shown
    fun showBackButtonForRoute(): Boolean {
        return true
    }

    // Method to retrieve the title for a route
    fun getTitleForRoute(route: String?, default: String = ""): String {
        // A non-empty web view title set through setWebViewTitle wins over the route map and is
        // cut to 20 characters. When it is empty, the web view route falls through to the map,
        // which holds no entry for it, so the default is returned.
        if (route == LegalAndDisclosureNavigationScreens.WebViewRoute.route && webViewTitle.isNotEmpty()) {
            return webViewTitle.truncateName(20)
        } else {
            return titleRouteMap.getOrDefault(route, default)
        }
    }

    // Method to retrieve the back text for a route
    fun getBackTextForRoute(route: String?, default: String = ""): String {
        return backTextRouteMap.getOrDefault(route, default)
    }

    fun setWebViewTitle(title: String) {
        webViewTitle = title
    }
}
