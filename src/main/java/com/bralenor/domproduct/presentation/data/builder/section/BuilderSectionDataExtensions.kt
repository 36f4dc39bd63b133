/*
 * Maps the pizza builder's cheese, sauce and crust seasoning states into the section data the
 * builder UI renders. Cheese and sauce each produce three views of the same available list:
 * selector entries, inline editor rows and the current selection. Each row takes the state's
 * shared part and portion options and is matched to the selection by value. The seasoning state's
 * fields pass through almost unchanged.
 */
package com.bralenor.domproduct.presentation.data.builder.section

import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningSectionData
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData
import com.bralenor.domproduct.presentation.states.builder.BuilderCheeseState
import com.bralenor.domproduct.presentation.states.builder.BuilderSauceState
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPartOption
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPortionOption
import com.bralenor.domproduct.productBuilder.extensions.toPartOptions
import com.bralenor.domproduct.productBuilder.extensions.toPortionOptions

/**
 * Converts [BuilderCheeseState] to [BuilderCheeseSectionData].
 */
fun BuilderCheeseState.toBuilderCheeseSectionData(): BuilderCheeseSectionData {
    // One selector entry per available cheese, in list order. Every entry gets the same part and
    // portion choices from the state, so entries differ only in label, description, image and
    // value.
    val optionsSelectorData = availableCheeses.map {
        OptionsSelectorData(
            size = OptionsSelectorSize.Medium,
            title = it.label,
            description = it.description,
            path = it.image,
            value = it.value,
            parts = partOptions.toPartOptions(),
            portions = portionOptions.toPortionOptions(),
            isRadioButtonEnabled = true,
            shouldAllowEdit = shouldAllowEdit(),
        )
    }

    // Inline editor rows follow the same order as the selector entries.
    val inlineEditorData = availableCheeses.map {
        // This local shadows the state's selectedCheese, so the rest of this row sees the
        // selection only when its value matches the row. Every other row gets a null portion and
        // part.
        val selectedCheese = if (selectedCheese?.value == it.value) selectedCheese else null
        val isNotCheese = it.value == "NC"
        BuilderToppingsSelectorData(
            title = it.label,
            description = it.description,
            path = it.image,
            value = it.value,
            parts = hasParts?.let {
                // Parts appear only when hasParts is true; null or false gives null. The takeIf
                // then drops parts for the "NC" row, and portions are dropped there too, so that
                // row offers neither.
                if (it) partOptions.toBuilderInlineEditorPartOption()
                else null
            }?.takeIf { isNotCheese == false },
            portions = portionOptions.toBuilderInlineEditorPortionOption()
                .takeIf { isNotCheese.not() },
            selectedPortion = selectedCheese?.portion,
            selectedPart = selectedCheese?.part,
        )
    }

    // Null when nothing is selected; otherwise a one-element list, since only one cheese can be
    // selected.
    val selectedData = selectedCheese?.let {
        listOf(
            SelectedOptionData(
                value = it.value,
                portion = it.portion,
                part = it.part,
                customizationsLabel = it.customizations,
            ),
        )
    }

    // Arguments are positional, so their order must match the BuilderCheeseSectionData
    // constructor, or same-typed flags would silently swap.
    return BuilderCheeseSectionData(
        title,
        optionsSelectorData,
        inlineEditorData,
        selectedData,
        this.hasParts,
        this.isVisible,
        this.isCheckboxEnabledForPizzaBuilders,
    )
}

fun BuilderSauceState.toBuilderSauceSectionData(): BuilderSauceSectionData {
    return BuilderSauceSectionData(
        title = this.title,
        type = type,
        options = this.availableSauces.map {
            OptionsSelectorData(
                size = OptionsSelectorSize.Medium,
                title = it.label,
                description = it.description,
                path = it.image,
                value = it.value,
                parts = this.partOptions.toPartOptions(),
                portions = this.portionOptions.toPortionOptions(),
                shouldAllowEdit = this.shouldAllowEdit(),
            )
        },
        builderOptions = this.availableSauces.map {
            val isNoSauce = it.value == "NS"
            // Several sauces may be selected. The first selected sauce with this row's value
            // supplies the portion and part, and a null selection list leaves both null.
            val selectedSauce = this.selectedSauces?.find { sauce -> sauce.value == it.value }
            // Sauce rows never offer parts, and the "NS" row also gets no portions.
            BuilderToppingsSelectorData(
                title = it.label,
                description = it.description,
                path = it.image,
                value = it.value,
                parts = null,
                portions = portionOptions.toBuilderInlineEditorPortionOption()
                    .takeIf { isNoSauce.not() },
                selectedPortion = selectedSauce?.portion,
                selectedPart = selectedSauce?.part,
            )
        },
        selectedOptionsData = this.selectedSauces?.map {
            // Keeps the order and count of selectedSauces; a null list stays null rather than
            // becoming empty.
            SelectedOptionData(
                value = it.value,
                portion = it.portion,
                part = it.part,
                customizationsLabel = it.customizations,
            )
        },
        isVisible = this.isVisible,
        isCheckboxEnabledForPizzaBuilders = this.isCheckboxEnabledForPizzaBuilders,
    )
}

/**
 * Only the first selected seasoning is kept, and an empty selection gives a null selectedOption.
 */
fun BuilderSeasoningState.toCrustSeasoningSectionData(): CrustSeasoningSectionData {
    return CrustSeasoningSectionData(
        title = this.title,
        options = this.available,
        selectedOption = this.selected.firstOrNull(),
        isVisible = this.isVisible,
    )
}
