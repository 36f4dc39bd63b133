/*
 * Renders the product builder screen by collecting the view model's state flows and showing a
 * loading, error or success view. A LaunchedEffect keyed on the product identity dispatches the
 * fetch, and a DisposableEffect dispatches ClearState when the lifecycle owner changes or the view
 * leaves composition. One-shot action states become toast or finish callbacks, and most of them
 * are followed by ClearState so they are not handled again. A saved cart-filter flag starts equal
 * to edit mode, goes into every fetch, and is turned off once a success state renders.
 */
package com.bralenor.domproduct.productBuilder.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.failureView.FailureView
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.data.productbuilder.ProductBuilderViewData
import com.bralenor.domproduct.presentation.sections.builder.BuilderLoadingView
import com.bralenor.domproduct.productBuilder.extensions.toPair
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderActionState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderNotificationState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState
import com.bralenor.domproduct.productBuilder.presentation.states.asProductAdded
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderButtonTextEnum
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderEvent
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

const val PRODUCT_BUILDER_VIEW_TAG = "ProductBuilderViewTag"

/**
 * Entry composable: it reads seven view model flows plus the full-screen delegate's response and
 * forwards results through the callbacks, which all default to no-ops. onToastOrFinish gets true
 * with a message on the added, coupon and forced-update paths, and false with null after a generic
 * error toast.
 */
@Composable
fun ProductBuilderView(
    data: ProductBuilderViewData,
    viewModel: ProductBuilderViewModel,
    fullScreenDelegate: FullScreenDelegate,
    navController: NavController,
    onToastOrFinish: (Boolean, String?) -> Unit = { _, _ -> },
    onShown: (ToastData) -> Unit = {},
    onDismissed: (ToastData) -> Unit = {},
    onNotifications: (List<Pair<String, ToastData>>) -> Unit = {},
) {

    // Used only as the DisposableEffect key, so a new lifecycle owner disposes the old effect and
    // triggers ClearState.
    val lifecycleOwner = LocalLifecycleOwner.current
    val state by viewModel.productBuilderState.collectAsState()
    val buttonState by viewModel.productButtonState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()
    val upsellState by viewModel.upsellState.collectAsState()
    val newGoldThemeTagEnabled by viewModel.isNewGoldThemeTagEnabled.collectAsState()
    val isAllergenDisclosureEnabled by viewModel.isAllergenDisclosureEnabled.collectAsState()
    // Read as a plain value rather than a delegated property, so the null check below smart-casts
    // it.
    val responseState = fullScreenDelegate.responseState.collectAsState().value
    // Plain remember, not saveable: it blocks a repeat onToastOrFinish while the action state is
    // unchanged, and it starts over as false after the view leaves composition.
    val shouldShowToast = remember { mutableStateOf(false) }
    // Saved across configuration changes and reset whenever isEditMode changes. For example, with
    // edit mode true the first fetch asks for the cart-filtered load, and HandleSuccessState sets
    // it to false once a load succeeds.
    val shouldFetchUsingCartFilter = rememberSaveable(data.isEditMode) {
        mutableStateOf(data.isEditMode)
    }

    // These calls sit in the composition body, not in an effect, so they run on every
    // recomposition while the view is not in full-screen mode. RestoreProductBuilder is sent with
    // the current product, deal and slot codes whenever the delegate reports a successful close.
    if (!data.isFullScreenMode) {
        viewModel.updateUserIsNotLocated()
        if (responseState != null && responseState.successfullyClosed) {
            viewModel.dispatch(
                ProductBuilderEvent.RestoreProductBuilder(
                    productCode = data.productCode,
                    dealCode = data.dealCode,
                    slotCode = data.slotCode,
                )
            )
        }
    }

    // Any change to the product identity restarts this effect and dispatches a new fetch. Leaving
    // a key out would keep showing the builder for the previous product. The cart-filter flag is
    // read, not a key: its clearing after the first load keeps the cart line as loaded.
    LaunchedEffect(
        data.productCode,
        data.dealCode,
        data.virtualCode,
        data.slotCode,
        data.productInstanceId,
        data.productBuilderInfoParcelable,
    ) {
        viewModel.dispatch(
            ProductBuilderEvent.FetchProductBuilder(
                productCode = data.productCode,
                dealCode = data.dealCode,
                virtualCode = data.virtualCode,
                slotCode = data.slotCode,
                productInstanceId = data.productInstanceId,
                productBuilderInfo = data.productBuilderInfoParcelable,
                shouldFetchUsingCartFilter = shouldFetchUsingCartFilter.value,
            )
        )
    }

    // onDispose is the only part of this effect: state is cleared on leaving composition or on a
    // lifecycle owner change, so a later builder does not start from this product's state.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            viewModel.dispatch(ProductBuilderEvent.ClearState)
        }
    }

    // Keyed on the view model so children get the same lambda instance across recompositions and a
    // new one only for a new view model.
    val onEvent: (ProductBuilderEvent) -> Unit = remember(viewModel) {
        { event ->
            viewModel.dispatch(event)
        }
    }

    // Copying the delegated actionState into a local lets the branches smart-cast it.
    when (val stateCompat = actionState) {

        /*
            We need to show a message here if the product has been added successfully.
         */
        is ProductBuilderActionState.ProductAdded -> {

            // Full-screen mode on the first handling only. The message is chosen in order: edit
            // mode gives the updated message; otherwise a non-blank deal code such as "D1" gives
            // the added-to-deal message with the item name; otherwise the updated message again.
            if (data.isFullScreenMode && !shouldShowToast.value) {
                val productAddedState = stateCompat.asProductAdded()
                // Falls back to an empty name when asProductAdded gives null or the title is null.
                val itemName = productAddedState?.productTitle ?: ""
                val message = when {
                    data.isEditMode -> cmsString(DOMCMSEnumKeys.PRODUCT_UPDATED_INFO_TOAST_MESSAGE)
                    !data.dealCode.isNullOrBlank() -> {
                        cmsString(DOMCMSEnumKeys.PRODUCT_ADDED_TO_DEAL, itemName)
                    }
                    else -> cmsString(DOMCMSEnumKeys.PRODUCT_UPDATED_INFO_TOAST_MESSAGE)
                }
                // The state is cleared and the flag set before the callback, so the next
                // recomposition does not build and send the message again.
                viewModel.dispatch(ProductBuilderEvent.ClearState)
                shouldShowToast.value = true
                onToastOrFinish(true, message)
            } else {
                // Reached outside full-screen mode, or once the toast flag is already set. A
                // success toast with the check icon goes to onShown only when a product title is
                // present, while ClearState is dispatched either way.
                stateCompat.asProductAdded()
                    ?.productTitle?.let { name ->
                        val message = cmsString(DOMCMSEnumKeys.PRODUCT_ADDED_TO_CART, name)
                        val toastData = ToastData(
                            text = message,
                            toastType = ToastType.SUCCESS,
                            customIconRes = R.drawable.dom_check,
                        )
                        onShown(toastData)
                    }
                viewModel.dispatch(ProductBuilderEvent.ClearState)
            }
        }

        is ProductBuilderActionState.LoyaltyCouponAdded -> {
            // The coupon message is passed on as it is, with no full-screen or flag check, so
            // every arrival of this state calls the callback.
            onToastOrFinish(true, stateCompat.message)
            shouldShowToast.value = true
            viewModel.dispatch(ProductBuilderEvent.ClearState)
        }

        is ProductBuilderActionState.RequestLocation -> {
            // Opens the service-method full-screen flow and leaves the action state as it is. When
            // that flow closes successfully outside full-screen mode, the responseState check
            // above sends RestoreProductBuilder.
            fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
        }

        is ProductBuilderActionState.ProductForcedUpdated -> {
            // Only in full-screen mode and only once per toast flag. This branch sends no
            // ClearState.
            if (data.isFullScreenMode && !shouldShowToast.value) {
                onToastOrFinish(
                    true,
                    cmsString(DOMCMSEnumKeys.CHANGES_SUCCESSFULLY_UPDATED_AND_DEAL_REMOVED),
                )
                shouldShowToast.value = true
            }
        }

        else -> {}
    }

    // The explicit casts below are needed because state is a delegated property, which Kotlin
    // cannot smart-cast.
    when (state) {
        is ProductBuilderState.Loading -> {
            BuilderLoadingView()
        }

        is ProductBuilderState.Error -> {
            HandleErrorState(
                state = state as ProductBuilderState.Error,
                notificationState = notificationState,
                data = data,
                onEvent = onEvent,
                onDismissed = onDismissed,
                model = viewModel,
                navController = navController,
                onToastOrFinish = onToastOrFinish,
                shouldFetch = shouldFetchUsingCartFilter,
                isNewGoldThemeTagEnabled = newGoldThemeTagEnabled,
                isAllergenDisclosureEnabled = isAllergenDisclosureEnabled,
            )
        }

        is ProductBuilderState.Success -> {
            HandleSuccessState(
                success = state as ProductBuilderState.Success,
                data = data,
                buttonState = buttonState,
                state = notificationState,
                upsellState = upsellState,
                navController = navController,
                onEvent = onEvent,
                shouldFetch = shouldFetchUsingCartFilter,
                isNewGoldThemeTagEnabled = newGoldThemeTagEnabled,
                onNotifications = onNotifications,
                isAllergenDisclosureEnabled = isAllergenDisclosureEnabled,
            )
        }
    }
}

/**
 * Picks one of four outcomes from the notification state, checked in order: a generic error toast
 * followed by a finish signal, a failure view with retry, a plain error toast, or the builder
 * content drawn from the error's UI model. For example, outside full-screen mode with a null
 * notification state the third branch shows the CMS generic error message.
 */
@Composable
private fun HandleErrorState(
    model: ProductBuilderViewModel,
    data: ProductBuilderViewData,
    state: ProductBuilderState.Error,
    notificationState: ProductBuilderNotificationState?,
    onEvent: (ProductBuilderEvent) -> Unit,
    shouldFetch: MutableState<Boolean>,
    onDismissed: (ToastData) -> Unit,
    onToastOrFinish: (Boolean, String?) -> Unit,
    navController: NavController,
    isNewGoldThemeTagEnabled: Boolean = false,
    isAllergenDisclosureEnabled: Boolean = false,
) {
    if (notificationState is ProductBuilderNotificationState.ShowGenericError) {
        ShowFailLoadProduct(
            notificationState.message,
            onDismissed = onDismissed,
            onToastOrFinish = {
                model.dispatch(ProductBuilderEvent.ClearState)
            }
        )
        // Runs after the toast callback and the ClearState dispatch, telling the host the builder
        // failed, with no message.
        onToastOrFinish(false, null)
    } else if (notificationState is ProductBuilderNotificationState.ShowFailureView) {
        // Retry clears the state first so the view goes back through Loading before the new fetch.
        // The retry passes the same virtualCode as the first fetch.
        FailureView {
            // The retry clears the state first so the view goes back through Loading before the
            // new fetch. It uses the same virtualCode as the first fetch and the current
            // cart-filter flag.
            model.dispatch(ProductBuilderEvent.ClearState)
            model.dispatch(
                ProductBuilderEvent.FetchProductBuilder(
                    productCode = data.productCode,
                    dealCode = data.dealCode,
                    virtualCode = data.virtualCode,
                    slotCode = data.slotCode,
                    productInstanceId = data.productInstanceId,
                    productBuilderInfo = data.productBuilderInfoParcelable,
                    shouldFetchUsingCartFilter = shouldFetch.value
                )
            )
        }
    } else if (
        (data.isFullScreenMode || notificationState is ProductBuilderNotificationState.ShowAddingToppingsError).not()
    ) {
        // Reached when the view is not in full-screen mode and the notification is not an
        // adding-toppings error; a null message falls back to the generic error inside
        // ShowFailLoadProduct.
        ShowFailLoadProduct(
            notificationState?.message,
            onDismissed = onDismissed,
            onToastOrFinish = {
                model.dispatch(ProductBuilderEvent.ClearState)
            }
        )
    } else {
        // A null UI model renders nothing for this branch.
        state.uiModel?.let {
            // Button, upsell and TalkBack fields are left out here, so ProductBuilderContentData's
            // defaults apply to them.
            val contentData = ProductBuilderContentData(
                productCode = data.productCode,
                dealCode = data.dealCode,
                virtualCode = data.virtualCode,
                slotCode = data.slotCode,
                productInstanceId = data.productInstanceId,
                notificationState = notificationState,
                isEditMode = data.isEditMode,
                isFullScreenMode = data.isFullScreenMode,
                isFromLoyaltyFlow = data.isFromLoyaltyFlow,
                isFromMenu = data.isFromMenu,
                isNewGoldThemeTagEnabled = isNewGoldThemeTagEnabled,
            )
            ProductBuilderContent(
                productBuilderContentData = contentData,
                uiModel = it,
                navController = navController,
                onProductBuilderEvent = onEvent,
                productBuilderButtonText = data.buttonCTACopy,
            )
        }
    }
}

/**
 * Composable for handling successful product builder state
 */
@Composable
private fun HandleSuccessState(
    success: ProductBuilderState.Success,
    data: ProductBuilderViewData,
    buttonState: ProductButtonState?,
    isNewGoldThemeTagEnabled: Boolean = false,
    isAllergenDisclosureEnabled: Boolean = false,
    shouldFetch: MutableState<Boolean>,
    state: ProductBuilderNotificationState?,
    upsellState: UpsellOptionsState?,
    onNotifications: (List<Pair<String, ToastData>>) -> Unit,
    navController: NavController,
    onEvent: (ProductBuilderEvent) -> Unit,
) {
    // Runs on every recomposition of the success branch, so once a load succeeds, a later fetch
    // (for example a FailureView retry or a re-keyed LaunchedEffect) no longer asks for the
    // cart-filtered fetch.
    shouldFetch.value = false
    // Forwarded through a keyed effect, so the callback fires when the notification list changes
    // and not on each recomposition.
    HandleProductNotificationInfo(
        successState = success,
        productCode = data.productCode,
        onProductNotificationInfo = onNotifications,
    )

    // Unlike the error branch, this one carries the button, upsell and TalkBack state into the
    // content.
    val contentData = ProductBuilderContentData(
        productCode = data.productCode,
        dealCode = data.dealCode,
        virtualCode = data.virtualCode,
        slotCode = data.slotCode,
        productInstanceId = data.productInstanceId,
        buttonState = buttonState,
        notificationState = state,
        upsellState = upsellState,
        isEditMode = data.isEditMode,
        isFullScreenMode = data.isFullScreenMode,
        isFromLoyaltyFlow = data.isFromLoyaltyFlow,
        isTalkbackEnabled = data.isTalkBackEnabled,
        isFromMenu = data.isFromMenu,
        isNewGoldThemeTagEnabled = isNewGoldThemeTagEnabled,
    )

    return ProductBuilderContent(
        productBuilderContentData = contentData,
        uiModel = success.uiModel,
        navController = navController,
        onProductBuilderEvent = onEvent,
        productBuilderButtonText = data.buttonCTACopy,
    )
}

/**
 * The LaunchedEffect is keyed on the notification list, so it runs again only when the list
 * differs by equality. A null list sends nothing; an empty list still calls back with an empty
 * list.
 */
@Composable
private fun HandleProductNotificationInfo(
    successState: ProductBuilderState.Success,
    productCode: String?,
    onProductNotificationInfo: (List<Pair<String, ToastData>>) -> Unit,
) {
    val notificationList = successState.uiModel.productNotificationInfo
    LaunchedEffect(notificationList) {
        notificationList?.map {
            // Each entry is paired with the product code, which falls back to an empty code when
            // productCode is null.
            it.toPair(productCode.orEmpty())
        }?.let {
            onProductNotificationInfo(it)
        }
    }
}

/**
 * Sends a DANGER toast through onDismissed and then calls the callback. Both happen in
 * composition, so they repeat on each recomposition that reaches this call.
 */
@Composable
private fun ShowFailLoadProduct(
    message: String?,
    onDismissed: (ToastData) -> Unit = {},
    onToastOrFinish: () -> Unit,
) {
    // A null message falls back to the CMS generic product error text.
    val error = message ?: cmsString(DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE)
    onDismissed(
        ToastData(
            text = error,
            toastType = ToastType.DANGER
        )
    )
    onToastOrFinish()
}

/**
 * Preview only: builds a UI model from positional arguments and renders ProductBuilderContent
 * directly, with no view model, outside full-screen mode and with the add-to-cart button text.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ProductBuilderPreview() {
    val data = ProductBuilderUIModel(
        "Name", "", null, null, "BYOP|PDP", "Description", true,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        false, emptyList(), emptyList(), null, null, null, null,
    )
    val navController = rememberNavController()
    val buttonData = ProductBuilderContentData(
        productCode = "S_PIZZA",
        notificationState = null,
        isFullScreenMode = false,
    )
    ProductBuilderContent(
        productBuilderContentData = buttonData,
        uiModel = data,
        onProductBuilderEvent = {},
        navController = navController,
        productBuilderButtonText = ProductBuilderButtonTextEnum.ADD_TO_CART,
    )
}
