/*
 * Builds the NavHost for the sign-in flow and wires each screen's callbacks either to navigation
 * or to the host. One SignInViewModel instance is handed to the sign-in, finish, OTP-choice and
 * passcode screens, so they all work on the same form state. Each destination installs its back
 * behaviour twice: on the system back key through BackPressHandler, and on the host through
 * setBackAction, so both routes act alike. A LaunchedEffect gives the controller to the host and
 * streams back-stack changes to ProfileNavigationFlowCollector, together with updateTopBarData.
 */
package com.bralenor.domprofile.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseView
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domprofile.presentation.actions.DOMProfileExternalActions
import com.bralenor.domprofile.presentation.view.SendResetPasswordView
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodExternalActionState
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodView
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeExternalActionState
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeView
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInExternalActionState
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInView
import com.bralenor.domprofile.presentation.view.otcTermsAndConditions.OTCTermsAndConditionsView
import com.bralenor.domprofile.presentation.view.signIn.SignInExternalActionState
import com.bralenor.domprofile.presentation.view.signIn.SignInView
import com.bralenor.domprofile.presentation.view.signup.SignupView
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInActionState
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInState
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInView
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewModel
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsView
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The sign-in graph of the profile flow: sign in (email first, then password or a one-time code),
 * sign up with its terms, and the reset-password email; the take-over sign-in offered at launch starts it
 * at TakeOverSignIn. The host's top bar follows the current route (ProfileBottomSheetAppearance); a
 * successful sign-in calls onSignInSuccess.
 */
@Composable
fun ProfileNavigation(
    navController: NavHostController = rememberAutoTaggingNavController(true),
    setChildNavController: (NavHostController) -> Unit,
    updateTopBarData: (FullScreenDataState) -> Unit,
    onSignInSuccess: () -> Unit,
    setBackAction: (() -> Unit) -> Unit,
    blockInteraction: (Boolean) -> Unit,
    signInViewModel: SignInViewModel,
    signUpViewModel: SignUpViewModel,
    termsAndConditionsViewModel: TermsAndConditionsViewModel,
    termsOfUseViewModel: TermsOfUseViewModel,
    fullScreenDelegate: FullScreenDelegate,
    startDestination: String = ProfileNavigationScreens.Signin.route,
) {
    val context = LocalContext.current
    // Remembered, so one ProfileBottomSheetAppearance is built per entry into composition and
    // shared with the back-stack collector below.
    val bottomSheetAppearance = remember { ProfileBottomSheetAppearance(context) }
    // Back steps inside the graph; on its start screen it closes the whole flow.
    val onBack: () -> Unit = {
        if (!navController.popBackStack()) fullScreenDelegate.closeFullScreenFlow(false, false)
    }

    // Keyed on navController, so passing a different controller cancels this collection and starts
    // another. setChildNavController must run before collect, because collect suspends until the
    // effect is cancelled.
    LaunchedEffect(navController) {
        setChildNavController(navController)
        // Every new back-stack entry goes to the collector, which also receives startDestination
        // and updateTopBarData.
        navController.currentBackStackEntryFlow.collect(
            ProfileNavigationFlowCollector(bottomSheetAppearance, null, startDestination, updateTopBarData)
        )
    }

    // startDestination defaults to Signin. When TakeOverSignIn.route is passed, the take-over
    // screen is the root of the stack. Tapping sign in then pushes Signin on top, so back from
    // Signin pops to the take-over screen instead of closing the flow.
    NavHost(navController = navController, startDestination = startDestination) {
        // The sign-up, finish-sign-in, forgot-password and OTP-choice actions push routes. A
        // successful sign-in skips the stack and calls onSignInSuccess directly. blockInteraction
        // is handed over as blockViewOnLoading.
        composable(ProfileNavigationScreens.Signin.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            SignInView(
                viewModel = signInViewModel,
                externalAction = SignInExternalActionState(
                    goToSignUp = { navController.navigate(ProfileNavigationScreens.Signup.route) },
                    navigateToFinishSignIn = { navController.navigate(ProfileNavigationScreens.FinishSignIn.route) },
                    onForgotPasswordClicked = { navController.navigate(ProfileNavigationScreens.SendResetPassword.route) },
                    navigateToProfile = onSignInSuccess,
                    navigateToChooseOTPMethod = { navController.navigate(ProfileNavigationScreens.ChooseOTPMethod.route) },
                    blockViewOnLoading = blockInteraction,
                ),
            )
        }

        // The view model comes from Koin and is scoped to this back-stack entry; only imagePath
        // from its state reaches the view.
        composable(ProfileNavigationScreens.TakeOverSignIn.route) {
            val takeOverSignInViewModel: TakeOverSignInViewModel = koinViewModel()
            val uiState by takeOverSignInViewModel.uiState.collectAsState()
            // On this screen, system back, the host's back action and dismiss all close the flow
            // without trying popBackStack, so leaving by any of them ends the whole flow.
            val closeFlow = { fullScreenDelegate.closeFullScreenFlow(false, false) }
            BackPressHandler(onBackPressed = closeFlow)
            setBackAction(closeFlow)
            TakeOverSignInView(
                state = TakeOverSignInState(imagePath = uiState.imagePath),
                actionState = TakeOverSignInActionState(
                    onSignInClicked = { navController.navigate(ProfileNavigationScreens.Signin.route) },
                    onDismiss = closeFlow,
                    trackElementClicked = takeOverSignInViewModel::trackButtonClicked,
                ),
            )
        }

        // Reuses signInViewModel, the same instance that Signin uses. From here the user can
        // branch to password reset or to OTP choice, and success calls onSignInSuccess.
        composable(ProfileNavigationScreens.FinishSignIn.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            FinishSignInView(
                viewModel = signInViewModel,
                externalActionState = FinishSignInExternalActionState(
                    onForgotPasswordClicked = { navController.navigate(ProfileNavigationScreens.SendResetPassword.route) },
                    navigateToChooseOTPMethod = { navController.navigate(ProfileNavigationScreens.ChooseOTPMethod.route) },
                    blockViewOnLoading = blockInteraction,
                    navigateToProfile = onSignInSuccess,
                ),
            )
        }

        // Sends the user on to EnterOTPCode or to OTCTermsAndConditions. EnterPasscodeView later
        // reads the chosen method from this same view model's form state.
        composable(ProfileNavigationScreens.ChooseOTPMethod.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            ChooseOtpMethodView(
                viewModel = signInViewModel,
                externalActionState = ChooseOtpMethodExternalActionState(
                    blockViewOnLoading = blockInteraction,
                    navigateToEnterPasscode = { navController.navigate(ProfileNavigationScreens.EnterOTPCode.route) },
                    navigateToTermsAndConditions = {
                        navController.navigate(ProfileNavigationScreens.OTCTermsAndConditions.route)
                    },
                ),
            )
        }

        // Success calls onSignInSuccess. The reset-password route is pushed on top of this screen,
        // so back from it returns here.
        composable(ProfileNavigationScreens.EnterOTPCode.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            EnterPasscodeView(
                viewModel = signInViewModel,
                externalActionState = EnterPasscodeExternalActionState(
                    blockViewOnLoading = blockInteraction,
                    navigateToProfile = onSignInSuccess,
                    navigateToResetPassword = { navController.navigate(ProfileNavigationScreens.SendResetPassword.route) },
                ),
            )
        }

        // navigateToSignIn pops one entry, so it returns to whichever screen opened it (Signin,
        // FinishSignIn or EnterOTPCode), not always to Signin. The view model comes from Koin for
        // each entry.
        composable(ProfileNavigationScreens.SendResetPassword.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            SendResetPasswordView(
                viewModel = koinViewModel(),
                navigateToSignIn = { navController.popBackStack() },
                blockViewOnLoading = blockInteraction,
            )
        }

        composable(ProfileNavigationScreens.Signup.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            // Koin builds the external actions with this navController as a parameter.
            val profileExternalActions: DOMProfileExternalActions = koinInject { parametersOf(navController) }
            SignupView(
                viewModel = signUpViewModel,
                actions = profileExternalActions,
                blockViewOnLoading = blockInteraction,
            )
        }

        // This route and the two terms routes below use the view models passed in rather than
        // per-entry ones, so their state is not tied to the back-stack entry.
        composable(ProfileNavigationScreens.TermsOfUse.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            TermsOfUseView(viewModel = termsOfUseViewModel)
        }

        composable(ProfileNavigationScreens.TermsAndConditions.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            TermsAndConditionsView(viewModel = termsAndConditionsViewModel)
        }

        // Reached from ChooseOTPMethod; shares termsAndConditionsViewModel with
        // TermsAndConditions.
        composable(ProfileNavigationScreens.OTCTermsAndConditions.route) {
            BackPressHandler(onBackPressed = onBack)
            setBackAction(onBack)
            OTCTermsAndConditionsView(viewModel = termsAndConditionsViewModel)
        }
    }
}
