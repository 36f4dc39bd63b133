/*
 * Holds the cart screen's state and turns user actions into cart, deal, opt-in and navigation
 * work. Observers started in init feed store, address, cart and progress updates into _uiState.
 * Deal entry lives in _dealUIState and the conflict dialog in _dealConflictUIState. Actions launch
 * coroutines on the ViewModel's own scope, and many cart-changing ones pass their Job to
 * blockCheckoutWhileActive, which keeps it in runningJobs until it completes. Toasts go through a
 * one-slot channel. Navigation goes through a StateFlow that must return to null before an equal
 * event can fire again.
 */
package com.bralenor.domcart.presentation.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.domain.usecase.CartUpsellDealRedeemUseCase
import com.bralenor.domcart.domain.usecase.InlineUpsellUseCase
import com.bralenor.domcart.domain.usecase.OptInsUseCase
import com.bralenor.domcart.domain.usecase.SendCartSourceEventUseCase
import com.bralenor.domcart.domain.usecase.ValidateFutureOrderTimeUseCase
import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecase
import com.bralenor.domcart.featureflag.CartInlineUpsellExperimentUseCase
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCase
import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.navigation.IntentNavigation
import com.bralenor.domcart.presentation.model.CartToastState
import com.bralenor.domcart.presentation.model.DealRedirectDelegate
import com.bralenor.domcart.presentation.model.sendCartSource.CartSourceEventTypeEnum
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcart.presentation.state.utils.PresentationUtils
import com.bralenor.domcart.presentation.state.utils.updateOptIn
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogCartUIState
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.intent.CheckIntentUseCase
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.ErrorExtensionsData
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.domain.models.cart.InlineUpsell
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.models.cart.UpsellProduct
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealSlotsUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.extensions.isLastIndex
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.notEmptyErrorMessage
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAState
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.Validation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Key under which an incomplete-offer error's extensions carry the deal code;
 * incompleteOfferMessageAndDealCode keeps the value only when it is a String.
 */
private const val DEAL_CODE = "dealCode"

/**
 * The extension functions and helper objects in this package that receive this ViewModel read and
 * write its internal fields. The default coroutineContext pairs Dispatchers.Default with a
 * SupervisorJob, so one failing launched coroutine does not cancel its siblings. onCleared cancels
 * the whole context.
 */
class CartViewModel(
    private val userLocationUseCase: UserLocationUseCase,
    internal val cartInteractor: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    internal val removeDealUseCase: RemoveDealUseCase,
    internal val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val addDealToCartUseCase: AddDealToCartUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val dealValidationsUseCase: DealValidationsUseCase,
    private val checkDealSlotUseCase: DealSlotsUseCase,
    private val removeConflictingDealsUseCase: RemoveConflictingDealsFromCartUseCase,
    internal val optInsUseCase: OptInsUseCase,
    private val accessibilityLabels: AccessibilityLabelsUsecase,
    private val cartDataUseCase: CartDataUseCase,
    internal val nonCriticalLoyaltyErrorUseCase: NonCriticalLoyaltyErrorUseCase,
    internal val checkIntentUseCase: CheckIntentUseCase,
    internal val inlineUpsellUseCase: InlineUpsellUseCase,
    private val sendCartSourceEventUseCase: SendCartSourceEventUseCase,
    private val stJudeCartRoundUpUseCase: StJudeCartRoundUpUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    internal val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    internal val clearDraftDealUseCase: ClearDraftDealUseCase,
    private val validateFutureOrderTimeUseCase: ValidateFutureOrderTimeUseCase,
    private val cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
    private val techTesterFeatureFlagUseCase: TechTesterFeatureFlagUseCase,
    private val cartUpsellRedeemUseCase: CartUpsellDealRedeemUseCase,
    internal val removeClearDraftDealFlagUseCase: RemoveClearDraftDealFlagUseCase,
    private val caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase,
    internal val minSpendDealProgressUseCase: MinSpendDealProgressReleaseFlagUseCase,
    private val cartInlineUpsellExperimentUseCase: CartInlineUpsellExperimentUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob(),
    application: Application
) : AndroidViewModel(application), CoroutineScope {

    private companion object {
        const val INCOMPLETE_OFFER_ERROR_CODE = "incomplete.offer.error"
        /**
         * Matches from a '<' to the next '>', so replacing every match with an empty string turns
         * "<b>2</b>" into "2".
         */
        val HTML_TAG_REGEX = Regex("<[^>]*>")
    }

    /**
     * Immutable and Mutable UI States exposed by the ViewModel
     */
    internal val _uiState = MutableStateFlow(CartUIState())
    val uiState: StateFlow<CartUIState> = _uiState.asStateFlow()
    // Deal entry state: the promo code, its validations, the add-deal result and the data for the
    // remove-product dialog.
    internal val _dealUIState = MutableStateFlow(DealUIState())
    val dealUIState: StateFlow<DealUIState> = _dealUIState.asStateFlow()
    private val _waterfallUpsellState =
        MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hide)
    val waterfallUpsellState: StateFlow<ViewWaterfallUpsellState> =
        _waterfallUpsellState.asStateFlow()
    // Non-null while a deal-conflict dialog or its loading state is set; null means there is no
    // dialog state.
    private val _dealConflictUIState = MutableStateFlow<CartDealConflictUIState?>(null)

    val dealConflictUIState: StateFlow<CartDealConflictUIState?> =
        _dealConflictUIState.asStateFlow()

    // Maps a key to the quantity a product had before a change the server has not yet confirmed.
    // updateCartProductQuantity keys by product id followed by the previous quantity.
    // removeCartProduct and removeDealWithProduct key by product id alone and keep the first value
    // stored.
    internal val unconfirmedQuantityChanged = HashMap<String, Int>()

    internal val _optInUpdateInProgress = MutableStateFlow(false)
    val isOptInUpdateInProgress: StateFlow<Boolean> = _optInUpdateInProgress

    // A StateFlow skips a value equal to its current one. The same event therefore reaches
    // observers again only after resetCartNavEvents or stopEventListeners has set it back to null.
    private val _cartNavigationsEvents = MutableStateFlow<CartNavigationEvent?>(null)
    val cartNavigationEvent: StateFlow<CartNavigationEvent?> =
        _cartNavigationsEvents.asStateFlow()
    // While true, setWaterfallOnInit opened the waterfall and closing it does not go to checkout;
    // hideWaterfallUpsell resets it to false.
    private val _showWaterfallOnInit = MutableStateFlow(false)
    val showWaterfallOnInit: StateFlow<Boolean> = _showWaterfallOnInit


    // Buffers one toast, and send suspends while a toast is still waiting, so defaultToast sends
    // from a launched coroutine. receiveAsFlow hands each toast to only one collector.
    private val _toastQueue = Channel<CartToastState>(1)
    internal val toastQueue: Flow<CartToastState> = _toastQueue.receiveAsFlow()

    // True while the salt warning is on for the store and some product or deal product of the
    // cart carries the sodium warning.
    val showSaltWarning: Flow<Boolean> = SodiumWarningFlow(uiState, this)

    // The cart's disclaimer descriptions, one string each.
    val disclaimerMessages: Flow<List<String>?> = DisclaimerMessagesFlow(uiState)

    // True for a delivery order whose total does not reach the store's minimum delivery amount.
    val showMinimumDeliveryAmount: Flow<Boolean> = CartBelowMinimumOrderFlow(uiState)

    // Function objects are read at each use, so labels follow later changes in
    // accessibilityLabels.
    val customMinusPlusLabels = CustomMinusPlusLabelsFunction(accessibilityLabels)
    val customMinusPlusStateDescriptions =
        CustomMinusPlusStateDescriptionsFunction(accessibilityLabels)
    val customInnerDescriptions = CustomInnerDescriptionsFunction(accessibilityLabels)

    // One second, that is 1000 ms, used by wait.
    private val DELAY = TimeUnit.SECONDS.toMillis(1L)

    // A checkout-intent check fills this set. A new check clears it first, and goToCheckout copies
    // it into the GoToCheckout event.
    internal val _checkIntentResult = mutableSetOf<CheckIntent>()

    // Property initializers and init blocks run in source order, so this block must stay after
    // every property it uses. Placed above showMinimumDeliveryAmount, for example,
    // observeMinimumAmountAlert would read that property before it is set. Each call only launches
    // a coroutine on Dispatchers.Default, so the constructor waits for none of them and their
    // first results may arrive in any order.
    init {
        fetchUserLocationState()
        fetchAddressInfo()
        fetchCartInformation()
        observeMinimumAmountAlert()
        observeCartProgress()
        checkIfIsEstimatedWaitMinutesFeatureEnabled()
        setupFeatureFlags()
    }

    //region Toasts

    fun defaultToast(type: ToastType = ToastType.DANGER, message: String? = null) {
        // A null message falls back to the default error text, built from the store phone in the
        // state at the moment the toast is sent.
        launch(coroutineContext) {
            _toastQueue.send(
                CartToastState(
                    text = message ?: defaultErrorMessage(),
                    type = type,
                ),
            )
        }
    }

    internal fun defaultErrorMessage(): String {
        return PresentationUtils.defaultErrorMessage(
            storePhone = uiState.value.storePhone
        )
    }

    // Shows a toast only when condition accepts the state. The text is chosen in this order: an
    // Error state's non-empty handling message, then messageText, then the default error text. For
    // a Success state with messageText "Deal added", the cast to Error fails and "Deal added" is
    // shown.
    internal fun <T> PresentationRequestState<T>.errorToast(
        messageText: String? = null,
        toastType: ToastType = ToastType.DANGER,
        condition: (PresentationRequestState<T>) -> Boolean,
    ) {
        if (condition(this)) {
            val errorMessage =
                (this as? PresentationRequestState.Error)
                    ?.run { this.handlingError.notEmptyErrorMessage() }
                    ?: messageText
                    ?: defaultErrorMessage()
            defaultToast(type = toastType, message = errorMessage)
        }
    }

    // Uses the same text selection with the SUCCESS type; callers here pass isSuccess as the
    // condition, so an Error state produces no toast.
    internal fun <T> PresentationRequestState<T>.successToast(
        messageText: String? = null,
        condition: (PresentationRequestState<T>) -> Boolean,
    ) = errorToast(messageText, toastType = ToastType.SUCCESS, condition = condition)

    // INFO-typed form of the same logic; an Error state's own message still takes priority over
    // messageText.
    internal fun <T> PresentationRequestState<T>.infoToast(
        messageText: String? = null,
        condition: (PresentationRequestState<T>) -> Boolean
    ) {
        errorToast(messageText, ToastType.INFO, condition)
    }

    // Non-extension form with no custom text, so the toast shows either the Error's own message or
    // the default error text.
    internal fun <T> errorToast(
        state: PresentationRequestState<T>,
        errorState: (PresentationRequestState<T>) -> Boolean,
    ) = state.errorToast(condition = errorState)

    //endregion

    //region Observers

    private fun fetchAddressInfo() {
        // collectLatest cancels a FetchAddressInfoCoroutine still running when newer address info
        // arrives, and null emissions are skipped.
        this.launch(coroutineContext) {
            addressInfoUseCase.getAddressInfoState()
                .collectLatest { addressInfo ->
                    addressInfo?.let { FetchAddressInfoCoroutine(this@CartViewModel)(it) }
                }
        }
    }

    private fun fetchCartInformation() {
        this.launch(coroutineContext) {
            // Each cart update starts a fresh FetchCartInformationCoroutine and cancels one still
            // working on an older cart.
            cartInteractor.cartUpdatedFlow.collectLatest { cart ->
                FetchCartInformationCoroutine(this@CartViewModel)(cart)
            }
        }
        // A removed product is announced once, by name, when the cart reports it.
        this.launch(coroutineContext) {
            // distinctUntilChanged runs before filterNotNull. "Pizza", "Pizza" gives one toast,
            // but "Pizza", null, "Pizza" gives two, because the null between them breaks the run.
            RemovedProductNameFlow(cartInteractor.cartUpdatedFlow)
                .distinctUntilChanged()
                .filterNotNull()
                .collect { productName ->
                    FetchCartInformationToastLambda(this@CartViewModel)(productName)
                }
        }
    }

    private fun fetchUserLocationState() {
        this.launch(coroutineContext) {
            // Only the newest location state is processed; a newer emission cancels the collector
            // still working on the previous one.
            userLocationUseCase.getUserLocationState()
                .collectLatest { userLocation ->
                    UserLocationStateCollector(this@CartViewModel)(userLocation)
                }
        }
    }

    private fun observeCartProgress() {
        launch(coroutineContext) {
            // The in-progress signal gets the same latest-only handling.
            cartInteractor.cartJobInProgress().collectLatest {
                CartProgressCollector(this@CartViewModel)(it)
            }
        }
    }

    private fun observeMinimumAmountAlert() {
        launch(coroutineContext) {
            // Uses collect, not collectLatest, so every Boolean from CartBelowMinimumOrderFlow
            // reaches MinimumAmountAlertCollector in order, including repeats of the same value.
            showMinimumDeliveryAmount.collect(MinimumAmountAlertCollector(this@CartViewModel))
        }
    }

    private fun checkIfIsEstimatedWaitMinutesFeatureEnabled() {
        launch(coroutineContext) {
            // Read once during construction; a later change to the flag is not picked up.
            val isFeatureEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            _uiState.update {
                it.copy(isEstimatedWaitMinutesFeatureEnabled = isFeatureEnabled)
            }
        }
    }

    private fun setupFeatureFlags() {
        launch(coroutineContext) {
            // The three flags are read one after another and written in a single update, so the UI
            // never sees only some of them applied.
            val shouldShowCartInlineUpsell = cartInlineUpsellExperimentUseCase.shouldShowCartInlineUpsell()
            val shouldShowCartRoundUp = stJudeCartRoundUpUseCase.isProductStJudeCartRoundUpEnabled()
            val orderSettingsEnabled = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            _uiState.update {
                it.copy(
                    shouldShowCartInlineUpsell = shouldShowCartInlineUpsell,
                    isStJudeCartChangesEnabled = shouldShowCartRoundUp,
                    isOrderSettingsFeatureFlagEnabled = orderSettingsEnabled,
                )
            }
        }
    }

    // Unlike the flags in setupFeatureFlags, this check and the next two run only when the screen
    // calls them; each writes its one field when its read finishes.
    fun checkTechTesterFeatureFlag() {
        launch(coroutineContext) {
            val techTesterFeatureFlagEnabled = techTesterFeatureFlagUseCase.isFeatureFlagEnabled()
            _uiState.update { currentState ->
                currentState.copy(isTechTesterFeatureEnabled = techTesterFeatureFlagEnabled)
            }
        }
    }

    fun checkAllergenDisclosureFlag() {
        launch(coroutineContext) {
            val enabled = caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled()
            _uiState.update { it.copy(isAllergenDisclosureFlagEnabled = enabled) }
        }
    }

    fun checkCartSavingsEnhancementsFlag() {
        launch(coroutineContext) {
            val enabled = cartCheckoutSavingsEnhancementsFlagUseCase.isFeatureFlagEnabled()
            _uiState.update { it.copy(isCartCheckoutSavingsEnhancementsEnabled = enabled) }
        }
    }

    fun stopEventListeners() {
        // The redirect and navigation events are one-shot: a screen that leaves drops them.
        _cartNavigationsEvents.update { null }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the SupervisorJob and with it every coroutine launched through this scope. Work
        // started with viewModelScope is cancelled separately by the ViewModel itself.
        coroutineContext.cancel()
    }

    //endregion

    //region Cart

    fun fetchCart() {
        launch(coroutineContext) {
            // A null result from synchronize leaves the current cart in place. With a store set it
            // is a failed read, shown with the retry view; with no store there is no cart to read
            // yet, so the empty cart shows.
            val cart = cartDataUseCase.synchronize()
            val failed = cart == null && getInfoStoreUseCase.get() != null
            _uiState.update {
                it.copy(
                    updateCartRequestState = if (!failed) {
                        PresentationRequestState.Success(Unit)
                    } else {
                        PresentationRequestState.Error()
                    }
                )
            }
        }
    }

    fun cleanLastProductRemoved() {
        cartInteractor.cleanLastProductRemoved()
    }

    fun onResume() {
        // Clears one-shot flags so a toast is not repeated when the screen resumes.
        _uiState.update { it.copy(showWaterfallAddToCartError = false) }
    }

    fun notifyStoreSendCartSourceEvent() {
        launch(coroutineContext) {
            // Missing store or cart ids are sent as empty strings instead of skipping the event,
            // and the source type is always EditCart.
            sendCartSourceEventUseCase.sendCartSourceEvent(
                uiState.value.storeInfoUIState?.storeInfo?.id ?: "",
                uiState.value.cart.cartId ?: "",
                CartSourceEventTypeEnum.EditCart
            )
        }
    }

    // The default null clears the remove-item dialog state.
    fun updateRemoveItemDialog(state: RemoveItemDialogCartUIState? = null) {
        _uiState.update {
            it.copy(removeItemDialog = state)
        }
    }

    // Tracks the job as running until it completes
    internal fun Job.blockCheckoutWhileActive() {
        // Adds this job to runningJobs while it runs; the completion handler below drops every
        // finished job and clears the checkout button loading.
        _uiState.update { state -> state.copy(runningJobs = state.runningJobs + this) }
        // invokeOnCompletion also fires when the job is cancelled or fails, and runs at once if
        // the job has already finished. runningJobs and the loading flag are therefore reset in
        // every case.
        invokeOnCompletion {
            _uiState.update { state ->
                state.copy(
                    runningJobs = state.runningJobs.filterNot { it.isCompleted },
                    shouldShowLoadingInCheckoutButton = false
                )
            }
        }
    }

    private fun blockCheckoutWhileActive(job: Job) = job.blockCheckoutWhileActive()

    // Deal submission sets this flag, and the deal result handlers clear it with false when they
    // finish.
    private fun blockCartInteraction(blockInteraction: Boolean = true) {
        _uiState.update { cartUIState -> cartUIState.copy(blockInteraction = blockInteraction) }
    }

    /**
     * Suspends for DELAY, so quick taps on the quantity are gathered before one update is sent.
     */
    internal suspend fun wait() {
        delay(DELAY)
    }

    fun updateCartProductQuantity(
        product: ProductModel,
        prevQuantity: Int,
        quantity: Int,
        onSuccess: (i: Int) -> Unit,
        dealUUID: String? = null,
        onError: () -> Unit,
    ) {
        // A product without an id is sent with an empty id.
        val productInstanceId = product.id.orEmpty()
        // The key joins id and previous quantity, so product "p1" changing from 2 gives "p12"; a
        // tap starting from another quantity gets its own entry.
        val unconfirmedQuantity = "$productInstanceId$prevQuantity"
        unconfirmedQuantityChanged[unconfirmedQuantity] = prevQuantity

        trackQuantityEdited(
            oldValue = prevQuantity,
            newValue = quantity,
            productName = product.name.orEmpty()
        )

        // Loading is set before the one-second wait so the summary shows progress at once.
        _uiState.update {
            it.copy(updateCartOrderSummaryRequestState = PresentationRequestState.Loading())
        }
        // The launched job goes to blockCheckoutWhileActive, so checkout stays blocked through
        // both the wait and the update.
        launch(coroutineContext) {
            wait()

            // The entry is removed now that the change is being sent. If a later tap with the same
            // key has already taken it, the passed prevQuantity is used.
            val oldQuantityForProduct =
                unconfirmedQuantityChanged.remove(unconfirmedQuantity) ?: prevQuantity

            // The product is removed only when the new quantity is 0 and no other changes are
            // pending. Every other case sends a normal quantity update.
            val updateResult =
                if (quantity != 0 || unconfirmedQuantityChanged.isNotEmpty()) {
                    cartInteractor.updateProductCartQuantity(
                        productInstanceId = productInstanceId,
                        newValue = quantity,
                        oldValue = prevQuantity,
                    )
                } else {
                    removeCartProductInternal(product, dealUUID)
                }

            if (updateResult is DomainResult.Error) {
                // Converts the domain error so its handling messages can be checked for a CONFLICT
                // entry.
                val state = updateResult.toPresentationState<Unit, Unit> { it }
                if (state is PresentationRequestState.Error) {
                    // A CONFLICT message means the change clashes with a deal. The deal, the
                    // product and the requested quantity are kept in deal state so the deal can be
                    // removed with the product and the update applied.
                    if (state.handlingError.messages[DOMError.CONFLICT] != null) {
                        _dealUIState.update {
                            it.copy(
                                dealCodeToRemove = dealUUID.orEmpty(),
                                isRewardToRemove = false,
                                isBundle = getIsBundle(dealUUID),
                                showRemoveProductDialog = true,
                                productModel = product,
                                pendingQuantityUpdate = quantity,
                            )
                        }
                        // onSuccess gets the quantity from before the change, so the stepper shows
                        // the old value again. The summary request state is cleared to null rather
                        // than marked Success, and returning here skips the final update below.
                        onSuccess(oldQuantityForProduct)
                        _uiState.update { it.copy(updateCartOrderSummaryRequestState = null) }
                        onError()
                        return@launch
                    }
                    // For other errors the quantity is reverted and a toast is shown.
                    onSuccess(oldQuantityForProduct)
                    onError()
                    defaultToast()
                }
            }

            // Loading always ends on this path with the summary of the current cart.
            _uiState.update {
                it.copy(
                    updateCartOrderSummaryRequestState = PresentationRequestState.Success(it.cart.orderSummary),
                )
            }
        }.blockCheckoutWhileActive()
    }

    fun removeCartProduct(
        product: ProductModel,
        quantity: Int,
        onSuccess: (i: Int) -> Unit,
        dealUUID: String? = null,
        isReward: Boolean? = null,
        onError: () -> Unit,
    ) {
        val productInstanceId = product.id.orEmpty()
        // putIfAbsent keeps the earliest old quantity when removals repeat before one completes.
        unconfirmedQuantityChanged.putIfAbsent(productInstanceId, quantity)

        // Loading is set before the launch so the summary shows progress at once.
        _uiState.update { it.copy(updateCartOrderSummaryRequestState = PresentationRequestState.Loading()) }

        launch(coroutineContext) {
            // The caller's onSuccess is passed on as updateQuantityError and onError as
            // onFinished; RemoveCartProductAction decides when each one runs.
            RemoveCartProductAction(
                viewModel = this@CartViewModel,
                productModel = product,
                dealCode = dealUUID,
                isReward = isReward,
                productInstanceId = productInstanceId,
                oldValue = quantity,
                updateQuantityError = onSuccess,
                onFinished = onError,
            )()
        }.blockCheckoutWhileActive()
    }

    // Removes one product and returns the raw result. A non-CONFLICT error shows the default
    // toast. A CONFLICT error shows no toast but fills deal state so the remove-product dialog can
    // offer to remove the deal too, with a null deal code stored as an empty string. Success
    // changes no state here.
    internal suspend fun removeCartProductInternal(
        productModel: ProductModel,
        dealCode: String? = null,
        isReward: Boolean? = false
    ): DomainResult<Unit> {
        val result = cartInteractor.removeCartProduct(productModel = productModel)
        val state = result.toPresentationState<Unit, Unit> { }
        if (state is PresentationRequestState.Error) {
            if (state.handlingError.messages[DOMError.CONFLICT] == null) {
                defaultToast()
                return result
            }
            _dealUIState.update {
                it.copy(
                    showRemoveProductDialog = true,
                    productModel = productModel,
                    dealCodeToRemove = dealCode ?: "",
                    isRewardToRemove = isReward,
                    isBundle = getIsBundle(dealCode)
                )
            }
        }
        return result
    }

    // True only when a cart deal with this code exists and is marked as a bundle; a null code or
    // no match gives false.
    private fun getIsBundle(dealCode: String?): Boolean =
        _uiState.value.cart.cartDeal.find { it.code == dealCode }?.isBundle.isTrue()

    fun removeDealFromCart(dealCode: String) {
        // Both request states are set to Loading before the job starts; the job itself runs
        // removeDealFromCartFlow.
        _uiState.update {
            it.copy(
                removeDealFromCartRequestState = PresentationRequestState.Loading(),
                updateCartOrderSummaryRequestState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            removeDealFromCartFlow(dealCode)
        }.blockCheckoutWhileActive()
    }

    fun removeDealWithProduct(
        shouldRedirect: Boolean,
        productId: String,
        oldValue: Int,
        updateQuantityError: (i: Int) -> Unit,
    ) {
        // The pending quantity, deal code and reward flag are read from deal state first and
        // passed on as values, so later deal-state changes do not reach the launched job.
        val pendingQuantityUpdate = _dealUIState.value.pendingQuantityUpdate
        val dealCodeToRemove = _dealUIState.value.dealCodeToRemove
        val isRewardToRemove = _dealUIState.value.isRewardToRemove

        // Keeps the first pre-change quantity if an entry for this product already exists.
        unconfirmedQuantityChanged.putIfAbsent(productId, oldValue)

        // Hides the dialog before the work starts; the values it showed were already read above.
        _dealUIState.update { it.copy(showRemoveProductDialog = false) }
        _uiState.update {
            it.copy(removeDealAndProductRequestState = PresentationRequestState.Loading())
        }
        launch(coroutineContext) {
            removeDealWithProductFlow(
                productId = productId,
                pendingQuantityUpdate = pendingQuantityUpdate,
                oldValue = oldValue,
                dealCodeToRemove = dealCodeToRemove,
                shouldRedirect = shouldRedirect,
                isRewardToRemove = isRewardToRemove,
                updateQuantityError = updateQuantityError,
            )
        }.blockCheckoutWhileActive()
    }

    // Same shape as removeDealFromCart, except that the reward request state is the one set to
    // Loading.
    fun removeRewardFromCart(dealCode: String) {
        _uiState.update {
            it.copy(
                removeRewardRequestState = PresentationRequestState.Loading(),
                updateCartOrderSummaryRequestState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            removeRewardFromCartFlow(dealCode)
        }.blockCheckoutWhileActive()
    }

    fun updateProductMenuQuantity(
        product: UpsellProduct,
        newValue: Int,
        oldValue: Int,
        onFinished: () -> Unit,
    ) {
        _uiState.update {
            it.copy(
                addUpsellProductRequestState = PresentationRequestState.Loading(),
                updateCartOrderSummaryRequestState = PresentationRequestState.Loading(),
            )
        }

        // The promo code currently held in deal state is sent as the deal code of this update.
        launch(coroutineContext) {
            val result =
                cartInteractor.updateProductMenuQuantity(
                    productCode = product.code.orEmpty(),
                    productId = product.productId.orEmpty(),
                    newValue = newValue,
                    oldValue = oldValue,
                    dealCode = _dealUIState.value.promoCode,
                )

            // The product name is filled into the CMS text for an info toast, and both request
            // states move to Success with the current order summary.
            if (result is DomainResult.Success) {
                defaultToast(
                    ToastType.INFO,
                    DOMCMSStrings.getValue(DOMCMSEnumKeys.PRODUCTNAME_WAS_ADDED_TO_YOUR_CART.key, product.name.orEmpty()),
                )
                _uiState.update {
                    it.copy(
                        addUpsellProductRequestState = PresentationRequestState.Success(product),
                        updateCartOrderSummaryRequestState = PresentationRequestState.Success(it.cart.orderSummary),
                    )
                }
            }

            if (result is DomainResult.Error) {
                defaultToast()
                // Failed update: clear both request states
                _uiState.update {
                    it.copy(
                        addUpsellProductRequestState = null,
                        updateCartOrderSummaryRequestState = null,
                    )
                }
            }
            // onFinished runs after either branch, once the state has been written.
            onFinished()
        }.blockCheckoutWhileActive()
    }

    fun updateStJudeAlwaysRoundUpPreference(alwaysRoundUp: Boolean) {
        launch(coroutineContext) {
            // The updating flag is set inside the coroutine, so it turns on only once the
            // coroutine runs; both branches below turn it off.
            _uiState.update { it.copy(isStJudeAlwaysRoundUpUpdating = true) }

            val updateSuccessful = stJudeCartRoundUpUseCase.updateStJudeCartRoundUpSetting(alwaysRoundUp)

            // The new preference is stored only when the use case reports success. On failure the
            // previous value is kept.
            if (updateSuccessful) {
                _uiState.update {
                    it.copy(
                        isStJudeAlwaysRoundUpEnabled = alwaysRoundUp,
                        isStJudeAlwaysRoundUpUpdating = false,
                    )
                }
            } else {
                _uiState.update { it.copy(isStJudeAlwaysRoundUpUpdating = false) }
                defaultToast()
            }
        }
    }

    // Returns the Job so the caller can wait for or cancel the resolution;
    // blockCheckoutWhileActive does not track it.
    fun resolveNonCriticalLoyaltyError(removeRedemptionOnly: Boolean): Job =
        launch(coroutineContext) {
            resolveNonCriticalLoyaltyErrorFlow(removeRedemptionOnly)
        }

    fun dismissShowWarningNonCriticalLoyaltyErrorDialog() {
        _uiState.update { currentState ->
            currentState.copy(shouldShowWarningLoyaltyCurrentlyUnavailable = false)
        }
    }

    fun selectOptIn(
        cartOptIn: CartOptIn,
        optedIn: Boolean,
    ) {
        trackButtonClicked(cartOptIn.control.orEmpty())
        // Runs on viewModelScope, which the ViewModel cancels itself when cleared, but the job is
        // still tracked to block checkout. The suspend overload takes optedIn first.
        viewModelScope.launch {
            selectOptIn(optedIn, cartOptIn)
        }.blockCheckoutWhileActive()
    }

    fun dismissOptInAlert() {
        _uiState.updateOptIn { it.copy(optInRequestState = null) }
    }

    //endregion

    //region Inline upsell

    fun applyInlineUpsell(inlineUpsell: InlineUpsell?) {
        // A null upsell returns before tracking, so no click is recorded; a null message is
        // tracked as an empty name.
        if (inlineUpsell == null) return
        trackInteraction(
            AnalyticsCategory.BUTTON,
            inlineUpsell.message ?: "",
        )
        launch(coroutineContext) {
            CartViewModelApplyInlineUpsell(this@CartViewModel, inlineUpsell)()
        }
    }

    fun buildInlineUpsellCTAState(
        inlineUpsell: InlineUpsell?,
        shouldShowCartInlineUpsell: Boolean,
    ): AddInlineUpsellCTAState? {
        // Returns a CTA only when the flag is on, an upsell is given and it has a message; a
        // present upsell with a null message returns null.
        if (shouldShowCartInlineUpsell && inlineUpsell != null) {
            val message = inlineUpsell.message
            if (message != null) {
                return AddInlineUpsellCTAState(
                    actionString = message,
                )
            }
        }
        return null
    }

    //endregion

    //region List helpers

    fun isNotLastItemOnRegularRenderedProduct(
        index: Int
    ): Boolean = if (uiState.value.cart.regularRenderedProductModels.size == 1) false
    else index < uiState.value.cart.regularRenderedProductModels.size - 1

    // True unless isLastIndex reports index as the last of the non-whole-cart deals.
    fun isMultipleDealsAndNotTheLast(index: Int) =
        uiState.value.cart.nonWholeCartDeal.isLastIndex(index).isFalse()

    // Needs both the last non-whole-cart deal index and more than one reward deal.
    private fun isMultipleDealsAndIsLast(index: Int) =
        this.uiState.value.cart.nonWholeCartDeal.isLastIndex(index).isTrue() && this.uiState.value.cart.cartRewardsDeal.size > 1

    // && binds tighter than ||, so any regular rendered product makes this true for every index.
    // Without regular products it needs the last-index reward check above and no opt-ins.
    fun isMultipleDealsOrSingleDealWithRegularProducts(index: Int) =
        isMultipleDealsAndIsLast(index) && uiState.value.cart.nonWholeCartDeal.isLastIndex(index).isTrue() &&
                uiState.value.cart.regularRenderedProductModels.isEmpty() && uiState.value.cart.optIns.isEmpty()
                || uiState.value.cart.regularRenderedProductModels.isNotEmpty()

    // False only when index is the last reward deal and the cart has no non-whole-cart deals and
    // no regular products.
    fun isMultipleRewardsOrHasNonWholeCartDealOrRegularProducts(index: Int) =
        !uiState.value.cart.cartRewardsDeal.isLastIndex(index).isTrue() ||
                uiState.value.isNonWholeCartDealNotEmpty || uiState.value.isRegularRenderedProductsNotEmpty

    // True when the cart has no cart deals but has non-whole-cart deals or regular products.
    fun isCartUpsellOrHasNonWholeCartDealOrRegularProducts() =
        uiState.value.cart.cartDeal.isEmpty() &&
                (uiState.value.isNonWholeCartDealNotEmpty || uiState.value.isRegularRenderedProductsNotEmpty)

    //endregion

    //region Navigation

    private fun dispatchEvent(cartNavigationEvent: CartNavigationEvent) =
        _cartNavigationsEvents.update { cartNavigationEvent }

    // Setting null lets an event equal to the last one be delivered again.
    fun resetCartNavEvents() {
        _cartNavigationsEvents.update { null }
    }

    fun navigateToLoyalty() {
        cartActions(IntentNavigation.NavigateToLoyalty)
    }

    fun cartActions(navigation: IntentNavigation) {
        // Every branch except GoToCheckout only emits a navigation event. Checkout first passes
        // the future-time check and the checkout-intent check, then opens the waterfall upsell,
        // and the actual checkout event follows from the waterfall callbacks.
        when (navigation) {
            IntentNavigation.GoToCheckout -> {
                // An order time the use case rejects gets a toast with the CMS selected-time text
                // and no navigation.
                if (validateFutureOrderTimeUseCase.isValid(uiState.value.cart.timing)) {
                    checkForCheckoutIntent {
                        showWaterfall()
                    }
                } else {
                    defaultToast(
                        message = DOMCMSStrings.getValue(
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
                // No event is sent when there is no store info.
                uiState.value.storeInfo?.let {
                    dispatchEvent(CartNavigationEvent.NavigationToOrderSettings(storeInfo = it))
                }
            }
            IntentNavigation.NavigationToMenu -> {
                dispatchEvent(CartNavigationEvent.NavigateToMenu)
            }
            is IntentNavigation.NavigationToDeal -> {
                // The event is set from a viewModelScope coroutine rather than synchronously
                // inside this call.
                viewModelScope.launch {
                    dispatchEvent(CartNavigationEvent.NavigateToDeal(dealCode = navigation.dealCode))
                }
            }
            is IntentNavigation.NavigateToLoyalty -> {
                dispatchEvent(CartNavigationEvent.NavigateToLoyalty)
            }
        }
    }

    private fun checkForCheckoutIntent(onSuccess: () -> Unit) {
        // The job is tracked so checkout stays blocked until it finishes.
        _checkIntentResult.clear()
        // The results were cleared just before, so results from an earlier attempt do not reach
        // this check's GoToCheckout event.
        val job = launch(coroutineContext) {
            CheckForCheckoutIntentCoroutine(this@CartViewModel, onSuccess)()
        }
        job.blockCheckoutWhileActive()
    }

    // goToCheckout turns this flag off, and so does the completion handler of every tracked job.
    internal fun showLoadingInCheckoutButton() {
        _uiState.update { it.copy(shouldShowLoadingInCheckoutButton = true) }
    }

    // Returns the error message without HTML tags and non-breaking spaces, paired with the deal code.
    internal fun incompleteOfferMessageAndDealCode(error: DOMHandlingError): Pair<String, String?> {
        // The deal code is kept only when the extension value is a String; any other value gives
        // null.
        val dealCode = error.extensions?.get(DEAL_CODE) as? String
        // Prefers the BAD_REQUEST message, then the first message of any kind, then an empty
        // string.
        val rawMessage =
            error.messages[DOMError.BAD_REQUEST] ?: error.messages.values.firstOrNull() ?: ""
        val messageWithoutTags = rawMessage.replace(HTML_TAG_REGEX, "")
        val messageWithoutNbsp = messageWithoutTags.replace("&nbsp;", " ")
        // For "<p>Add a side&nbsp;</p>", the tags are removed, the entity becomes a space and
        // trimming gives "Add a side".
        val requireToBuyMessage = messageWithoutNbsp.trim()
        return requireToBuyMessage to dealCode
    }

    private fun goToCheckout() {
        _uiState.update { it.copy(shouldShowLoadingInCheckoutButton = false) }
        // The event carries a copy of the intent results, so clearing _checkIntentResult later
        // does not change it.
        dispatchEvent(CartNavigationEvent.GoToCheckout(_checkIntentResult.toList()))
    }

    private fun showWaterfall() {
        _uiState.update { it.copy(isShowingWaterfallUpsell = true) }
        _waterfallUpsellState.value = ViewWaterfallUpsellState.Show
    }

    // Also resets showWaterfallOnInit, so a waterfall opened later from checkout leads on to
    // checkout again.
    private fun hideWaterfallUpsell() {
        _waterfallUpsellState.value = ViewWaterfallUpsellState.Hide
        _uiState.update { it.copy(isShowingWaterfallUpsell = false) }
        _showWaterfallOnInit.update { false }
    }

    // Marks the waterfall as opened on init before showing it, so closing it will not go to
    // checkout.
    fun setWaterfallOnInit() {
        _showWaterfallOnInit.update { true }
        showWaterfall()
    }

    /**
     * Unless the waterfall was shown on init, records the added product and goes to checkout.
     * The waterfall upsell is hidden in either case.
     */
    fun onWaterfallProductAdded(productName: String) {
        // The flag is read before hideWaterfallUpsell runs, because that call resets it to false;
        // in the reverse order every close would go to checkout.
        if (!showWaterfallOnInit.value) {
            _uiState.update { it.copy(waterfallProductAdded = productName) }
            goToCheckout()
        }
        hideWaterfallUpsell()
    }

    fun onWaterfallError() {
        if (!showWaterfallOnInit.value) {
            // The error flag stays true until onResume clears it.
            _uiState.update { it.copy(showWaterfallAddToCartError = true) }
            goToCheckout()
        }
        hideWaterfallUpsell()
    }

    fun onWaterfallDismissed() {
        // If the waterfall should not be displayed on init, then it should automatically go to the checkout.
        if (!showWaterfallOnInit.value) goToCheckout()
        hideWaterfallUpsell()
    }

    fun delegateUserToRedirect(dealCode: String, shouldRedirect: Boolean) {
        // Replaces any earlier redirect delegate with this deal code and redirect choice.
        _uiState.update { currentState ->
            currentState.copy(
                dealRedirectDelegate = DealRedirectDelegate(
                    shouldRedirect = shouldRedirect,
                    dealCode = dealCode,
                ),
            )
        }
    }

    fun handleIncompleteOfferBrowseMenu(label: String) {
        // Blank labels are not tracked; either way the dialog closes and the menu event is sent.
        if (label.isNotBlank()) {
            trackButtonClicked(label)
        }
        dismissIncompleteOfferErrorDialog()
        cartActions(IntentNavigation.NavigationToMenu)
    }

    fun handleIncompleteOfferClose(label: String) {
        if (label.isNotBlank()) {
            trackButtonClicked(label)
        }
        dismissIncompleteOfferErrorDialog()
    }

    fun handleIncompleteOfferRemoveDeal(label: String) {
        if (label.isNotBlank()) {
            trackButtonClicked(label)
        }
        // Without a usable incomplete offer code, the first deal in the cart is removed
        val dealCode = _uiState.value.incompleteOfferDealCode?.takeIf { it.isNotBlank() }
            ?: _uiState.value.cart.cartDeal.firstOrNull()?.code
        // The deal code is read before the dialog is dismissed, because dismissing it clears
        // the incomplete offer state that holds the code.
        dismissIncompleteOfferErrorDialog()
        // When the cart has no deals and there is no usable code, nothing is removed and only the
        // dialog closes.
        dealCode?.let { removeDealFromCart(it) }
    }

    private fun dismissIncompleteOfferErrorDialog() {
        // Clears the message and the deal code together.
        _uiState.update { it.copy(incompleteOfferErrorMessage = null, incompleteOfferDealCode = null) }
    }

    //endregion

    //region Deal

    fun onAddDealLinkClicked() = _dealUIState.update { it.copy(shouldShowPromoCode = true) }

    // Leading and trailing spaces are dropped, so " ab12 " is stored as "ab12".
    fun setPromoCode(value: String) {
        _dealUIState.update { it.copy(promoCode = value.trim()) }
    }

    fun setupPromoCodeValidations(newValidations: List<Validation>) {
        _dealUIState.update { it.copy(validations = newValidations) }
    }

    // With the default NO_DELAY the validation runs as soon as the coroutine starts; a caller can
    // pass a delay to run it later.
    fun triggerPromoCodeAsyncValidation(delayTime: Long = PresentationUtils.NO_DELAY) {
        launch(coroutineContext) {
            validatePromoCodeAfterDelay(delayTime)
        }
    }

    fun onSubmitPromoCode() {
        // The checks run in order: without a located user the select-a-store error is set; with
        // input that cannot be submitted the validation runs to show its error; only then is the
        // code submitted.
        if (!uiState.value.isUserLocated) {
            _dealUIState.update { it.copy(errorInfo = PresentationUtils.selectAStoreErrorInfo()) }
            return
        }
        if (!_dealUIState.value.canSubmit) {
            triggerPromoCodeAsyncValidation()
            return
        }
        val promoCode = _dealUIState.value.promoCode
        // Interaction is blocked and loading is shown before the request; the deal result handlers
        // clear both.
        blockCartInteraction(true)
        setAddDealLoadingState()

        blockCheckoutWhileActive(
            launch(coroutineContext) {
                // The promo code was read before the launch, so edits made while the request runs
                // do not change what is validated.
                when (val response = dealValidationsUseCase.execute(promoCode)) {
                    is DomainResult.Success -> handleDealValidationSuccess(response.data.isValid, promoCode)
                    is DomainResult.Error -> handleDealValidationError(response.error, promoCode)
                }
            })
    }

    private suspend fun handleDealValidationSuccess(isValid: Boolean, promoCode: String) {
        if (isValid) {
            // A valid code goes to the slot check with autoRedirect false, which adds the deal
            // directly.
            checkDealSlotAndNavigateToDDP(promoCode, autoRedirect = false)
        } else {
            // An invalid code gets only the generic error toast before loading and blocking are
            // reset.
            defaultToast()
            setAddDealLoadingState(false)
            blockCartInteraction(false)
        }
    }

    private fun handleDealValidationError(error: DOMHandlingError, promoCode: String) {
        val errorMessage = error.notEmptyErrorMessage()
        val extensionsData: ErrorExtensionsData = error.getExtensionsData()
        // Only a "deal.conflict" error with a message opens the conflict dialog, using the title,
        // primary and secondary texts from the error extensions. Every other error is stored as
        // the add-deal error. Both paths then reset loading and unblock the cart, so the dialog
        // appears with the cart already usable.
        if (extensionsData.code == "deal.conflict" && errorMessage != null) {
            _dealConflictUIState.value = CartDealConflictUIState.ShowDealConflictDialog(
                extensionsData.title.orEmpty(),
                errorMessage,
                extensionsData.primary.orEmpty(),
                extensionsData.secondary.orEmpty(),
                promoCode,
            )
        } else {
            _dealUIState.update {
                it.copy(
                    addDealRequestState = PresentationRequestState.Error(error),
                    addDealErrorMessage = errorMessage,
                )
            }
        }
        checkDealConflictToast()
        setAddDealLoadingState(false)
        blockCartInteraction(false)
    }

    private suspend fun checkDealSlotAndNavigateToDDP(promoCode: String, autoRedirect: Boolean) {
        // The slot check uses the promo code held in deal state, and any conflict dialog state is
        // cleared right after.
        val requestState = checkDealSlotUseCase.execute(_dealUIState.value.promoCode)
        _dealConflictUIState.value = null
        if (requestState is DomainResult.Success) {
            // Redirect only when asked to and the deal has slots to fill; otherwise add the deal directly
            if (!autoRedirect || !requestState.data.hasSlots) {
                addDealToCart()
                return
            }
            delegateUserToRedirect(promoCode, true)
            setAddDealLoadingState(false)
            blockCartInteraction(false)
        } else if (requestState is DomainResult.Error) {
            // A failed slot check stores the error and its message, then resets loading and
            // interaction.
            _dealUIState.update { state ->
                state.copy(
                    addDealRequestState = PresentationRequestState.Error(requestState.error),
                    addDealErrorMessage = requestState.error.errorMessage(),
                )
            }
            checkDealConflictToast()
            setAddDealLoadingState(false)
            blockCartInteraction(false)
        }
    }

    private fun checkDealConflictToast() {
        val value = _dealUIState.value
        // Shows the error toast only when the state reports no deals conflict and the request
        // state is an error.
        if (value.shouldShowDealsConflict()) {
            value.addDealRequestState?.errorToast(
                stringFromCMS(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
            ) { it.isError() }
        }
    }

    private suspend fun addDealToCart() {
        // Adds the code held in deal state and maps the result to a presentation state that keeps
        // its data.
        val requestState = addDealToCartUseCase.addDealToCart(_dealUIState.value.promoCode)
            .toPresentationState<Any?, Any?> { it }
        if (requestState is PresentationRequestState.Success) {
            // The cart is refreshed only after a successful add, and before any state below is
            // written.
            cartInteractor.updateCart()
        }
        // Reset the loading state
        setAddDealLoadingState(false)
        blockCartInteraction(false)
        _dealUIState.update { dealUIState -> dealUIState.copy(addDealRequestState = requestState) }
        if (requestState is PresentationRequestState.Error) {
            // Errors go through handlePromoCodeError, which chooses between the conflict dialog
            // and an error message.
            handlePromoCodeError(requestState)
        }
        // The summary is marked Success even after an error, using the current cart's summary.
        _uiState.update { state ->
            state.copy(updateCartOrderSummaryRequestState = PresentationRequestState.Success(state.cart.orderSummary))
        }
        // The CMS deal-added toast appears only on success.
        requestState.successToast(DOMCMSStrings.getValue(DOMCMSEnumKeys.DEAL_ADDED_TO_CART.key)) { it.isSuccess() }
    }

    fun handlePromoCodeError(requestState: PresentationRequestState.Error) {
        // A CONFLICT entry in the error's messages means the promo code clashes with a deal
        // already applied, so the conflict dialog is shown instead of an add-deal error message.
        if (requestState.handlingError.messages[DOMError.CONFLICT] != null) {
            _dealUIState.update { currentState ->
                currentState.copy(
                    addDealRequestState = requestState,
                    isConflict = true,
                    showDealConflictDialog = true,
                )
            }
        } else {
            // The message from getAddDealErrorMessage can be null, and both conflict flags are
            // cleared.
            val addDealErrorMessage = getAddDealErrorMessage(requestState)
            _dealUIState.update { currentState ->
                currentState.copy(
                    addDealRequestState = requestState,
                    addDealErrorMessage = addDealErrorMessage,
                    isConflict = false,
                    showDealConflictDialog = false,
                )
            }
        }
        checkDealConflictToast()
    }

    // Only the first message is taken; a bad-request message gives no text.
    private fun getAddDealErrorMessage(
        requestState: PresentationRequestState.Error,
    ) = requestState.handlingError.messages.entries.firstOrNull()
        ?.let { (error, message) ->
            when (error) {
                // A first entry of BAD_REQUEST to "x" gives null, a first entry of CONFLICT to "x"
                // gives "x", and an empty map gives null.
                DOMError.BAD_REQUEST -> null
                else -> message
            }
        }

    // Only Error states are passed on; any other state does nothing here.
    private fun handlePromoCodeErrorOnError(requestState: PresentationRequestState<*>) {
        if (requestState is PresentationRequestState.Error) {
            handlePromoCodeError(requestState)
        }
    }

    fun dismissShowDealConflictDialog() {
        // Closes both dialogs and drops the conflict flag in one update.
        _dealUIState.update { current ->
            current.copy(
                showDealConflictDialog = false,
                showRemoveProductDialog = false,
                isConflict = false,
            )
        }
    }

    fun onDealConflictDialogPrimaryAction() {
        // The conflict dialog switches to its loading state while the conflicting deals are
        // removed.
        _dealConflictUIState.value = CartDealConflictUIState.ShowLoading

        launch(coroutineContext) {
            val promoCode = _dealUIState.value.promoCode
            when (removeConflictingDealsUseCase.execute(promoCode)) {
                is DomainResult.Success -> {
                    cartInteractor.updateCart()
                    // The promo code is read again after the cart refresh, and the slot check runs
                    // with autoRedirect true.
                    val updatedPromoCode = _dealUIState.value.promoCode
                    checkDealSlotAndNavigateToDDP(updatedPromoCode, true)
                }

                else -> {
                    // On failure the dialog state is cleared, a toast is shown, and loading and
                    // interaction are reset.
                    _dealConflictUIState.value = null
                    defaultToast()
                    setAddDealLoadingState(loading = false)
                    blockCartInteraction(false)
                }
            }
        }
    }

    fun onDealConflictDialogSecondaryAction() {
        // Only the dialog state is cleared; loading and interaction were already reset when the
        // dialog was raised.
        _dealConflictUIState.value = null
    }

    fun onCartUpsellDealAddProductClicked(productCode: String, quantity: Int?) {
        blockCheckoutWhileActive(
            launch(coroutineContext) {
                // Loading is set inside the coroutine, with the product code stored as the loading
                // upsell code so the matching item can show progress.
                setCartUpsellDealAndSummaryLoadingState(isLoading = true, productCode)
                cartUpsellDealAddProduct(productCode, quantity)
            }
        )
    }

    fun onCartUpsellDealRedeemClicked(dealCode: String) {
        blockCheckoutWhileActive(
            launch(coroutineContext) {
                setCartUpsellDealAndSummaryLoadingState(isLoading = true, dealCode)
                redeemCartUpsell(dealCode)
            }
        )
    }

    private suspend fun cartUpsellDealAddProduct(productCode: String, quantity: Int?) {
        // A null quantity is sent as 0, and the old quantity is always 0.
        val requestState = cartInteractor.updateProductMenuQuantity(
            productCode = productCode,
            newValue = quantity.orZero(),
            oldValue = 0
        ).toPresentationState<Unit, Unit> { }
        updateCartOnSuccess(requestState)
        // On success the shared InstanceConfig.hideCartDealProduct is set to true; nothing here
        // sets it back.
        hideCartUpsellProductAfterAdding(requestState)
        setAddDealLoadingState(false)
        blockCartInteraction(false)
        handlePromoCodeErrorOnError(requestState)
        // Ends with the summary as Success and the loading upsell code cleared.
        setCartUpsellDealAndSummaryLoadingState(false)
    }

    private suspend fun redeemCartUpsell(dealCode: String) {
        // Follows the same steps as adding a product, but also toasts the deal-added text on
        // success and writes the result to the add-deal request state last.
        val state = cartUpsellRedeemUseCase.redeemCartUpsellDeal(dealCode).toPresentationState<Any?, Any?> { it }
        updateCartOnSuccess(state)
        setAddDealLoadingState(false)
        blockCartInteraction(false)
        handlePromoCodeErrorOnError(state)
        setCartUpsellDealAndSummaryLoadingState(false)
        state.successToast(DOMCMSStrings.getValue(DOMCMSEnumKeys.DEAL_ADDED_TO_CART.key)) {
            it.isSuccess()
        }
        _dealUIState.update { it.copy(addDealRequestState = state) }
    }

    private suspend fun updateCartOnSuccess(state: PresentationRequestState<*>) {
        if (state is PresentationRequestState.Success) {
            cartInteractor.updateCart()
        }
    }

    private fun hideCartUpsellProductAfterAdding(state: PresentationRequestState<*>) {
        if (state is PresentationRequestState.Success) {
            InstanceConfig.hideCartDealProduct = true
        }
    }

    private fun setAddDealLoadingState(loading: Boolean = true) {
        _dealUIState.update { it.copy(addDealLoading = loading) }
    }

    private fun setCartUpsellDealAndSummaryLoadingState(
        isLoading: Boolean,
        cartUpsellDealCode: String? = null,
    ) {
        _uiState.update {
            it.copy(
                updateCartOrderSummaryRequestState = if (isLoading) PresentationRequestState.Loading() else PresentationRequestState.Success(
                    it.cart.orderSummary
                ),
                loadingUpsellDealCode = cartUpsellDealCode
            )
        }
    }

    //endregion

    //region Analytics

    fun trackMinimumAmountError() {
        // The CMS text is filled with the formatted minimum delivery amount, or with an empty
        // string when there is no store info.
        val errorMessage =
            DOMCMSStrings.getValue(
                DOMCMSEnumKeys.YOUR_ORDER_DOESNT_MEET_MINIMUM_AMOUNT.key,
                uiState.value.storeInfo?.minimumDeliveryOrderAmountFormated.orEmpty(),
            )
        trackerErrorLevel1(errorMessage)
    }

    fun trackerErrorLevel1(errorMessage: String) {
        analyticsInteractor.trackerErrorLevel1(errorMessage)
    }

    // Error
    fun onIncompleteOfferDialogDisplayed(message: String) {
        // Incomplete-offer dialog messages are tracked as level-3 errors, while the minimum-amount
        // case uses trackerErrorLevel1.
        analyticsInteractor.trackerErrorLevel3(message)
    }

    fun trackQuantityEdited(
        oldValue: Int,
        newValue: Int,
        productName: String,
    ) {
        analyticsInteractor.trackQuantityEdited(oldValue = oldValue, newValue = newValue, productName = productName)
    }

    fun trackInteraction(
        category: AnalyticsCategory,
        name: String,
    ) {
        analyticsInteractor.trackElementClicked(category = category, name = name)
    }

    // Forwards to trackInteraction with the same category and name.
    fun trackPropLink(category: AnalyticsCategory, name: String) {
        trackInteraction(category, name)
    }

    // Button clicks are tracked under the BUTTON category.
    fun trackButtonClicked(label: String) {
        trackInteraction(AnalyticsCategory.BUTTON, label)
    }

    //endregion
}
