/*
 * Hosts the product ordering flow (category list, product list, recently ordered items, product
 * builder and a repizza screen) in one Compose NavHost, and wires each screen's callbacks to
 * navigation, toasts, full-screen overlays or the host's finish action. ProductNavigationData
 * picks the start destination and supplies deal and product fallbacks, while route arguments, when
 * present, take priority over those fallbacks. Two pieces of local state are shared across
 * screens: a toast list drawn above the NavHost outside full-screen mode, and a blockInteraction
 * flag fed by two loading signals and the repizza screen. In full-screen mode the controller is
 * handed to the host, the top bar subtitle follows the builder, and back at the start destination
 * finishes the flow.
 */
package com.bralenor.domproduct.presentation.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.isTalkBackEnabled
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView
import com.bralenor.dompiecraftdsm.components.toast.DOMToastList
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.takeStringUnlessIsDefault
import com.bralenor.domproduct.presentation.DpzConstants
import com.bralenor.domproduct.presentation.toViewData
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import com.bralenor.domproduct.presentation.data.ProductNavigationActions
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels
import com.bralenor.domproduct.presentation.data.builder.BuilderViewAction
import com.bralenor.domproduct.presentation.data.builder.BuilderViewData
import com.bralenor.domproduct.presentation.data.builder.BuilderViewModels
import com.bralenor.domproduct.presentation.data.builder.BuilderViewState
import com.bralenor.domproduct.presentation.data.category.CategoryListViewAction
import com.bralenor.domproduct.presentation.data.category.CategoryListViewData
import com.bralenor.domproduct.presentation.data.category.CategoryListViewState
import com.bralenor.domproduct.presentation.data.category.CategoryListViewViewModels
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction
import com.bralenor.domproduct.presentation.data.product.ProductListViewData
import com.bralenor.domproduct.presentation.data.product.ProductListViewState
import com.bralenor.domproduct.presentation.data.productbuilder.ProductBuilderViewData
import com.bralenor.domproduct.presentation.data.rePizza.RePizzaViewDataParcelable
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaView
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions
import com.bralenor.domproduct.presentation.view.BuilderView
import com.bralenor.domproduct.presentation.view.CategoryListView
import com.bralenor.domproduct.presentation.view.ProductListView
import com.bralenor.domproduct.presentation.view.RecentItemsView
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent
import com.bralenor.domproduct.productBuilder.extensions.toListOfPair
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderView
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderEvent

/**
 * Duration of the fade-in and fade-out transitions between NavHost destinations, passed to tween,
 * which measures it in milliseconds.
 */
private const val CONTENT_ANIMATION_DURATION = 500

/**
 * Every destination reads the same ProductNavigationViewModels instances, so state held in them is
 * shared between screens. The default controller comes from rememberAutoTaggingNavController keyed
 * by full-screen mode, and callers may pass their own.
 */
@Composable
fun ProductNavigation(
    productNavigationViewModels: ProductNavigationViewModels,
    productNavigationData: ProductNavigationData,
    productNavigationActions: ProductNavigationActions,
    productNavigationController: NavHostController =
        rememberAutoTaggingNavController(productNavigationData.isFullScreenMode),
    fullScreenDelegate: FullScreenDelegate,
) {

    /** State used to block or unblock interactions using blocking view.
     */
    var blockInteraction by rememberSaveable { mutableStateOf(false) }
    // Pairs built from toast data. remember is keyed on externalMessage, so a new external message
    // replaces whatever toasts are on screen, and a null message starts with an empty list.
    // Screens below overwrite this list wholesale rather than appending to it.
    val toastList = remember(productNavigationData.externalMessage) {
        mutableStateOf(productNavigationData.externalMessage?.toListOfPair() ?: emptyList())
    }

    // Re-read on every recomposition from the entry below the current one. It is what the builder
    // screens receive as isCategoryListRoute, and it triggers the toast cleanup below.
    val previousRoute = productNavigationController.previousBackStackEntry?.destination?.route
    val isCategoryListRoute = previousRoute.isCategoryListRoute()

    // Product codes for the build-your-own categories. They form the product builder route when
    // those categories are picked in the product list, or when the repizza screen opens the
    // builder.
    val buildYourOwnPizzaCode = productNavigationViewModels.categoryListViewModel.buildYourOwnPizzaProductCode
    val buildYourOwnDominCode = productNavigationViewModels.categoryListViewModel.buildYourOwnDominoProductCode

    // LaunchedEffect(Unit) hands the controller to the host only once while this composable stays
    // in composition. The else branch runs during composition, not in an effect, so the key is
    // removed again on every recomposition while the previous entry is the category list.
    if (productNavigationData.isFullScreenMode) {
        LaunchedEffect(Unit) {
            productNavigationActions.setChildNavController(productNavigationController)
        }
    } else if (isCategoryListRoute) {
        // Drop the toast data kept in the saved state of the category list entry.
        productNavigationController.previousBackStackEntry?.savedStateHandle
            ?.remove<String>(DpzConstants.PRODUCT_VIEW_TOAST_DATA_KEY)
    }

    // Builder button state. A Loading state counts as product loading, which both blocks input and
    // makes the back handlers ignore presses.
    val buttonState by productNavigationViewModels.productBuilderViewModel.productButtonState.collectAsState()

    val isProductLoading = buttonState is ProductButtonState.Loading
    // Restarts only when the flag flips, so blockInteraction follows product loading in both
    // modes. The flag is shared with the list-loading effect and the repizza callback, and
    // whichever writes last wins: product loading turning false clears a block the repizza screen
    // had set.
    LaunchedEffect(isProductLoading) {
        blockInteraction = isProductLoading
    }

    val productListViewState by productNavigationViewModels.productListViewModel.state.collectAsState()
    // A non-empty showLoadingIntoProduct means the list is opening a product. Only full-screen
    // mode copies this into blockInteraction; outside it, the value still gates the back handlers.
    val isLoading = productListViewState.showLoadingIntoProduct.isNotEmpty()
    LaunchedEffect(isLoading) {
        if (productNavigationData.isFullScreenMode) {
            blockInteraction = isLoading
        }
    }

    // Keyed on the controller, so collection restarts if a different controller is passed. Each
    // time the back stack returns to the start destination, the subtitle is reset to an empty
    // string. Outside full-screen mode the effect launches but does nothing.
    LaunchedEffect(productNavigationController) {
        if (productNavigationData.isFullScreenMode) {
            productNavigationController.currentBackStackEntryFlow.collect { entry ->
                if (entry.destination.route == productNavigationData.destination) {
                    productNavigationActions.updateTopBarSubtitle("")
                }
            }
        }
    }

    // The builder title is mirrored only in full-screen mode. Empty titles are skipped, so they
    // never overwrite the subtitle. Because the effect is keyed on the title, an unchanged title
    // is not pushed again after the collector above has cleared it.
    if (productNavigationData.isFullScreenMode) {
        val topBarState by productNavigationViewModels.builderViewModel.topBarState.collectAsState()
        // Mirrors the builder title into the hosting top bar.
        LaunchedEffect(topBarState.title) {
            if (topBarState.title.isNotEmpty()) {
                productNavigationActions.updateTopBarSubtitle(topBarState.title)
            }
        }
    }

    // Driven only by blockInteraction, so every source of blocking must write that one variable.
    BlockingView(blockInteraction)

    /** Handles back presses on the screens reached from the start of the product flow.
     */
    @Composable
    fun startDestinationBackPressHandler() {
        // Read when the calling destination composes. The back lambdas below use this captured
        // value rather than re-reading the route when back is pressed.
        val currentRoute = productNavigationController.currentBackStackEntry?.destination?.route
        // In full-screen mode a handler is registered on every destination that calls this
        // function. Presses are dropped while either loading signal is active or while no route is
        // known.
        if (productNavigationData.isFullScreenMode) {
            BackPressHandler {
                if (!isProductLoading && !isLoading && currentRoute != null) {
                    // At the start destination there is nothing of this flow left to pop, so the
                    // host is told the flow ended with success false and no message. Any deeper
                    // destination is popped one step.
                    if (currentRoute == productNavigationData.destination) {
                        productNavigationActions.finishProductNavigation(false, null)
                    } else {
                        productNavigationController.popBackStack()
                    }
                }
            }
        } else if (currentRoute.isProductBuilderRoute()) {
            // Outside full-screen mode, only product builder routes get a handler here; other
            // callers register none.
            BackPressHandler {
                if (!isProductLoading && !isLoading) {
                    // popBackStack with the previous destination's id and inclusive false leaves
                    // that destination on top, so a stack of CategoryList then Builder returns to
                    // CategoryList.
                    productNavigationController.previousBackStackEntry?.destination?.let {
                        productNavigationController.popBackStack(it.id, false)
                    }
                    // ClearState goes to both builder view models, because either builder variant
                    // below may have been shown, depending on isPDPV2Enabled.
                    productNavigationViewModels.productBuilderViewModel.dispatch(ProductBuilderEvent.ClearState)
                    productNavigationViewModels.builderViewModel.dispatch(BuilderEvent.ClearState)
                }
            }
        }
    }

    // Toasts sit in a Column with zIndex 1 aligned to the top, so they draw over the NavHost. In
    // full-screen mode they are never shown here, even when the list has entries.
    Box {
        if (toastList.value.isNotEmpty() && !productNavigationData.isFullScreenMode) {
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .topPadding(true)
                    .align(Alignment.TopCenter)
            ) {
                // Dismissal removes every pair whose first element matches. For example,
                // [(a,x),(a,y),(b,z)] minus a toast whose first is a leaves [(b,z)].
                DOMToastList(toastList.value) { removedToast ->
                    toastList.value = toastList.value.filter { it.first != removedToast.first }
                }
            }
        }

        // The start destination string must match one of the routes registered below. Both
        // directions fade over CONTENT_ANIMATION_DURATION.
        NavHost(
            navController = productNavigationController,
            startDestination = productNavigationData.destination,
            modifier = Modifier.align(Alignment.TopCenter),
            enterTransition = { fadeIn(animationSpec = tween(CONTENT_ANIMATION_DURATION)) },
            exitTransition = { fadeOut(animationSpec = tween(CONTENT_ANIMATION_DURATION)) },
        ) {
            // Each value prefers the route argument, falls back to ProductNavigationData, and then
            // to an empty string.
            composable(PRODUCT_LIST_ROUTE) { navEntry ->
                startDestinationBackPressHandler()
                val categoryId = navEntry.arguments?.getString(CATEGORY_ID)
                    ?: productNavigationData.productListData?.categoryId ?: ""
                val categoryTitle = navEntry.arguments?.getString(CATEGORY_TITLE)
                    ?: productNavigationData.productListData?.categoryTitle ?: ""
                // Deal values go through takeStringUnlessIsDefault with DEALS_DEFAULT. When that
                // call yields null, dealData and then an empty string are used.
                val dealCode = navEntry.arguments?.takeStringUnlessIsDefault(DEALS_CODE, DEALS_DEFAULT)
                    ?: productNavigationData.dealData?.code ?: ""
                val virtualCode = navEntry.arguments?.takeStringUnlessIsDefault(VIRTUAL_CODE, DEALS_DEFAULT)
                    ?: productNavigationData.dealData?.virtualCode ?: ""
                val slotCode = navEntry.arguments?.takeStringUnlessIsDefault(DEALS_SLOT, DEALS_DEFAULT)
                    ?: productNavigationData.dealData?.slot ?: ""
                // The loyalty origin has no route argument and comes only from host data.
                val isFromLoyaltyView = productNavigationData.productListData?.isFromLoyaltyView ?: false
                ProductListView(
                    ProductListViewData(categoryId, categoryTitle, dealCode, virtualCode, slotCode, isFromLoyaltyView),
                    ProductListViewState(productNavigationData.isFullScreenMode),
                    ProductListViewAction(
                        { success, message ->
                            productNavigationActions.finishProductNavigation(success, message)
                        },
                        { selectedCategoryId, data, onCategoryChanged ->
                            if (productNavigationViewModels.categoryListViewModel
                                    .isBuildYourOwnPizzaCategory(selectedCategoryId)
                            ) {
                                // Build-your-own pizza and domino categories open the product
                                // builder, with the matching build-your-own code and the category
                                // title as path segments. Any other category is handed back
                                // through onCategoryChanged.
                                productNavigationController.navigate(
                                    "${ProductsRoutes.ProductBuilderView.route}/$buildYourOwnPizzaCode/${data.categoryTitle}"
                                )
                            } else if (productNavigationViewModels.categoryListViewModel
                                    .isBuildYourOwnDominoCategory(selectedCategoryId)
                            ) {
                                productNavigationController.navigate(
                                    "${ProductsRoutes.ProductBuilderView.route}/$buildYourOwnDominCode/${data.categoryTitle}"
                                )
                            } else {
                                onCategoryChanged()
                            }
                        },
                        { productNavigationActions.onNavigateToCart() },
                        { productDefaultServiceSelected, productCode, productTitle, data, openServiceMethod ->
                            if (productDefaultServiceSelected) {
                                // With a default service already chosen, the builder is opened and
                                // everything above this category's product list entry is popped,
                                // keeping the list itself because inclusive is false. Without a
                                // default service, the list's openServiceMethod callback runs
                                // instead.
                                productNavigationController.navigate(
                                    "${ProductsRoutes.ProductBuilderView.route}/$productCode/$productTitle"
                                ) {
                                    // The popUpTo route is rebuilt from categoryId, categoryTitle,
                                    // dealCode and slotCode only.
                                    popUpTo(
                                        "${ProductsRoutes.ProductListView.route}/${data.categoryId}/${data.categoryTitle}/${data.dealCode}/${data.slotCode}"
                                    ) {
                                        inclusive = false
                                    }
                                }
                            } else {
                                openServiceMethod()
                            }
                        },
                        { fullScreenDelegate.open(FullScreenState.SERVICE_METHOD) },
                        { toastData ->
                            toastList.value = toastData.toListOfPair()
                            // The toast list lives outside the NavHost, so setting it before the
                            // pop keeps the toast visible over the category list, which stays on
                            // the stack because inclusive is false.
                            productNavigationController.popBackStack(ProductsRoutes.CategoryListView.route, false)
                        },
                        { toastData -> toastList.value = toastData.toListOfPair() },
                        { productNavigationController.navigate(ProductsRoutes.RecentItemsView.route) },
                        { productNavigationController.popBackStack() },
                        { upsellTitle ->
                            productNavigationViewModels.toastQueueViewModel.showWaterfallUpsellSuccessToast(upsellTitle)
                        },
                        { productNavigationViewModels.toastQueueViewModel.showWaterfallUpsellErrorToast() },
                    ),
                    productNavigationViewModels.productListViewModel,
                    fullScreenDelegate,
                    productNavigationViewModels.waterfallUpsellViewModel,
                )
            }

            composable(ProductsRoutes.CategoryListView.route) {
                startDestinationBackPressHandler()
                // Category picks build the product list route with DEALS_DEFAULT in place of a
                // null deal code or slot, while the bundle carries the raw values. For example, id
                // c1, title Pizza, code null and slot 2 give a route ending /c1/Pizza/NONE/2.
                // CategoryListViewData itself receives the nullable deal fields as they are.
                CategoryListView(
                    CategoryListViewData(
                        productNavigationData.dealData?.code,
                        productNavigationData.dealData?.virtualCode,
                        productNavigationData.dealData?.slot,
                        productNavigationData.dealData?.categoryDisclaimer,
                    ),
                    CategoryListViewState(!productNavigationData.isFullScreenMode, productNavigationData.isFullScreenMode),
                    CategoryListViewViewModels(
                        productNavigationViewModels.categoryListViewModel,
                        fullScreenDelegate,
                        productNavigationViewModels.toastQueueViewModel,
                        productNavigationViewModels.waterfallUpsellViewModel,
                    ),
                    CategoryListViewAction(
                        { featuredDealCode -> productNavigationActions.onFeaturedDealClicked(featuredDealCode) },
                        { productNavigationActions.onNavigateToDeals() },
                        { productNavigationActions.onNavigateToCart() },
                        { categoryId, categoryTitle, dealsCode, dealsSlot ->
                            productNavigationController.navigateTo(
                                bundleOf(
                                    CATEGORY_ID to categoryId,
                                    CATEGORY_TITLE to categoryTitle,
                                    DEALS_CODE to dealsCode,
                                    DEALS_SLOT to dealsSlot,
                                ),
                                "${ProductsRoutes.ProductListView.route}/$categoryId/$categoryTitle/${dealsCode ?: DEALS_DEFAULT}/${dealsSlot ?: DEALS_DEFAULT}",
                                ProductsRoutes.CategoryListView.route,
                            )
                        },
                        { rePizzaViewDataParcelable ->
                            productNavigationController.navigateTo(
                                bundleOf(RE_PIZZA_DATA to rePizzaViewDataParcelable),
                                ProductsRoutes.RePizzaView.route,
                                ProductsRoutes.CategoryListView.route,
                            )
                        },
                        { productCode, productTitle ->
                            productNavigationController.navigateTo(
                                bundleOf(
                                    PRODUCT_CODE to productCode,
                                    PRODUCT_TITLE to productTitle,
                                ),
                                "${ProductsRoutes.ProductBuilderView.route}/$productCode/$productTitle",
                                ProductsRoutes.CategoryListView.route,
                            )
                        },
                        { toastData -> toastList.value = toastData.toListOfPair() },
                        { productNavigationController.navigate(ProductsRoutes.RecentItemsView.route) },
                        { productNavigationController.popBackStack() },
                    ),
                )
            }

            // Recent items registers no shared back handler. Its toasts go to the toast queue view
            // model instead of the local toastList.
            composable(ProductsRoutes.RecentItemsView.route) {
                val recentItemsViewModel = productNavigationViewModels.recentItemsViewModel
                // Read once per composition and passed to the view, just as the builders read
                // isTalkBackEnabled inline.
                val talkBackEnabled = isTalkBackEnabled()
                RecentItemsView(
                    recentItemsViewModel,
                    RecentItemsViewAction(
                        { productNavigationController.navigate(ProductsRoutes.CategoryListView.route) },
                        {
                            // PROFILE.apply sets the profile arguments on that same
                            // FullScreenState value just before opening it, so each open carries
                            // the flag chosen by its caller: false here, true in the next
                            // callback.
                            fullScreenDelegate.open(
                                FullScreenState.PROFILE.apply {
                                    setFullScreenArgs(FullScreenArgs.Profile(false))
                                }
                            )
                        },
                        {
                            fullScreenDelegate.open(
                                FullScreenState.PROFILE.apply {
                                    setFullScreenArgs(FullScreenArgs.Profile(true))
                                }
                            )
                        },
                        { fullScreenDelegate.open(FullScreenState.SERVICE_METHOD) },
                        { productTitle, productBuilderInfoParcelable ->
                            productNavigationController.navigateTo(
                                bundleOf(
                                    PRODUCT_CODE to productBuilderInfoParcelable.productCode,
                                    PRODUCT_TITLE to productTitle,
                                    PRODUCT_BUILDER_INFO to productBuilderInfoParcelable,
                                ),
                                "${ProductsRoutes.ProductBuilderView.route}/${productBuilderInfoParcelable.productCode}/$productTitle",
                                ProductsRoutes.RecentItemsView.route,
                            )
                        },
                        { productNavigationController.navigate(ProductsRoutes.CategoryListView.route) },
                        { toastData ->
                            productNavigationViewModels.toastQueueViewModel.dispatch(
                                ToastQueueEvent.AddToastNotification(ToastQueueSourceData(toastData = toastData))
                            )
                        },
                        { toastData ->
                            productNavigationViewModels.toastQueueViewModel.dispatch(
                                ToastQueueEvent.AddToastNotification(ToastQueueSourceData(toastData = toastData))
                            )
                        },
                        { toastData ->
                            productNavigationViewModels.toastQueueViewModel.dispatch(
                                ToastQueueEvent.AddToastNotification(ToastQueueSourceData(toastData = toastData))
                            )
                        },
                        { upsellTitle ->
                            productNavigationViewModels.toastQueueViewModel.showWaterfallUpsellSuccessToast(upsellTitle)
                        },
                        { productNavigationViewModels.toastQueueViewModel.showWaterfallUpsellErrorToast() },
                    ),
                    talkBackEnabled,
                    fullScreenDelegate,
                    productNavigationViewModels.waterfallUpsellViewModel,
                )
            }

            // Defaults are read from ProductNavigationData when the graph is built; with no deal
            // data they are empty strings, not DEALS_DEFAULT. PRODUCT_CODE, PRODUCT_TITLE and
            // PRODUCT_BUILDER_INFO are not declared here and exist in the arguments only when a
            // caller's route or bundle supplies them.
            composable(
                PRODUCT_BUILDER_ROUTE,
                arguments = listOf(
                    navArgument(DEALS_CODE) {
                        type = NavType.StringType
                        defaultValue = productNavigationData.dealData?.code ?: ""
                    },
                    navArgument(VIRTUAL_CODE) {
                        type = NavType.StringType
                        defaultValue = productNavigationData.dealData?.virtualCode ?: ""
                    },
                    navArgument(DEALS_SLOT) {
                        type = NavType.StringType
                        defaultValue = productNavigationData.dealData?.slot ?: ""
                    },
                    navArgument(PRODUCT_INSTANCE) {
                        type = NavType.StringType
                        defaultValue = productNavigationData.dealData?.productInstanceId ?: ""
                    },
                    navArgument(EDIT_MODE) {
                        type = NavType.BoolType
                        // Because of this default, the getBoolean(EDIT_MODE) reads below return
                        // the host's isEditMode when no value was routed.
                        defaultValue = productNavigationData.isEditMode
                    },
                ),
            ) { entry ->
                startDestinationBackPressHandler()
                // Two builder implementations share this route. isPDPV2Enabled picks BuilderView
                // backed by builderViewModel; otherwise ProductBuilderView backed by
                // productBuilderViewModel is used.
                if (productNavigationData.isPDPV2Enabled) {
                    // When no product code was routed, the host's builder data supplies it, then
                    // an empty string.
                    val productCode = entry.arguments?.getString(PRODUCT_CODE)
                        ?: productNavigationData.productBuilderData?.productCode ?: ""
                    // This branch reads deal values with plain getString, not
                    // takeStringUnlessIsDefault. A missing code or slot becomes an empty string,
                    // while virtualCode may stay null.
                    val dealsCode = entry.arguments?.getString(DEALS_CODE) ?: ""
                    val virtualCode = entry.arguments?.getString(VIRTUAL_CODE)
                    val dealsSlot = entry.arguments?.getString(DEALS_SLOT) ?: ""
                    // The origin comes only from host data and defaults to the main-menu add-item
                    // flow.
                    val fromScreen = productNavigationData.productBuilderData?.fromScreen
                        ?: BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM
                    val productInstance = entry.arguments?.getString(PRODUCT_INSTANCE) ?: ""
                    val productBuilderInfo =
                        entry.arguments?.getParcelable<ProductBuilderInfoParcelable>(PRODUCT_BUILDER_INFO)
                    val editMode = entry.arguments?.getBoolean(EDIT_MODE) ?: false
                    BuilderView(
                        BuilderViewData(
                            productCode,
                            dealsCode,
                            virtualCode,
                            dealsSlot,
                            productInstance,
                            productBuilderInfo,
                            fromScreen,
                            editMode,
                            isCategoryListRoute,
                            productNavigationData.isFromLoyaltyFlow,
                        ),
                        BuilderViewState(productNavigationData.isFullScreenMode, isTalkBackEnabled()),
                        BuilderViewAction(
                            {
                                // Pops back to the previous destination and keeps it. This is the
                                // same step the non-full-screen back handler takes, but without
                                // clearing either view model.
                                productNavigationController.previousBackStackEntry?.destination?.let {
                                    productNavigationController.popBackStack(it.id, false)
                                }
                            },
                            { toastData ->
                                if (toastData != null) {
                                    // A null toast leaves the current toast list untouched rather
                                    // than clearing it.
                                    toastList.value = toastData.toListOfPair()
                                }
                                // Toasts are not drawn in full-screen mode, so there the text goes
                                // to the host through finishProductNavigation. Otherwise the
                                // builder pops back to the category list, where the stored toast
                                // shows.
                                if (productNavigationData.isFullScreenMode) {
                                    productNavigationActions.finishProductNavigation(true, toastData?.text)
                                } else {
                                    productNavigationController.popBackStack(
                                        ProductsRoutes.CategoryListView.route,
                                        false
                                    )
                                }
                            },
                            { callback -> productNavigationActions.finishProductNavigation(true, callback) },
                            { callback -> productNavigationActions.finishProductNavigation(true, callback) },
                            { callback -> productNavigationActions.finishProductNavigation(true, callback) },
                            {
                                // Returns to the category list without finishing the flow or
                                // touching toasts.
                                productNavigationController.popBackStack(ProductsRoutes.CategoryListView.route, false)
                            },
                            { callbackMessage ->
                                productNavigationActions.finishProductNavigation(true, callbackMessage)
                            },
                            {
                                fullScreenDelegate.open(
                                    FullScreenState.PROFILE.apply {
                                        setFullScreenArgs(FullScreenArgs.Profile(false))
                                    }
                                )
                            },
                        ),
                        BuilderViewModels(
                            productNavigationViewModels.builderViewModel,
                            productNavigationViewModels.builderAddMoreToppingsViewModel,
                        ),
                        fullScreenDelegate,
                    )
                } else {
                    // The legacy builder filters deal values through takeStringUnlessIsDefault and
                    // keeps nulls, unlike the branch above, which substitutes empty strings.
                    // productInstance may also stay null here.
                    val productCode = entry.arguments?.getString(PRODUCT_CODE)
                        ?: productNavigationData.productBuilderData?.productCode ?: ""
                    val dealsCode = entry.arguments?.takeStringUnlessIsDefault(DEALS_CODE, DEALS_DEFAULT)
                    val virtualCode = entry.arguments?.takeStringUnlessIsDefault(VIRTUAL_CODE, DEALS_DEFAULT)
                    val dealsSlot = entry.arguments?.takeStringUnlessIsDefault(DEALS_SLOT, DEALS_DEFAULT)
                    val editMode = entry.arguments?.getBoolean(EDIT_MODE) ?: false
                    val productInstance = entry.arguments?.getString(PRODUCT_INSTANCE)
                    val productBuilderInfo =
                        entry.arguments?.getParcelable<ProductBuilderInfoParcelable>(PRODUCT_BUILDER_INFO)
                    // Unlike BuilderView, this view receives the controller itself, plus a finish
                    // callback that passes success and message straight to the host.
                    ProductBuilderView(
                        ProductBuilderViewData(
                            productCode,
                            dealsCode,
                            virtualCode,
                            dealsSlot,
                            productInstance,
                            productBuilderInfo,
                            productNavigationData.buttonCTACopy,
                            editMode,
                            productNavigationData.isFullScreenMode,
                            isTalkBackEnabled(),
                            productNavigationData.isFromLoyaltyFlow,
                            isCategoryListRoute,
                        ),
                        productNavigationViewModels.productBuilderViewModel,
                        fullScreenDelegate,
                        productNavigationController,
                        { success, message -> productNavigationActions.finishProductNavigation(success, message) },
                        { toastData ->
                            toastList.value = toastData.toListOfPair()
                            // Same order as the product list: store the toast, then pop to the
                            // category list, keeping it.
                            productNavigationController.popBackStack(ProductsRoutes.CategoryListView.route, false)
                        },
                        { toastData ->
                            toastList.value = toastData.toListOfPair()
                            productNavigationController.popBackStack(ProductsRoutes.CategoryListView.route, false)
                        },
                        { list -> toastList.value = list ?: emptyList() },
                    )
                }
            }

            // View data comes from the parcelable the category list passes under RE_PIZZA_DATA and
            // is null when the entry carries none. This destination registers no shared back
            // handler.
            composable(
                ProductsRoutes.RePizzaView.route,
                arguments = listOf(
                    navArgument(DEALS_CODE) {
                        type = NavType.StringType
                        defaultValue = productNavigationData.dealData?.code ?: ""
                    },
                ),
            ) { entry ->
                val rePizzaViewData =
                    entry.arguments?.getParcelable<RePizzaViewDataParcelable>(RE_PIZZA_DATA)?.toViewData()
                RePizzaView(
                    rePizzaViewData,
                    productNavigationViewModels.rePizzaViewModel,
                    RePizzaViewActions(
                        {
                            // launchSingleTop prevents a second builder on top of an existing one,
                            // and restoreState brings back saved state for that route. popUpTo
                            // removes everything above the category list before the builder is
                            // pushed, so CategoryList then RePizza becomes CategoryList then
                            // Builder.
                            productNavigationController.navigate(
                                "${ProductsRoutes.ProductBuilderView.route}/$buildYourOwnPizzaCode/${DpzConstants.BUILD_YOUR_OWN_PIZZA_TITLE}",
                                navOptions {
                                    launchSingleTop = true
                                    restoreState = true
                                    popUpTo(ProductsRoutes.CategoryListView.route) {
                                        inclusive = false
                                    }
                                }
                            )
                        },
                        blockInteraction = { blockInteraction = it },
                        finishRePizzaView = { success, callbackMessage ->
                            productNavigationActions.finishProductNavigation(success, callbackMessage)
                        },
                    ),
                    fullScreenDelegate,
                    true,
                    entry.arguments?.getString(DEALS_CODE) ?: "",
                )
            }
        }
    }
}

/**
 * Top padding is 0 dp when the flag is true and DomSize.Mega1_1 otherwise; the toast column calls
 * it with true.
 */
private fun Modifier.topPadding(isFullScreenMode: Boolean): Modifier =
    padding(top = if (isFullScreenMode) 0.dp else DomSize.Mega1_1)

/**
 * Argument keys. Names must agree between the bundles written for navigateTo, the navArgument
 * declarations, and the getString, getBoolean and getParcelable reads above.
 */
const val EDIT_MODE = "editMode"
const val DEALS_SLOT = "dealsSlot"
const val DEALS_CODE = "dealsCode"
const val VIRTUAL_CODE = "virtualCode"
const val PRODUCT_INSTANCE = "productInstance"
const val RE_PIZZA_DATA = "rePizzaData"
/**
 * Written into product list route segments when a category has no deal code or slot, and passed as
 * the default to takeStringUnlessIsDefault.
 */
const val DEALS_DEFAULT = "NONE"
const val PRODUCT_CODE = "productCode"
const val PRODUCT_TITLE = "productTitle"
const val CATEGORY_ID = "categoryID"
const val CATEGORY_TITLE = "categoryTitle"
const val PRODUCT_BUILDER_INFO = "productBuilderInfo"
