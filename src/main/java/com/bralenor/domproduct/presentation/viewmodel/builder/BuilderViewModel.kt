/*
 * Drives a product builder screen. UI events enter through dispatch, each handler works out a new
 * set of choices, and fetch asks getBuilderDetailsUseCase for a fresh ProductBuilder. The imported
 * package-level updateSections then spreads that response over many separate state flows. Each
 * successful response is kept as a backup, and the first one after Init is kept as a restore
 * point, so a failed fetch or a restore event can redraw the sections from a known response. Cart
 * actions read base, size, quantity, options, sides and cooking instructions back from those
 * flows. They wait until no fetch is BUSY and run through a DOMSemaphore injected with the
 * parameter 1. A generation counter lets only the latest fetch's response update the screen.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import androidx.core.os.bundleOf
import com.bralenor.domproduct.presentation.viewmodel.builder.updateSections as updateAllSections
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.model.AddCouponToCart
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import com.bralenor.domproduct.domain.usecase.AddCouponToCartUseCase
import com.bralenor.domproduct.domain.usecase.BuilderDetailsParams
import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCase
import com.bralenor.domproduct.domain.usecase.featureflag.CrustGridViewExperimentUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.BdeCrustSizeValidationUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RemoveRewardDetailHeroImageFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.ToppingCheckboxExperimentUseCase
import com.bralenor.domproduct.presentation.toV2Domain
import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse
import com.bralenor.domproduct.presentation.extensions.isStandardTopping
import com.bralenor.domproduct.presentation.mappers.builder.BuilderToppingsUiModelMapper
import com.bralenor.domproduct.presentation.mappers.builder.UpsellItemResponseToBuilderUpsellUiModelMapper
import com.bralenor.domproduct.presentation.navigation.ProductsRoutes
import com.bralenor.domproduct.presentation.states.builder.BuilderActionState
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState.Companion.toCookingOptions
import com.bralenor.domproduct.presentation.states.builder.BuilderFlightState
import com.bralenor.domproduct.presentation.states.builder.BuilderFloatButtonState
import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState
import com.bralenor.domproduct.presentation.states.builder.BuilderMenuOptionState
import com.bralenor.domproduct.presentation.states.builder.BuilderNotificationState
import com.bralenor.domproduct.presentation.states.builder.BuilderQuantityState
import com.bralenor.domproduct.presentation.states.builder.BuilderSidesState
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState
import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState
import com.bralenor.domproduct.presentation.states.builder.BuilderTopBarState
import com.bralenor.domproduct.presentation.states.builder.BuilderUiState
import com.bralenor.domproduct.presentation.states.builder.BuilderUpsellState
import com.bralenor.domproduct.presentation.usecase.AddItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionsToAddToCartUseCase
import com.bralenor.domproduct.presentation.usecase.GetUpsellProductOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.MapToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel
import com.bralenor.domproduct.productBuilder.domain.ChangeCookingInstructionUseCase
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderErrorMessageUseCase
import com.bralenor.domproduct.productBuilder.domain.MatchSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderError
import com.bralenor.domproduct.productBuilder.domain.SideOptionManagerUseCase
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionSelectedFlightOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.CoroutineContext

/**
 * The constructor defaults coroutineContext to Dispatchers.IO, and most launches pass it to
 * viewModelScope.launch explicitly, so builder work runs on that context while its lifetime stays
 * tied to the ViewModel. Because the class is its own CoroutineScope, code inside those launch
 * lambdas that names coroutineContext gets the launched coroutine's context, not this property.
 */
@Suppress("TooManyFunctions", "LargeClass")
class BuilderViewModel(
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    internal val getBuilderDetailsUseCase: GetBuilderDetailsUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val setSelectedOptionsUseCase: SetSelectedOptionsUseCase,
    private val updateSelectedOptionsUseCase: UpdateSelectedOptionsUseCase,
    private val removeSelectedOptionsUseCase: RemoveSelectedOptionsUseCase,
    internal val addItemToCartUseCase: AddItemToCartUseCase,
    internal val getUpsellProductOptionsUseCase: GetUpsellProductOptionsUseCase,
    internal val updateItemToCartUseCase: UpdateItemToCartUseCase,
    internal val addCouponToCartUseCase: AddCouponToCartUseCase,
    internal val mapToppingsStateUseCase: MapToppingsStateUseCase,
    private val changeCookingInstructionUseCase: ChangeCookingInstructionUseCase,
    private val sideOptionManagerUseCase: SideOptionManagerUseCase,
    private val matchSelectedOptionsUseCase: MatchSelectedOptionsUseCase,
    private val premiumSeriesTagFeatureFlagUseCase: PremiumSeriesTagFeatureFlagUseCase,
    internal val builderToppingsUiModelMapper: BuilderToppingsUiModelMapper,
    internal val getSelectedOptionsToAddToCartUseCase: GetSelectedOptionsToAddToCartUseCase,
    private val getProductBuilderErrorMessageUseCase: GetProductBuilderErrorMessageUseCase,
    internal val upsellItemResponseToBuilderUpsellUiModelMapper: UpsellItemResponseToBuilderUpsellUiModelMapper,
    private val dipCupPscUpsellUseCase: DipCupPscUpsellUseCase,
    internal val bdeCrustSizeValidationUseCase: BdeCrustSizeValidationUseCase,
    private val removeRewardDetailHeroImageFlagUseCase: RemoveRewardDetailHeroImageFlagUseCase,
    private val caAllergenDisclosureUseCase: CAAllergenLinkReleaseFlagUseCase,
    private val crustGridViewExperimentUseCase: CrustGridViewExperimentUseCase,
    private val verifyUserIsProfiledUseCase: VerifyUserIsProfiledUseCase,
    private val toppingCheckboxExperimentUseCase: ToppingCheckboxExperimentUseCase,
    private val earlyAccessProductBuilderReleaseFlagUseCase: EarlyAccessProductBuilderReleaseFlagUseCase,
    internal val buildYourOwnMatcherUseCase: BuildYourOwnMatcherUseCase,
) : ViewModel(), BuilderContract, CoroutineScope, KoinComponent {
    // Goes to Loading on init and product switch and to Success after every accepted fetch. It
    // drops back to Initial when a fetch fails with an error code that is not one of the two
    // max-limit codes.
    internal val _uiState = MutableStateFlow<BuilderUiState>(BuilderUiState.Initial)
    override val uiState = _uiState.asStateFlow()

    // Put back to Initial whenever the user confirms or dismisses the single-product upsell,
    // before the add-to-cart call starts.
    internal val _upsellState = MutableStateFlow<BuilderUpsellState>(BuilderUpsellState.Initial)
    override val upsellState = _upsellState.asStateFlow()

    // Holds one-shot outcomes such as item added, item updated, deal removed or move to top. The
    // UI clears them by sending ResetAction.
    private val _actionState = MutableStateFlow<BuilderActionState>(BuilderActionState.Initial)
    override val actionState = _actionState.asStateFlow()

    // Holds error and warning messages for the screen. The UI clears them by sending
    // ResetNotification.
    private val _notificationState = MutableStateFlow<BuilderNotificationState>(BuilderNotificationState.Initial)
    override val notificationState = _notificationState.asStateFlow()

    private val _isNewGoldThemeEnabled = MutableStateFlow(false)
    val isNewGoldThemeEnabled = _isNewGoldThemeEnabled.asStateFlow()

    // buttonText carries the BuilderFlowEnum that executeCTAPressed uses to choose the cart
    // operation. isLoading is set when the CTA runs and cleared by resetButtonLoadingState in each
    // result handler except a successful reward add.
    private val _floatButtonState = MutableStateFlow(BuilderFloatButtonState())
    override val floatButtonState = _floatButtonState.asStateFlow()

    internal val _topBarState = MutableStateFlow(BuilderTopBarState())
    override val topBarState = _topBarState.asStateFlow()

    internal val _anchorState = MutableStateFlow(BuilderAnchorState())
    override val anchorState = _anchorState.asStateFlow()

    internal val _headerState = MutableStateFlow(BuilderHeaderState())
    override val headerState = _headerState.asStateFlow()

    internal val _quantityState = MutableStateFlow(BuilderQuantityState())
    override val quantityState = _quantityState.asStateFlow()

    internal val _baseState = MutableStateFlow(BuilderBaseState())
    override val baseState = _baseState.asStateFlow()

    internal val _sizeState = MutableStateFlow(BuilderSizeState())
    override val sizeState = _sizeState.asStateFlow()

    // Filled by initializeLDFlags on Init. Like _showCrustGridView and _showToppingCheckbox, it
    // has no read-only view in this class, so readers use the internal field directly.
    internal val _isDipCupPSCUpsellEnabled = MutableStateFlow(false)

    internal val _showCrustGridView = MutableStateFlow(false)

    internal val _showToppingCheckbox = MutableStateFlow(false)

    internal val _toppingListState = MutableStateFlow<List<BuilderBaseToppingState>>(emptyList())
    override val toppingListState = _toppingListState.asStateFlow()

    // Feeds the add-more toppings screen and is the lookup table findOriginalGroup uses to recover
    // an option's group from its value. clearStates empties it.
    internal val _additionalToppingListState = MutableStateFlow<List<BuilderToppingsUiModel>>(emptyList())

    internal val _summaryState = MutableStateFlow(BuilderSummaryState())
    override val summaryState = _summaryState.asStateFlow()

    internal val _cookingInstructionState = MutableStateFlow(BuilderCookingInstructionState())
    override val cookingInstructionState = _cookingInstructionState.asStateFlow()

    internal val _sidesState = MutableStateFlow(BuilderSidesState())
    override val sidesState = _sidesState.asStateFlow()

    internal val _menuOptionsState = MutableStateFlow(BuilderMenuOptionState())
    override val menuOptionsState = _menuOptionsState.asStateFlow()

    internal val _flightState = MutableStateFlow(BuilderFlightState())
    override val flightState = _flightState.asStateFlow()

    private val _removeRewardDetailHeroImageFlagEnabled = MutableStateFlow(false)
    val removeRewardDetailHeroImageFlagEnabled = _removeRewardDetailHeroImageFlagEnabled.asStateFlow()

    private val _isAllergenDisclosureFlagEnabled = MutableStateFlow(false)
    val isAllergenDisclosureFlagEnabled = _isAllergenDisclosureFlagEnabled.asStateFlow()

    // Stays null until something assigns a description, and clearStates puts it back to null.
    internal val _allergenDescription = MutableStateFlow<String?>(null)
    val allergenDescription = _allergenDescription.asStateFlow()

    private val _earlyAccessProductBuilderEnabled = MutableStateFlow(false)
    val earlyAccessProductBuilderEnabled = _earlyAccessProductBuilderEnabled.asStateFlow()

    private val _isUserProfiled = MutableStateFlow(false)
    val isUserProfiled = _isUserProfiled.asStateFlow()

    // Replaced on init and on product switch. getBuilderDetailsParams also changes it in place by
    // switching off shouldFetchUsingCartFilter, so the cart product instance id goes out with the
    // first request only.
    internal var builderFetchParams = BuilderFetchParams()
    // Default options for every fetch and the source list for the cart input. The option handlers
    // hand this live list to their use cases on the first pass.
    internal var selectedOptions = mutableListOf<SelectedOption>()
    // The most recent successful response. processRollbackOnErrorFetchBuilder redraws the sections
    // from it after a failed fetch.
    private var builderResponseBackup: ProductBuilder? = null
    // Set only by the success callback of the Init fetch and cleared by clearStates. After a
    // product switch it stays null, so RestoreToInitialState then does nothing.
    private var builderResponseInitialState: ProductBuilder? = null
    // Product code sent to the cart. It is filled from a flight response and is empty text in the
    // cart input until then.
    private var flightProductCodeForCart: String? = null
    // Makes the handmade pan warning appear at most once per chosen base. Both onBaseChanged and
    // clearStates put it back to false.
    private var hasShownHandmadePanToppingsWarning = false
    // Set by the parcelable init path. It makes the default CTA branch add to the cart straight
    // away instead of fetching upsell options. clearStates does not reset it.
    private var isFromRecentItems = false
    // True when Init edits an existing product instance. The first threshold check consumes it, so
    // the toppings already saved on that item raise no warning.
    private var shouldSkipHandmadePanWarningOnInitialLoad = false

    //Take only one coroutine to manage BFF calls one at a time
    internal val domSemaphore by inject<DOMSemaphore> { parametersOf(1) }
    // Starts as BUSY, so a cart operation keeps polling until the first fetch completes. Only the
    // latest fetch sets it to AVAILABLE.
    internal val _fetchingBFF = MutableStateFlow(DOMSemaphoreStatus.BUSY)
    internal val fetchingBFF = _fetchingBFF.asStateFlow()
    // Bumped by each fetch call. A response whose captured number no longer matches the current
    // value is dropped.
    private val fetchGeneration = AtomicInteger(0)

    // Flag loading runs in its own coroutine next to onInitRequested. Nothing here waits for the
    // flags before the first fetch starts, so early sections can be drawn with the flags still
    // false.
    private fun dispatch(event: BuilderEvent.Init) {
        viewModelScope.launch(coroutineContext) {
            initializeLDFlags()
        }
        onInitRequested(event)
    }

    private fun dispatch(event: BuilderEvent.InitWithParcelableData) {
        onInitWithParcelableDataRequested(event)
    }

    private fun dispatch(event: BuilderEvent.OnQuantityChanged) {
        onQuantityChanged(event.quantity)
    }

    private fun dispatch(event: BuilderEvent.OnBaseChanged) {
        onBaseChanged(event.base)
    }

    private fun dispatch(event: BuilderEvent.OnSizeChanged) {
        onSizeChanged(event.size)
    }

    private fun dispatch(event: BuilderEvent.OnOptionSelected) {
        onOptionSelected(
            part = event.part,
            portion = event.portion,
            value = event.value,
            group = event.group,
            optionsType = event.optionsType,
            analyticsLabel = event.analyticsLabel,
        )
    }

    private fun dispatch(event: BuilderEvent.OnOptionUpdated) {
        onOptionUpdated(
            part = event.part,
            portion = event.portion,
            value = event.value,
            group = event.group,
            analyticsLabel = event.analyticsLabel,
        )
    }

    private fun dispatch(event: BuilderEvent.OnOptionRemoved) {
        onOptionRemoved(value = event.value, group = event.group, selectedOptions = selectedOptions)
    }

    private fun dispatch(event: BuilderEvent.ResetAction) {
        _actionState.value = BuilderActionState.Initial
    }

    private fun dispatch(event: BuilderEvent.ResetNotification) {
        _notificationState.value = BuilderNotificationState.Initial
    }

    private fun dispatch(event: BuilderEvent.OnCookingInstructionsChanged) {
        onCookingInstructionsChanged(event.value, event.group)
    }

    private fun dispatch(event: BuilderEvent.OnExpandOrCollapseCookingInstructionClick) {
        onExpandOrCollapseCookingInstructionClick(event.isExpanded)
    }

    private fun dispatch(event: BuilderEvent.OnSideSelected) {
        onSideSelected(event.value.orEmpty())
    }

    private fun dispatch(event: BuilderEvent.OnSideChanged) {
        onSideChanged(event.value.orEmpty(), event.quantity, event.label.orEmpty())
    }

    private fun dispatch(event: BuilderEvent.OnButtonPressed) {
        onCTAPressed()
    }

    private fun dispatch(event: BuilderEvent.OnAddMoreToppingsClick) {
        onAddMoreToppingsClick()
    }

    private fun dispatch(event: BuilderEvent.OnAddMoreToppingsConfirmed) {
        onAddMoreToppingsConfirmed(event.newSelectedOptions)
    }

    private fun dispatch(event: BuilderEvent.ClearState) {
        clearStates()
    }

    private fun dispatch(event: BuilderEvent.OnSideRemoved) {
        onSideRemoved(event.value.orEmpty())
    }

    private fun dispatch(event: BuilderEvent.OnConfirmSingleProductUpsellAndAddToCart) {
        // Null ids are removed before the add. A null list stays null and is passed on as no
        // upsells.
        val upSellIds = event.upSellOptionIds?.filterNotNull()
        _upsellState.value = BuilderUpsellState.Initial
        executeCartOperation(CartOperationType.ADD, "", false, upSellIds)
    }

    private fun dispatch(event: BuilderEvent.OnBottomSheetInteraction) {
        onBottomSheetInteraction(event.bottomSheetName)
    }

    // Adds the item without upsell ids, then passes the upsell, when it is non-null, to
    // InstanceConfig.hideUpsell. The add is launched before the upsell is hidden.
    private fun dispatch(event: BuilderEvent.OnDismissSingleProductUpsellAndAddToCart) {
        _upsellState.value = BuilderUpsellState.Initial
        executeCartOperation(CartOperationType.ADD, "", false)
        hideUpsellDuringCurrentSession(event.upsell)
    }

    // Runs an UPDATE with shouldForceRemoveDeal set. On success handleUpdateCartSuccess reports
    // OnDealRemoved instead of OnItemUpdated.
    private fun dispatch(event: BuilderEvent.ForceRemoveDeal) {
        executeCartOperation(CartOperationType.UPDATE, "", true)
    }

    private fun dispatch(event: BuilderEvent.RestoreToInitialState) {
        processRollbackOnRestoreToInitialState()
    }

    private fun dispatch(event: BuilderEvent.OnMenuOptionsClick) {
        switchProductBuilder(event.productCode, event.productName)
    }

    private fun dispatch(event: BuilderEvent.NotifyClick) {
        notifyClick(event.label)
    }

    private fun dispatch(event: BuilderEvent.OnAddMoreToppingsClosed) {
        onAddMoreToppingsClosed()
    }

    private fun dispatch(event: BuilderEvent.OnFlightOptionSelected) {
        onFlightOptionSelected(event.id, event.value)
    }

    // The when has no else branch, so it must cover every BuilderEvent subtype. Adding a new
    // subtype breaks compilation until it is routed here. Each branch smart-casts the event and
    // resolves to the matching private overload.
    override fun dispatch(event: BuilderEvent) = when (event) {
        is BuilderEvent.Init -> dispatch(event)
        is BuilderEvent.InitWithParcelableData -> dispatch(event)
        is BuilderEvent.OnQuantityChanged -> dispatch(event)
        is BuilderEvent.OnBaseChanged -> dispatch(event)
        is BuilderEvent.OnSizeChanged -> dispatch(event)
        is BuilderEvent.OnOptionSelected -> dispatch(event)
        is BuilderEvent.OnOptionUpdated -> dispatch(event)
        is BuilderEvent.OnOptionRemoved -> dispatch(event)
        is BuilderEvent.ResetAction -> dispatch(event)
        is BuilderEvent.ResetNotification -> dispatch(event)
        is BuilderEvent.OnCookingInstructionsChanged -> dispatch(event)
        is BuilderEvent.OnExpandOrCollapseCookingInstructionClick -> dispatch(event)
        is BuilderEvent.OnSideSelected -> dispatch(event)
        is BuilderEvent.OnSideChanged -> dispatch(event)
        is BuilderEvent.OnButtonPressed -> dispatch(event)
        is BuilderEvent.OnAddMoreToppingsClick -> dispatch(event)
        is BuilderEvent.OnAddMoreToppingsConfirmed -> dispatch(event)
        is BuilderEvent.ClearState -> dispatch(event)
        is BuilderEvent.OnSideRemoved -> dispatch(event)
        is BuilderEvent.OnConfirmSingleProductUpsellAndAddToCart -> dispatch(event)
        is BuilderEvent.OnDismissSingleProductUpsellAndAddToCart -> dispatch(event)
        is BuilderEvent.ForceRemoveDeal -> dispatch(event)
        is BuilderEvent.RestoreToInitialState -> dispatch(event)
        is BuilderEvent.OnMenuOptionsClick -> dispatch(event)
        is BuilderEvent.NotifyClick -> dispatch(event)
        is BuilderEvent.OnAddMoreToppingsClosed -> dispatch(event)
        is BuilderEvent.OnBottomSheetInteraction -> dispatch(event)
        is BuilderEvent.OnFlightOptionSelected -> dispatch(event)
    }

    // Called from fetch's error branch with the fetch coroutine's own job as the job to exclude,
    // so jobs queued on the semaphore are cancelled but the failing fetch can finish its error
    // handling.
    private suspend fun processSemaphoreOnError(excludeJob: Job) {
        domSemaphore.cancelAndCleanJobs(excludeJob)
    }

    // If no fetch has succeeded yet there is no backup, and nothing is redrawn.
    internal fun processRollbackOnErrorFetchBuilder() {
        builderResponseBackup?.let { updateSections(it) }
    }

    // Redraws from the first Init response. The selections the user made since are not changed
    // here, only the sections are rebuilt from that response.
    private fun processRollbackOnRestoreToInitialState() {
        builderResponseInitialState?.let { updateSections(it) }
    }

    // The use case answers through callbacks. onSuccess fetches with the new list.
    // onPartialSuccess calls this method again in recursive mode, on the list it returned and with
    // the group found among the additional toppings, so the value is retried under its original
    // group. The click is tracked on every pass, including recursive ones.
    private fun onOptionUpdated(
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum?,
        analyticsLabel: String,
        recursiveMode: Boolean = false,
        selectedOptions: List<SelectedOption>? = null,
    ) {
        notifyClick(analyticsLabel)
        updateSelectedOptionsUseCase.execute(
            selectedItems = selectedOptions ?: this.selectedOptions,
            part = part,
            portion = portion,
            value = value,
            group = group,
            shouldUseRecursiveMode = recursiveMode,
            onSuccess = { newList ->
                fetch(options = newList)
            },
            onPartialSuccess = { newList ->
                onOptionUpdated(
                    part,
                    portion,
                    value,
                    findOriginalGroup(value),
                    analyticsLabel,
                    true,
                    newList,
                )
            },
        )
    }

    // Works like onOptionUpdated but tracks no analytics click. The recursive pass looks the group
    // up again with findOriginalGroup, which gives null when the value is in no additional
    // topping.
    private fun onOptionRemoved(
        value: String?,
        group: BuilderOptionsEnum?,
        recursiveMode: Boolean = false,
        selectedOptions: List<SelectedOption>? = null,
    ) {
        removeSelectedOptionsUseCase.execute(
            selectedItems = selectedOptions ?: this.selectedOptions,
            value = value,
            group = group,
            shouldUseRecursiveMode = recursiveMode,
            onSuccess = { newList ->
                fetch(options = newList)
            },
            onPartialSuccess = { newList ->
                onOptionRemoved(
                    value = value,
                    group = findOriginalGroup(value),
                    recursiveMode = true,
                    selectedOptions = newList,
                )
            },
        )
    }

    // The first pass hands the live selectedOptions list to the use case. Recursive passes get a
    // mutable copy of the list the use case returned. Success fetches with the new list, and
    // partial success repeats with recursive mode on and the group from findOriginalGroup.
    private fun onOptionSelected(
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum?,
        optionsType: String?,
        analyticsLabel: String,
        recursiveMode: Boolean = false,
        selectedOptions: List<SelectedOption>? = null,
    ) {
        notifyClick(analyticsLabel)
        setSelectedOptionsUseCase.execute(
            selectedItems = selectedOptions?.toMutableList() ?: this.selectedOptions,
            part = part,
            portion = portion,
            value = value,
            group = group,
            optionsType = optionsType,
            shouldUseRecursiveMode = recursiveMode,
            onSuccess = { newList ->
                fetch(options = newList)
            },
            onPartialSuccess = { newList ->
                onOptionSelected(
                    part = part,
                    portion = portion,
                    value = value,
                    group = findOriginalGroup(value),
                    optionsType = optionsType,
                    analyticsLabel = analyticsLabel,
                    recursiveMode = true,
                    selectedOptions = newList,
                )
            },
        )
    }

    // The old quantity is read before the fetch replaces it. A missing quantity is reported as 0,
    // so going from nothing to 2 is tracked as 0 to 2.
    private fun onQuantityChanged(newQuantity: Int) {
        analyticsInteractor.trackQuantityEdited(
            oldValue = _quantityState.value.quantity.orZero(),
            newValue = newQuantity,
            productName = _quantityState.value.productName,
        )
        fetch(
            quantity = newQuantity,
        )
    }

    private fun onSizeChanged(size: String) {
        fetch(
            size = size,
        )
    }

    // Clears everything but leaves the semaphore jobs alone, then rebuilds the button, the params
    // and the Loading state before the first fetch. Only this path stores the initial response
    // used by RestoreToInitialState.
    private fun onInitRequested(event: BuilderEvent.Init) {
        clearStates(cancelSemaphoreJobs = false)
        _floatButtonState.value = BuilderFloatButtonState(buttonText = event.ctaButton)
        _notificationState.value = BuilderNotificationState.Initial
        _uiState.value = BuilderUiState.Loading
        builderFetchParams = BuilderFetchParams(
            productCode = event.productCode,
            dealCode = event.dealCode,
            dealSlotCode = event.dealSlotCode,
            virtualCode = event.virtualCode,
            productInstanceId = event.productInstanceId,
            shouldFetchUsingCartFilter = event.shouldFetchUsingCartFilter,
            shouldFetchWithSelectedFlightOptions = event.shouldFetchWithSelectedFlightOptions,
        )
        // Any non-blank instance id means an existing item is being edited.
        shouldSkipHandmadePanWarningOnInitialLoad = event.productInstanceId.isNotBlank()
        // Once the first fetch succeeds, the response becomes the restore point. From then on,
        // requests send the flight options held in state whenever none are passed explicitly.
        fetch(
            builderFetchParams = builderFetchParams,
            callbackOnSuccessFetchBuilder = {
                builderResponseInitialState = it
                builderFetchParams = builderFetchParams.copy(shouldFetchWithSelectedFlightOptions = true)
            },
        )
    }

    // Opens a previously ordered item. Size, base, options, sides and cooking instructions come
    // from the parcel and go into the first fetch explicitly. No initial state is stored, so
    // restore has no effect on this path.
    private fun onInitWithParcelableDataRequested(event: BuilderEvent.InitWithParcelableData) {
        clearStates(cancelSemaphoreJobs = false)
        isFromRecentItems = true
        _floatButtonState.value = BuilderFloatButtonState(buttonText = event.ctaButton)
        _uiState.value = BuilderUiState.Loading
        val productBuilderInfo = event.productBuilderInfoParcelable.toV2Domain()
        builderFetchParams = BuilderFetchParams(
            productCode = productBuilderInfo.productCode,
        )
        fetch(
            builderFetchParams = builderFetchParams,
            size = productBuilderInfo.sizeCode,
            base = productBuilderInfo.baseCode,
            options = productBuilderInfo.selectedOptions.orEmpty(),
            sideOptions = productBuilderInfo.selectedSideOptions,
            cookingInstructions = productBuilderInfo.selectedCookingInstructions,
        )
    }

    // Special instructions are cleared in state before fetch runs. fetch gets no
    // cookingInstructions, so the request reads that cleared state and sends an empty list.
    // Clearing the warning flag lets the new base show the handmade pan warning again.
    private fun onBaseChanged(base: String) {
        hasShownHandmadePanToppingsWarning = false
        resetSpecialInstructions()
        fetch(
            base = base,
        )
    }

    // Blank labels are not tracked, so callers can pass an empty label to skip analytics.
    private fun notifyClick(label: String) {
        if (label.isNotBlank()) {
            analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, label)
        }
    }

    // Keeps the current params and button text across clearStates and swaps only the product code,
    // so the deal code, deal slot code and flow survive the switch. The fetch uses the new code,
    // the screen is asked to scroll to the top, and a page view for the new product is tracked.
    private fun switchProductBuilder(productCode: String, productName: String) {
        val currentBuilderFetchParams = builderFetchParams
        val currentFloatButtonState = _floatButtonState.value
        clearStates(cancelSemaphoreJobs = false)
        _uiState.value = BuilderUiState.Loading
        builderFetchParams = currentBuilderFetchParams.copy(productCode = productCode)
        _floatButtonState.value = currentFloatButtonState
        fetch()
        _actionState.value = BuilderActionState.OnMoveToTheTop
        trackPageView(productCode, productName)
    }

    // Sends the product code and the full, now visible, list of additional toppings with the
    // action that opens the add-more screen.
    private fun onAddMoreToppingsClick() {
        trackAddMoreToppingsPageView()
        // Every additional topping is marked visible before the add-more screen opens.
        _additionalToppingListState.value = _additionalToppingListState.value
            .map { toppingModel ->
                toppingModel.copy(isVisible = true)
            }
        _actionState.value = BuilderActionState.OnAddMoreToppingsClick(
            builderFetchParams.productCode,
            _additionalToppingListState.value,
        )
    }

    // Merges the options confirmed on the add-more screen with the current selection through
    // matchSelectedOptionsUseCase, then fetches with the merged list.
    private fun onAddMoreToppingsConfirmed(newSelectedOptions: List<SelectedOption>) {
        val updatedOptions = matchSelectedOptionsUseCase.execute(
            newSelectedOptions,
            selectedOptions,
        )
        fetch(
            options = updatedOptions,
        )
    }

    // Tracks the builder page again with the current header title once the add-more screen closes.
    private fun onAddMoreToppingsClosed() {
        trackPageView(builderFetchParams.productCode, headerState.value.title)
    }

    // Replaces the entry with the same id and appends the new one, so order can change. For
    // example, [crust=A, sauce=B] with crust=C chosen becomes [sauce=B, crust=C]. The list is
    // passed explicitly, so it is sent even before the Init flag for flight options is set.
    private fun onFlightOptionSelected(id: String, value: String) {
        val updatedOptions = _flightState.value.selectedOptions.toMutableList().apply {
            removeAll { it.id == id }
            add(FlightOptionsSectionSelectedFlightOption(id = id, value = value))
        }
        _flightState.value = _flightState.value.copy(selectedOptions = updatedOptions)

        val flightSelectedOptions = updatedOptions.map {
            SelectedFlightOption(id = it.id, value = it.value)
        }
        fetch(selectedFlightOptions = flightSelectedOptions)
    }

    // Launched because the feature check is a suspend call. With the check off, the cart action
    // runs even when base or size is missing.
    private fun onCTAPressed() {
        viewModelScope.launch(coroutineContext) {
            // Base and size must both be chosen before the cart action runs
            if (bdeCrustSizeValidationUseCase.isFeatureEnabled()) {
                isBaseAndSizeValid(
                    isValid = { executeCTAPressed() },
                    isInvalid = { isBaseValid, isSizeValid ->
                        updateNotificationStateWhenBaseOrSizeIsInvalid(isBaseValid, isSizeValid)
                    },
                )
            } else {
                executeCTAPressed()
            }
        }
    }

    // Works from the hasSelection flags of the current base and size states. The invalid callback
    // receives both flags so the caller can tell which of them is missing.
    internal fun isBaseAndSizeValid(isValid: () -> Unit, isInvalid: (Boolean, Boolean) -> Unit) {
        val isBaseValid = _baseState.value.hasSelection
        val isSizeValid = _sizeState.value.hasSelection
        if (isBaseValid && isSizeValid) {
            isValid()
        } else {
            isInvalid(isBaseValid, isSizeValid)
        }
    }

    // A null value or group becomes empty text before the use case runs. When the use case returns
    // null, no fetch happens and the instructions stay as they were.
    private fun onCookingInstructionsChanged(value: String?, group: String?) {
        val currentInstructions = _cookingInstructionState.value.selectedCookingInstructions.toCookingOptions()
        val nonNullValue = value ?: ""
        val nonNullGroup = group ?: ""
        val updatedInstructions =
            changeCookingInstructionUseCase.execute(currentInstructions, nonNullValue, nonNullGroup)
        updatedInstructions?.let {
            fetch(
                cookingInstructions = it,
            )
        }
    }

    // Only analytics. The label tells whether the section was expanded or collapsed, and no state
    // changes.
    private fun onExpandOrCollapseCookingInstructionClick(isExpanded: Boolean) {
        if (isExpanded) {
            analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, "Special Instructions- Expanded")
        } else {
            analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, "Special Instructions- Collapsed")
        }
    }

    // Reports the named bottom sheet to analytics as no longer visible.
    private fun onBottomSheetInteraction(bottomSheetName: String) {
        analyticsInteractor.processBottomSheet(
            bottomSheetName = bottomSheetName,
            isBottomSheetVisible = false,
        )
    }

    // Starts from the sides currently in state. The request is always sent with the list the
    // remove use case returns.
    private fun onSideRemoved(value: String) {
        val current = _sidesState.value.selected
        fetch(
            sideOptions = sideOptionManagerUseCase.removeSideOptionUseCase
                .execute(current, value),
        )
    }

    // A newly chosen side starts at INITIAL_SIDE_QUANTITY, which is 1.
    private fun onSideSelected(value: String) {
        val current = _sidesState.value.selected
        fetch(
            sideOptions = sideOptionManagerUseCase.setSideOptionUseCase
                .execute(current, value, INITIAL_SIDE_QUANTITY),
        )
    }

    // A null result from the quantity use case means nothing changed, and no fetch is made.
    private fun onSideChanged(value: String, quantity: Int, label: String) {
        val current = _sidesState.value.selected
        sideOptionManagerUseCase.updateSideOptionQuantityUseCase
            .execute(current, value, quantity, label)?.let { updated ->
                fetch(
                    sideOptions = updated,
                )
            }
    }

    // Marks the button as loading, then picks the operation from the flow stored in buttonText.
    // All three edit flows update the existing cart line, a cart add adds a new line, and a reward
    // add uses the deal code as the coupon. Any other flow adds directly when the item came from
    // recent items and otherwise fetches upsell options for the product first.
    internal fun executeCTAPressed() {
        val currentButtonState = _floatButtonState.value
        _floatButtonState.value = currentButtonState.copy(isLoading = true)
        when (currentButtonState.buttonText) {
            BuilderFlowEnum.FROM_DEAL_EDIT_ITEM,
            BuilderFlowEnum.FROM_CART_DEALS_EDIT_ITEM,
            BuilderFlowEnum.FROM_CART_EDIT_ITEM,
            -> executeCartOperation(CartOperationType.UPDATE)

            BuilderFlowEnum.FROM_CART_ADD_ITEM -> executeCartOperation(CartOperationType.ADD)
            BuilderFlowEnum.FROM_REWARD_ADD_ITEM -> executeCartOperation(
                CartOperationType.ADD_REWARD,
                builderFetchParams.dealCode,
            )
            else -> {
                if(isFromRecentItems) {
                    executeCartOperation(CartOperationType.ADD)
                } else {
                    fetchUpSellProductOptions(builderFetchParams.productCode)
                }
            }
        }
    }

    // Runs in its own coroutine. While a fetch is BUSY it waits SMALL_DELAY, 500 ms, and launches
    // itself again with the same arguments, so it keeps polling until the builder data has
    // settled. Each operation type has its own acquirer name, and the launched job is handed to
    // the semaphore as the current job.
    internal fun executeCartOperation(
        operation: CartOperationType,
        couponCode: String = "",
        shouldForceRemoveDeal: Boolean = false,
        upSellIds: List<String>? = null,
    ) {
        viewModelScope.launch(coroutineContext) {
            if (fetchingBFF.value != DOMSemaphoreStatus.BUSY) {
                val acquirerName = when (operation) {
                    CartOperationType.ADD, CartOperationType.ADD_REWARD -> ADD_TO_CART_ACQUIRER_NAME
                    CartOperationType.UPDATE -> UPDATE_TO_CART_ACQUIRER_NAME
                }
                domSemaphore.acquireAndRun(
                    semaphoreAcquirerType = DOMSemaphoreAcquirerType.SINGLE,
                    acquirerName = acquirerName,
                    currentJob = coroutineContext.job,
                ) {
                    // The cart input is built inside the semaphore block, so it reads the state
                    // left by the last completed fetch. selectedOptions first passes through
                    // getSelectedOptionsToAddToCartUseCase.
                    val cartInput = createAddToCartInput(
                        getSelectedOptionsToAddToCartUseCase.execute(selectedOptions),
                    )
                    when (operation) {
                        CartOperationType.ADD -> {
                            when (val result = addItemToCartUseCase.execute(cartInput.copy(upSellsIds = upSellIds))) {
                                is DomainResult.Success -> handleAddToCartSuccess(result.data)
                                is DomainResult.Error -> handleCartOperationError(result.error, operation)
                            }
                        }

                        CartOperationType.UPDATE -> {
                            // An update targets the stored product instance id. The force flag is
                            // passed along and later decides which success action is shown.
                            when (val result = updateItemToCartUseCase.execute(builderFetchParams.productInstanceId, cartInput, shouldForceRemoveDeal)) {
                                is DomainResult.Success -> handleUpdateCartSuccess(result.data, shouldForceRemoveDeal)
                                is DomainResult.Error -> handleUpdateCartError(result.error)
                            }
                        }

                        CartOperationType.ADD_REWARD -> {
                            when (val result = addCouponToCartUseCase.execute(couponCode, cartInput)) {
                                is DomainResult.Success -> handleAddRewardSuccess(result.data)
                                is DomainResult.Error -> handleCartOperationError(result.error, operation)
                            }
                        }
                    }
                }
            } else {
                delay(SMALL_DELAY)
                executeCartOperation(operation, couponCode, shouldForceRemoveDeal, upSellIds)
            }
        }
    }

    // Every field except dealCode and the options comes from the current state flows, so this
    // should run only after a fetch has settled. A null quantity becomes 0.
    internal fun createAddToCartInput(selectedOptions: List<SelectedOption>): AddToCartInputData {
        val quantity = _quantityState.value.quantity.orZero()
        val productCode = flightProductCodeForCart ?: ""
        val selectedSize = _sizeState.value.selectedSize
        val dealCode = builderFetchParams.dealCode
        val selectedBase = _baseState.value.selectedBase
        val cookingOptions = _cookingInstructionState.value.selectedCookingInstructions.toCookingOptions()
        val sideOptions = _sidesState.value.selected
        return AddToCartInputData(
            selectedBase,
            productCode,
            quantity,
            selectedSize,
            dealCode = dealCode,
            selectedOptions = selectedOptions,
            selectedCookingInstructions = cookingOptions,
            selectedSideOptions = sideOptions,
        )
    }

    private fun hideUpsellDuringCurrentSession(upsell: String?) {
        upsell?.let { InstanceConfig.hideUpsell(it) }
    }

    // Resets params, selections, every section state, the backups and the warning flags. The
    // feature-flag flows, the upsell and notification states, isFromRecentItems and the fetch
    // status are left as they are. The init and switch paths pass false, so semaphore jobs survive
    // the reset.
    private fun clearStates(cancelSemaphoreJobs: Boolean = true) {
        // The cancellation runs in a launched coroutine and passes that coroutine's own job, so it
        // finishes after the synchronous resets below.
        if (cancelSemaphoreJobs) {
            viewModelScope.launch(coroutineContext) {
                domSemaphore.cancelAndCleanJobs(coroutineContext.job)
            }
        }
        builderFetchParams = BuilderFetchParams()
        selectedOptions.clear()
        flightProductCodeForCart = null
        _actionState.value = BuilderActionState.Initial
        _toppingListState.value = emptyList()
        _uiState.value = BuilderUiState.Initial
        _baseState.value = BuilderBaseState()
        _sizeState.value = BuilderSizeState()
        _additionalToppingListState.value = emptyList()
        _topBarState.value = BuilderTopBarState()
        _anchorState.value = BuilderAnchorState()
        _headerState.value = BuilderHeaderState()
        _quantityState.value = BuilderQuantityState()
        _summaryState.value = BuilderSummaryState()
        _cookingInstructionState.value = BuilderCookingInstructionState()
        _sidesState.value = BuilderSidesState()
        _floatButtonState.value = BuilderFloatButtonState()
        _menuOptionsState.value = BuilderMenuOptionState()
        _allergenDescription.value = null
        _flightState.value = BuilderFlightState()

        builderResponseBackup = null
        builderResponseInitialState = null
        hasShownHandmadePanToppingsWarning = false
        shouldSkipHandmadePanWarningOnInitialLoad = false
    }

    // Screen name is the builder route followed by the product id and the product name, separated
    // by slashes. The name is also sent as productTitle.
    private fun trackPageView(productId: String, productName: String) {
        analyticsInteractor.processScreenChange(
            "${ProductsRoutes.ProductBuilderView.route}/${productId}/$productName",
            bundleOf("productTitle" to productName),
            false,
        )
    }

    private fun trackAddMoreToppingsPageView() {
        analyticsInteractor.processScreenChange(
            ScreenTags.AddMoreToppings.route,
            null,
            false,
        )
    }

    // Each flag is read one after another in this coroutine. Every flow keeps false until its own
    // read returns.
    private suspend fun initializeLDFlags() {
        _isDipCupPSCUpsellEnabled.value = dipCupPscUpsellUseCase.isFeatureEnabled()
        _removeRewardDetailHeroImageFlagEnabled.value = removeRewardDetailHeroImageFlagUseCase.isFeatureEnabled()
        _isNewGoldThemeEnabled.value = premiumSeriesTagFeatureFlagUseCase.isTagFeatureEnabled()
        _showCrustGridView.value = crustGridViewExperimentUseCase.shouldShowCrustGridViewExperience()
        _isAllergenDisclosureFlagEnabled.value = caAllergenDisclosureUseCase.isReleaseFlagEnabled()
        _showToppingCheckbox.value = toppingCheckboxExperimentUseCase.shouldShowToppingCheckboxExperience()
        _earlyAccessProductBuilderEnabled.value = earlyAccessProductBuilderReleaseFlagUseCase.isReleaseFlagEnabled()
    }

    // Launched without the class context, so it runs on viewModelScope's default dispatcher. An
    // error, or any result that is not true, leaves the flow false.
    internal fun checkIsUserProfiled() {
        viewModelScope.launch {
            _isUserProfiled.value = verifyUserIsProfiledUseCase.execute().successOrNull().isTrue()
        }
    }

    // Success is decided by the addDeal field, not by the transport result. A missing message
    // becomes empty text. A response without addDeal counts as a failure, clears the loading state
    // and shows the generic error.
    private suspend fun handleAddRewardSuccess(response: AddCouponToCart?) {
        if (response?.addDeal.isTrue()) {
            _actionState.value = BuilderActionState.OnRewardAddedToCart(response?.message ?: "")
        } else {
            resetButtonLoadingState()
            _notificationState.value = BuilderNotificationState.OnAddRewardToCartError(
                getProductBuilderErrorMessageUseCase.getErrorMessageFromError(
                    ProductBuilderError.GENERIC_ERROR,
                ),
            )
        }
    }

    // Only the add.to.cart.error code gets its own message. Any other code, including a missing
    // one, falls back to the generic message.
    private suspend fun handleAddRewardError(error: DOMHandlingError) {
        val errorMessage = when (error.getExtensionsData().code) {
            "add.to.cart.error" -> {
                getProductBuilderErrorMessageUseCase.getErrorMessageFromError(ProductBuilderError.ADD_REWARD_TO_CART_CODE)
            }

            else -> getProductBuilderErrorMessageUseCase.getErrorMessageFromError(ProductBuilderError.GENERIC_ERROR)
        }

        _notificationState.value = BuilderNotificationState.OnAddRewardToCartError(errorMessage)
    }

    // The loading state is cleared first. When itemAdded is true, the header title is the message,
    // and the deals flow picks the deal action instead of the cart one. Any other response shows
    // the generic add error.
    private suspend fun handleAddToCartSuccess(response: AddItemToCartResponse?) {
        resetButtonLoadingState()
        if (response?.itemAdded.isTrue()) {
            val message = headerState.value.title
            _actionState.value = if (_floatButtonState.value.isFromDealsFlow()) {
                BuilderActionState.OnItemAddedToDeal(message)
            } else {
                BuilderActionState.OnItemAddedToCart(message)
            }
        } else {
            _notificationState.value = BuilderNotificationState.OnAddItemToCartError(
                getProductBuilderErrorMessageUseCase.getErrorMessageFromError(ProductBuilderError.GENERIC_ERROR),
            )
        }
    }

    // shouldForceRemoveDeal only changes which success action is shown. A response whose
    // updateCartProduct is not true always shows the generic update error.
    private suspend fun handleUpdateCartSuccess(
        response: UpdateItemToCartResponse?,
        shouldForceRemoveDeal: Boolean,
    ) {
        resetButtonLoadingState()
        if (response?.updateCartProduct.isTrue() && shouldForceRemoveDeal) {
            _actionState.value = BuilderActionState.OnDealRemoved
        } else if (response?.updateCartProduct.isTrue()) {
            _actionState.value = BuilderActionState.OnItemUpdated
        } else {
            _notificationState.value = BuilderNotificationState.OnUpdateCartError(
                getProductBuilderErrorMessageUseCase.getErrorMessageFromError(ProductBuilderError.GENERIC_ERROR),
            )
        }
    }

    // Reward and update errors share the code-based mapping of handleAddRewardError. A plain add
    // always gets the generic add-to-cart message.
    private suspend fun handleCartOperationError(error: DOMHandlingError, operation: CartOperationType) {
        resetButtonLoadingState()
        when (operation) {
            CartOperationType.ADD_REWARD, CartOperationType.UPDATE -> handleAddRewardError(error)
            else -> _notificationState.value = BuilderNotificationState.OnAddItemToCartError(
                getProductBuilderErrorMessageUseCase.getErrorMessageFromError(ProductBuilderError.GENERIC_ERROR),
            )
        }
    }

    // The deal conflict code gets its own notification with no message. Any other error shows the
    // generic update message.
    private suspend fun handleUpdateCartError(error: DOMHandlingError) {
        resetButtonLoadingState()
        if (error.getExtensionsData().code == "conflict.on.deal.update") {
            _notificationState.value = BuilderNotificationState.OnDealUpdateError
        } else {
            _notificationState.value = BuilderNotificationState.OnUpdateCartError(
                getProductBuilderErrorMessageUseCase.getErrorMessageFromError(ProductBuilderError.GENERIC_ERROR),
            )
        }
    }

    private fun resetButtonLoadingState() {
        _floatButtonState.value = _floatButtonState.value.copy(isLoading = false)
    }

    // Only the selection is emptied, and the rest of the cooking state is kept.
    private fun resetSpecialInstructions() {
        _cookingInstructionState.value = _cookingInstructionState.value.copy(
            selectedCookingInstructions = emptyList(),
        )
    }

    // Parameters left null are filled from the current state flows inside getBuilderDetailsParams.
    // That call runs in the launched coroutine, so it sees state changes made just before fetch
    // was called. The default options argument is the live selectedOptions list.
    private fun fetch(
        builderFetchParams: BuilderFetchParams = this.builderFetchParams,
        quantity: Int? = null,
        size: String? = null,
        base: String? = null,
        options: List<SelectedOption> = this.selectedOptions,
        sideOptions: List<SelectedValueItem>? = null,
        cookingInstructions: List<CookingOption>? = null,
        selectedFlightOptions: List<SelectedFlightOption>? = null,
        callbackOnSuccessFetchBuilder: (ProductBuilder) -> Unit = {},
        callbackOnErrorFetchBuilder: (DOMHandlingError) -> Unit = {},
    ) {
        // For example, fetch A takes generation 1 and fetch B takes 2. If A's response arrives
        // after B has started, 1 no longer matches 2, so A's result is dropped and A leaves the
        // status BUSY for B to release.
        val generation = fetchGeneration.incrementAndGet()
        _fetchingBFF.value = DOMSemaphoreStatus.BUSY
        viewModelScope.launch(coroutineContext) {
            // BUSY is set before the call and FREE after both the success and the error branch of
            // the latest fetch, so cart operations wait until it has finished. Responses of older
            // fetches are dropped.
            val params = getBuilderDetailsParams(
                builderFetchParams = builderFetchParams,
                quantity = quantity,
                size = size,
                base = base,
                options = options,
                sideOptions = sideOptions,
                cookingInstructions = cookingInstructions,
                selectedFlightOptions = selectedFlightOptions,
                shouldFetchWithSelectedFlightOptions = builderFetchParams.shouldFetchWithSelectedFlightOptions,
            )
            val result = getBuilderDetailsUseCase.execute(params)
            if (generation != fetchGeneration.get()) return@launch
            when (result) {
                is DomainResult.Success -> {
                    // The backup is stored before the sections are redrawn, so a later failure can
                    // roll back to exactly this response.
                    updateBackup(result.data)
                    updateSections(result.data)
                    _uiState.value = BuilderUiState.Success
                    callbackOnSuccessFetchBuilder(result.data)
                }

                is DomainResult.Error -> {
                    // On error the queued semaphore jobs are cancelled first, then the error code
                    // is mapped to a notification, and then the sections are redrawn from the last
                    // good response.
                    processSemaphoreOnError(coroutineContext.job)
                    processErrorCodeOnFetchBuilder(result.error)
                    processRollbackOnErrorFetchBuilder()
                    callbackOnErrorFetchBuilder(result.error)
                }
            }
            _fetchingBFF.value = DOMSemaphoreStatus.AVAILABLE
        }
    }

    // Called with the current topping list. The skip flag is consumed by the first call whatever
    // the list holds, and the warning needs the NPAN base, a total above the threshold and no
    // earlier warning for this base.
    internal fun checkHandmadePanToppingsThreshold(toppingList: List<BuilderBaseToppingState>) {
        if (shouldSkipHandmadePanWarningOnInitialLoad) {
            shouldSkipHandmadePanWarningOnInitialLoad = false
            return
        }
        if (!hasShownHandmadePanToppingsWarning &&
            _baseState.value.selectedBase == "NPAN" &&
            isAboveHandmadePanToppingsThreshold(toppingList)
        ) {
            hasShownHandmadePanToppingsWarning = true
            _notificationState.value = BuilderNotificationState.ShowHandmadePanToppingsWarning
        }
    }

    // Only standard toppings count. Each one weighs 2 when its portion is EXTRA and 1 otherwise,
    // and is added to the left side unless its part is RIGHT and to the right side unless its part
    // is LEFT.
    private fun isAboveHandmadePanToppingsThreshold(toppingList: List<BuilderBaseToppingState>): Boolean {
        val toppings = toppingList
            .filter { it.isStandardTopping() }
            .flatMap { it.selected }

        // Whole toppings weigh on both halves
        val leftSide = toppings
            .filter { it.part != "RIGHT" }
            .sumOf { topping ->
                when (topping.portion) {
                    "EXTRA" -> EXTRA_PORTION_WEIGHT
                    else -> STANDARD_PORTION_WEIGHT
                }
            }

        val rightSide = toppings
            .filter { it.part != "LEFT" }
            .sumOf { topping ->
                when (topping.portion) {
                    "EXTRA" -> EXTRA_PORTION_WEIGHT
                    else -> STANDARD_PORTION_WEIGHT
                }
            }

        // For example, whole extra pepperoni (2), whole mushrooms (1) and left-only extra onions
        // (2) give left 5 and right 3. 5 is not above 5, so there is no warning. One more whole
        // standard topping makes the left side 6, which triggers it.
        return maxOf(leftSide, rightSide) > 5
    }

    // Launches the package-level updateSections extension, imported under another name so it does
    // not clash with this member. The redraw is asynchronous, so callers go on before the sections
    // change.
    private fun updateSections(productBuilder: ProductBuilder) {
        viewModelScope.launch(coroutineContext) {
            updateAllSections(productBuilder)
        }
    }

    // Uses the flight product code from the response when present and falls back to the builder's
    // own product code.
    internal fun updateProductCodeFromFlightResponse(productBuilder: ProductBuilder) {
        flightProductCodeForCart = productBuilder.flightProductCode ?: builderFetchParams.productCode
    }

    // Returns the group of the first additional topping model whose available list holds the
    // value, or null when none does.
    private fun findOriginalGroup(value: String?): BuilderOptionsEnum? =
        _additionalToppingListState.value
            .firstOrNull { toppingModel ->
                toppingModel.available.any { it.value == value }
            }?.optionGroup

    // Meant for the invalid case only. Both missing gives the combined error, and a missing base
    // alone gives the base error. Every other pair, including two valid flags, gives the size
    // error.
    internal fun updateNotificationStateWhenBaseOrSizeIsInvalid(isBaseValid: Boolean, isSizeValid: Boolean) {
        _notificationState.value = when {
            !isBaseValid && !isSizeValid -> BuilderNotificationState.ShowBaseAndSizeUnselectedError
            !isBaseValid -> BuilderNotificationState.ShowBaseUnselectedError
            else -> BuilderNotificationState.ShowSizeUnselectedError
        }
    }

    // Fills every null argument from the current state flows. Sides are sent as a pair of the
    // sides group, empty when missing, and the side list. Deal codes always come from the params.
    internal fun getBuilderDetailsParams(
        builderFetchParams: BuilderFetchParams,
        quantity: Int? = null,
        size: String? = null,
        base: String? = null,
        options: List<SelectedOption> = selectedOptions,
        sideOptions: List<SelectedValueItem>? = null,
        cookingInstructions: List<CookingOption>? = null,
        selectedFlightOptions: List<SelectedFlightOption>? = null,
        shouldFetchWithSelectedFlightOptions: Boolean,
    ): BuilderDetailsParams {

        val sides = sideOptions ?: _sidesState.value.selected
        // The flag is switched off on the object itself, not on a copy. When the caller passed the
        // stored params, the cart instance id is sent once and later requests send null.
        val productInstance = if (builderFetchParams.shouldFetchUsingCartFilter) {
            builderFetchParams.shouldFetchUsingCartFilter = false
            builderFetchParams.productInstanceId
        } else {
            null
        }

        // Explicit flight options are always sent. Otherwise the flight options in state are used,
        // but only when the list is non-empty and the flag allows it. For example, an empty state
        // list or a false flag both send null.
        val flightOptions =
            selectedFlightOptions
                ?: _flightState.value.selectedOptions
                    .map {
                        SelectedFlightOption(id = it.id, value = it.value)
                    }
                    .takeIf { it.isNotEmpty() }
                    .takeIf { shouldFetchWithSelectedFlightOptions }

        return BuilderDetailsParams(
            productCode = builderFetchParams.productCode,
            quantity = quantity ?: _quantityState.value.quantity,
            size = size ?: _sizeState.value.selectedSize,
            base = base ?: _baseState.value.selectedBase,
            options = options,
            cookingInstructions = cookingInstructions
                ?: _cookingInstructionState.value.selectedCookingInstructions.toCookingOptions(),
            sides = _sidesState.value.let {
                it.optionGroup.orEmpty() to sides
            },
            selectedFlightOptions = flightOptions,
            productInstanceId = productInstance,
            dealCode = builderFetchParams.dealCode,
            dealSlotCode = builderFetchParams.dealSlotCode,
        )
    }

    // A null error or an unknown code is treated as a total failure. The UI returns to Initial and
    // the failure view is shown. The sauce limit message is the first entry of the error's
    // messages, or null when there is none.
    internal fun processErrorCodeOnFetchBuilder(error: DOMHandlingError? = null) {
        when (error?.extensions?.get("code")) {
            "max.options.reached" -> {
                _notificationState.value = BuilderNotificationState.OnErrorMaxToppingsOnBuilder
            }

            "max.sauce.reached" -> {
                _notificationState.value =
                    BuilderNotificationState.OnErrorMaxSaucesOnBuilder(error?.messages?.values?.firstOrNull())
            }

            else -> {
                _uiState.value = BuilderUiState.Initial
                _notificationState.value = BuilderNotificationState.ShowFailureView
            }
        }
    }

    // Also accepts null, which clears the backup, so a later rollback does nothing.
    internal fun updateBackup(builderResponse: ProductBuilder?) {
        builderResponseBackup = builderResponse
    }

    // SMALL_DELAY is the wait between cart operation retries while a fetch is busy. The two
    // portion weights feed the handmade pan threshold.
    companion object {
        private const val ADD_TO_CART_ACQUIRER_NAME = "ADD_TO_CART_ACQUIRER_NAME"
        private const val EXTRA_PORTION_WEIGHT = 2
        const val INITIAL_SIDE_QUANTITY = 1
        const val OPTIONS_TYPE_MULTIPLE = "MULTIPLE"
        const val SMALL_DELAY = 500L
        private const val STANDARD_PORTION_WEIGHT = 1
        private const val UPDATE_TO_CART_ACQUIRER_NAME = "UPDATE_TO_CART_ACQUIRER_NAME"
    }
}
