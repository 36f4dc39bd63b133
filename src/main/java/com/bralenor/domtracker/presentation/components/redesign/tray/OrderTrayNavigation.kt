package com.bralenor.domtracker.presentation.components.redesign.tray

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domtracker.presentation.components.redesign.tray.action.TrayNavigationAction
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.OrderTrayScreens
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTray
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.OrderInfoTray
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTray
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTray
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState
import com.bralenor.domtracker.presentation.viewModel.TrackerTrayViewModel

/**
 * This composable is used to bind actual tray contents to the OrderTray
 * Screens contain
 * 1. OrderInfo
 * 2. Updates
 * 3. YourStore
 * 4. Help
 * @param initialRoute is the default route of the tray
 * @param navController to navigate the contents of the Tray
 * @param state is the state of the tray
 * @param action is the action of the tray composable
 * @param trackerTrayViewModel is the view model used by the updates tray
 * @param options are the config params of the tray
 *  */
@Composable
fun OrderTrayNavigation(
    initialRoute: String,
    navController: NavHostController = rememberAutoTaggingNavController(true),
    state: TrayNavigationState,
    action: TrayNavigationAction,
    trackerTrayViewModel: TrackerTrayViewModel,
    options: TrackerThemeOptions? = TrackerThemeOptions.DEFAULT
) {
    // startDestination is read when the graph is first built, so a later change to initialRoute
    // does not move an already shown tray; switching tabs after that goes through navController.
    NavHost(navController = navController, startDestination = initialRoute) {

        // Each route string here must match the one OrderTrayTabs navigates to, or a tab tap fails
        // to reach a destination.
        composable(route = OrderTrayScreens.OrderInfo.route) {
            OrderInfoTray(state = state)
        }

        // Only the Updates screen takes the view model; the other screens render from the slices
        // of state passed down.
        composable(route =  OrderTrayScreens.Updates.route) {
            UpdatesTray(
                viewModel = trackerTrayViewModel,
                updatesTrayState = state.updatesTrayState
            )
        }

        // YourStore is the only screen given theme options, so a null options value reaches just
        // this tray.
        composable(route = OrderTrayScreens.YourStore.route) {
            YourStoreTray(
                state = state.yourStoreTrayState,
                options = options ?: TrackerThemeOptions.DEFAULT
            )
        }

        // Help receives the button callbacks from action rather than handling clicks itself,
        // leaving report and survey handling to the caller.
        composable(route = OrderTrayScreens.Help.route){
            HelpTray(
                state = state.helpTrayState,
                onReportIssueButtonClicked = action.onReportIssueButtonClicked,
                onSurveyButtonClicked = action.onSurveyButtonClicked
            )
        }

    }
}
