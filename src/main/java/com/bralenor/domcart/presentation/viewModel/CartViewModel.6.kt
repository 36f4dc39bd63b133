package com.bralenor.domcart.presentation.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.domain.usecase.ValidateFutureOrderTimeUseCase
import com.bralenor.domcart.featureflag.CartInlineUpsellExperimentUseCase
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCase
import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.navigation.IntentNavigation
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.InlineUpsell
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAState
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CartViewModel(
    application: Application,
    private val cartInteractor: CartInteractor,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val stJudeCartRoundUpUseCase: StJudeCartRoundUpUseCase,
    private val cartInlineUpsellExperimentUseCase: CartInlineUpsellExperimentUseCase,
    private val validateFutureOrderTimeUseCase: ValidateFutureOrderTimeUseCase,
) : AndroidViewModel(application), CoroutineScope {

    private val _uiState = MutableStateFlow(CartUIState())
    val uiState: StateFlow<CartUIState> = _uiState.asStateFlow()

    private val _waterfallUpsellState = MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hidden)
    /**
     * Mirrors isNextShowWaterfall as a StateFlow so showWaterfall can read it synchronously;
     * sharing stops five seconds after the last subscriber leaves.
     */
    private val showWaterfallOnInit = _uiState.map { it.isNextShowWaterfall }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    private fun setupFeatureFlags() {
        launch(coroutineContext) {
            // All three flag checks run inside the update lambda, which update may re-run if
            // another write races it, so the checks can be called more than once per launch.
            _uiState.update {
                val shouldShowCartInlineUpsell = cartInlineUpsellExperimentUseCase.shouldShowCartInlineUpsell()
                val shouldShowCartRoundUp = stJudeCartRoundUpUseCase.isProductStJudeCartRoundUpEnabled()
                val secondEntitlementExperiment = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
                it.copy(
                    shouldShowCartInlineUpsell = shouldShowCartInlineUpsell,
                    shouldShowCartStJudeRoundUp = shouldShowCartRoundUp,
                    shouldShowCartSecondEntitlement = secondEntitlementExperiment,
                )
            }
        }
    }

    private fun showLoadingInCheckoutButton() {
        _uiState.update { it.copy(showLoadingInNextCheckoutButton = true) }
    }

    private fun showWaterfall() {
        // A false here means the waterfall is not yet marked in state, so the flag and the
        // checkout button spinner are set once; when it is already true both are skipped. The
        // value comes from a WhileSubscribed stateIn that starts at false, so without a subscriber
        // it can read false even after the flag was set.
        if (!showWaterfallOnInit.value) {
            _uiState.update { it.copy(isNextShowWaterfall = true) }
            showLoadingInCheckoutButton()
        }

        // The waterfall state is set to Show on every call, whether or not the flag above was
        // already set.
        _waterfallUpsellState.value = ViewWaterfallUpsellState.Show
    }

    /**
     * Reuses errorToast with the SUCCESS type, so a success toast follows the same condition rules
     * as an error toast.
     */
    private inline fun <T> PresentationRequestState<T>.successToast(
        messageText: String? = null,
        condition: T.() -> Boolean,
    ) = errorToast(messageText, type = ToastType.SUCCESS, condition = condition)

    private suspend fun updateCartOnSuccess(state: PresentationRequestState<*>) {
        // The cart is refreshed only after a Success state; loading and error states leave it
        // untouched.
        if (state is PresentationRequestState.Success) {
            cartInteractor.updateCart()
        }
    }

    fun applyInlineUpsell(inlineUpsell: InlineUpsell?) {
        // A null upsell does nothing: no tracking and no apply call.
        if (inlineUpsell == null) return
        trackInteraction(
            AnalyticsCategory.BUTTON,
            inlineUpsell.message ?: "",
        )
        launch(coroutineContext) {
            applyInlineUpsell.invoke(inlineUpsell)
        }
    }

    fun buildInlineUpsellCTAState(
        inlineUpsell: InlineUpsell?,
        shouldShowCartInlineUpsell: Boolean,
    ): AddInlineUpsellCTAState? {
        // A CTA state is built only when the experiment flag is on and the upsell has a message;
        // any missing piece yields null.
        if (shouldShowCartInlineUpsell && inlineUpsell != null) {
            val message = inlineUpsell.message
            if (message != null) {
                return AddInlineUpsellCTAState(
                    messageText = message,
                )
            }
        }
        return null
    }

    fun cartActions(intentNavigation: IntentNavigation) {
        when (intentNavigation) {
            IntentNavigation.GoToCheckout -> {
                // Checkout proceeds only when the cart timing passes future-order validation;
                // otherwise the user gets the CMS "selected time not available" toast and no
                // navigation happens.
                if (validateFutureOrderTimeUseCase.isValid(uiState.value.cart.timing)) {
                    checkForCheckoutIntent {
                        showWaterfall()
                    }
                } else {
                    defaultToast(
                        messageText = DOMCMSStrings.getValue(
                            DOMCMSEnumKeys.SELECTED_TIME_NOT_AVAILABLE.key,
                        ),
                    )
                }
            }
            IntentNavigation.ContinueToShopping -> {
                dispatchEvent(CartNavigationEvent.ContinueToShopping)
            }
            IntentNavigation.NavigationToServiceMethod -> {
                trackInteraction(AnalyticsCategory.BUTTON, "edit service method")
                dispatchEvent(CartNavigationEvent.NavigationToServiceMethod)
            }
            IntentNavigation.NavigationToStoreInfo -> {
                dispatchEvent(CartNavigationEvent.NavigationToStoreInfo)
            }
            IntentNavigation.NavigationToOrderSettings -> {
                // Order settings needs store info; while storeInfo is null the intent is dropped
                // without any event or message.
                uiState.value.storeInfo?.let {
                    dispatchEvent(
                        CartNavigationEvent.NavigationToOrderSettings(
                            storeInfo = it,
                        ),
                    )
                }
            }
            IntentNavigation.NavigationToMenu -> {
                dispatchEvent(CartNavigationEvent.NavigateToMenu)
            }
            is IntentNavigation.NavigationToDeal -> {
                // Unlike the other branches, the deal event is dispatched from a new coroutine in
                // viewModelScope, so it is not sent before this call returns.
                viewModelScope.launch {
                    dispatchEvent(
                        CartNavigationEvent.NavigateToDeal(
                            dealCode = intentNavigation.dealCode,
                        ),
                    )
                }
            }
            is IntentNavigation.NavigateToLoyalty -> {
                dispatchEvent(CartNavigationEvent.NavigateToLoyalty)
            }
        }
    }
}
