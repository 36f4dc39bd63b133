/*
 * Drives the recent-items screen: UI events come in through dispatch and are turned into updates
 * of several StateFlows that the screen observes. Initialization reads the order-settings flag,
 * mirrors the cart count and checks profile and store. It fills the address bar from the store or
 * delivery address, then picks the list state or loads previous-order categories. Quantity changes
 * show in the list at once and are then sent to the cart; if the cart call fails, the change is
 * rolled back and an error toast is shown. Action and notification values are one-shot signals
 * that the screen clears through dispatch after handling them.
 */
package com.bralenor.domproduct.presentation.viewmodel.recentItems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.FullAddressData
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.getAddress
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.presentation.mappers.RecentItemsProductsMapper
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsActionState
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsNotificationState
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsState
import com.bralenor.domproduct.presentation.viewmodel.recentItems.data.UpdateProductQuantityData
import com.bralenor.domproduct.productBuilder.domain.GetSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetPreviousOrderCategoriesUseCase

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Coroutines run on coroutineContext, which is Dispatchers.IO unless another context is injected.
 * The class is also its own CoroutineScope over that context, and some launches use that scope
 * instead of viewModelScope.
 */
public class RecentItemsViewModel(
    private val getPreviousOrderCategoriesUseCase: GetPreviousOrderCategoriesUseCase,
    private val verifyUserIsProfiledUseCase: VerifyUserIsProfiledUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val recentItemsProductsMapper: RecentItemsProductsMapper,
    private val analyticsInteractor: AnalyticsInteractor,
    private val cartInteractor: CartInteractor,
    private val getSelectedOptionsUseCase: GetSelectedOptionsUseCase,
    private val getStoredTimeUseCase: GetStoredTimeUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val getDeliveryFeeUseCase: GetDeliveryFeeUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), RecentItemsContract, CoroutineScope {

    private val _recentItemsState = MutableStateFlow<RecentItemsState>(RecentItemsState.Initial)
    override val recentItemsState: StateFlow<RecentItemsState> = _recentItemsState.asStateFlow()

    private val _notificationState = MutableStateFlow<RecentItemsNotificationState>(RecentItemsNotificationState.Initial)
    override val notificationState: StateFlow<RecentItemsNotificationState> = _notificationState.asStateFlow()

    /**
     * Null means no navigation is pending. A value stays set until the screen sends
     * ClearActionState.
     */
    private val _actionState = MutableStateFlow<RecentItemsActionState?>(null)
    override val actionState: StateFlow<RecentItemsActionState?> = _actionState.asStateFlow()

    private val _samLocationState = MutableStateFlow<SAMLocationState>(SAMLocationState.Initial)
    override val samLocationState: StateFlow<SAMLocationState> = _samLocationState.asStateFlow()

    /**
     * Holds the latest value from the cart interactor's quantity flow, starting at 0 before the
     * first emission.
     */
    private val _cartQuantity = MutableStateFlow(0)
    val cartQuantity: StateFlow<Int> = _cartQuantity.asStateFlow()

    private val _waterfallUpsellState = MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hide)
    val waterfallUpsellState: StateFlow<ViewWaterfallUpsellState> = _waterfallUpsellState.asStateFlow()

    /**
     * Written by fetchReleaseFeatureFlag. Navigation from the address bar queries the use case
     * again rather than reading this value.
     */
    private val _isOrderSettingsFeatureFlagEnabled = MutableStateFlow(false)
    /**
     * Null until fetchUserInfos has run, and also when no store is selected.
     * NavigateToOrderSettings needs a non-null value here.
     */
    private val _storeInfoState = MutableStateFlow<StoreInfo?>(null)
    /**
     * Kept so that a repeated Initialize can cancel the earlier cart collector before it starts a
     * new one.
     */
    private var cartQuantityJob: Job? = null

    /**
     * Each Initialize event starts these fetches again; the cart collector replaces the
     * previous one.
     */
    private fun initialize() {
        fetchReleaseFeatureFlag()
        fetchCartQuantity()
        fetchUserInfos()
    }

    /**
     * StateFlow drops a value equal to the current one, so the screen must reset this to null
     * after each action. Otherwise the same object action, such as NavigateToServiceMethod, could
     * not be delivered twice in a row.
     */
    private fun clearAction() {
        _actionState.update { null }
    }

    /**
     * Resets to Initial for the same reason as clearAction. Without this reset, a second
     * ShowToastQuickAddError would equal the current value and would not be emitted.
     */
    private fun clearNotification() {
        _notificationState.update { RecentItemsNotificationState.Initial }
    }

    /**
     * Does nothing when no store was found, so samLocationState keeps its previous value.
     */
    private suspend fun configureSamLocation(isUserLocated: Boolean) {
        if (!isUserLocated) return

        // Reads the store again instead of reusing the value from fetchUserInfos.
        val storeInfo = getInfoStoreUseCase.get()
        val addressInfo = addressInfoUseCase.getAddressInfo()
        val addressData = getAddressData(storeInfo, addressInfo)

        val storedTime = getStoredTimeUseCase.execute()
        val deliveryFeeStr = getDeliveryFeeUseCase.getFee()

        // The street falls back to an empty string, while city, state and zip may stay null. A
        // null store gives CARRYOUT as the dispatch type.
        _samLocationState.update {
            SAMLocationState.Success(
                storedTime,
                addressData.street.orEmpty(),
                addressData.city,
                addressData.state,
                addressData.zipCode,
                deliveryFeeStr,
                storeInfo?.dispatchType ?: DispatchType.CARRYOUT,
            )
        }
    }

    private fun fetchCartQuantity() {
        cartQuantityJob?.cancel()
        cartQuantityJob = viewModelScope.launch(coroutineContext) {
            // This collects for as long as the view model lives and is cancelled when it is
            // cleared.
            cartInteractor.cartQuantityFlow.collectLatest { quantity ->
                _cartQuantity.update { quantity }
            }
        }
    }

    private fun fetchRecentItemsCategories() {
        viewModelScope.launch(coroutineContext) {
            // The first callback gets the product list and the second handles failure.
            getPreviousOrderCategoriesUseCase.get().toPresentationState(
                { recentProducts ->
                    if (recentProducts.isEmpty()) {
                        _recentItemsState.update { RecentItemsState.NoPreviousItems }
                    } else {
                        _recentItemsState.update {
                            RecentItemsState.Success(
                                recentItemsCategories = recentItemsProductsMapper.map(recentProducts),
                            )
                        }
                    }
                },
                {
                    _notificationState.update { RecentItemsNotificationState.OnErrorFetchRecentItems() }
                    // A failed fetch shows the same empty state as having no previous orders, plus
                    // an error notification.
                    _recentItemsState.update { RecentItemsState.NoPreviousItems }
                },
            )
        }
    }

    private fun fetchReleaseFeatureFlag() {
        // Has no explicit context, so it runs on viewModelScope's own dispatcher rather than on
        // coroutineContext.
        viewModelScope.launch {
            val isFeatureEnabled = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            _isOrderSettingsFeatureFlagEnabled.value = isFeatureEnabled
        }
    }

    private fun fetchUserInfos() {
        // Set before the launch, so the screen shows Loading as soon as Initialize is dispatched.
        _recentItemsState.update { RecentItemsState.Loading }
        launch(coroutineContext) {
            val isUserProfiled = verifyUserIsProfiledUseCase.execute().successOrNull().isTrue()
            val storeInfo = getInfoStoreUseCase.get()
            val isUserLocated = storeInfo != null

            _storeInfoState.update { storeInfo }

            // Runs before the list state is chosen, so the address bar is filled even for
            // non-profiled users who have a store.
            configureSamLocation(isUserLocated = isUserLocated)

            // Profile is checked first. For example, a user who is not profiled and has no store
            // gets NonProfiled, not NonLocated.
            if (!isUserProfiled) {
                _recentItemsState.update { RecentItemsState.NonProfiled }
            } else if (!isUserLocated) {
                _recentItemsState.update { RecentItemsState.NonLocated }
            } else {
                fetchRecentItemsCategories()
            }
        }
    }

    /**
     * For delivery, the address comes from the customer's address info. Otherwise it comes from
     * the store's own fields. A null store takes the store branch and gives all-null fields.
     */
    private fun getAddressData(
        storeInfo: StoreInfo?,
        addressInfo: AddressInfo?,
    ): FullAddressData {
        // A null store or a null dispatch type counts as not delivery.
        return if (storeInfo?.dispatchType?.isDelivery() == true) {
            FullAddressData(
                street = addressInfo?.getAddress(),
                city = addressInfo?.city,
                state = addressInfo?.state,
                zipCode = addressInfo?.zipCode,
            )
        } else {
            FullAddressData(
                street = storeInfo?.street,
                city = storeInfo?.city,
                state = storeInfo?.region,
                zipCode = storeInfo?.postalCode,
            )
        }
    }

    /**
     * With the flag off, the screen goes to the service-method screen. With the flag on, it goes
     * to order settings with the cached store. If no store is cached, no action is emitted.
     */
    private fun handleEditServiceMethodNavigation() {
        launch(coroutineContext) {
            if (orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled().not()) {
                _actionState.update { RecentItemsActionState.NavigateToServiceMethod }
            } else {
                _storeInfoState.value?.let { storeInfo ->
                    _actionState.update { RecentItemsActionState.NavigateToOrderSettings(storeInfo) }
                }
            }
        }
    }

    private fun trackButtonClicked(label: String) {
        analyticsInteractor.trackElementClicked(
            AnalyticsCategory.BUTTON,
            label,
        )
    }

    /**
     * Updates the list optimistically before the cart call, then confirms the change or rolls it
     * back depending on the result.
     */
    private fun updateProductMenuQuantity(updateProductQuantityData: UpdateProductQuantityData) {
        // The selected options are resolved on the calling thread, before the coroutine starts.
        val productBuilderInfo =
            getSelectedOptionsUseCase.execute(updateProductQuantityData.productBuilderInfo)
        updateProductQuantityState(
            updateProductQuantityData.productKey,
            updateProductQuantityData.newValue,
        )

        launch(coroutineContext) {
            cartInteractor.updateRecentItemMenuQuantity(
                productBuilderInfo,
                updateProductQuantityData.newValue,
                updateProductQuantityData.oldValue,
            ).toPresentationState(
                {
                    // The toast appears only on increases: going from 1 to 2 shows it, but going
                    // from 2 to 1 or from 2 to 0 does not.
                    if (updateProductQuantityData.newValue > updateProductQuantityData.oldValue) {
                        _notificationState.update {
                            RecentItemsNotificationState.ShowToastQuickAddSuccess(
                                updateProductQuantityData.productName,
                            )
                        }
                    }
                },
                {
                    // Restores oldValue in the list so that it matches the cart again after a
                    // failed update.
                    updateProductQuantityState(
                        productKey = updateProductQuantityData.productKey,
                        value = updateProductQuantityData.oldValue,
                    )

                    _notificationState.update {
                        RecentItemsNotificationState.ShowToastQuickAddError
                    }
                },
            )
        }
    }

    /**
     * Changes quantities only while the list is in Success. In Loading, NonProfiled or other
     * states, the call leaves the state unchanged.
     */
    private fun updateProductQuantityState(
        productKey: String,
        value: Int,
    ) {
        _recentItemsState.update { recentItemsState ->
            if (recentItemsState is RecentItemsState.Success) {
                // Each category is searched, so a product key that appears in several categories
                // is updated in all of them.
                val updatedCategories = recentItemsState.recentItemsCategories.map { category ->
                    val updatedProducts = category.products.map { product ->
                        if (productKey == product.productKey) {
                            product.copy(quantity = value)
                        } else {
                            product
                        }
                    }
                    category.copy(products = updatedProducts)
                }
                // Builds new lists and copies, so the updated state compares unequal and StateFlow
                // emits it. If the value is already the current quantity, nothing is emitted.
                recentItemsState.copy(recentItemsCategories = updatedCategories)
            } else {
                recentItemsState
            }
        }
    }

    /**
     * The only entry point for the screen. Each event is either handled here synchronously or
     * starts its own coroutine through the helpers above.
     */
    override fun dispatch(event: RecentItemsEvent) {
        when (event) {
            RecentItemsEvent.Initialize -> initialize()
            RecentItemsEvent.ClearNotificationState -> clearNotification()
            RecentItemsEvent.ClearActionState -> clearAction()
            is RecentItemsEvent.TrackButtonClicked -> {
                trackButtonClicked(label = event.label)
            }

            is RecentItemsEvent.OnAddressBarClicked -> {
                handleEditServiceMethodNavigation()
            }

            is RecentItemsEvent.UpdateProductQuantity -> {
                updateProductMenuQuantity(updateProductQuantityData = event.updateProductQuantityData)
            }

            // The waterfall upsell visibility is set directly, with no other state involved.
            RecentItemsEvent.ShowWaterfall -> {
                _waterfallUpsellState.value = ViewWaterfallUpsellState.Show
            }

            RecentItemsEvent.HideWaterfall -> {
                _waterfallUpsellState.value = ViewWaterfallUpsellState.Hide
            }
        }
    }
}
