package com.bralenor.domsettings.presentation.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

/**
 * Sealed class representing the navigation screens of the legal and disclosure section.
 *
 * This class defines the screens related to legal and disclosure functionalities in the app.
 * Each screen is represented by an object that holds a unique route identifier.
 *
 * @param route The route identifier for the corresponding screen.
 */
sealed class LegalAndDisclosureNavigationScreens(val route: String) {

    /**
     * Represents the Legal and Disclosures screen.
     */
    object LegalAndDisclosures :
        LegalAndDisclosureNavigationScreens(ScreenTags.LegalAndDisclosureFullScreen.route)

    /**
     * Web view route
     */
    object WebViewRoute : LegalAndDisclosureNavigationScreens(ScreenTags.WebView.route) {

    }
}
