/*
 * Shows the More tab's screens inside their own navigation host and pushes that tab's top-bar
 * state to the caller. Whenever isFullScreen changes, a fixed header goes to updateTopBarData: the
 * CMS title, no back button and the theme colours. topBarNavController drives the inner routes,
 * and mainNavController is passed only into the Settings external actions, so those actions move
 * the outer graph.
 */
package com.bralenor.dommain.presentation.view.more

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domsettings.domain.SettingsViewUiData
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions
import com.bralenor.domsettings.presentation.view.SettingsView
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
internal fun MoreNavigation(
    mainNavController: NavHostController,
    topBarNavController: NavHostController = rememberAutoTaggingNavController(),
    startDestination: String,
    isFullScreen: Boolean = false,
    updateTopBarData: (FullScreenDataState) -> Unit = { _ -> },
) {
    val title = cmsString(DOMCMSEnumKeys.MORE)

    // Keyed only on isFullScreen, so a later change to title alone does not re-send the header;
    // the lambda keeps the title read at launch.
    LaunchedEffect(isFullScreen) {
        updateTopBarData(
            FullScreenDataState(
                title = title,
                subTitle = null,
                showBack = false,
                headerColor = DomColor.regularSecondaryBackground,
                contentColor = DomColor.regularPrimaryBackground,
            )
        )
    }

    // startDestination has to name a route registered below, and Settings is the only one, so any
    // other value leaves the host without a start destination.
    NavHost(navController = topBarNavController, startDestination = startDestination) {
        // these are the screens that can be accessed from More tab
        composable(route = MoreNavigationScreens.Settings.route) {
            // Inside a composable destination, Koin resolves the ViewModel from that back stack
            // entry's store.
            val settingsViewModel: SettingsViewModel = koinViewModel()
            val settingsViewUiData = SettingsViewUiData(
                isFullScreenMode = isFullScreen,
            )

            // External view actions are bound with the main nav controller
            val settingsExternalActions: DOMSettingsExternalActions = koinInject(
                parameters = { parametersOf(mainNavController) },
            )

            SettingsView(
                viewModel = settingsViewModel,
                data = settingsViewUiData,
                externalActions = settingsExternalActions,
                context = LocalContext.current,
            )
        }
    }
}
