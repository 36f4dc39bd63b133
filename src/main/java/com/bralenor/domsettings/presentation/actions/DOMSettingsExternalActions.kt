package com.bralenor.domsettings.presentation.actions

import android.content.Context

/**
 * Represents the external actions that can be performed from the DOM settings module.
 * This interface defines the methods that can be called to navigate to different screens in the app.
 */
interface DOMSettingsExternalActions {
    /**
     * Navigates to the customer support page in the app.
     * @param url: The url of the customer support page.
     * @param context: Context of where it's called from.
     * @return Unit
     */
    fun navigateToCustomerSupportPage(url: String, context: Context)

    /**
     * Navigates to the sign in page in the app
     * @return Unit
     */
    fun navigateToSignIn()

    /**
     * Navigates to the track order screen in the app
     * @return Unit
     */
    fun navigateToTrackOrder()

    /**
     * Navigates to the home screen in the app.
     * @return Unit
     */
    fun navigateToHome()

    /**
     * Navigates to the profile screen in the app.
     * @return Unit
     */
    fun navigateToProfile()

    /**
     * Navigates to the legal and disclosure screen
     * @return Unit
     */
    fun navigateToLegalAndDisclosures()
}
