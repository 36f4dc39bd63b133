package com.bralenor.domtracker.presentation.components.redesign.tray

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.redesign.tray.action.TrayNavigationAction
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.OrderTrayScreens
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.OrderTrayTabs
import com.bralenor.domtracker.presentation.viewModel.TrackerTrayViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Share of the available height given to the sheet body, so 0.9 leaves a tenth of the screen
 * visible above the tray.
 */
private const val BOTTOM_SHEET_HEIGHT_FRACTION = .9f

/**
 * Defines the contents of the order tracker bottom tray.
 * The tray has 4 tabs: Order info, Updates, Your store and Help
 * @param onDismiss - callback to get dismiss event
 * @param route - route to get currently selected tab
 * @param navController -  to navigate the tray contents
 * @param state - actual model of the tray
 * @param action - action reference of the tray
 * @param options - themeOptions of type [TrackerThemeOptions]
 * */
@Composable
fun OrderTrayBottomSheet(
    onDismiss: () -> Unit,
    route: String = OrderTrayScreens.OrderInfo.route,
    navController: NavHostController = rememberAutoTaggingNavController(true),
    state: TrayNavigationState,
    action: TrayNavigationAction,
    options: TrackerThemeOptions? = TrackerThemeOptions.DEFAULT
) {
    // Dismissal by gesture and by explicit close both call the same onDismiss, so callers see one
    // event for either path.
    BottomSheet(
        data = BottomSheetDataState(
            title = DOMCMSStrings.get(key = DOMCMSEnumKeys.TRACKER_DETAILS),
            heightFraction = BOTTOM_SHEET_HEIGHT_FRACTION,
            headerColor = DomColor.regularSecondaryBackground,
            contentColor = DomColor.regularSecondaryBackground,
            showClose = true,
        ),
        action = BottomSheetActionState(
            onBackPressed = onDismiss,
            onDismissed = onDismiss,
        ),
    ) {
        Column {
            OrderTrayTabs(route, state.yourStoreTrayState.dispatchType) {
                // The tabs only push a route onto the shared controller; the NavHost in the body
                // owns the back stack, so both must receive the same navController instance or tab
                // taps would not change the body.
                navController.navigate(it)
            }
            OrderTrayNavigation(
                initialRoute = route,
                navController = navController,
                state = state,
                action = action,
                trackerTrayViewModel = koinViewModel(),
                options = options
            )
        }
    }
}
