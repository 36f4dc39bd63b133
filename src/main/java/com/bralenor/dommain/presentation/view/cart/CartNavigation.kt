/*
 * Hosts the cart full-screen flow as a nested navigation graph covering the cart, checkout, order
 * confirmation tracker, and the info, account and legal screens reached from them. CartNavigation
 * reads the CartViewModel state. When the location must be confirmed, it opens order settings
 * through the full-screen delegate; otherwise it renders CartNavigationContent. The content
 * creates the shared view models once and derives a single loading flag from four UI states; that
 * flag is both reported upward and used to gate back presses. It also watches the back stack to
 * refresh the top bar, while each NavGraphBuilder extension registers one route and wires it to
 * the shared view models, the main and cart nav controllers, and the delegate.
 */
package com.bralenor.dommain.presentation.view.cart

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.view.CartView
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.giftcardinfo.GiftCardInfoScreen
import com.bralenor.domcheckout.presentation.data.CheckoutViewData
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.view.BillingZipCodeInformationScreen
import com.bralenor.domcheckout.presentation.view.CVVInformationScreen
import com.bralenor.domcheckout.presentation.view.StoreInfoScreen
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutView
import com.bralenor.domcheckout.presentation.view.checkout.getCheckIntents
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.extensions.LaunchedEffectApplicable
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.asCart
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseView
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.bralenor.dommain.presentation.view.bottomnavigation.Screens
import com.bralenor.dommain.presentation.view.fullscreennavigation.navigateBackToHomeRoot
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domprofile.presentation.navigation.ProfileNavigation
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationScreens
import com.bralenor.domprofile.presentation.view.SendResetPasswordView
import com.bralenor.domprofile.presentation.view.VerifyAccountActions
import com.bralenor.domprofile.presentation.view.VerifyAccountScreen
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsView
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel
import com.bralenor.domtracker.presentation.view.TrackerViewPage
import com.bralenor.domtracker.presentation.view.TrackerViewPageState
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Argument key under which the checkout destination looks up its list of check intents on Android
 * versions below TIRAMISU.
 */
const val CHECK_INTENT_ARG = "check_intent_arg"

/**
 * Entry point of the cart flow; isCheckout decides whether the nested graph starts at checkout
 * instead of the cart, and setChildNavController hands the nested controller to the caller.
 */
@Composable
fun CartNavigation(
    mainNavController: NavController,
    cartNavController: NavHostController = rememberAutoTaggingNavController(true),
    setChildNavController : (NavHostController)->Unit,
    updateTopBarData: (FullScreenDataState) -> Unit = {},
    setBackAction: (() -> Unit) -> Unit = {},
    fullScreenDelegate: FullScreenDelegate,
    actions : CartNavigationActions,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
    isCheckout : Boolean
) {
    // Keyed on Unit, so the caller is told about the controller only once per entry into
    // composition; a different controller instance passed later would not be reported.
    LaunchedEffect(Unit) {
        setChildNavController(cartNavController)
    }
    val cartViewModel = koinViewModel<CartViewModel>()
    // collectAsState recomposes this function on every emission, which is what toggles the two
    // AnimatedVisibility blocks below.
    val cartState by cartViewModel.uiState.collectAsState()

    // Location has to be confirmed first: open the order settings instead of the cart
    AnimatedVisibility(visible = cartState.shouldConfirmLocation) {
        // The column holds no content of its own; it only paints a full-size backdrop while order
        // settings are opened over it.
        Column(modifier = Modifier.fillMaxSize().background(DomColor.backgroundPrimary)) {
            // Without store info nothing is opened, and only the empty backdrop shows until a
            // state with storeInfo arrives.
            cartState.storeInfo?.let { storeInfo ->
                LaunchedEffect(storeInfo) {
                    // The arguments are set on the shared state object before open is called, so
                    // the opened screen already carries this store info.
                    FullScreenState.ORDER_SETTINGS_TO_CART.apply {
                        setFullScreenArgs(
                            FullScreenArgs.OrderSettings(storeInfo, false)
                        )
                        fullScreenDelegate.open(this)
                    }
                }
            }
        }
    }

    // Uses the negation of the flag above, so once animations settle only one of the two blocks is
    // shown; during a transition both may be briefly visible.
    AnimatedVisibility(visible = !cartState.shouldConfirmLocation) {
        CartNavigationContent(
            model = cartViewModel,
            mainNavController = mainNavController,
            state = cartState,
            cartNavController = cartNavController,
            updateTopBarData = updateTopBarData,
            setBackAction = setBackAction,
            fullScreenDelegate = fullScreenDelegate,
            actions = actions,
            waterfallUpsellViewModel = waterfallUpsellViewModel,
            isCheckout = isCheckout
        )
    }

}

@Composable
private fun CartNavigationContent(
    model: CartViewModel,
    mainNavController: NavController,
    state: CartUIState,
    cartNavController: NavHostController = rememberAutoTaggingNavController(true),
    updateTopBarData: (FullScreenDataState) -> Unit = {},
    setBackAction: (() -> Unit) -> Unit = {},
    fullScreenDelegate: FullScreenDelegate,
    actions: CartNavigationActions,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
    isCheckout: Boolean = false
) {
    // Created anew on each recomposition, but the back stack collector below keeps the instance
    // from its first launch, because that effect is keyed only on the nav controller.
    val bottomSheetAppearance = CartBottomSheetAppearance()
    // These view models are resolved outside the NavHost, so every destination below that receives
    // one shares the same instance rather than one scoped to its own back stack entry.
    val confirmLocationViewModel = koinViewModel<ConfirmLocationViewModel>()
    val checkoutViewModel = koinViewModel<CheckoutViewModel>()
    val trackerPageViewModel = koinViewModel<TrackerPageViewModel>()
    val verifyAccountViewModel = koinViewModel<VerifyAccountViewModel>()
    val termsOfUseViewModel = koinViewModel<TermsOfUseViewModel>()
    val termsAndConditionsViewModel = koinViewModel<TermsAndConditionsViewModel>()
    val googlePayViewModel = koinViewModel<GooglePayViewModel>()
    // Kept as State rather than delegated so it can be handed to the tracker destination, which
    // reads .value at composition time; the same applies to the contact form and gift card states.
    val checkoutState = checkoutViewModel.uiState.collectAsState()
    val contactInfoFormState = checkoutViewModel.contactInfoFormState.collectAsState()
    val trackerState by trackerPageViewModel.uiState.collectAsState()
    val verifyAccountState by verifyAccountViewModel.uiState.collectAsState()
    val giftCardState = checkoutViewModel.giftCardState.collectAsState()
    val fullScreenState by fullScreenDelegate.observeState().collectAsState()

    // When asCart yields null, both return flags fall back to false and intentList stays null.
    val cart = fullScreenState.asCart()
    val shouldReturnToDealsPage = cart?.shouldReturnToDealsPage ?: false
    val shouldReturnToMenuPage = cart?.shouldReturnToMenuPage ?: false
    val intentList = cart?.intentList

    // Interaction is blocked while any of the cart flow screens is loading
    val isLoading =
        state.blockInteraction || checkoutState.value.blockInteraction || trackerState.blockInteraction || verifyAccountState.blockInteraction
    // Re-runs only when isLoading changes, so actions.blockInteraction receives transitions (false
    // to true and back) rather than a call per recomposition.
    LaunchedEffect(isLoading) {
        actions.blockInteraction(isLoading)
    }
    // Comparing with true means a null dcdLoading hides the circular progress.
    LaunchedEffectApplicable(checkoutState.value.dcdLoading) { dcdLoading ->
        actions.circularProgress(dcdLoading == true)
    }
    // Updates the top bar whenever the current cart destination changes
    LaunchedEffect(cartNavController) {
        // collect suspends for the life of the effect, so the collector receives every back stack
        // entry change until this composable leaves composition.
        cartNavController.currentBackStackEntryFlow.collect(
            CartNavigationContentCollector(bottomSheetAppearance, updateTopBarData, checkoutViewModel)
        )
    }
    // Starting at Checkout puts no cart destination beneath it, which is why onCheckoutBackPressed
    // closes the whole flow in that case.
    val startRoute = if (isCheckout) CartNavigationScreens.Checkout.route else CartNavigationScreens.Cart.route

    NavHost(
        navController = cartNavController,
        startDestination = startRoute
    ) {
        // Registers the cart screen; its back handler and the checkout and tracker handlers all
        // use the same isLoading snapshot from this composition.
        cartViewDestination(
            isLoading = isLoading,
            fullScreenDelegate = fullScreenDelegate,
            shouldReturnToDealsPage = shouldReturnToDealsPage,
            mainNavController = mainNavController,
            shouldReturnToMenuPage = shouldReturnToMenuPage,
            cartViewModel = model,
            cartNavController = cartNavController,
            confirmLocationViewModel = confirmLocationViewModel,
            waterfallUpsellViewModel = waterfallUpsellViewModel
        )
        checkoutDestination(
            isLoading = isLoading,
            isCheckout = isCheckout,
            fullScreenDelegate = fullScreenDelegate,
            cartNavController = cartNavController,
            cartState = state,
            intentList = intentList,
            checkoutViewModel = checkoutViewModel,
            googlePayViewModel = googlePayViewModel
        )
        trackerPageDestination(
            isLoading = isLoading,
            navigation = mainNavController,
            fullScreenDelegate = fullScreenDelegate,
            model = trackerPageViewModel,
            checkoutUIState = checkoutState,
            giftCardState = giftCardState,
            contactInfoFormState = contactInfoFormState
        )
        // The CVV and billing zip code help screens take no state or view model.
        composable(CartNavigationScreens.CVVInformation.route) {
            CVVInformationScreen()
        }
        composable(CartNavigationScreens.BillingZipCodeInformation.route) {
            BillingZipCodeInformationScreen()
        }

        storeInfoDestination(
            model = checkoutViewModel
        )

        verifyAccountDestination(
            model = verifyAccountViewModel,
            checkoutNavController = cartNavController,
            checkoutModel = checkoutViewModel
        )

        // Receives the cart nav controller, which is popped when the reset password screen
        // finishes.
        sendResetPasswordDestination(
            backStackEntry = cartNavController,
            model = verifyAccountViewModel
        )

        // Passes the State holder so the screen reads the current gift card illustrations each
        // time it composes.
        giftCardInfoDestination(state = giftCardState)

        termsOfUseDestination(model = termsOfUseViewModel)

        termsAndConditionsDestination(
            model = termsAndConditionsViewModel
        )

        // Nests the profile sign-in flow inside the cart graph, for sign-in started during
        // checkout.
        profileNavigationDestination(
            actions = actions,
            updateTopBarData = updateTopBarData,
            cartNavController = cartNavController,
            setBackAction = setBackAction,
            fullScreenDelegate = fullScreenDelegate
        )
    }
}

/**
 * Registers the cart screen, whose back press closes the full-screen flow and may send the main
 * navigation to deals or menu.
 */
private fun NavGraphBuilder.cartViewDestination(
    isLoading: Boolean,
    fullScreenDelegate: FullScreenDelegate,
    shouldReturnToDealsPage: Boolean,
    mainNavController: NavController,
    shouldReturnToMenuPage: Boolean,
    cartViewModel: CartViewModel,
    cartNavController: NavHostController,
    confirmLocationViewModel: ConfirmLocationViewModel,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
) {
    composable(CartNavigationScreens.Cart.route) {
        BackPressHandler {
            // Back presses are swallowed entirely while any cart flow screen is loading.
            if (!isLoading) {
                // Closes the flow with shouldFetchNewData set to true, unlike the tracker's back
                // press, which closes it without fetching.
                fullScreenDelegate.dispatch(FullScreenEvent.CloseFullScreenFlow(false, shouldFetchNewData = true))
                // Deals takes precedence when both flags are true; with neither set, only the flow
                // is closed and the main navigation is left as it is.
                if (shouldReturnToDealsPage) {
                    mainNavController.navigate(Screens.Deal.route) {
                        // inclusive = false keeps Home on the stack under the newly opened deals
                        // screen; the menu branch does the same.
                        popUpTo(Screens.Home.route) { inclusive = false }
                    }
                } else if (shouldReturnToMenuPage) {
                    mainNavController.navigate(Screens.Menu.route) {
                        popUpTo(Screens.Home.route) { inclusive = false }
                    }
                }
            }
        }
        // The cart external actions receive both the main and the nested controller, so they can
        // navigate in either graph.
        val externalActions = koinInject<DOMCartExternalActions>(
            parameters = { parametersOf(mainNavController, cartNavController) }
        )
        val toastQueueHandler = koinInject<ToastQueueHandler>()
        CartView(
            cartViewModel,
            externalActions,
            fullScreenDelegate,
            confirmLocationViewModel,
            waterfallUpsellViewModel,
            toastQueueHandler
        )
    }
}

/**
 * Registers checkout and chooses where its check intents come from.
 */
private fun NavGraphBuilder.checkoutDestination(
    isLoading: Boolean,
    isCheckout: Boolean,
    fullScreenDelegate: FullScreenDelegate,
    cartNavController: NavHostController,
    cartState: CartUIState,
    intentList: List<CheckIntent>?,
    checkoutViewModel: CheckoutViewModel,
    googlePayViewModel: GooglePayViewModel,
) {
    composable(CartNavigationScreens.Checkout.route) { backStackEntry ->
        val intentFromDcd = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backStackEntry.arguments?.getCheckIntents()
        } else {
            // as? yields null when the argument is missing or is not a List; because of type
            // erasure, the element type is not checked here.
            backStackEntry.arguments?.get(CHECK_INTENT_ARG) as? List<CheckIntent>
        }

        BackPressHandler {
            onCheckoutBackPressed(isLoading, isCheckout, fullScreenDelegate, cartNavController)
        }
        val cart = cartState.cart
        // The intent list comes from the full-screen cart args when checkout is the start route,
        // and from the navigation arguments otherwise; for example, with isCheckout false and no
        // argument it is null.
        val checkoutViewData = CheckoutViewData(
            cartState.showWaterfallAddToCartError,
            cartState.waterfallProductAdded,
            if (isCheckout) intentList else intentFromDcd
        )
        val externalActions = koinInject<DOMCheckoutExternalActions>(
            parameters = { parametersOf(cartNavController) }
        )
        CheckoutView(
            cart,
            checkoutViewData,
            checkoutViewModel,
            googlePayViewModel,
            externalActions
        )
    }
}

/**
 * Registers the order confirmation tracker, built from the checkout, gift card and contact form
 * states at composition time.
 */
private fun NavGraphBuilder.trackerPageDestination(
    isLoading: Boolean,
    navigation: NavController,
    fullScreenDelegate: FullScreenDelegate,
    model: TrackerPageViewModel,
    checkoutUIState: State<CheckoutUIState>,
    giftCardState: State<GiftCardsUIState>,
    contactInfoFormState: State<ContactInfoFormState>
) {
    composable(CartNavigationScreens.OrderConfirmation.route) {
        BackPressHandler {
            onTrackerBackPressed(isLoading, navigation, fullScreenDelegate)
        }
        // A fresh page state is built on each recomposition; with no store info, the store id
        // becomes an empty string and the service method and dispatch type fall back to IN_STORE
        // and CARRYOUT.
        TrackerViewPage(
            TrackerViewPageState(
                checkoutUIState.value.orderInformation,
                checkoutUIState.value.storeInfo?.id ?: "",
                checkoutUIState.value.tip,
                giftCardState.value.giftCardAmount,
                giftCardState.value.remainderAmount,
                checkoutUIState.value.orderInformation.storeOrderId,
                "",
                contactInfoFormState.value.phoneNumber.digitsOnly(),
                contactInfoFormState.value.phoneExtension,
                checkoutUIState.value.storeInfo?.serviceMethodType
                    ?: ServiceMethodType.IN_STORE,
                checkoutUIState.value.storeInfo?.dispatchType ?: DispatchType.CARRYOUT,
                signupRequestState = checkoutUIState.value.signupRequestState,
                orderId = checkoutUIState.value.orderInformation.orderId
            ),
            model,
            navigation,
            fullScreenDelegate
        )
    }
}

private fun NavGraphBuilder.sendResetPasswordDestination(
    backStackEntry: NavHostController,
    model : VerifyAccountViewModel,
) {
    composable(CartNavigationScreens.SendResetPassword.route) {
        // Resolved inside the destination, so this view model is scoped to its back stack entry
        // and is not shared with the rest of the graph.
        val sendResetPasswordViewModel = koinViewModel<SendResetPasswordViewModel>()
        SendResetPasswordView(
            sendResetPasswordViewModel,
            {
                // Finishing the screen returns to whatever entry sits beneath it, typically verify
                // account, which navigates here.
                backStackEntry.popBackStack()
            },
            {
                // Blocking is routed through the verify account view model, whose blockInteraction
                // state feeds the shared isLoading flag.
                model.blockInteraction(it)
            },
        )
    }
}

private fun NavGraphBuilder.storeInfoDestination(
    model: CheckoutViewModel
) {
    composable(CartNavigationScreens.StoreInformation.route) {
        StoreInfoScreen(model)
    }

}

private fun NavGraphBuilder.verifyAccountDestination(
    model: VerifyAccountViewModel,
    checkoutNavController: NavHostController,
    checkoutModel: CheckoutViewModel
) {
    // The first action opens password reset in the nested graph; the second handles a successful
    // verification.
    composable(CartNavigationScreens.VerifyAccount.route) {
        VerifyAccountScreen(
            model,
            VerifyAccountActions(
                { checkoutNavController.navigate(CartNavigationScreens.SendResetPassword.route) },
                {
                    // Checkout is notified before the verify screen is popped, so its state is
                    // updated by the time checkout shows again.
                    checkoutModel.onAccountVerified()
                    checkoutNavController.popBackStack()
                },
            ),
        )
    }
}

private fun NavGraphBuilder.giftCardInfoDestination(state: State<GiftCardsUIState>) {
    composable(CartNavigationScreens.GiftCardInformation.route) {
        GiftCardInfoScreen(state.value.illustrationPaths)
    }
}


private fun NavGraphBuilder.termsOfUseDestination(
    model: TermsOfUseViewModel
) {
    composable(CartNavigationScreens.TermsOfUse.route) {
        TermsOfUseView(model)
    }
}

private fun NavGraphBuilder.termsAndConditionsDestination(
    model: TermsAndConditionsViewModel
) {
    composable(CartNavigationScreens.TermsAndConditions.route) {
        TermsAndConditionsView(model)
    }
}
private fun NavGraphBuilder.profileNavigationDestination(
    actions : CartNavigationActions,
    updateTopBarData: (FullScreenDataState) -> Unit,
    cartNavController: NavHostController,
    setBackAction: (() -> Unit) -> Unit,
    fullScreenDelegate: FullScreenDelegate,
) {
    // These view models are scoped to this back stack entry, so the terms view models here are
    // separate instances from the ones created in CartNavigationContent.
    composable(CartNavigationScreens.ProfileNavigation.route) {
        val signInViewModel = koinViewModel<SignInViewModel>()
        val termsOfUseViewModel = koinViewModel<TermsOfUseViewModel>()
        val termsAndConditionsViewModel = koinViewModel<TermsAndConditionsViewModel>()
        val signUpViewModel = koinViewModel<SignUpViewModel>()
        // setChildNavController is a no-op, so the profile flow's own controller is not reported
        // upward. On sign-in success, blocking is released and the stack is popped back to
        // Checkout while keeping Checkout; if Checkout is not on the stack, the pop leaves the
        // stack unchanged.
        ProfileNavigation(
            setChildNavController = { _ -> },
            updateTopBarData = updateTopBarData,
            onSignInSuccess = {
                actions.blockInteraction(false)
                cartNavController.popBackStack(CartNavigationScreens.Checkout.route, false)
            },
            setBackAction = setBackAction,
            blockInteraction = actions.blockInteraction,
            signInViewModel = signInViewModel,
            signUpViewModel = signUpViewModel,
            termsAndConditionsViewModel = termsAndConditionsViewModel,
            termsOfUseViewModel = termsOfUseViewModel,
            fullScreenDelegate = fullScreenDelegate,
            startDestination = ProfileNavigationScreens.Signin.route
        )
    }
}

/**
 * Ignores back while loading. When checkout is the start route, there is no cart beneath it, so
 * the whole full-screen flow is closed; otherwise one entry is popped, back to the cart.
 */
private fun onCheckoutBackPressed(
    isLoading: Boolean,
    isCheckout: Boolean,
    fullScreenDelegate: FullScreenDelegate,
    cartNavController: NavHostController
) {
    if (!isLoading) {
        if (isCheckout) {
            fullScreenDelegate.closeFullScreenFlow(false)
        } else {
            cartNavController.popBackStack()
        }
    }
}

/**
 * Ignores back while loading; otherwise it first returns the main navigation to the home root and
 * then closes the full-screen flow without fetching new data.
 */
private fun onTrackerBackPressed(
    isLoading: Boolean,
    navigation: NavController,
    fullScreenDelegate: FullScreenDelegate
) {
    if (!isLoading) {
        navigation.navigateBackToHomeRoot()
        fullScreenDelegate.dispatch(FullScreenEvent.CloseFullScreenFlow(false, shouldFetchNewData = false))
    }
}
