/*
 * Gathers the choices made in a product builder UI model into a list of SelectedOption entries,
 * and strips the included group from an existing ProductBuilderInfo. Each section whose selection
 * is non-null is converted through the injected mapper under that section's group id. Entries are
 * appended in a fixed order: sauce, seasoning, cheese, meats, veggies, add-on cheeses, included
 * (only when asked for) and toppings.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.productBuilder.presentation.mappers.SelectedValueItemToSelectedOptionMapper
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

class GetSelectedOptionsUseCaseImpl(
    private val selectedValueItemToSelectedOptionMapper: SelectedValueItemToSelectedOptionMapper
) : GetSelectedOptionsUseCase {

    /**
     * Returns null rather than an empty list when the model is null or no section has a selection,
     * so callers must treat null as nothing selected.
     */
    override fun execute(uiModel: ProductBuilderUIModel?, shouldGetSelectedIncludedOptions: Boolean): List<SelectedOption>? {
        val options = mutableListOf<SelectedOption>()

        // Unlike the other sections, the sauce group id comes from the section's own option group
        // instead of a ProductBuilderOptions constant.
        uiModel?.sauceSection?.selectedSauces?.let { selectedSauces ->
            options.add(
                selectedValueItemToSelectedOptionMapper.map(
                    uiModel.sauceSection.optionGroup.optionId,
                    selectedSauces
                )
            )
        }

        uiModel?.crustSeasoningSection?.selected?.let { selected ->
            options.add(
                selectedValueItemToSelectedOptionMapper.map(
                    ProductBuilderOptions.SEASONING.optionId,
                    selected
                )
            )
        }

        uiModel?.cheeseSection?.selectedCheese?.let { selectedCheese ->

            val option: SelectedOption = if(uiModel.cheeseSection.isSelected && selectedCheese.value != null) {
                selectedValueItemToSelectedOptionMapper.map(
                    ProductBuilderOptions.CHEESE.optionId,
                    listOf(selectedCheese)
                )
            } else {
                SelectedOption(
                    ProductBuilderOptions.CHEESE.optionId,
                    null,
                    null,
                    listOf()
                )
            }

            options.add(option)
        }

        uiModel?.meatsSection?.selected?.let { selected ->
            options.add(
                selectedValueItemToSelectedOptionMapper.map(
                    ProductBuilderOptions.MEAT.optionId,
                    selected
                )
            )
        }

        uiModel?.veggiesSection?.selected?.let { selected ->
            options.add(
                selectedValueItemToSelectedOptionMapper.map(
                    ProductBuilderOptions.VEGEMORE.optionId,
                    selected
                )
            )
        }

        uiModel?.addOnCheesesSection?.selected?.let { selected ->
            options.add(
                selectedValueItemToSelectedOptionMapper.map(
                    ProductBuilderOptions.ADDONCHEESES.optionId,
                    selected
                )
            )
        }

        // Included selections are only gathered when the caller asks for them; the other overload
        // removes them from info that is already built.
        if (shouldGetSelectedIncludedOptions) {
            uiModel?.includedSection?.selected?.let { selected ->
                options.add(
                    selectedValueItemToSelectedOptionMapper.map(
                        ProductBuilderOptions.INCLUDED.optionId,
                        selected
                    )
                )
            }
        }

        uiModel?.toppingsSection?.selected?.let { selected ->
            options.add(
                selectedValueItemToSelectedOptionMapper.map(
                    ProductBuilderOptions.TOPPINGS.optionId,
                    selected
                )
            )
        }

        return options.ifEmpty { null }
    }

    /*
     * Returns a copy of the info without the selected options of the "included" group.
     */
    override fun execute(productBuilderInfo: ProductBuilderInfo): ProductBuilderInfo {
        // A null selectedOptions list stays null, and every other field keeps its value in the
        // copy.
        return productBuilderInfo.copy(
            selectedOptions = productBuilderInfo.selectedOptions?.filter { selectedOption ->
                selectedOption.optionGroup != ProductBuilderOptions.INCLUDED.optionId
            }
        )
    }
}
