/*
 * Drives the repizza screen through dispatch, which turns each RePizzaEvent into updates on
 * separate flows for screen content, one-off actions, notifications and the gold theme flag.
 * Initialize must come first, because it stores the view data and deal code that later events
 * read. A quick add logs analytics, marks the pizza as loading and asks the cart interactor to
 * update the quantity. When the result arrives it clears the flag and publishes either an added
 * action or a generic error.
 */
package com.bralenor.domproduct.presentation.viewmodel.repizza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCase
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Every quick add is reported to analytics as the quantity going from 0 to 1, whatever the cart
 * already holds.
 */
private const val QUANTITY_EDITED_OLD_VALUE: Int = 0
private const val QUANTITY_EDITED_NEW_VALUE: Int = 1

class RePizzaViewModel(
    private val cartInteractor: CartInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val premiumSeriesTagFeatureFlagUseCase: PremiumSeriesTagFeatureFlagUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), RePizzaContract, CoroutineScope {

    /**
     * Both are set only by Initialize; while rePizzaViewData is null, loading updates and showing
     * recent items are skipped.
     */
    private var rePizzaViewData: RePizzaViewData? = null
    private var dealCode: String? = null

    private val _rePizzaState = MutableStateFlow<RePizzaState>(RePizzaState.Initial)
    override val rePizzaState = _rePizzaState.asStateFlow()

    private val _isNewGoldThemeEnabled = MutableStateFlow(false)
    val isNewGoldThemeEnabled: StateFlow<Boolean> = _isNewGoldThemeEnabled.asStateFlow()

    /**
     * These hold one-off results until the UI sends a Clear event, because a StateFlow ignores a
     * value equal to its current one, so a second identical result would go unseen without the
     * reset.
     */
    private val _rePizzaActionState = MutableStateFlow<RePizzaActionState>(RePizzaActionState.Initial)
    override val rePizzaActionState = _rePizzaActionState.asStateFlow()

    private val _rePizzaNotificationState = MutableStateFlow<RePizzaNotificationState>(RePizzaNotificationState.Initial)
    override val rePizzaNotificationState = _rePizzaNotificationState.asStateFlow()

    private fun checkPremiumThemeTagFlag() {
        viewModelScope.launch {
            _isNewGoldThemeEnabled.update { premiumSeriesTagFeatureFlagUseCase.isTagFeatureEnabled() }
        }
    }

    private fun quickAddRePizza(productKey: String, productName: String) {
        trackQuantityEdited(productName = productName)
        // The item shows as loading before the request starts. Both result branches clear the
        // flag again.
        updatePizzaLoadingState(productKey = productKey, isLoading = true)

        viewModelScope.launch {
            // A null deal code is sent as an empty string.
            cartInteractor.updateRePizzaQuantity(
                productKey = productKey,
                dealCode = dealCode.orEmpty()
            ).toPresentationState(
                {
                    updatePizzaLoadingState(productKey = productKey, isLoading = false)
                    // Null and blank both count as no deal: with dealCode "  " the request still
                    // sends "  ", but success gives OnPizzaAdded, while "D1" would give
                    // OnPizzaAddedToDeal.
                    if (dealCode.isNullOrBlank()) {
                        _rePizzaActionState.update { RePizzaActionState.OnPizzaAdded(productName = productName) }
                    } else {
                        _rePizzaActionState.update { RePizzaActionState.OnPizzaAddedToDeal(productName = productName) }
                    }
                },
                {
                    updatePizzaLoadingState(productKey = productKey, isLoading = false)
                    // On failure only the notification flow changes, and the action state keeps
                    // its previous value.
                    _rePizzaNotificationState.update { RePizzaNotificationState.ShowGenericError }
                }
            )
        }
    }

    private fun trackPageView() {
        analyticsInteractor.processScreenChange(
            route = ScreenTags.RePizza.route,
            bundle = null,
            isFullScreen = false
        )
    }

    private fun trackQuantityEdited(productName: String) {
        analyticsInteractor.trackQuantityEdited(
            oldValue = QUANTITY_EDITED_OLD_VALUE,
            newValue = QUANTITY_EDITED_NEW_VALUE,
            productName = productName
        )
    }

    // Rebuilds the recent items from the initial view data, marking the matching pizza as loading or not.
    private fun updatePizzaLoadingState(productKey: String, isLoading: Boolean) {
        // Items are matched by productKey. The result always becomes SeeRecentItems, so a quick
        // add shows the list even if OnSeeRecentPizzaClick never arrived.
        rePizzaViewData?.let { viewData ->
            val updatedList = viewData.previousOrderPizzaList.map { item ->
                if (item.productKey == productKey) {
                    item.copy(isLoading = isLoading)
                } else {
                    item
                }
            }
            _rePizzaState.update { RePizzaState.SeeRecentItems(updatedList) }
        }
    }

    override fun dispatch(event: RePizzaEvent) {
        when (event) {
            is RePizzaEvent.Initialize -> {
                // The flag is set inside a coroutine, so isNewGoldThemeEnabled stays false until
                // the use case answers.
                checkPremiumThemeTagFlag()
                trackPageView()
                // A repeated Initialize replaces both stored values with those of the new event.
                rePizzaViewData = event.rePizzaViewData
                dealCode = event.dealCode
            }
            is RePizzaEvent.QuickAddRePizza -> {
                quickAddRePizza(
                    productKey = event.productKey,
                    productName = event.productName
                )
            }
            // The list is shown only when both the view data and its list are present; otherwise
            // the screen state is left unchanged.
            RePizzaEvent.OnSeeRecentPizzaClick -> {
                rePizzaViewData?.let {
                    it.previousOrderPizzaList?.let {
                        _rePizzaState.value = RePizzaState.SeeRecentItems(
                            previousOrderPizzaList = it
                        )
                    }
                }
            }
            RePizzaEvent.ClearActionState -> {
                _rePizzaActionState.update { RePizzaActionState.Initial }
            }
            RePizzaEvent.ClearNotificationState -> {
                _rePizzaNotificationState.update { RePizzaNotificationState.Initial }
            }
        }
    }
}
