/*
 * Hosts the profile settings flow as a nested NavHost with four routes: the main settings page,
 * notification settings, personal info and finish sign-in. Each back-stack change is mapped
 * through ProfileSettingsBottomSheetAppearance into a FullScreenDataState for the host's top bar.
 * Every destination registers its back behaviour twice, with BackPressHandler for system back and
 * updateOnBackClick for the top bar's back button. The root route closes the whole full-screen
 * flow, while deeper routes pop. A shouldBlockScreen flag, set by personal info and finish
 * sign-in, goes to blockInteraction and stops back navigation, and sign-out paths redirect home
 * through the full-screen delegate.
 */
package com.bralenor.domprofile.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domprofile.domain.model.ProfileSettingsActionState
import com.bralenor.domprofile.domain.model.ProfileSettingsUIState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.PresentationUtils.deleteAccountValidations
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInExternalActionState
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInView
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsView
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoExternalActionState
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoView
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The same key is used to build the bundle passed to navigateTo and to read FinishSignIn's
 * arguments. If the two differ, the email falls back to an empty string.
 */
private const val EMAIL = "email"

/**
 * All view models and the delegate default to Koin lookups, and the controller defaults to the
 * auto-tagging one, so callers may inject their own instances.
 */
@Composable
fun ProfileSettingsNavigation(
    updateTopBarData: (FullScreenDataState) -> Unit,
    blockInteraction: (Boolean) -> Unit,
    profileSettingNavController: NavHostController = rememberAutoTaggingNavController(),
    profileSettingsViewModel: ProfileSettingsViewModel = koinViewModel(),
    profileNotificationSettingsViewModel: ProfileNotificationSettingsViewModel = koinViewModel(),
    signInViewModel: SignInViewModel = koinViewModel(),
    deleteAccountViewModel: DeleteAccountViewModel = koinViewModel(),
    fullScreenDelegate: FullScreenDelegate = koinInject(),
    personalInfoViewModel: PersonalInfoViewModel = koinViewModel(),
    updateOnBackClick: (() -> Unit) -> Unit = {},
) {
    val context = LocalContext.current
    // This is not remembered, so a new instance is built on each recomposition. The back-stack
    // collector keeps using the instance it captured when it was launched.
    val bottomSheetAppearance = ProfileSettingsBottomSheetAppearance()
    // The flag is remembered so it survives recomposition, and each change restarts the effect
    // keyed on it below.
    var shouldBlockScreen by remember { mutableStateOf(false) }
    // Replaced by a no-op while the screen is blocked
    var onBackPressed: () -> Boolean = { !shouldBlockScreen && profileSettingNavController.popBackStack() }
    // This closes the entire full-screen flow instead of popping, and only the root route uses it.
    val closeFullScreen = { fullScreenDelegate.closeFullScreenFlow(true, false) }
    // Collecting both states makes this composable recompose whenever either view model emits, so
    // ProfileSettingsPage always gets the latest values.
    val uiState: ProfileSettingsUIState by profileSettingsViewModel.uiState.collectAsState()
    val deleteAccountUIState: DeleteAccountUIState by deleteAccountViewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Because it is keyed on the flag, this runs once at start with false and again on every
    // change, so blockInteraction also receives the initial false.
    LaunchedEffect(shouldBlockScreen) {
        onBackPressed = if (shouldBlockScreen) {
            { false }
        } else {
            { profileSettingNavController.popBackStack() }
        }
        blockInteraction(shouldBlockScreen)
    }

    // Runs once when this composable enters composition, handing the delete-account view model
    // validations built from the current context.
    LaunchedEffect(Unit) { deleteAccountViewModel.updateValidations(context.deleteAccountValidations()) }

    // Keyed on the controller, so collection restarts only if a different controller is passed.
    // The first emission is the start destination, so the top bar is set before any navigation
    // happens.
    LaunchedEffect(profileSettingNavController) {
        profileSettingNavController.currentBackStackEntryFlow.collect { navBackStackEntry ->
            val route = navBackStackEntry.destination.route
            val title = bottomSheetAppearance.getTitleForRoute(route)
            val showBackButton = bottomSheetAppearance.showBackButtonForRoute(route)
            val showCloseButton = bottomSheetAppearance.showCloseButtonForRoute(route)
            val backText = bottomSheetAppearance.getBackTextForRoute(route)
            // The subtitle is always null and both colours are fixed. Only the title, the button
            // visibility and the back text vary by route.
            updateTopBarData(
                FullScreenDataState(
                    title = title,
                    subTitle = null,
                    showBack = showBackButton,
                    showClose = showCloseButton,
                    headerColor = DomColor.regularSecondaryBackground,
                    contentColor = DomColor.backgroundPrimary,
                    backText = backText,
                )
            )
        }
    }

    // The start destination is the settings page, so it is always the bottom of this back stack.
    NavHost(
        navController = profileSettingNavController,
        startDestination = ProfileSettingsNavigationScreens.ProfileSettings.route,
    ) {
        // At the root, both system back and top-bar back close the whole flow, because popping
        // would leave no destination to show.
        composable(ProfileSettingsNavigationScreens.ProfileSettings.route) {
            BackPressHandler(onBackPressed = { closeFullScreen() })
            // This is called during composition, so the handler is sent to the host again on every
            // recomposition of this destination.
            updateOnBackClick { closeFullScreen() }
            ProfileSettingsPage(
                uiState,
                deleteAccountUIState,
                ProfileSettingsActionState(
                    { label: String ->
                        coroutineScope.launch {
                            // The click is tracked before sign-out, and the redirect runs only
                            // after signOut returns.
                            profileSettingsViewModel.trackItemClick(label)
                            profileSettingsViewModel.signOut()
                            showHomePage(fullScreenDelegate)
                        }
                    },
                    { label: String ->
                        profileSettingsViewModel.trackItemClick(label)
                        // The click is tracked first, then the notification settings route is
                        // pushed onto this controller's stack.
                        profileSettingNavController.navigate(ProfileSettingsNavigationScreens.NotificationSettings.route)
                    },
                    { clickLabel: String -> profileSettingsViewModel.deleteMyAccount(clickLabel) },
                    { state, _ -> deleteAccountViewModel.updateState(state) },
                    { type -> deleteAccountViewModel.triggerAsyncValidation(type, PresentationUtils.NO_DELAY) },
                    deleteAccountViewModel::autofillPassword,
                    {
                        // The sheet is closed in one view model and the toast is dismissed in the
                        // other, so both must be called.
                        profileSettingsViewModel.closeDeleteAccountBottomSheet()
                        deleteAccountViewModel.dismissToast()
                    },
                    { clickLabel: String -> deleteAccountViewModel.confirmDeleteAccount(clickLabel) },
                    {
                        // Unlike the first sign-out action, this one tracks no click before
                        // signing out and redirecting.
                        coroutineScope.launch {
                            profileSettingsViewModel.signOut()
                            showHomePage(fullScreenDelegate)
                        }
                    },
                    { deleteAccountViewModel.dismissToast() },
                    { label: String ->
                        profileSettingsViewModel.trackItemClick(label)
                        profileSettingNavController.navigate(ProfileSettingsNavigationScreens.PersonalInfo.route)
                    },
                    { profileSettingsViewModel.dismissPersonalInfoSuccessToast() },
                ),
            )
        }

        // Back goes through onBackPressed, which does nothing and returns false while the screen
        // is blocked or when popBackStack has nothing to pop.
        composable(ProfileSettingsNavigationScreens.NotificationSettings.route) {
            BackPressHandler(onBackPressed = { onBackPressed() })
            updateOnBackClick { onBackPressed() }
            ProfileNotificationSettingsView(profileNotificationSettingsViewModel)
        }

        composable(ProfileSettingsNavigationScreens.PersonalInfo.route) {
            // Exit is routed through onExitAttempt, which receives the pop as a callback, so the
            // view model decides whether and when leaving happens.
            BackPressHandler(onBackPressed = { personalInfoViewModel.onExitAttempt { onBackPressed() } })
            updateOnBackClick { personalInfoViewModel.onExitAttempt { onBackPressed() } }
            PersonalInfoView(
                personalInfoViewModel,
                PersonalInfoExternalActionState(
                    { onBackPressed() },
                    { shouldBlockScreen = it },
                    {
                        // The flag is set on the shared SignInViewModel instance before
                        // navigating, so the FinishSignIn destination sees it already applied.
                        signInViewModel.setHideAlternativeSignInOptions(true)
                        // The email is read from the form state at click time, so FinishSignIn
                        // receives whatever the user has entered so far.
                        profileSettingNavController.navigateTo(
                            bundleOf(EMAIL to personalInfoViewModel.profileInfoFormState.value.email),
                            ProfileSettingsNavigationScreens.FinishSignIn.route,
                            ProfileSettingsNavigationScreens.PersonalInfo.route,
                        )
                    },
                    { profileSettingsViewModel.showPersonalInfoSuccessToast() },
                ),
            )
        }

        composable(ProfileSettingsNavigationScreens.FinishSignIn.route) { backStackEntry ->
            BackPressHandler(onBackPressed = { onBackPressed() })
            updateOnBackClick { onBackPressed() }
            // This is null when the argument is absent, and the next step turns null into an empty
            // string.
            val email = backStackEntry.arguments?.getString(EMAIL)
            // This runs during composition rather than in an effect. Every recomposition copies
            // the collected form state with its email set back to the argument value, and all
            // other fields are kept.
            signInViewModel.updateState(
                signInViewModel.signInFormState.collectAsState().value.copy(email = email ?: "")
            )
            FinishSignInView(
                signInViewModel,
                FinishSignInExternalActionState(
                    {},
                    {},
                    { shouldBlockScreen = it },
                    {
                        // Pops first, then saves with a pop of its own as the follow-up, so
                        // completing sign-in returns to personal info and the save can leave that
                        // screen too. Both pop the stack themselves: the sign-in's request and the
                        // save still block the screen when they finish.
                        profileSettingNavController.popBackStack()
                        personalInfoViewModel.onSavePersonalInfo { profileSettingNavController.popBackStack() }
                    },
                ),
            )
        }
    }
}

/**
 * The caller launches this in the composable's remembered scope. If the composable leaves
 * composition during the delay, the coroutine is cancelled and no redirect is dispatched.
 */
private suspend fun showHomePage(fullScreenDelegate: FullScreenDelegate) {
    // The redirect waits 400 milliseconds after sign-out before it is dispatched.
    delay(400)
    fullScreenDelegate.dispatch(FullScreenEvent.RedirectToScreenResponse(ScreenTags.Home.route, null, true))
}
