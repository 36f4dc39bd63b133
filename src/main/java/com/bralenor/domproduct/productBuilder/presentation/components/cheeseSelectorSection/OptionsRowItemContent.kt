/*
 * Renders one entry of a lazy row of cheese options as an OptionsSelector, and serves as the row's
 * item-content lambda. For each index, it finds the matching entry in the section's selected
 * options by value and works out the selected and editing flags. It then wires two callbacks: a
 * click that opens or closes edit mode for a selected, editable option, and a select that reports
 * the new choice through the section action. The constructor's MutableState holders belong to the
 * whole row, so writes made by one item are read by every item on recomposition.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bralenor.domanalyticssdk.domain.model.analytics.chooseLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.editLabel
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionSelectorState
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelector
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorAction
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.domproduct.extensions.domCustomTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
internal class OptionsRowItemContent(
    private val items: List<OptionsSelectorData>,
    private val data: CheeseSelectorSectionData,
    private val openToEdit: MutableState<Boolean>,
    private val canToggleSelectedCheese: Boolean,
    private val action: CheeseSelectorSectionAction,
    private val coroutineScope: CoroutineScope,
    private val lazyRowState: LazyListState,
    private val currentSelectedIndex: MutableIntState,
    private val wasManualIterationOnList: MutableState<Boolean>,
    private val indicatorPosition: MutableState<Int>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val optionsSelectorData = items[index]
        // Matching is by value; a null list or no match leaves the item unselected.
        val selectedOption = data.selectedOptionsData?.firstOrNull { it.value == optionsSelectorData.value }
        val isSelected = selectedOption != null
        val isCurrentItemSelected = isCurrentItemSelected(data, currentSelectedIndex, optionsSelectorData)
        if (isCurrentItemSelected) {
            // This writes shared state during composition, and only for the item judged current,
            // passing this item's position in items.
            indicatorPosition.value = changeIndicationPosition(data.options.toList(), index)
        }

        // The "NC" item can be selected but can never open for editing, both in the displayed data
        // and in onToggle.
        val isNoCheeseItem = optionsSelectorData.value == "NC"
        // Every item shows the same image id, and the tag uses an empty suffix when value is null.
        val optionSelectorItem = optionsSelectorData.copy(
            imageParams = DOMAsyncImageParams(
                imageId = "Cheese",
                domAsyncImageEnum = DOMAsyncImageEnum.PRODUCT_BUILDER,
            ),
            shouldAllowEdit = optionsSelectorData.shouldAllowEdit && isNoCheeseItem.isFalse(),
            tag = domCustomTag("optionSelectorTag", optionsSelectorData.value ?: ""),
        )

        // openToEdit is one flag for the whole row, so edit mode shows only on the current item.
        val optionSelectorState = OptionSelectorState(
            isSelected = isSelected,
            isOpenToEdit = isCurrentItemSelected && openToEdit.value,
            canToggleSelectedCheese = canToggleSelectedCheese,
        )

        fun onToggle() {
            when {
                optionsSelectorData.shouldAllowEdit && isNoCheeseItem.isFalse() -> {
                    action.onInteraction.invoke()
                    // If the item is selected but not open here, the row scrolls to it and edit
                    // mode opens only after the scroll ends. Otherwise the flag flips, so clicking
                    // the open current item closes it.
                    if (isSelected && (openToEdit.value.not() || !isCurrentItemSelected)) {
                        coroutineScope.launch {
                            lazyRowState.animateScrollToItem(index)
                            updateCurrentSelectedIndex(currentSelectedIndex, index)
                            openToEdit.value = true
                            wasManualIterationOnList.value = true
                        }
                        // Analytics are sent at once, before the launched scroll completes.
                        action.notifyClick(editLabel(optionsSelectorData.title))
                    } else {
                        openToEdit.value = openToEdit.value.not()
                    }
                }

                else -> Unit
            }
        }

        fun onSelect() {
            val label = chooseLabel(optionsSelectorData.title)
            if (index >= 0) {
                coroutineScope.launch {
                    lazyRowState.animateScrollToItem(index)
                    updateCurrentSelectedIndex(currentSelectedIndex, index)
                    wasManualIterationOnList.value = true
                }
            }
            when {
                // Branch order matters: when toggling is allowed, re-selecting a selected item
                // clears the choice, even for the "NC" item.
                canToggleSelectedCheese && isSelected -> {
                    action.onSelectedCheeseChanged(null, null, null, label)
                }

                isNoCheeseItem -> {
                    action.onSelectedCheeseChanged(null, null, optionsSelectorData.value, label)
                }

                else -> {
                    // An already selected item keeps its part and portion; for a newly chosen item
                    // both are null.
                    action.onSelectedCheeseChanged(
                        selectedOption?.part,
                        selectedOption?.portion,
                        optionsSelectorData.value,
                        label,
                    )
                }
            }
        }
        val localCustomisation = if (isNoCheeseItem.isFalse()) {
            // The first flag is true only when the portion has non-blank text.
            selectedOption?.toLocalCustomization(
                if (selectedOption.portion.isNullOrBlank()) false else true,
                data.hasParts == true,
            )
        } else {
            null
        }
        OptionsSelector(
            data = optionSelectorItem,
            selectedOptionData = SelectedOptionData(
                value = selectedOption?.value,
                portion = selectedOption?.portion,
                part = "",
                localCustomization = localCustomisation,
            ),
            optionSelectorState = optionSelectorState,
            optionsSelectorAction = OptionsSelectorAction(
                onClick = ::onToggle,
                onSelect = ::onSelect,
            ),
        )
    }
}
