/*
 * Runs the "add more toppings" step of a product builder. The screen sends events to dispatch, and
 * each select, update or remove event edits the list of selected options through a use case, then
 * asks the backend for the builder details with the edited list. Each fetch runs inside a
 * semaphore built with a count of 1. On success the response is kept as a backup and the topping
 * UI model and selected options are rebuilt from it. On failure the last backup is shown again and
 * a notification is posted. Initialize must come first, because it sets the product code that
 * every later fetch sends and seeds the selected options from the incoming UI models.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.addMore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.usecase.BuilderDetailsParams
import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCase
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.mappers.builder.BuilderToppingsUiModelMapper
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.states.builder.BuilderTabItem
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsActionState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsButtonState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsNotificationState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsUiState
import com.bralenor.domproduct.presentation.usecase.GetAnchorNavigationTabItemUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCase
import com.bralenor.domproduct.presentation.usecase.MapAdditionalToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderFetchParams
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Screen state is exposed as separate StateFlows for UI, topping models, actions, notifications,
 * button and anchor tabs. Blocks launched with the injected coroutineContext (Dispatchers.IO by
 * default) still belong to viewModelScope, because a dispatcher carries no Job of its own.
 */
class BuilderAddMoreToppingsViewModel(
    private val getBuilderDetailsUseCase: GetBuilderDetailsUseCase,
    private val setSelectedOptionsUseCase: SetSelectedOptionsUseCase,
    private val getSelectedOptionUseCase: GetSelectedOptionUseCase,
    private val removeSelectedOptionsUseCase: RemoveSelectedOptionsUseCase,
    private val mapAdditionalToppingsStateUseCase: MapAdditionalToppingsStateUseCase,
    private val builderToppingsUiModelMapper: BuilderToppingsUiModelMapper,
    private val updateSelectedOptionsUseCase: UpdateSelectedOptionsUseCase,
    private val getAnchorNavigationTabItemUseCase: GetAnchorNavigationTabItemUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val analyticsInteractor: AnalyticsInteractor
) : ViewModel(), BuilderAddMoreToppingsContract, CoroutineScope, KoinComponent {

    /**
     * The semaphore is resolved lazily from Koin with the parameter 1, and it is shared by all
     * fetches made by this instance.
     */
    private val domSemaphore by inject<DOMSemaphore> { parametersOf(1) }

    /**
     * Starts as BUSY, then mirrors each status the semaphore reports through the
     * domSemaphoreStatus callback in fetch.
     */
    private val _fetchingBFF: MutableStateFlow<DOMSemaphoreStatus> = MutableStateFlow(DOMSemaphoreStatus.BUSY)
    /**
     * Holds default values until Initialize replaces it with the event's product code, so a fetch
     * made before Initialize sends those defaults.
     */
    private var builderFetchParams: BuilderFetchParams = BuilderFetchParams()

    /* UiState */

    private val _uiState =
        MutableStateFlow<BuilderAddMoreToppingsUiState>(BuilderAddMoreToppingsUiState.Initial)
    override val uiState: StateFlow<BuilderAddMoreToppingsUiState> = _uiState.asStateFlow()

    /**
     * This list is replaced on Initialize, on every successful fetch and on rollback, and it is
     * emptied on confirm. findOriginalGroup searches whatever list it holds at the time.
     */
    private val _builderToppingsUiModel =
        MutableStateFlow<List<BuilderToppingsUiModel>>(emptyList())
    override val builderToppingsUiModel: StateFlow<List<BuilderToppingsUiModel>> = _builderToppingsUiModel

    /* State */

    private val _actionState =
        MutableStateFlow<BuilderAddMoreToppingsActionState?>(BuilderAddMoreToppingsActionState.Initial)
    override val actionState: StateFlow<BuilderAddMoreToppingsActionState?> = _actionState.asStateFlow()

    private val _notificationState =
        MutableStateFlow<BuilderAddMoreToppingsNotificationState?>(
            BuilderAddMoreToppingsNotificationState.Initial
        )
    override val notificationState: StateFlow<BuilderAddMoreToppingsNotificationState?> =
        _notificationState.asStateFlow()

    private val _buttonState =
        MutableStateFlow<BuilderAddMoreToppingsButtonState>(BuilderAddMoreToppingsButtonState.Confirm)
    override val buttonState: StateFlow<BuilderAddMoreToppingsButtonState> = _buttonState.asStateFlow()

    private val _builderAnchorState =
        MutableStateFlow(BuilderAnchorState())
    override val builderAnchorState: StateFlow<BuilderAnchorState> = _builderAnchorState.asStateFlow()

    /**
     * Reassigned in initialize, then cleared and refilled in place by updateToppings. The option
     * handlers pass this same list to their use cases unless a retry supplies its own list.
     */
    private var selectedOptions: MutableList<SelectedOption> = mutableListOf()

    /**
     * Holds the last response that arrived non-null. It stays null until the first such fetch, so
     * a rollback before then changes nothing.
     */
    private var builderResponseBackup: ProductBuilder? = null

    /* Public */

    override fun dispatch(addMoreToppingsEvent: BuilderAddMoreToppingsEvent) {
        // Null part, portion and value fields become empty strings through orEmpty, so the
        // handlers always receive non-null strings. The group stays nullable.
        when (addMoreToppingsEvent) {
            is BuilderAddMoreToppingsEvent.Initialize -> initialize(addMoreToppingsEvent)
            is BuilderAddMoreToppingsEvent.OnOptionRemoved -> onOptionRemoved(
                value = addMoreToppingsEvent.value.orEmpty(),
                group = addMoreToppingsEvent.group
            )
            is BuilderAddMoreToppingsEvent.OnOptionSelected -> onOptionSelected(
                part = addMoreToppingsEvent.part.orEmpty(),
                portion = addMoreToppingsEvent.portion.orEmpty(),
                value = addMoreToppingsEvent.value.orEmpty(),
                group = addMoreToppingsEvent.group,
                analyticsLabel = addMoreToppingsEvent.analyticsLabel
            )
            is BuilderAddMoreToppingsEvent.OnOptionUpdated -> onOptionUpdated(
                part = addMoreToppingsEvent.part.orEmpty(),
                portion = addMoreToppingsEvent.portion.orEmpty(),
                value =addMoreToppingsEvent.value.orEmpty(),
                group = addMoreToppingsEvent.group,
                analyticsLabel = addMoreToppingsEvent.analyticsLabel
            )
            // Confirm shows the confirming button, hands the current selectedOptions list to the
            // observer as an action, and clears the topping models the screen shows.
            BuilderAddMoreToppingsEvent.OnToppingsConfirm -> {
                _buttonState.value = BuilderAddMoreToppingsButtonState.ConfirmingToppings
                _actionState.value = BuilderAddMoreToppingsActionState.OnConfirmedToppings(selectedOptions)
                _builderToppingsUiModel.value = emptyList()
            }
            BuilderAddMoreToppingsEvent.ClearNotificationState ->
                _notificationState.value = BuilderAddMoreToppingsNotificationState.Initial
            // Resets both the action and the button, so after handling a confirm the screen can
            // show the Confirm button again.
            BuilderAddMoreToppingsEvent.ClearActionState ->
                {
                    _actionState.value = BuilderAddMoreToppingsActionState.Initial
                    _buttonState.value = BuilderAddMoreToppingsButtonState.Confirm
                }
            is BuilderAddMoreToppingsEvent.NotifyClick -> notifyClick(addMoreToppingsEvent.label)
        }
    }

    /* Private */

    private fun initialize(event: BuilderAddMoreToppingsEvent.Initialize) {
        // The old list is emptied before a new one is built from the event, so options from an
        // earlier product do not carry over.
        selectedOptions.clear()
        builderFetchParams = BuilderFetchParams(event.productCode)
        // No network call happens here, because the event already carries the UI models. That is
        // why the state is set to Success at once.
        _uiState.value = BuilderAddMoreToppingsUiState.Success
        _builderToppingsUiModel.value = event.builderToppingsUiModel
        // Produces one SelectedOption per UI model. For example, three option groups in the event
        // give a list of three entries, each built from that group's selected items.
        selectedOptions = (event.builderToppingsUiModel.map {
            with(getSelectedOptionUseCase) {
                this.execute(
                    selectedItems = it.selectedOptions,
                    optionGroup = it.optionGroup
                )
            }
        }).toMutableList()

        // Rebuilds only tabList from the same UI models. copy keeps the other anchor fields as
        // they were.
        with(_builderAnchorState) {
            value = value.copy(
                tabList = getAnchorNavigationTabItemUseCase.execute(event.builderToppingsUiModel)
            )
        }

    }

    /**
     * Returns the group of the first UI model whose available cells contain a cell with exactly
     * this value, or null if no cell matches. For example, if "X" is listed only under group A, it
     * returns A.
     */
    private fun findOriginalGroup(value: String): BuilderOptionsEnum? {
        return _builderToppingsUiModel.value.find { mapItem ->
            mapItem.available.any { builderToppingCell -> builderToppingCell.value == value }
        }?.optionGroup
    }

    /** Root */

    // On error each operation is retried in recursive mode with the option's original group.
    private fun onOptionRemoved(
        value: String,
        group: BuilderOptionsEnum?,
        recursiveMode: Boolean = false,
        selectedOptions: List<SelectedOption>? = null
    ): Unit = with(removeSelectedOptionsUseCase) {
        // A retry's edited list takes the place of the shared list. Unlike select and update,
        // removal sends no analytics click.
        this.execute(
            selectedItems = selectedOptions ?: this@BuilderAddMoreToppingsViewModel.selectedOptions,
            value = value,
            group = group,
            shouldUseRecursiveMode = recursiveMode,
            onSuccess = { editedOptions -> fetch(options = editedOptions) },
            onPartialSuccess = { editedOptions ->
                onOptionRemoved(value, findOriginalGroup(value), recursiveMode = true,
                    selectedOptions = editedOptions)
            }
        )
    }

    private fun onOptionSelected(
        part: String,
        portion: String,
        value: String,
        group: BuilderOptionsEnum?,
        analyticsLabel: String,
        recursiveMode: Boolean = false,
        selectedOptions: List<SelectedOption>? = null
    ) {
        // The click is tracked before the use case runs, and again on each partial-success retry,
        // because the retry calls this method again with the same label.
        notifyClick(analyticsLabel)

        // A list supplied by a retry is copied with toMutableList, so the use case receives a new
        // list and not the caller's. On the first call the shared selectedOptions list is passed
        // directly.
        return setSelectedOptionsUseCase.execute(
            selectedItems = selectedOptions?.toMutableList() ?: this.selectedOptions,
            part = part,
            portion = portion,
            value = value,
            group = group,
            shouldUseRecursiveMode = recursiveMode,
            onSuccess = { editedOptions -> fetch(options = editedOptions) },
            onPartialSuccess = { editedOptions ->
                onOptionSelected(part, portion, value, findOriginalGroup(value), analyticsLabel,
                    recursiveMode = true, selectedOptions = editedOptions)
            }
        )
    }

    private fun onOptionUpdated(
        part: String,
        portion: String,
        value: String,
        group: BuilderOptionsEnum?,
        analyticsLabel: String,
        recursiveMode: Boolean = false,
        selectedOptions: List<SelectedOption>? = null
    ) {
        // The update path records analytics the same way as select, and on partial success it
        // retries through itself with the group looked up from the current topping models.
        notifyClick(analyticsLabel)

        return updateSelectedOptionsUseCase.execute(
            selectedItems = selectedOptions ?: this.selectedOptions,
            part = part,
            portion = portion,
            value = value,
            group = group,
            shouldUseRecursiveMode = recursiveMode,
            onSuccess = { editedOptions -> fetch(options = editedOptions) },
            onPartialSuccess = { editedOptions ->
                onOptionUpdated(part, portion, value, findOriginalGroup(value), analyticsLabel,
                    recursiveMode = true, selectedOptions = editedOptions)
            }
        )
    }


    /** Fetch */

    // ---> `getBuilderDetailsUseCase(_*) w/options`

    private fun fetch(
        builderFetchParams: BuilderFetchParams = this.builderFetchParams,
        options: List<SelectedOption> = selectedOptions,
        callbackOnSuccessFetchBuilder: (builderResponse: ProductBuilder) -> Unit = {},
        callbackOnErrorFetchBuilder: (error: DOMHandlingError) -> Unit = {}
    ) {
        // Default arguments are evaluated when fetch is called, so the product code and options
        // sent are the ones current at that moment. Inside launch, coroutineContext refers to the
        // new coroutine, so currentJob is the job of this fetch.
        viewModelScope.launch(coroutineContext) {
            domSemaphore.acquireAndRun(
                semaphoreAcquirerType = DOMSemaphoreAcquirerType.SINGLE,
                acquirerName = "FETCH_ACQUIRER_NAME",
                currentJob = coroutineContext.job,
                domSemaphoreStatus = { _fetchingBFF.value = it }
            ) {

                // The request always pairs the stored product code with the given options, which
                // for the option handlers is the list their use case produced.
                val builderDetails = getBuilderDetailsUseCase.execute(
                    BuilderDetailsParams(
                        productCode = builderFetchParams.productCode,
                        options = options
                    )
                )
                // A non-null response starts a further coroutine for the backup, toppings and
                // Success state, and the success callback runs right away, possibly before those
                // updates. A null response takes the error route with a new DOMHandlingError and
                // the generic notification. On a reported error the backup is restored, the error
                // code picks the notification, and the semaphore's jobs are cancelled.
                builderDetails.toPresentationState(
                    onSuccess = { builderResponse ->
                        builderResponse?.let {
                            viewModelScope.launch(coroutineContext) {
                                updateBackup(it)
                                updateToppings(it)
                                _uiState.value = BuilderAddMoreToppingsUiState.Success
                            }
                            callbackOnSuccessFetchBuilder.invoke(it)
                        } ?: run {
                            processRollbackOnErrorFetchBuilder()
                            processErrorCodeOnFetchBuilder()
                            callbackOnErrorFetchBuilder.invoke(DOMHandlingError())
                        }
                    },
                    onError = {
                        processRollbackOnErrorFetchBuilder()
                        processErrorCodeOnFetchBuilder(it)
                        processSemaphoreOnErrorFetchBuilder()
                        callbackOnErrorFetchBuilder.invoke(it)
                    }
                )

            }
        }
    }

    // ---> Builder operations - Notifications

    private fun processErrorCodeOnFetchBuilder(error: DOMHandlingError? = null) {
        // Only the code "max.options.reached" gives the specific notification, built from the
        // first value in the error's messages. Any other code, or a null error as in the
        // null-response case, gives OnErrorFetchBuilder.
        when (error?.extensions?.get("code")) {
            "max.options.reached" -> {
                _notificationState.value =
                    BuilderAddMoreToppingsNotificationState.OnErrorMaxToppings(
                        error!!.messages.values.first() as String
                    )
            }
            else -> {
                _notificationState.value =
                    BuilderAddMoreToppingsNotificationState.OnErrorFetchBuilder
            }
        }
    }

    // ---> Backup management

    private fun processRollbackOnErrorFetchBuilder() {
        // Rolling back reuses updateToppings, so both the topping models and selectedOptions go
        // back to the last stored response.
        builderResponseBackup?.let { updateToppings(it) }
    }

    private fun processSemaphoreOnErrorFetchBuilder() {
        // The job passed here is that of this new cleanup coroutine, because coroutineContext
        // inside launch resolves to the launched coroutine.
        viewModelScope.launch(coroutineContext) {
            domSemaphore.cancelAndCleanJobs(coroutineContext.job)
        }
    }

    private fun updateBackup(builderResponse: ProductBuilder) {
        builderResponseBackup = builderResponse
    }

    // ---> BuilderAddMore - Toppings selector

    private fun updateToppings(productBuilder: ProductBuilder) {
        // This launch gets no explicit context, so it runs with viewModelScope's own dispatcher
        // and not the injected one.
        viewModelScope.launch {
            val tabItems = mutableListOf<BuilderTabItem>()
            // selectedOptions is cleared first so that, once the use case has run, it holds only
            // the options reported for this response.
            selectedOptions.clear()
            val uiStates = mutableListOf<BuilderBaseToppingState>()

            // The use case reports results through callbacks: anchor titles go into tabItems,
            // selected options into selectedOptions, and topping states into uiStates, each cast
            // to the expected type.
            mapAdditionalToppingsStateUseCase.execute(
                productBuilder = productBuilder,
                addToAnchorInvoked = { title, tabItemNum -> tabItems.add(BuilderTabItem(title, tabItemNum)) },
                addToSelectedOptions = { selectedOption -> selectedOptions.add(selectedOption as SelectedOption) },
                addToListInvoke = { uiState -> uiStates.add(uiState as BuilderBaseToppingState) }
            )

            // The collected states are mapped with the flag true and published as the new topping
            // models.
            _builderToppingsUiModel.value = builderToppingsUiModelMapper.map(uiStates, true)
        }
    }

    private fun notifyClick(label: String) {
        // A blank label, such as one made of whitespace only, sends no analytics event.
        if (label.isNotBlank()) {
            analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, label)
        }
    }
}
