/*
 * Hosts every full-screen flow in one navigation graph whose destinations are the routes of
 * FullScreenState. The caller passes the current state, the graph's controller, and callbacks
 * through which each flow reports its top bar data, its back override and its child navigation
 * controller. DOMFullScreenNavHostActions bundles blocking, loading and closing. Each destination
 * reads the state passed to the host when it composes, casts fullScreenArgs to the subtype it
 * expects, and falls back to null or defaults when the cast fails. The delegate, analytics and one
 * waterfall upsell view model are resolved once here and shared by the flows that take them.
 */
package com.bralenor.dommain.presentation.view.fullscreennavigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domcommons.presentation.fullscreen.DealData.Companion.isDefaultParams
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.asCart
import com.bralenor.domcommons.presentation.fullscreen.asMENUProductBuilder
import com.bralenor.domcommons.presentation.fullscreen.asMENUProductList
import com.bralenor.domcommons.presentation.fullscreen.asMenuCategoryList
import com.bralenor.domcommons.presentation.fullscreen.asOrderSettingsToCart
import com.bralenor.domcommons.presentation.fullscreen.getBuilderCTAText
import com.bralenor.domcommons.presentation.fullscreen.isOrderSettingsReturnToCartFlow
import com.bralenor.domcommons.presentation.fullscreen.isServiceMethodToCartFlow
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellAnalyticAction
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.presentation.fullscreen.TrackerDetails
import com.bralenor.domcommons.presentation.rememberAutoTaggingNavController
import com.bralenor.domcheckout.presentation.view.StoreInfoScreen
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.dommain.presentation.view.cart.CartNavigation
import com.bralenor.dommain.presentation.view.cart.CartNavigationActions
import com.bralenor.dommain.presentation.view.more.MoreNavigation
import com.bralenor.dommain.presentation.view.more.MoreNavigationScreens
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase
import com.bralenor.domproduct.presentation.data.ProductNavigationActions
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels
import com.bralenor.domproduct.presentation.navigation.ProductNavigation
import com.bralenor.domproduct.presentation.navigation.ProductNavigationData
import com.bralenor.domproduct.presentation.navigation.ProductNavigationDealData
import com.bralenor.domproduct.presentation.navigation.ProductNavigationProductBuilderData
import com.bralenor.domproduct.presentation.navigation.ProductNavigationProductListData
import com.bralenor.domproduct.presentation.navigation.PRODUCT_BUILDER_ROUTE
import com.bralenor.domproduct.presentation.navigation.PRODUCT_LIST_ROUTE
import com.bralenor.domproduct.presentation.navigation.ProductsRoutes
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaView
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderButtonTextEnum
import com.bralenor.domprofile.presentation.navigation.ProfileNavigation
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationScreens
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsNavigation
import com.bralenor.domprofile.presentation.view.ResetPasswordView
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsView
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodAction
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigation
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationViewModels
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodStates
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigation
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationAction
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationState
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationViewModels
import com.bralenor.domservicemethod.domain.usecase.featureflag.TypeaheadExperimentUseCase
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigation
import com.bralenor.domtracker.navigation.TrackerNavigation
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebView
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewState
import kotlinx.coroutines.runBlocking
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * What the screens of the full-screen flow ask of the frame around them: block input, show the loading view, and
 * close the flow (or step back in it) with an optional response for the screen below.
 */
class DOMFullScreenNavHostActions(
    val blockInteraction: (Boolean) -> Unit,
    val showLoading: (Boolean) -> Unit,
    val closeFullScreen: (
        isFromDragDown: Boolean,
        dataResponse: String?,
        shouldCloseChildNavControllers: Boolean,
        isFromCartFlow: Boolean?
    ) -> Unit,
) {
    /** Closes the flow after the screen finished its job. */
    fun finish(dataResponse: String? = null, isFromCartFlow: Boolean? = null) =
        closeFullScreen(false, dataResponse, true, isFromCartFlow)
}

/**
 * The full-screen flows: one destination per route of [FullScreenState], each showing the screen its part gives
 * that state, with the arguments the state carries. It starts on the state it opens with; CLOSED shows nothing.
 */
@Composable
fun DOMFullScreenNavHost(
    mainNavController: NavController,
    fullScreenNavController: NavHostController,
    state: FullScreenState,
    setChildNavController: (NavHostController, FullScreenState) -> Unit,
    updateFullScreenData: (FullScreenDataState) -> Unit,
    actions: DOMFullScreenNavHostActions,
    setBackAction: ((() -> Unit)?) -> Unit,
) {
    // Injected once for the whole host and passed to most destinations. The menu's finish uses it
    // both to ask about the stack and to close the flow.
    val fullScreenDelegate: FullScreenDelegate = koinInject()
    // Used only to build the upsell view model's analytics callbacks below.
    val analyticsInteractor: AnalyticsInteractor = koinInject()
    // Resolved once at host level, so the cart and the menu flows receive the same instance and
    // share its state. Its three callbacks forward button clicks, bottom sheet open and close
    // events, and personalization impressions to analytics. A null personalized event name is sent
    // as an empty string.
    val waterfallUpsellViewModel: WaterfallUpsellViewModel = koinViewModel(
        parameters = {
            parametersOf(
                WaterfallUpsellAnalyticAction(
                    { name, value -> analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, name, value) },
                    { bottomSheetName, isOpen -> analyticsInteractor.processBottomSheet(bottomSheetName, isOpen) },
                    { pageName, personalizedEventName ->
                        analyticsInteractor.trackPersonalizationShown(pageName, personalizedEventName.orEmpty())
                    }
                )
            )
        }
    )

    // The graph holds exactly the composable routes registered below, and moves between them with
    // a fade in and a fade out.
    NavHost(
        navController = fullScreenNavController,
        // the host is composed only once a flow opens (DOMFullScreenNavigation's AnimatedVisibility), before its
        // navigation can navigate anywhere: it starts on the state it is opened with
        startDestination = remember { state.route },
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) {
        // Registered with empty content, so navigating to CLOSED is a valid move that leaves
        // nothing behind the fade-out.
        composable(FullScreenState.CLOSED.route) { }

        // Service method flow: it runs its own child graph and reports its top bar, its back
        // override and its blocking through the host's callbacks.
        composable(FullScreenState.SERVICE_METHOD.route) {
            // Remembered within this destination's entry, so the child controller lives as long as
            // this flow is shown.
            val navController = rememberAutoTaggingNavController(true)
            // Hands the child controller to the caller, together with the state the host holds at
            // launch. Only navController is the key, so this runs once per controller and not
            // again when state changes.
            LaunchedEffect(navController) { setChildNavController(navController, state) }
            // Held here, outside the flow, so the expanded flag survives recompositions of
            // ServiceMethodNavigation within this entry.
            val isExpanded = remember { mutableStateOf(false) }
            // Top bar data of any other type is dropped by the safe cast, and a back override that
            // is not a () -> Unit reaches setBackAction as null. The blocked value must be a
            // Boolean, since it is cast with as. The dispatch type is the first DispatchType
            // entry, in declaration order, whose name appears anywhere in the order type text; it
            // is null when no name appears.
            ServiceMethodNavigation(
                action = ServiceMethodAction(
                    updateTopBarData = { data -> (data as? FullScreenDataState)?.let(updateFullScreenData) },
                    overridePopBack = { onBack -> @Suppress("UNCHECKED_CAST") setBackAction(onBack as? () -> Unit) },
                    blockIteration = { blocked -> actions.blockInteraction(blocked as Boolean) },
                    finishServiceMethodNavigation = { _, _, _ -> },
                ),
                state = ServiceMethodStates(
                    isExpanded = isExpanded,
                    hideMap = remember { mutableStateOf(false) },
                    isServiceMethodToCartFlow = state.isServiceMethodToCartFlow(),
                ),
                viewModels = ServiceMethodNavigationViewModels(
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    fullScreenDelegate,
                    koinInject(),
                ),
                // a deal's deep link opens the flow on its order type (DELIVERY / CARRYOUT)
                deeplinkDispatchType = (state.fullScreenArgs as? FullScreenArgs.ServiceMethod)?.orderType
                    ?.let { orderType -> DispatchType.entries.find { orderType.contains(it.name) } },
                navController = navController,
            )
        }

        // Order settings flow: set up like the service method flow, plus the store it edits and
        // whether it leads back to the cart.
        composable(FullScreenState.ORDER_SETTINGS.route) {
            // order settings are always opened for a store (FullScreenArgs.OrderSettings)
            val storeInfo = state.asOrderSettingsToCart()?.storeInfo ?: return@composable
            // Reached only once storeInfo is found. When the state carries no store, the
            // destination returns before this point and stays blank, with no child controller
            // reported.
            val navController = rememberAutoTaggingNavController(true)
            // Keyed on the controller only, so the host learns of it once per entry.
            LaunchedEffect(navController) { setChildNavController(navController, state) }
            val typeaheadExperimentUseCase: TypeaheadExperimentUseCase = koinInject()
            // runBlocking makes composition wait for the use case's answer, and remember keeps
            // that first answer for the rest of the entry.
            val isTypeaheadEnabled = remember { runBlocking { typeaheadExperimentUseCase.shouldShowTypeaheadExperience() } }
            // One value drives both return-to-cart choices, so going back and succeeding lead back
            // to the cart in the same cases.
            val returnsToCart = state.isOrderSettingsReturnToCartFlow()
            // Top bar data is passed straight through here, with no cast, unlike in the service
            // method flow.
            OrderSettingsNavigation(
                action = OrderSettingsNavigationAction(
                    updateTopBarData = updateFullScreenData,
                    overridePopBack = { onBack -> @Suppress("UNCHECKED_CAST") setBackAction(onBack as? () -> Unit) },
                    blockIteration = { blocked -> actions.blockInteraction(blocked as Boolean) },
                    finishOrderSettingsNavigation = { _, _, _, _ -> },
                ),
                state = OrderSettingsNavigationState(
                    isExpanded = remember { mutableStateOf(false) },
                    hideMap = remember { mutableStateOf(false) },
                    isTypeaheadEnabled = isTypeaheadEnabled,
                    storeInfo = storeInfo,
                    shouldReturnToCartOnBack = returnsToCart,
                    shouldReturnToCartOnSuccess = returnsToCart,
                ),
                viewModels = OrderSettingsNavigationViewModels(
                    fullScreenDelegate,
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinViewModel(),
                    koinInject(),
                ),
                navController = navController,
            )
        }

        // Cart flow: the host's actions are narrowed to blocking and loading. Checkout mode is on
        // whenever the cart arguments carry an intent list, even an empty one.
        composable(FullScreenState.CART.route) {
            // Unlike the flows above, no LaunchedEffect reports this controller. CartNavigation
            // hands it over itself through setChildNavController.
            val navController = rememberAutoTaggingNavController(true)
            CartNavigation(
                mainNavController = mainNavController,
                cartNavController = navController,
                setChildNavController = { setChildNavController(it, state) },
                updateTopBarData = updateFullScreenData,
                setBackAction = { onBack -> setBackAction(onBack) },
                fullScreenDelegate = fullScreenDelegate,
                actions = CartNavigationActions(actions.blockInteraction, actions.showLoading),
                waterfallUpsellViewModel = waterfallUpsellViewModel,
                isCheckout = state.asCart()?.intentList != null,
            )
        }

        // Menu flow: its start screen and edit mode come from toProductNavigationData. Subtitle
        // updates reset the top bar to an empty title with a close button.
        composable(FullScreenState.MENU.route) {
            val pdpV2ToggleFeatureFlagUseCase: PDPV2ToggleFeatureFlagUseCase = koinInject()
            // A one-time blocking read like the typeahead flag, so the value found on entry is
            // kept even if the flag changes later.
            val isPDPV2Enabled = remember { runBlocking { pdpV2ToggleFeatureFlagUseCase.isFeatureFlagEnabled() } }
            // Eight dependencies are resolved by type with koinInject, and the shared upsell view
            // model completes the set.
            ProductNavigation(
                productNavigationViewModels = ProductNavigationViewModels(
                    koinInject(),
                    koinInject(),
                    koinInject(),
                    koinInject(),
                    koinInject(),
                    koinInject(),
                    koinInject(),
                    koinInject(),
                    waterfallUpsellViewModel,
                ),
                productNavigationData = state.toProductNavigationData(isPDPV2Enabled),
                productNavigationActions = ProductNavigationActions(
                    // a back from the flow's first screen (not successful, no message) closes it as the close button
                    // does, unless it was opened over another flow (the cart's edit), which it goes back to
                    finishProductNavigation = { isSuccess, message ->
                        if (isSuccess || message != null || with(FullScreenDelegate) { fullScreenDelegate.hasPreviousNavigationOnStack(state.route) }) {
                            // For example, a back with no message from a builder opened over the
                            // cart's edit finds a previous navigation on the stack and lands here.
                            // The flow then closes with a null response, not from drag down, and
                            // with the child controllers cleared.
                            actions.finish(dataResponse = message)
                        } else {
                            // Closes through the delegate rather than the host's close, marked
                            // unsuccessful and with no refetch of data.
                            fullScreenDelegate.closeFullScreenFlow(successfullyClosed = false, shouldFetchNewData = false)
                        }
                    },
                    setChildNavController = { setChildNavController(it, state) },
                    updateTopBarSubtitle = { subTitle ->
                        updateFullScreenData(FullScreenDataState(title = "", subTitle = subTitle, showClose = true))
                    },
                ),
                fullScreenDelegate = fullScreenDelegate,
            )
        }

        // Re-pizza modal: a single view rather than a child graph, so no child controller is
        // reported.
        composable(FullScreenState.RE_PIZZA.route) {
            // Null when the arguments are of another type; RePizzaView receives that null as it
            // is.
            val data = (state.fullScreenArgs as? FullScreenArgs.RePizza)?.data
            // Opened with no builder and no deal code. Both of its finish paths close the flow and
            // pass the given text on as the response.
            RePizzaView(
                data = data,
                viewModel = koinInject(),
                action = RePizzaViewActions(
                    // a pizza added from the menu's modal closes it with its toast (the view stays blocked until it leaves)
                    onPizzaAdded = { toast -> actions.finish(dataResponse = toast.text) },
                    blockInteraction = actions.blockInteraction,
                    finishRePizzaView = { _, message -> actions.finish(dataResponse = message) },
                ),
                delegate = fullScreenDelegate,
                shouldOpenProductBuilder = false,
                dealCode = null,
            )
        }

        // Profile flow: its opening screen is chosen from the profile arguments.
        composable(FullScreenState.PROFILE.route) {
            // Missing or other-typed arguments leave this null, so both redirect checks fail and
            // sign-in opens.
            val profile = state.fullScreenArgs as? FullScreenArgs.Profile
            ProfileNavigation(
                setChildNavController = { setChildNavController(it, state) },
                updateTopBarData = updateFullScreenData,
                onSignInSuccess = { actions.finish() },
                setBackAction = { onBack -> setBackAction(onBack) },
                blockInteraction = actions.blockInteraction,
                signInViewModel = koinViewModel(),
                signUpViewModel = koinViewModel(),
                termsAndConditionsViewModel = koinViewModel(),
                termsOfUseViewModel = koinViewModel<TermsOfUseViewModel>(),
                fullScreenDelegate = fullScreenDelegate,
                startDestination = when {
                    // Take-over sign-in wins when both redirects are set, since it is checked
                    // first.
                    profile?.redirectToTakeOverSignIn == true -> ProfileNavigationScreens.TakeOverSignIn.route
                    profile?.redirectToSignUp == true -> ProfileNavigationScreens.Signup.route
                    else -> ProfileNavigationScreens.Signin.route
                },
            )
        }

        // Profile settings: no arguments are read and no child controller is reported.
        composable(FullScreenState.PROFILE_SETTINGS.route) {
            ProfileSettingsNavigation(
                updateTopBarData = updateFullScreenData,
                blockInteraction = actions.blockInteraction,
                updateOnBackClick = { onBack -> setBackAction(onBack) },
            )
        }

        // The token is null when the arguments are not ResetPassword; the view receives it as it
        // is.
        composable(FullScreenState.RESET_PASSWORD.route) {
            ResetPasswordView(
                viewModel = koinViewModel(),
                token = (state.fullScreenArgs as? FullScreenArgs.ResetPassword)?.token,
                onCloseResetPasswordFlow = { actions.finish() },
            )
        }

        // Store info takes CheckoutViewModel from Koin and runs in full-screen mode. The host
        // gives it neither a close callback nor a back override.
        composable(FullScreenState.STORE_INFO.route) {
            StoreInfoScreen(
                viewModel = koinViewModel<CheckoutViewModel>(),
                onFullScreenData = updateFullScreenData,
                showFullScreen = true,
            )
        }

        // Tracker flow: like the cart, TrackerNavigation reports its child controller itself.
        composable(FullScreenState.TRACKER.route) {
            val navController = rememberAutoTaggingNavController(true)
            // Tracker arguments are turned into the tracker module's own type by toExternal.
            // Without them, the flow gets null details.
            TrackerNavigation(
                viewModel = koinViewModel(),
                trackerPageViewModel = koinViewModel(),
                termsOfUseViewModel = koinViewModel(),
                setChildNavController = { setChildNavController(it, state) },
                navController = navController,
                externalTrackerDetails = (state.fullScreenArgs as? FullScreenArgs.Tracker)?.tracker?.toExternal(),
                onCloseTrackingFlow = { actions.finish() },
                onNavigateBack = { onBack -> setBackAction(onBack) },
                updateTopBarData = updateFullScreenData,
                fullScreenDelegate = fullScreenDelegate,
            )
        }

        // More flow, opened on its settings screen. It gets this host's controller as its main
        // controller and the child controller as its top bar controller.
        composable(FullScreenState.MORE.route) {
            val navController = rememberAutoTaggingNavController(true)
            LaunchedEffect(navController) { setChildNavController(navController, state) }
            MoreNavigation(
                mainNavController = fullScreenNavController,
                topBarNavController = navController,
                startDestination = MoreNavigationScreens.Settings.route,
                isFullScreen = true,
                updateTopBarData = updateFullScreenData,
            )
        }

        // Terms and conditions: a single view with its own view model, and none of the host's
        // callbacks.
        composable(FullScreenState.TERMS_AND_CONDITIONS.route) {
            TermsAndConditionsView(viewModel = koinViewModel())
        }

        // Legal and disclosure: the child graph is reported once per controller, and back
        // overrides go to setBackAction.
        composable(FullScreenState.LEGAL_AND_DISCLOSURE.route) {
            val navController = rememberAutoTaggingNavController(true)
            LaunchedEffect(navController) { setChildNavController(navController, state) }
            LegalAndDisclosureNavigation(
                updateTopBarData = updateFullScreenData,
                legalAndDisclosureNavController = navController,
                delegate = fullScreenDelegate,
                onBackPressed = { onBack -> setBackAction(onBack) },
                isFullScreen = true,
            )
        }

        // Loyalty web page from the loyalty arguments. When they are missing, orEmpty gives both
        // the title and the URL as empty text.
        composable(FullScreenState.LOYALTY_WEB_VIEW.route) {
            val loyalty = state.fullScreenArgs as? FullScreenArgs.Loyalty
            // Keyed on the arguments, so the top bar is set once per entry and again only if other
            // loyalty arguments arrive while the page is shown.
            LaunchedEffect(loyalty) {
                updateFullScreenData(FullScreenDataState(title = loyalty?.title.orEmpty(), showClose = true))
            }
            LoyaltyWebView(state = LoyaltyWebViewState(url = loyalty?.url.orEmpty()))
        }
    }
}

/**
 * The product flow opens where the menu state's arguments point: a product's builder, a category's products, or
 * the category list.
 */
private fun FullScreenState.toProductNavigationData(isPDPV2Enabled: Boolean): ProductNavigationData {
    // Builder arguments win over product list arguments, and with neither the flow opens on the
    // category list.
    val builder = asMENUProductBuilder()
    val productList = asMENUProductList()
    // Deal data is read from every menu state's arguments. A non-default deal passes its code,
    // slot, virtual code, instance id and disclaimer, while default data without an instance id
    // gives no deal data at all.
    val dealData = fullScreenArgs.fullScreenData.dealData
    // Edit mode is on if any of the state itself, a category list or a product list says so.
    // valueOf throws when the CTA's button text name has no ProductBuilderButtonTextEnum constant
    // of the same name. With no CTA text, ADD_TO_CART is used.
    return ProductNavigationData(
        destination = when {
            builder != null -> PRODUCT_BUILDER_ROUTE
            productList != null -> PRODUCT_LIST_ROUTE
            else -> ProductsRoutes.CategoryListView.route
        },
        // a cart item's edit carries only the item's instance id
        dealData = if (dealData.isDefaultParams()) dealData.prodInstanceId?.let { ProductNavigationDealData(productInstanceId = it) } else ProductNavigationDealData(
            code = dealData.code,
            slot = dealData.slot,
            virtualCode = dealData.virtualCode,
            productInstanceId = dealData.prodInstanceId,
            categoryDisclaimer = dealData.dealCategoryDisclaimer,
        ),
        productListData = productList?.let {
            ProductNavigationProductListData(
                categoryId = it.categoryId,
                categoryTitle = it.categoryTitle,
                isFromLoyaltyView = it.isFromLoyaltyView,
            )
        },
        productBuilderData = builder?.let {
            // fromScreen is the same builder CTA text that chooses the button copy.
            ProductNavigationProductBuilderData(
                productCode = it.productCode,
                productTitle = it.productTitle,
                fromScreen = getBuilderCTAText(),
            )
        },
        // the builder's button reads the flow's words (the copy named as the flow's CMS key)
        buttonCTACopy = getBuilderCTAText()?.let { ProductBuilderButtonTextEnum.valueOf(it.buttonText.name) } ?: ProductBuilderButtonTextEnum.ADD_TO_CART,
        isFullScreenMode = true,
        isEditMode = isEditMode() || asMenuCategoryList()?.isEditMode == true || productList?.isEditMode == true,
        isFromLoyaltyFlow = isFromLoyaltyView(),
        isPDPV2Enabled = isPDPV2Enabled,
    )
}

/**
 * Maps each tracker argument case to the tracker module's matching case, field by field. The when
 * has no else branch, so a new TrackerDetails case needs its own branch here.
 */
private fun TrackerDetails.toExternal(): ExternalTrackerDetails = when (this) {
    is TrackerDetails.TrackerSingleOrder -> ExternalTrackerDetails.TrackerSingleOrder(localOrder, actionTracker)
    is TrackerDetails.TrackerMultipleOrders -> ExternalTrackerDetails.TrackerMultipleOrders(phoneNumber, phoneExtension)
}
