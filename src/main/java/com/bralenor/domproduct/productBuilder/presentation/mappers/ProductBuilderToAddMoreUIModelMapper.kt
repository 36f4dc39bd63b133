/*
 * Builds the add-more-toppings screen model by running the option section mapper for the meat,
 * veggie and add-on cheese groups. It also strips the NONE entry from the portion and part
 * choices.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductBuilderToAddMoreUIModelMapper(
    private val optionsSectionMapper: OptionsSectionMapper,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * The work runs on the injected dispatcher, which defaults to Dispatchers.Default, so callers
     * can await this from the main thread.
     */
    suspend fun map(from: ProductBuilder): AddMoreToppingsUIModel =
        withContext(defaultDispatcher) {
            AddMoreToppingsUIModel(
                meatsSection = optionsSectionMapper.map(from, ProductBuilderOptions.MEAT),
                veggiesSection = optionsSectionMapper.map(from, ProductBuilderOptions.VEGEMORE),
                addOnCheesesSection = optionsSectionMapper.map(from, ProductBuilderOptions.ADDONCHEESES),
                portions = from.portionOptions?.filterTo(arrayListOf()) { portionOptions -> portionOptions.id != NONE_OPTION_ID },
                parts = from.partOptions?.filterTo(arrayListOf()) { partOptions -> partOptions.id != NONE_OPTION_ID }
            )
        }
}
