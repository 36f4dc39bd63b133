/*
 * Shows a sign-up flow inside a bottom sheet that hosts its own navigation graph with four routes:
 * the sign-up form, a congratulations screen and two terms screens. The current route of the
 * nested NavHostController picks the sheet title and whether back or close is shown. Form, opt-in
 * and click events go through small private helpers to SignUpViewModel, and the sheet reacts to
 * the form state that the view model exposes. When that state reports a finished sign-up, the
 * graph moves to the congratulations route and the caller is told. From that screen, the
 * learn-more action closes the full-screen flow and navigates the outer controller to the loyalty
 * route.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState

import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.extensions.LaunchedEffectApplicable
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseView
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationScreens
import com.bralenor.domprofile.presentation.state.CongratulationsContentActionState
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsView
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Share of the available height that the sheet takes, passed as heightFraction; 0.9 leaves a tenth
 * of the screen uncovered.
 */
private const val BOTTOM_SHEET_HEIGHT_FRACTION = 0.9f

@Composable
fun SimplifiedSignUpBottomSheet(
    onDismissBottomSheet: () -> Unit,
    onSignUpSuccessfully: (title: String, subtitle: String) -> Unit,
    model: TermsAndConditionsViewModel = koinInject(),
    modelTermsOfUse: TermsOfUseViewModel = koinViewModel(),
    viewModel: SignUpViewModel = koinInject(),
    navController: NavHostController = rememberAutoTaggingNavController(),
    delegate: FullScreenDelegate = koinInject(),
    data: SimplifiedSignUpData,
    bottomNavHostController: NavController,
) {
    // Each emission of signUpFormState recomposes the sheet, and the lambdas built below capture
    // this snapshot of the state.
    val state by viewModel.signUpFormState.collectAsState()
    val uiStatePassword by viewModel.strictPasswordState.collectAsState()
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Null until the NavHost below has placed its start destination, so the first composition
    // falls through to the else branches.
    val currentRoute = currentBackStackEntry?.destination?.route
    val bottomSheetTitle = when (currentRoute) {
        ProfileNavigationScreens.SimplifiedSignUp.route -> cmsString(DOMCMSEnumKeys.SIGN_UP)
        // If the claim message or its title is null, the congratulations screen is titled with the
        // WELCOME string instead.
        ProfileNavigationScreens.CongratulationSignUp.route -> state.signUpClaimMessage?.title
            ?: cmsString(DOMCMSEnumKeys.WELCOME)

        ProfileNavigationScreens.TermsAndConditions.route -> cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS)
        ProfileNavigationScreens.TermsOfUse.route -> cmsString(DOMCMSEnumKeys.TERMS_OF_USE)
        else -> cmsString(DOMCMSEnumKeys.SIGN_UP)
    }
    // Back and close are exact opposites: the terms screens show only back, and every other
    // route, including a null route before the graph starts, shows only close.
    val showBackButton =
        currentRoute == ProfileNavigationScreens.TermsOfUse.route || currentRoute == ProfileNavigationScreens.TermsAndConditions.route
    val showCloseButton =
        currentRoute != ProfileNavigationScreens.TermsOfUse.route && currentRoute != ProfileNavigationScreens.TermsAndConditions.route


    // Keyed on Unit, so it runs once when the sheet enters composition; a later change to data is
    // not applied again.
    LaunchedEffect(Unit) {
        viewModel.setupSimplifiedSignUpData(data)
    }

    // Reads password and phone mask from the state captured at first composition, which may be
    // before setupSimplifiedSignUpData has changed it.
    LaunchedEffect(Unit) {
        viewModel.updateValidations(
            state.password, state.phoneMask.mask
        )
    }

    // Only a true value acts; null or false does nothing. Navigation happens before the callback,
    // and missing claim texts are passed as empty strings.
    LaunchedEffectApplicable(state.signupFinished) { signupFinished ->
        if (signupFinished == true) {
            navController.navigate(ProfileNavigationScreens.CongratulationSignUp.route)
            onSignUpSuccessfully(
                state.signUpClaimMessage?.congratulations ?: "",
                state.signUpClaimMessage?.enroll ?: ""
            )
        }
    }

    // Reports visibility together with the current title, so the tracked title follows the route
    // as well as the flag.
    InvokePageView(data.shouldDisplayBottomSheet) { visible ->
        trackBottomSheetViewed(viewModel, bottomSheetTitle, visible)
    }
    // Placed after the effects and tracking, so those stay composed while the sheet and its graph
    // are left out whenever isFalse holds for the flag.
    if (data.shouldDisplayBottomSheet.isFalse()) return
    // blockInteraction is set while the sign-up request is loading, which stops input during
    // submission.
    val uiStateBottomSheet = BottomSheetDataState(
        title = bottomSheetTitle,
        showClose = showCloseButton,
        showBack = showBackButton,
        heightFraction = BOTTOM_SHEET_HEIGHT_FRACTION,
        blockInteraction = state.signupRequestState.isLoading()
    )
    // Back pops only the nested graph's stack; dismissal is handed straight to the caller's
    // callback.
    BottomSheet(
        data = uiStateBottomSheet, action = BottomSheetActionState(
            onBackPressed = { navController.popBackStack() },
            onDismissed = { onDismissBottomSheet.invoke() }
        )
    ){
        // Uses the same navController whose back stack drives title and buttons, so every navigate
        // call here also changes the sheet header.
        NavHost(
            navController = navController,
            startDestination = ProfileNavigationScreens.SimplifiedSignUp.route,
            modifier = Modifier.fillMaxSize()
        ) {
            composable(route = ProfileNavigationScreens.SimplifiedSignUp.route) {
                // The action lambdas are positional, so their order must match the parameter order
                // of SimplifiedSignUpActionState.
                SimplifiedSignUpContent(
                    state,
                    uiStatePassword,
                    SimplifiedSignUpActionState(
                        { validationType ->
                            onValidationRequested(
                                viewModel, state, validationType
                            )
                        },
                        { signUpFormState, validationType ->
                            onSignUpFormStateChanged(
                                viewModel, signUpFormState, validationType
                            )
                        },
                        { isChecked ->
                            onEmailOptInChanged(
                                viewModel, state, isChecked
                            )
                        },
                        { onSignUpClicked(viewModel) },
                        {
                            navigateToTermsAndConditions(
                                navController
                            )
                        },
                        { navigateToTermsOfUse(navController) },
                        { invokeDismissCallback(onDismissBottomSheet) },
                        { element -> trackElementClicked(viewModel, element) },
                    )
                )
            }
            // Subtitle and text here come from the same claim message passed to
            // onSignUpSuccessfully, without the empty-string fallbacks.
            composable(route = ProfileNavigationScreens.CongratulationSignUp.route) {
                // Learn more leaves the sheet's graph through the outer controller, while view
                // tracker only dismisses the sheet.
                CongratulationsContent(
                    actionState = CongratulationsContentActionState(
                        onLearnMoreButtonClick = {
                            closeFullScreenAndOpenLoyalty(delegate, bottomNavHostController)
                        }, onViewTrackerButtonClick = { onDismissBottomSheet.invoke() }
                    ), data = CongratulationsContentData(
                        signUpClaimSubtitle = state.signUpClaimMessage?.congratulations,
                        signUpClaimText = state.signUpClaimMessage?.enroll,
                        rewardsLogo = state.imagePath
                    )
                )
            }
            composable(route = ProfileNavigationScreens.TermsAndConditions.route) {
                TermsAndConditionsView(model)
            }
            composable(route = ProfileNavigationScreens.TermsOfUse.route) {
                TermsOfUseView(modelTermsOfUse)
            }
        }
    }
}

/**
 * Ends the full-screen flow, with successfullyClosed and shouldFetchNewData both false, then
 * navigates the outer bottom controller to the loyalty route.
 */
private fun closeFullScreenAndOpenLoyalty(
    delegate: FullScreenDelegate, navController: NavController
) {
    delegate.dispatch(FullScreenEvent.CloseFullScreenFlow(successfullyClosed = false, shouldFetchNewData = false))
    navController.navigate(ScreenTags.Loyalty.route)
}


/**
 * Handles when the user completes or updates the sign-up form.
 *
 * When the password changes, only the password validations are updated and the strict
 * password validation is run; otherwise the whole SignUpFormState is updated.
 * The active field, if any, is then validated asynchronously by the ViewModel.
 */
private fun onSignUpFormStateChanged(
    model: SignUpViewModel, newState: SignUpFormState, activeType: ValidationType?
) {
    // In the password branch updateState is not called, so other fields changed in newState are
    // not stored by this call.
    if (activeType == ValidationType.PASSWORD) {
        model.updateValidations(newState.password)
        model.triggerAsyncStrictPasswordValidation()
    } else {
        model.updateState(newState)
    }
    // A null type skips async validation entirely; here the default delay applies, unlike the
    // NO_DELAY request path.
    activeType?.let {
        model.triggerAsyncValidation(it)
    }
}

/**
 * Updates validations from the current form state and triggers async validation
 * for the given field.
 */
private fun onValidationRequested(
    model: SignUpViewModel, state: SignUpFormState, validationType: ValidationType
) {
    model.updateValidations(
        state.password,
        state.phoneMask.mask
    )
    // NO_DELAY makes an explicit request validate at once, without the delay that typing-driven
    // validation gets.
    model.triggerAsyncValidation(validationType, PresentationUtils.NO_DELAY)
}

private fun onEmailOptInChanged(
    model: SignUpViewModel, state: SignUpFormState, isChecked: Boolean
) {
    // Copies the composition-time snapshot, so the stored state is that snapshot with only
    // emailOptIn replaced; tracking follows the update.
    model.updateState(state.copy(emailOptIn = isChecked))
    model.trackEmailOptIn(isChecked)
}

/**
 * Starts submission; the result comes back through signupRequestState and signupFinished in the
 * collected state.
 */
private fun onSignUpClicked(modelSignUp: SignUpViewModel) {
    modelSignUp.signUp()
}

/**
 * Pushes onto the nested graph, so the header switches to the back button and the terms title.
 */
private fun navigateToTermsAndConditions(navControllerSignUp: NavHostController) {
    navControllerSignUp.navigate(ProfileNavigationScreens.TermsAndConditions.route)
}

private fun navigateToTermsOfUse(navControllerSignUp: NavHostController) {
    navControllerSignUp.navigate(ProfileNavigationScreens.TermsOfUse.route)
}

/**
 * Same callback the sheet's own dismissal uses, so closing from the form and swiping away end the
 * same way.
 */
private fun invokeDismissCallback(onDismissBottomSheet: () -> Unit) {
    onDismissBottomSheet.invoke()
}

private fun trackElementClicked(model: SignUpViewModel, element: String) {
    model.onTrackElementClicked(element)
}

/**
 * Called from the InvokePageView block with the title current at that recomposition.
 */
private fun trackBottomSheetViewed(model: SignUpViewModel, title: String, visible: Boolean) {
    model.trackBottomSheetViewed(title, visible)
}
