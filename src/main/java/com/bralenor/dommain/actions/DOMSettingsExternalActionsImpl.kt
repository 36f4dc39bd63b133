/*
 * Routes settings requests three ways: a view intent for support, the main NavController for Home,
 * and FullScreenDelegate states for everything else, some with args set before opening.
 */
package com.bralenor.dommain.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import coil3.toUri
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dommain.presentation.view.bottomnavigation.Screens
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions

class DOMSettingsExternalActionsImpl(
    private val mainNavController: NavController,
    private val fullScreenDelegate: FullScreenDelegate,
) : DOMSettingsExternalActions {
    override fun navigateToCustomerSupportPage(
        url: String,
        context: Context,
    ) {
        // The URL passes through coil3's toUri, back to a string, then Uri.parse, so the intent
        // receives an android.net.Uri.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(
                url.toUri().toString(),
            )
        }
        // startActivity throws ActivityNotFoundException when no installed app can open the URL.
        context.startActivity(intent)
    }

    override fun navigateToHome() {
        mainNavController.navigate(Screens.Home.route)
    }

    override fun navigateToLegalAndDisclosures() {
        fullScreenDelegate.open(
            FullScreenState.LEGAL_AND_DISCLOSURE.also {
                it.fullScreenArgs = FullScreenArgs.LegalAndClosure
            },
        )
    }

    override fun navigateToProfile() {
        fullScreenDelegate.open(
            FullScreenState.PROFILE_SETTINGS,
        )
    }

    override fun navigateToSignIn() {
        // Uses the same PROFILE state and Profile(false) as the loyalty sign-in action, so both
        // entry points open one mode.
        fullScreenDelegate.open(FullScreenState.PROFILE.also {
            it.fullScreenArgs = FullScreenArgs.Profile(false)
        })
    }

    override fun navigateToTrackOrder() {
        fullScreenDelegate.open(
            FullScreenState.TRACKER.also {
                it.fullScreenArgs = FullScreenArgs.DefaultFlow
            },
        )
    }
}
