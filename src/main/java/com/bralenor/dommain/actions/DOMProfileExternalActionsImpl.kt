/*
 * Handles profile-feature navigation. Terms pages are pushed as routes on the profile
 * NavController, while finishing sign-up closes the whole full-screen flow through the delegate.
 */
package com.bralenor.dommain.actions

import androidx.navigation.NavController
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domprofile.presentation.actions.DOMProfileExternalActions
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationScreens

class DOMProfileExternalActionsImpl(
    private val profileNavController: NavController,
    private val delegate: FullScreenDelegate,
) : DOMProfileExternalActions {
    override fun navigateToTermsAndConditions() {
        profileNavController.navigate(
            ProfileNavigationScreens.TermsAndConditions.route,
        )
    }

    override fun navigateToTermsOfUse() {
        profileNavController.navigate(
            ProfileNavigationScreens.TermsOfUse.route,
        )
    }

    /**
     * Ends the full-screen flow through the delegate instead of navigating within the profile
     * graph.
     */
    override fun signUpFinished() {
        delegate.closeFullScreenFlow()
    }
}
