/*
 * Holds an editable selection of meat, veggie and add-on cheese toppings, asks the product builder
 * use case for an updated model after each change, and finally emits the chosen items. Two flows
 * share state: `_state` is what the UI sees, while `_previousState` keeps the last model produced
 * by `updateSuccessState`, from construction or from a successful fetch. A toggle rewrites the
 * current success model and then dispatches a fetch; the fetch runs under the semaphore and either
 * stores the new model in both flows or publishes an error built from `_previousState`. Confirming
 * shows a loading flag and then emits `Finish`; rollback returns to `_previousState` with its
 * error flags cleared.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderUseCase
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductBuilderToAddMoreUIModelMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SelectedValueItemToSelectedOptionMapper
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.CoroutineContext

/**
 * `coroutineContext` is passed to every `viewModelScope.launch`, so the work runs on that
 * dispatcher while its job still belongs to `viewModelScope`.
 */
class AddMoreToppingsViewModel(
    uiModel: AddMoreToppingsUIModel,
    private val productCode: String,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), AddMoreToppingsContract, KoinComponent, CoroutineScope {

    private val getProductBuilderUseCase: GetProductBuilderUseCase by inject()
    private val selectedValueItemToSelectedOptionMapper: SelectedValueItemToSelectedOptionMapper by inject()
    private val productBuilderToAddMoreUIModelMapper: ProductBuilderToAddMoreUIModelMapper by inject()
    /**
     * The permit count is handed to the injected semaphore as a Koin parameter, so fetches and
     * confirmations share one instance per view model.
     */
    private val domSemaphore: DOMSemaphore by inject { parametersOf(ADD_MORE_TOPPINGS_SEMAPHORE_PERMIT) }
    private val analyticsInteractor: AnalyticsInteractor by inject()

    /**
     * Edits made through `updateSelectedOption` change only `_state`, so this flow is the fallback
     * model for error states and for rollback.
     */
    private val _previousState = MutableStateFlow<AddMoreToppingsState>(AddMoreToppingsState.Loading)
    private val _state = MutableStateFlow<AddMoreToppingsState>(AddMoreToppingsState.Loading)
    override val state: StateFlow<AddMoreToppingsState> = _state.asStateFlow()

    /**
     * Both flows are seeded during construction, so collectors see `Success` with the constructor
     * model rather than `Loading`.
     */
    init {
        updateSuccessState(uiModel)
    }

    override fun dispatch(event: AddMoreToppingsEvent) {
        when (event) {
            is AddMoreToppingsEvent.FetchProductBuilder -> fetchProductBuilder(productCode)
            is AddMoreToppingsEvent.GetSelectedItems -> getSelectedItems()
            is AddMoreToppingsEvent.OnOptionSelectedChanged -> onOptionSelectedChanged(event.value, event.part, event.portion, event.optionGroup, event.analyticsLabel)
            is AddMoreToppingsEvent.RollbackAddMoreToppings -> restoreAddMoreToppingsBottomSheet()
            is AddMoreToppingsEvent.NotifyClick -> notifyClick(event.label)
        }
    }

    @VisibleForTesting
    internal fun updateSuccessState(uiModel: AddMoreToppingsUIModel) {
        _previousState.value = AddMoreToppingsState.Success(uiModel)
        _state.value = AddMoreToppingsState.Success(uiModel)
    }

    private fun fetchProductBuilder(productCode: String) {
        viewModelScope.launch(context = coroutineContext) {
            domSemaphore.acquireAndRun(semaphoreAcquirerType = DOMSemaphoreAcquirerType.SINGLE, acquirerName = FETCH_ACQUIRER_NAME, currentJob = this.coroutineContext.job) {
                // The selected options are read after this 500 ms wait, so the request reflects
                // whatever the state holds once the wait ends, not what it held when the fetch was
                // launched.
                delay(FETCH_DELAY)

                getProductBuilderUseCase.builder(
                    productCode = productCode,
                    selectedOptions = getSelectedOptions()
                ).also { result ->
                    result.successOrNull()?.let { productBuilder ->
                        updateSuccessState(productBuilderToAddMoreUIModelMapper.map(productBuilder))
                    } ?: run {
                        // Any result without a success value lands here; other jobs tracked by the
                        // semaphore are cancelled, but not the current one, before the error is
                        // published.
                        domSemaphore.cancelAndCleanJobs(exclude = this.coroutineContext.job)
                        processProductBuilder(result)
                    }
                }
            }
        }
    }

    private fun getSelectedItems() {
        viewModelScope.launch(context = coroutineContext) {
            // If the current state is not a success model, no loading state is shown and `Finish`
            // is emitted with an empty list.
            val uiModel = with(_state.value) { asSuccess() }?.uiModel
            uiModel?.let {
                // The loading flag is set before the semaphore is acquired, so the UI shows
                // progress while a pending fetch may still hold it.
                showLoading(uiModel)
            }

            domSemaphore.acquireAndRun(semaphoreAcquirerType = DOMSemaphoreAcquirerType.MULTIPLE, acquirerName = CONFIRM_ACQUIRER_NAME, currentJob = this.coroutineContext.job) {
                // Pairs are always added in the order MEAT, VEGEMORE, ADDONCHEESES. A missing
                // section contributes an empty list, so the result holds three pairs or none.
                val result = mutableListOf<Pair<ProductBuilderOptions, List<SelectedValueItem>>>()
                uiModel?.let {
                    result.add(
                        Pair(
                            ProductBuilderOptions.MEAT,
                            uiModel.meatsSection?.selected ?: emptyList()
                        )
                    )
                    result.add(
                        Pair(
                            ProductBuilderOptions.VEGEMORE,
                            uiModel.veggiesSection?.selected ?: emptyList()
                        )
                    )
                    result.add(
                        Pair(
                            ProductBuilderOptions.ADDONCHEESES,
                            uiModel.addOnCheesesSection?.selected ?: emptyList()
                        )
                    )
                }

                _state.value = AddMoreToppingsState.Finish(result)
            }
        }
    }

    /**
     * Groups other than these three, a missing section or a non-success state all yield an empty
     * list.
     */
    private fun getSelectedOption(optionGroup: ProductBuilderOptions): List<SelectedValueItem> {
        val uiModel = with(_state.value) { asSuccess() }?.uiModel
        return when (optionGroup) {
            ProductBuilderOptions.MEAT -> uiModel?.meatsSection?.selected
            ProductBuilderOptions.VEGEMORE -> uiModel?.veggiesSection?.selected
            ProductBuilderOptions.ADDONCHEESES -> uiModel?.addOnCheesesSection?.selected
            else -> null
        } ?: listOf()
    }

    /**
     * A section that exists adds one option even when its selected list is empty. For example,
     * meats `[]` with veggies and cheeses absent gives a one-element list. `null` is returned only
     * when no section is present.
     */
    private fun getSelectedOptions(): List<SelectedOption>? {
        val selected = mutableListOf<SelectedOption>()
        val uiModel = with(_state.value) { asSuccess() }?.uiModel
        uiModel?.meatsSection?.selected?.let {
            selected.add(selectedValueItemToSelectedOptionMapper.map(ProductBuilderOptions.MEAT.optionId, it))
        }
        uiModel?.veggiesSection?.selected?.let {
            selected.add(selectedValueItemToSelectedOptionMapper.map(ProductBuilderOptions.VEGEMORE.optionId, it))
        }
        uiModel?.addOnCheesesSection?.selected?.let {
            selected.add(selectedValueItemToSelectedOptionMapper.map(ProductBuilderOptions.ADDONCHEESES.optionId, it))
        }
        return selected.takeIf { selected.isNotEmpty() }
    }

    private fun notifyClick(label: String) {
        // Labels such as "" or "  " are not tracked.
        if (label.isNotBlank()) {
            analyticsInteractor.trackElementClicked(
                category = AnalyticsCategory.BUTTON,
                name = label
            )
        }
    }

    /**
     * Toggles one item within a group by its value. The same part and portion deselects it, an
     * unknown value appends it, and a different part or portion replaces it in place. For example,
     * with `[pepperoni/whole]`, choosing pepperoni on the left yields `[pepperoni/left]` at index
     * 0.
     */
    private fun onOptionSelectedChanged(value: String?, part: String?, portion: String?, optionGroup: ProductBuilderOptions, analyticsLabel: String) {
        notifyClick(analyticsLabel)
        val selectedOption = getSelectedOption(optionGroup)
        val mutableList = selectedOption.toMutableList()
        // Only the first item with a matching value is considered; a null value matches an item
        // whose value is null.
        val itemInList = selectedOption.find { it.value == value }
        val newItem = buildNewItem(itemInList, part, portion, value)

        when {
            // Repeating the exact current choice is treated as a deselect.
            itemInList != null && itemInList.part == part && itemInList.portion == portion -> {
                mutableList.remove(itemInList)
            }
            itemInList == null -> {
                mutableList.add(newItem)
            }
            else -> {
                // The index is captured before removal so that the replacement keeps the item's
                // position in the list.
                val itemIndex = mutableList.indexOf(itemInList)
                mutableList.remove(itemInList)
                mutableList.add(itemIndex, newItem)
            }
        }

        updateSelectedOption(optionGroup, mutableList)
    }

    /**
     * Copying keeps the item's value and other fields but clears its customizations, while a
     * brand-new item carries only part, portion and value.
     */
    private fun buildNewItem(item: SelectedValueItem?, part: String?, portion: String?, value: String?): SelectedValueItem {
        return item?.copy(
            part = part,
            portion = portion,
            customizations = EMPTY_CUSTOMIZATIONS
        ) ?: SelectedValueItem(part = part, portion = portion, value = value)
    }

    /**
     * A section that is null stays null, so changes to an absent group are dropped; the fetch is
     * dispatched even when the state is not a success.
     */
    private fun updateSelectedOption(optionGroup: ProductBuilderOptions, newSelectedOption: List<SelectedValueItem>) {
        with(_state.value) { asSuccess() }?.let { state ->
            val uiModel = state.uiModel
            val newUIModel = when (optionGroup) {
                ProductBuilderOptions.MEAT -> uiModel.copy(meatsSection = uiModel.meatsSection?.copy(selected = newSelectedOption))
                ProductBuilderOptions.VEGEMORE -> uiModel.copy(veggiesSection = uiModel.veggiesSection?.copy(selected = newSelectedOption))
                ProductBuilderOptions.ADDONCHEESES -> uiModel.copy(addOnCheesesSection = uiModel.addOnCheesesSection?.copy(selected = newSelectedOption))
                else -> uiModel
            }
            _state.value = state.copy(uiModel = newUIModel)
        }
        dispatch(AddMoreToppingsEvent.FetchProductBuilder)
    }

    /**
     * Presentation states other than `Error` are reported as an `Error` with neither a message nor
     * a model.
     */
    private fun processProductBuilder(response: DomainResult<ProductBuilder>) {
        val presentationState = response.toPresentationState { }
        when (presentationState) {
            is PresentationRequestState.Error -> {
                // The code is looked up under the `"code"` key of the error extensions, and the
                // message is the first value in the messages map, or null if there is none.
                val code = presentationState.handlingError.extensions?.get("code")
                val message = ArrayList(presentationState.handlingError.messages.values).firstOrNull()
                val builderUIModel = with(_previousState.value) { asSuccess() }?.uiModel
                // Only the max-options code sets hasAddMoreToppingsError. Any other error code, or
                // none, marks the product as errored. If no success was ever recorded, the model
                // here is null.
                val newUiModel = if (code == MAX_TOPPINGS_REACHED_CODE) builderUIModel?.copy(hasAddMoreToppingsError = true) else builderUIModel?.copy(hasGenericError = true)
                // The error model comes from `_previousState`, so selections edited since the last
                // successful fetch are not included in it.
                _state.value = AddMoreToppingsState.Error(message, newUiModel)
            }
            else -> _state.value = AddMoreToppingsState.Error(null, null)
        }
    }

    private fun restoreAddMoreToppingsBottomSheet() {
        // Restores the last model produced by `updateSuccessState`, which discards unconfirmed
        // edits and clears both error flags.
        with(_previousState.value) { asSuccess() }?.let {
            _state.value = it.copy(uiModel = it.uiModel.copy(hasAddMoreToppingsError = false, hasGenericError = false))
        }
    }

    private fun showLoading(uiModel: AddMoreToppingsUIModel) {
        // The copy with `isConfirmingToppings` goes only to `_state`, so a later rollback returns
        // to a model without the loading flag.
        _state.value = AddMoreToppingsState.Success(uiModel.copy(isConfirmingToppings = true))
    }

    companion object {
        /**
         * Assigned to `customizations` whenever an existing item is re-chosen with a new part or
         * portion.
         */
        private val EMPTY_CUSTOMIZATIONS = null
        private const val ADD_MORE_TOPPINGS_SEMAPHORE_PERMIT = 1
        private const val CONFIRM_ACQUIRER_NAME = "CONFIRM_ACQUIRER_NAME"
        private const val FETCH_ACQUIRER_NAME = "FETCH_ACQUIRER_NAME"
        /**
         * The delay is in milliseconds and is applied once per fetch, inside the semaphore block.
         */
        private const val FETCH_DELAY = 500L
        /**
         * Compared with the `"code"` extension of an error to decide between
         * `hasAddMoreToppingsError` and `hasGenericError`.
         */
        private const val MAX_TOPPINGS_REACHED_CODE = "max.options.reached"
    }
}
