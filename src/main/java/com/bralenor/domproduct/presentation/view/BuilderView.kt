/*
 * Shows the product builder screen and forwards every user and system event to the builder view
 * model as BuilderEvent dispatches. Loading starts from a keyed effect and runs again whenever the
 * full-screen delegate reports that fresh data is needed or that it closed successfully. Three
 * child views take state collected from the view model's flows: action, main UI and notification.
 * Each gets callbacks that clear the pending action or notification before the next step. The UI
 * view and the scroll callback share one lazy list state.
 */
package com.bralenor.domproduct.presentation.view

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domproduct.presentation.data.builder.BuilderNotificationViewAction
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewAction
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewData
import com.bralenor.domproduct.presentation.data.builder.BuilderViewAction
import com.bralenor.domproduct.presentation.data.builder.BuilderViewData
import com.bralenor.domproduct.presentation.data.builder.BuilderViewModels
import com.bralenor.domproduct.presentation.data.builder.BuilderViewState
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingsViewAction
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingsViewData
import com.bralenor.domproduct.presentation.sections.builder.BuilderActionView
import com.bralenor.domproduct.presentation.sections.builder.BuilderNotificationView
import com.bralenor.domproduct.presentation.sections.builder.BuilderUiView
import com.bralenor.domproduct.presentation.sections.builder.BuilderViewActions
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent
import kotlinx.coroutines.launch

/**
 * Collects state on every recomposition and side-effects each load, so callers only supply data,
 * flags, navigation actions and view models.
 */
@Composable
fun BuilderView(
    data: BuilderViewData,
    state: BuilderViewState,
    action: BuilderViewAction,
    viewModels: BuilderViewModels,
    fullScreenDelegate: FullScreenDelegate,
) {
    val delegateResponseState by fullScreenDelegate.responseState.collectAsState()
    val actionState = viewModels.builderViewModel.actionState.collectAsState().value
    val notificationState = viewModels.builderViewModel.notificationState.collectAsState().value
    // Keyed on isEditMode, so it takes that flag's value again whenever the flag changes; nothing
    // in this file writes it otherwise.
    val shouldFetchUsingCartFilter by remember(data.isEditMode) { mutableStateOf(data.isEditMode) }
    val isNewGoldThemeEnabled = viewModels.builderViewModel.isNewGoldThemeEnabled.collectAsState().value
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Restarts loading when any identifying code, the instance id or the parcelable changes; the
    // previous effect coroutine is cancelled first.
    LaunchedEffect(
        data.productCode, data.dealCode, data.virtualCode, data.dealSlotCode,
        data.productInstanceId,
        data.productBuilderInfoParcelable,
    ) {
        // Uses the default true for shouldFetchWithSelectedFlightOptions on this first load.
        initProductBuilder(
            data, shouldFetchUsingCartFilter,
            dispatch = { viewModels.builderViewModel.dispatch(it) },
        )
    }

    // Runs once per new delegate response value; a null response does nothing.
    LaunchedEffect(delegateResponseState) {
        delegateResponseState?.let { response ->
            if (response.shouldFetchNewData || response.successfullyClosed) {
                // Passes false for shouldFetchWithSelectedFlightOptions, so a reload after the
                // full-screen flow differs from the initial load.
                initProductBuilder(
                    data, shouldFetchUsingCartFilter, false,
                    dispatch = { viewModels.builderViewModel.dispatch(it) },
                )
                // Sent only after the reload event has been dispatched, and only when one of the
                // two response flags triggered it.
                fullScreenDelegate.dispatch(FullScreenEvent.ResetShouldFetchNewDataResponse)
            }
        }
    }

    // The seven lambdas are positional, so their order must match the BuilderViewActions
    // constructor: cart add, deal add, deal update, reward add, add-more toppings, deal removed,
    // scroll to top.
    BuilderActionView(
        actionState,
        BuilderViewActions(
            { toastData ->
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetAction)
                // The first four callbacks share one order: ResetAction, then ClearState, then the
                // outward action. The view model is cleared before navigation or a toast can
                // follow.
                viewModels.builderViewModel.dispatch(BuilderEvent.ClearState)
                action.onItemAddedToCart(toastData)
            },
            { message ->
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetAction)
                viewModels.builderViewModel.dispatch(BuilderEvent.ClearState)
                action.onItemAddedToDeal(message)
            },
            { message ->
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetAction)
                viewModels.builderViewModel.dispatch(BuilderEvent.ClearState)
                action.onItemUpdatedToDeal(message)
            },
            { message ->
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetAction)
                viewModels.builderViewModel.dispatch(BuilderEvent.ClearState)
                action.onRewardAddedToCart(message)
            },
            { productCode, builderToppingsUiModel ->
                BuilderAddMoreToppingsView(
                    viewModels.builderAddMoreToppingsViewModel,
                    BuilderAddMoreToppingsViewData(
                        builderToppingsUiModel,
                        productCode,
                        state.isTalkbackEnabled,
                    ),
                    BuilderAddMoreToppingsViewAction(
                        { newSelectedOptions ->
                            viewModels.builderViewModel.dispatch(
                                BuilderEvent.OnAddMoreToppingsConfirmed(newSelectedOptions),
                            )
                            // Confirming sends the new selection before closing; the dismiss path
                            // below skips only the confirm event.
                            viewModels.builderViewModel.dispatch(BuilderEvent.ResetAction)
                            viewModels.builderViewModel.dispatch(BuilderEvent.OnAddMoreToppingsClosed)
                        },
                        {
                            viewModels.builderViewModel.dispatch(BuilderEvent.ResetAction)
                            viewModels.builderViewModel.dispatch(BuilderEvent.OnAddMoreToppingsClosed)
                        },
                    ),
                )
            },
            { callbackMessage -> action.onDealRemoved(callbackMessage) },
            {
                // Scroll the builder list back to the top, then clear the pending action
                scope.launch {
                    // Launched in the remembered scope because animateScrollToItem suspends.
                    lazyListState.animateScrollToItem(0)
                }
                // Dispatched at once, without waiting for the scroll animation to finish.
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetAction)
            },
        ),
    )

    // Takes the same lazyListState the scroll callback animates, so that callback moves this
    // view's list.
    BuilderUiView(
        builderViewModel = viewModels.builderViewModel,
        builderUiData = BuilderUiViewData(
            isFullScreenMode = state.isFullScreenMode,
            isTalkbackEnabled = state.isTalkbackEnabled,
            productBuilderInfoParcelable = data.productBuilderInfoParcelable,
            isFromMenu = data.isFromMenu,
            isFromLoyalty = data.isFromLoyalty,
            isNewGoldTagThemeEnabled = isNewGoldThemeEnabled,
        ),
        builderUiAction = BuilderUiViewAction(
            onBackPressed = action.onBackPressed,
            onSignInClicked = action.onOpenSignIn,
        ),
        lazyListState,
    )

    // Thirteen positional callbacks, each dispatching ResetNotification first; only the first,
    // eighth, ninth and eleventh do anything further.
    BuilderNotificationView(
        notificationState,
        BuilderNotificationViewAction(
            {
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification)
                // The first callback also hands control to the caller's fetch-error handler.
                action.onErrorFetchBuilder()
            },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            {
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification)
                // After the notification is cleared, the deal removal is forced.
                viewModels.builderViewModel.dispatch(BuilderEvent.ForceRemoveDeal)
            },
            {
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification)
                // Returns the builder to its initial state rather than reloading.
                viewModels.builderViewModel.dispatch(BuilderEvent.RestoreToInitialState)
            },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            {
                viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification)
                viewModels.builderViewModel.dispatch(BuilderEvent.ClearState)
                // Retry rebuilds Init directly instead of calling initProductBuilder. It ignores
                // productBuilderInfoParcelable and leaves shouldFetchWithSelectedFlightOptions to
                // Init's own default.
                viewModels.builderViewModel.dispatch(
                    BuilderEvent.Init(
                        productCode = data.productCode,
                        dealCode = data.dealCode,
                        virtualCode = data.virtualCode,
                        dealSlotCode = data.dealSlotCode,
                        productInstanceId = data.productInstanceId,
                        ctaButton = data.ctaButton,
                        shouldFetchUsingCartFilter = shouldFetchUsingCartFilter,
                    ),
                )
            },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
            { viewModels.builderViewModel.dispatch(BuilderEvent.ResetNotification) },
        ),
    )
}

/**
 * Chooses between two start events. If data carries a parcelable, only
 * InitWithParcelableData(ctaButton, parcelable) is sent and the codes are ignored. With a null
 * parcelable, Init is sent with the five identifiers, ctaButton and both fetch flags, e.g. (code,
 * …, true, false) on a delegate reload.
 */
private fun initProductBuilder(
    data: BuilderViewData,
    shouldFetchUsingCartFilter: Boolean,
    shouldFetchWithSelectedFlightOptions: Boolean = true,
    dispatch: (BuilderEvent) -> Unit,
) {
    val productBuilderInfoParcelable = data.productBuilderInfoParcelable
    if (productBuilderInfoParcelable != null) {
        dispatch(BuilderEvent.InitWithParcelableData(data.ctaButton, productBuilderInfoParcelable))
        // Returning here guarantees exactly one start event per call.
        return
    }
    dispatch(
        BuilderEvent.Init(
            data.productCode,
            data.dealCode,
            data.virtualCode,
            data.dealSlotCode,
            data.productInstanceId,
            data.ctaButton,
            shouldFetchUsingCartFilter,
            shouldFetchWithSelectedFlightOptions,
        ),
    )
}
