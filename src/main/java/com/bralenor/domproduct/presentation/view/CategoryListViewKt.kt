/*
 * Renders the menu category screen as a Compose Scaffold with an optional top navigation bar and a
 * two-column lazy grid of deal, location, category, highlight and checkout sections. Screen data
 * comes from the category view model's flows, collected as Compose state, and every user action
 * goes back to that view model as a CategoryEvent through one callback. One-shot navigation
 * requests arrive in actionState, and each handled request is cleared with ClearActionState.
 * Results from full-screen flows such as the service method, cart, order settings and re-pizza
 * come back through the full-screen delegate's response state, and the delegate is told to reset
 * it after use. Opening the cart first shows a waterfall upsell, and the cart opens once the
 * upsell adds a product, is dismissed or fails.
 */
package com.bralenor.domproduct.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.extensions.observeMenuPillsVisibility
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.presentation.extension.getTitle
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.NavigateToPDPArgs
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.data.category.CategoryListViewAction
import com.bralenor.domproduct.presentation.data.category.CategoryListViewData
import com.bralenor.domproduct.presentation.data.category.CategoryListViewState
import com.bralenor.domproduct.presentation.data.category.CategoryListViewViewModels
import com.bralenor.domproduct.presentation.sections.category.CategoryListViewNotification
import com.bralenor.domproduct.presentation.sections.category.categoryFeaturedDealSection
import com.bralenor.domproduct.presentation.sections.category.categoryListSection
import com.bralenor.domproduct.presentation.sections.category.highLightItemSection
import com.bralenor.domproduct.presentation.sections.category.topFeaturedDealTileSection
import com.bralenor.domproduct.presentation.sections.common.checkoutCTASection
import com.bralenor.domproduct.presentation.sections.locationItemSection
import com.bralenor.domproduct.presentation.states.CartState
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.category.CategoryActionState
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryEvent

/**
 * Public test-tag strings. In this file only PRODUCT_VIEW_TAG is applied, on the Scaffold.
 */
const val MENU_DELIVERY_FEE_TAG = "deliveryFeeNotice"

const val FEATURED_DEAL_TITLE_TAG = "featuredDealTestTag"

const val DEAL_MENU_TITLE_TAG = "dealMenuTitle"

const val DEAL_MENU_DISCLAIMER_TAG = "dealMenuDisclaimerTitle"

const val PRODUCT_VIEW_TAG = "productView"

/**
 * Passed to GridCells.Fixed, so the grid lays out two equal-width columns.
 */
private const val ITEMS_PER_ROW = 2

/**
 * Builds the category screen from the passed data, state, view models and navigation callbacks. It
 * is recomposed whenever any of the flows collected below emits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryListView(
    data: CategoryListViewData,
    state: CategoryListViewState,
    viewModels: CategoryListViewViewModels,
    action: CategoryListViewAction,
) {
    // Enter-always behaviour: the top bar collapses on upward scroll and comes back on any
    // downward scroll. It is connected to scrolling only while showTopBar is true, through
    // combinedModifier.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    val gridState = rememberLazyGridState()

    // Used only as the DisposableEffect key, so the notification cleanup also runs if the
    // lifecycle owner changes.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembered so the same requester stays attached to TopNavigation across recompositions. The
    // showTopBar effect uses it to move focus to the bar.
    val focusRequester = remember { FocusRequester() }

    // Adds the navigation bar height to the grid's bottom padding once set
    var addNavigationBarPadding by remember { mutableStateOf(false) }

    // A null response means no full-screen flow has reported back, so the handling block below is
    // skipped.
    val delegateResponse by viewModels.fullScreenDelegate.responseState.collectAsState()
    val locationState by viewModels.viewModel.locationState.collectAsState()
    val isLoading by viewModels.viewModel.loadingBYOP.collectAsState()
    val cartState by viewModels.viewModel.cartState.collectAsState()
    val categoryListItems by viewModels.viewModel.categoryListState.collectAsState()
    val notifications by viewModels.viewModel.notificationState.collectAsState()
    val actionState by viewModels.viewModel.actionState.collectAsState()
    val deal by viewModels.viewModel.featuredDealState.collectAsState()
    val highlightItem by viewModels.viewModel.highlightItemState.collectAsState()
    val deliveryFeeNotice by viewModels.viewModel.deliveryFeeNotice.collectAsState()
    val checkoutCTAState by viewModels.viewModel.checkoutCTAState.collectAsState()
    val isNewGoldThemeEnabled by viewModels.viewModel.isNewGoldThemeEnabled.collectAsState()
    // Read as a plain value rather than a delegate, then matched by type further down to build
    // SAMData.
    val samLocationState = viewModels.viewModel.samLocationState.collectAsState().value
    val isAddingFeatured by viewModels.viewModel.isAddingFeaturedDeal.collectAsState()
    val cartNavBarFeatureFlagEnabled by viewModels.viewModel.cartNavBarFeatureFlagEnabled.collectAsState()
    val waterfallUpsellState by viewModels.viewModel.waterfallUpsellState.collectAsState()

    // Derived from the top bar's scroll state and passed as shouldShowSectionPillsOnScroll.
    val menuPillsTranslationValue =
        scrollBehavior.observeMenuPillsVisibility()

    // Set to true when the top-bar cart icon is tapped and to false when the view model asks for
    // NavigateToCart.
    val cartOpenedFromTopNavigation = remember { mutableStateOf(false) }

    // Queues a dismissible DEAL toast with CMS text asking for a location, then opens the service
    // method full screen. It handles ShowServiceMethodFlowForDeals.
    fun openServiceMethodWithMessage() {
        viewModels.toastQueueHandler.dispatch(
            ToastQueueEvent.AddToastNotification(
                ToastQueueSourceData(
                    toastData =
                        ToastData(
                            text =
                                stringFromCMS(DOMCMSEnumKeys.SELECT_YOUR_LOCATION_TO_START_BUILDING_YOUR_DEAL),
                            toastType = ToastType.DEAL,
                            dismissible = true,
                        ),
                ),
            ),
        )
        viewModels.fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
    }

    // Same as above without the toast. It handles ShowServiceMethodFlow and the location section's
    // action.
    fun openServiceMethod() {
        viewModels.fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
    }

    // The single route from UI callbacks to the view model, so each section sends events the same
    // way.
    val onCategoryEvent: (CategoryEvent) -> Unit = { event ->
        viewModels.viewModel.dispatch(event)
    }

    // A close that carries a callback message resumes the screen with the deal codes. A plain
    // successful close outside full-screen mode fetches the location again and reinitializes. Both
    // branches run in the composition body rather than in an effect. They therefore run again on
    // any recomposition in which the response still matches them, and each one dispatches
    // ResetSuccessfullyClosedResponse right after its events.
    delegateResponse?.let { response ->
        if (response.successfullyClosed && response.callbackMessage != null) {
            onCategoryEvent(
                CategoryEvent.OnResume(
                    dealCode = data.dealsCode,
                    slotCode = data.dealsSlot,
                ),
            )
            viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ResetSuccessfullyClosedResponse)
        } else if (!state.isFullScreenMode && response.successfullyClosed) {
            onCategoryEvent(
                CategoryEvent.FetchUserLocationState,
            )
            onCategoryEvent(
                CategoryEvent.Initialize(
                    dealCode = data.dealsCode,
                    slotCode = data.dealsSlot,
                ),
            )
            viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ResetSuccessfullyClosedResponse)
            // The fetch flag is reset only when it was set, so an unset flag sends no extra event.
            if (response.shouldFetchNewData) {
                viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ResetShouldFetchNewDataResponse)
            }
        } else {
            // Keyed on the response, so OnResume is dispatched once for each new non-null
            // response that matched neither branch above.
            LaunchedEffect(response) {
                onCategoryEvent(
                    CategoryEvent.OnResume(
                        dealCode = data.dealsCode,
                        slotCode = data.dealsSlot,
                    ),
                )
            }
        }
    }

    // Keyed on showTopBar, so focus moves to the top bar each time the bar becomes visible. It
    // does nothing when the bar is hidden.
    LaunchedEffect(state.showTopBar) {
        if (state.showTopBar) {
            focusRequester.requestFocusDelayed()
        }
    }

    // Keyed on Unit, so it runs once each time this view enters composition. The delegate branch
    // above can send Initialize again after a full-screen close.
    LaunchedEffect(Unit) {
        onCategoryEvent(
            CategoryEvent.Initialize(
                dealCode = data.dealsCode,
                slotCode = data.dealsSlot,
            ),
        )
    }

    // Pulled out so the effect restarts only when navigateToPDP changes, not on every new
    // response.
    val navigateToPDP = delegateResponse?.navigateToPDP
    LaunchedEffect(navigateToPDP) {
        // When PDP args are present, the product builder opens and the whole response is cleared.
        // ResetShouldFetchNewDataResponse is sent on every run, including the first one, when the
        // value is null.
        delegateResponse?.navigateToPDP?.run {
            action.openProductBuilder(productId, productTitle)
            viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ClearResponse)
        }
        viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ResetShouldFetchNewDataResponse)
    }

    // Notification state is cleared when the screen leaves composition, so a stale message is not
    // shown on return.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            onCategoryEvent(CategoryEvent.ClearNotificationState)
        }
    }

    // The feature flag decides between the host's cart navigation and the full-screen cart. Either
    // way, the pending action state is cleared afterwards.
    val openCart: () -> Unit = {
        if (cartNavBarFeatureFlagEnabled) {
            action.openCart()
        } else {
            // The arguments are written onto FullScreenState.CART itself before open() is called,
            // rather than passed to open().
            FullScreenState.CART.apply {
                clearStack = false
                fullScreenArgs =
                    FullScreenArgs.Cart(
                        null,
                    )
            }
            viewModels.fullScreenDelegate.open(FullScreenState.CART)
        }
        onCategoryEvent(CategoryEvent.ClearActionState)
    }

    // Keyed on actionState, so each new request is handled once. Most branches clear the request
    // right away so it does not fire again.
    LaunchedEffect(actionState) {
        actionState?.let {
            when (it) {
                is CategoryActionState.NavigateToDDP -> {
                    action.openExternalDealDetails(it.dealCode)
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }
                is CategoryActionState.NavigateToProductBuilder -> {
                    action.openProductBuilder(it.productCode, it.title)
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }
                is CategoryActionState.NavigateToProductList -> {
                    action.openProductList(
                        it.id,
                        it.title,
                        data.dealsCode,
                        data.dealsSlot,
                    )
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }
                is CategoryActionState.NavigateToCart -> {
                    // Unlike the other branches, this one does not clear the action state.
                    // openCart clears it once the waterfall resolves.
                    cartOpenedFromTopNavigation.value = false
                    onCategoryEvent(CategoryEvent.ShowWaterfall)
                }
                is CategoryActionState.NavigateToServiceMethod -> {
                    viewModels.fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }

                is CategoryActionState.NavigateToOrderSettings -> {
                    // As with the cart, the arguments are set on the shared FullScreenState value
                    // before it is opened.
                    FullScreenState.ORDER_SETTINGS.fullScreenArgs =
                        FullScreenArgs.OrderSettings(
                            it.storeInfo,
                        )
                    viewModels.fullScreenDelegate.open(FullScreenState.ORDER_SETTINGS)
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }

                is CategoryActionState.ShowDealsRePizzaFlow -> {
                    action.openRePizza(it.dataParcelable)
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }

                is CategoryActionState.ShowMenuRePizzaFlow -> {
                    // The re-pizza data is copied with the product code and title as
                    // NavigateToPDPArgs. This gives the flow what it needs to lead on to the
                    // product page.
                    FullScreenState.RE_PIZZA.fullScreenArgs =
                        FullScreenArgs.RePizza(
                            data = it.data.copy(
                                navigateToPDPArgs =
                                    NavigateToPDPArgs(
                                        productId = it.productCode,
                                        productTitle = it.title,
                                    ),
                            ),
                        )
                    viewModels.fullScreenDelegate.open(FullScreenState.RE_PIZZA)
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }
                // NavigateToDeals is matched by value rather than with is, because it is a single
                // instance.
                CategoryActionState.NavigateToDeals -> {
                    action.openExternalDeals()
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }
                is CategoryActionState.ShowServiceMethodFlow -> {
                    openServiceMethod()
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }

                is CategoryActionState.ShowServiceMethodFlowForDeals -> {
                    openServiceMethodWithMessage()
                    onCategoryEvent(CategoryEvent.ClearActionState)
                }
            }
        }
    }

    // Nested scroll is attached only with the top bar, so without a bar no scroll events drive the
    // collapse behaviour.
    val combinedModifier =
        if (state.showTopBar) {
            Modifier
                .nestedScroll(
                    scrollBehavior.nestedScrollConnection,
                )
        } else {
            Modifier
        }

    val menuTitle = cmsString(DOMCMSEnumKeys.MENU_TITLE)

    // SAMData is built only for SAMLocationState.Success, with storedTimeInfo.first as the time
    // and the name of the enum in .second. Any other state gives null, which also makes
    // isUserLocatedWithAddress false.
    val samData =
        when (val state = samLocationState) {
            is SAMLocationState.Success -> {
                SAMData(
                    showInfoBox = true,
                    isLocated = true,
                    storedTimeInfoData =
                        StoredTimeInfoData(
                            storedTime = state.storedTimeInfo.first,
                            storedTimeTypeName = state.storedTimeInfo.second.name,
                        ),
                    address = state.address,
                    storeCity = state.storeCity,
                    storeState = state.storeState,
                    storeZipCode = state.storeZipCode,
                    deliveryFee = state.deliveryFee,
                    dispatchType = state.dispatchType.getTitle(),
                )
            }
            else -> null
        }

    Scaffold(
        modifier =
            combinedModifier
                .fillMaxSize()
                .testTag(PRODUCT_VIEW_TAG),
        topBar = {
            if (state.showTopBar) {
                // The title is merged into one accessible node. The cart badge falls back to 0
                // when cartState does not resolve to a success value. A cart tap tracks the label
                // and shows the waterfall upsell instead of opening the cart directly.
                TopNavigation(
                    Modifier
                        .semantics(mergeDescendants = true) {
                            contentDescription = menuTitle
                        }
                        .focusRequester(focusRequester)
                        .focusable(),
                    TopNavigationStates(
                        cmsString(DOMCMSEnumKeys.MENU_TITLE),
                        scrollBehavior,
                        cartQuantity = with(CartState.Loading) { cartState.asSuccess() }?.cartQuantity ?: 0,
                        showBack = false,
                        showCart = true,
                        shouldShowSectionPillsOnScroll = menuPillsTranslationValue,
                        selectedPillIndex = 0,
                        samData = samData,
                    ),
                    TopNavigationActionState(
                        { label ->
                            onCategoryEvent(CategoryEvent.TrackOnCartButtonClicked(label))
                            // The origin is recorded before the waterfall is shown. The cart
                            // itself opens only through openCartAndHideWaterfall.
                            cartOpenedFromTopNavigation.value = true
                            onCategoryEvent(CategoryEvent.ShowWaterfall)
                        },
                        { onCategoryEvent(CategoryEvent.OnAddressBarClicked) },
                        { action.onPillClicked() },
                        action.onBackClicked,
                    ),
                )
            }
        },
    ) { innerPadding ->
        val bottomPadding =
            if (addNavigationBarPadding) {
                // Once any section callback below sets addNavigationBarPadding, the bottom inset
                // grows by NAVIGATION_BAR_HEIGHT, for example XXLarge becomes
                // NAVIGATION_BAR_HEIGHT + XXLarge. This file never resets it to false.
                DpzConstants.NAVIGATION_BAR_HEIGHT + DomSize.XXLarge
            } else {
                DomSize.XXLarge
            }

        LazyVerticalGrid(
            columns = GridCells.Fixed(ITEMS_PER_ROW),
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(DomColor.BackgroundPrimary),
            state = gridState,
            contentPadding =
                PaddingValues(
                    start = DomSize.Medium,
                    top = DomSize.Medium,
                    end = DomSize.Medium,
                    bottom = bottomPadding,
                ),
            verticalArrangement = Arrangement.spacedBy(DomSize.Regular),
            horizontalArrangement = Arrangement.spacedBy(DomSize.Regular),
        ) {
            // This is true only when the location state is Success with isUserLocated true and SAM
            // data has a non-empty address. For example, a located user whose SAM state is not
            // Success gets false because samData is null.
            val isUserLocatedWithAddress =
                (locationState as? LocationState.Success)?.isUserLocated.isTrue() &&
                    samData?.address?.isNotEmpty().isTrue()

            // Sections are added in this order, which is their top-to-bottom order in the grid.
            topFeaturedDealTileSection(
                deal,
                isUserLocatedWithAddress,
                { dealCode -> onCategoryEvent(CategoryEvent.OnFeaturedDealClicked(dealCode)) },
                isAddingFeatured,
            )

            locationItemSection(
                locationState,
                { onCategoryEvent(CategoryEvent.OnLocalDealBannerClicked) },
                { openServiceMethod() },
            )

            // The view model's isBuildYourOwnPizzaCategory is passed as a predicate, so the
            // section can ask about each category. A tile tap is sent as CategoryTileClicked.
            categoryListSection(
                categoryListItems,
                deliveryFeeNotice,
                data.categoryDisclaimer,
                isLoading,
                isNewGoldThemeEnabled,
                viewModels.viewModel::isBuildYourOwnPizzaCategory,
            ) { category ->
                onCategoryEvent(CategoryEvent.CategoryTileClicked(category))
            }

            // Highlight taps go through the same CategoryTileClicked event as regular tiles. The
            // trailing lambda turns on the extra bottom padding.
            highLightItemSection(
                highlightItem,
                { highLightCategory -> onCategoryEvent(CategoryEvent.CategoryTileClicked(highLightCategory)) },
            ) {
                addNavigationBarPadding = true
            }

            // A featured deal tap sends the deal code. Browse deals sends its own event, and the
            // fourth callback turns on the extra bottom padding.
            categoryFeaturedDealSection(
                deal,
                { dealCode -> onCategoryEvent(CategoryEvent.OnFeaturedDealClicked(dealCode)) },
                { onCategoryEvent(CategoryEvent.OnBrowseDealsClicked) },
                { addNavigationBarPadding = true },
                isAddingFeatured,
            )

            // The trailing lambda turns on the extra bottom padding, as the two sections above do.
            checkoutCTASection(
                checkoutCTAState = checkoutCTAState,
                onCheckoutClicked = { onCategoryEvent(CategoryEvent.OnCheckoutClicked) },
            ) {
                addNavigationBarPadding = true
            }
        }

        // Drawn after the grid inside the same Scaffold content, so notifications sit above the
        // list. A failed category load is passed to the host callback.
        CategoryListViewNotification(
            notifications,
            onCategoryEvent,
            action.onFailLoadCategories,
        )

        // All three upsell outcomes end here. The cart opens first, then the waterfall is hidden.
        val openCartAndHideWaterfall = {
            openCart()
            onCategoryEvent(CategoryEvent.HideWaterfall)
        }

        // Whether a product is added, the upsell is dismissed or an error occurs, the cart always
        // opens. Only the toast differs: success with the product name, error, or none on dismiss.
        WaterfallUpsellHandler(
            viewModels.waterfallUpsellViewModel,
            waterfallUpsellState,
            onProductAdded = { productName: String ->
                viewModels.toastQueueHandler.showWaterfallUpsellSuccessToast(
                    productName,
                )
                openCartAndHideWaterfall()
            },
            onDismiss = { openCartAndHideWaterfall() },
            onError = {
                viewModels.toastQueueHandler.showWaterfallUpsellErrorToast()
                openCartAndHideWaterfall()
            },
        )
    }
}
