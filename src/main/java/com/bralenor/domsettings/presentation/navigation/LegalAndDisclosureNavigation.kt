/*
 * Shows a legal and disclosure list and, on top of it, a web view for the page picked from that
 * list, both inside one NavHost. The list passes a page's url and name in a bundle, and the web
 * view route reads them back as string arguments. A LaunchedEffect watches every back stack change
 * and sends the host a FullScreenDataState with a title, back text and close button for the
 * current route. Back handling depends on isFullScreen: in full screen it opens the MORE state
 * through the delegate, otherwise it closes the flow or pops to the list.
 */
package com.bralenor.domsettings.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureView
import com.bralenor.domsettings.presentation.view.webView.DOMWebView
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewAction
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewState
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Argument keys shared by the bundle written in navigateToWebView and the navArguments read on the
 * web view route, so both sides must use these same constants.
 */
const val INTENT_URL = "url"
const val WEB_NAME = "name"

/**
 * Hosts the legal and disclosure list and the web view opened from it, keeping the top bar in sync with the current route.
 */
@Composable
fun LegalAndDisclosureNavigation(
    updateTopBarData: (fullScreenDataState: FullScreenDataState) -> Unit,
    legalAndDisclosureNavController: NavHostController = rememberAutoTaggingNavController(),
    model: LegalAndDisclosureViewModel = koinViewModel(),
    delegate: FullScreenDelegate = koinInject(),
    onBackPressed: (onBackPress: () -> Unit) -> Unit = {},
    isFullScreen: Boolean = false,
) {
    // The effect below stores the web view title on this object before asking it for the route's
    // title, back text and close button.
    val appearance = LegalAndDisclosureBottomSheetAppearance()
    // Back from the web view: in full screen it leaves for the MORE state instead of returning to
    // the list; otherwise it pops back to the list.
    val popBackOrOpenMore = {
        if (isFullScreen) {
            delegate.open(FullScreenState.MORE)
        } else {
            legalAndDisclosureNavController.popBackStack()
        }
    }
    // shouldFetchNewData is false: closing the legal flow asks the host for no refresh.
    val closeFullScreen = {
        delegate.dispatch(
            FullScreenEvent.CloseFullScreenFlow(true, shouldFetchNewData = false)
        )
    }
    // Passed to the list view, which calls it with a page's url and name; the name later becomes
    // the top bar title.
    val navigateToWebView = { url: String, name: String ->
        legalAndDisclosureNavController.navigateTo(
            bundleOf(INTENT_URL to url, WEB_NAME to name),
            LegalAndDisclosureNavigationScreens.WebViewRoute.route,
            LegalAndDisclosureNavigationScreens.LegalAndDisclosures.route,
        )
    }
    // Keyed on the controller, so collection restarts only if a different controller is passed;
    // each emitted entry, including the start destination, rebuilds the top bar.
    LaunchedEffect(legalAndDisclosureNavController) {
        legalAndDisclosureNavController.currentBackStackEntryFlow.collect { backStackEntry ->
            val currentRoute = backStackEntry.destination.route
            // Empty on the list route, where no name argument exists, so the stored web view title
            // is left as it was.
            val name = backStackEntry.arguments?.getString(WEB_NAME).orEmpty()
            // For example, opening a page named "Terms" stores "Terms" before getTitleForRoute is
            // asked for the web view route's title.
            if (currentRoute == LegalAndDisclosureNavigationScreens.WebViewRoute.route && name.isNotEmpty()) {
                appearance.setWebViewTitle(name)
            }

            val title = appearance.getTitleForRoute(currentRoute)
            appearance.showBackButtonForRoute()
            // showBack is true on both routes; only the title, the back text and the close button
            // come from the appearance.
            updateTopBarData(
                FullScreenDataState(
                    title = title,
                    subTitle = null,
                    showBack = true,
                    showClose = appearance.showCloseButtonForRoute(),
                    headerColor = DomColor.regularSecondaryBackground,
                    contentColor = DomColor.backgroundPrimary,
                    backText = appearance.getBackTextForRoute(currentRoute),
                )
            )
        }
    }

    NavHost(
        navController = legalAndDisclosureNavController,
        startDestination = LegalAndDisclosureNavigationScreens.LegalAndDisclosures.route,
    ) {
        composable(
            route = LegalAndDisclosureNavigationScreens.LegalAndDisclosures.route,
        ) {
            // System back on the list: full screen goes to the MORE state, otherwise the whole
            // legal flow closes.
            BackPressHandler {
                if (isFullScreen) {
                    delegate.open(FullScreenState.MORE)
                } else {
                    closeFullScreen()
                }
            }

            // Registers the same outcome with the host's own back action, so its back button and
            // system back agree.
            onBackPressed {
                if (!isFullScreen) {
                    closeFullScreen()
                } else {
                    delegate.open(FullScreenState.MORE)
                }
            }

            LegalAndDisclosureView(model, delegate, navigateToWebView)
        }
        composable(
            route = LegalAndDisclosureNavigationScreens.WebViewRoute.route,
            arguments = listOf(
                // the values come in navigateToWebView's bundle, not in the route: a default keeps them optional
                navArgument(INTENT_URL) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(WEB_NAME) {
                    type = NavType.StringType
                    defaultValue = ""
                },
            ),
        ) { backStackEntry ->
            val url = backStackEntry.arguments?.getString(INTENT_URL).orEmpty()
            // A missing url argument gives an empty string here, from orEmpty or the route's
            // default.
            val state = DOMWebViewState(url)
            // A load error shows the view model's error dialog, then pops back to the list so the
            // failed page is not left open.
            val action = DOMWebViewAction(
                onReceivedError = {
                    model.showUrlErrorDialog()
                    legalAndDisclosureNavController.popBackStack()
                }
            )
            // Both back paths on the web view share popBackOrOpenMore.
            BackPressHandler {
                popBackOrOpenMore()
            }
            onBackPressed {
                popBackOrOpenMore()
            }
            DOMWebView(
                state = state,
                action = action,
            )
        }
    }
}
