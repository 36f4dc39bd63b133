/*
 * Builds the screen-level UI model for a product builder by running every section mapper on the
 * same ProductBuilder inside one coroutine switch. Plain fields are copied straight across, with a
 * null image or image description turned into an empty string. The generic options mapper is
 * called six times, once per option key (seasoning, meat, veggies, add-on cheeses, toppings,
 * included), so each section comes from the same input filtered by a different key. The side
 * options mapper receives both the dipping cup and sides keys at once.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderSideOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductBuilderToUIModelMapper(
    private val quantitySectionMapper: QuantitySectionMapper,
    private val sizeSectionMapper: SizeSectionMapper,
    private val baseSectionMapper: BaseSectionMapper,
    private val sauceSectionMapper: SauceSectionMapper,
    private val cheeseSectionMapper: CheeseSectionMapper,
    private val optionsSectionMapper: OptionsSectionMapper,
    private val sideOptionsSectionMapper: SideOptionsSectionMapper,
    private val cookingInstructionSectionMapper: CookingInstructionSectionMapper,
    private val itemSummarySectionMapper: ItemSummarySectionMapper,
    private val productNotificationInfoMapper: ProductNotificationInfoMapper,
    private val menuOptionsSectionMapper: MenuOptionsSectionMapper,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * The whole mapping runs on defaultDispatcher, Dispatchers.Default unless one is injected, so
     * the caller's thread is not held while the section mappers run; they run one after another
     * within that block.
     */
    suspend fun map(from: ProductBuilder): ProductBuilderUIModel =
        withContext(defaultDispatcher) {
            // Each section mapper gets the full ProductBuilder and picks out its own data.
            // Sections whose mapper returns null arrive in the UI model as null.
            ProductBuilderUIModel(
                image = from.image.orEmpty(),
                imageDescription = from.imageDescription.orEmpty(),
                tileType = from.tileType,
                heroType = from.heroType,
                title = from.name,
                description = from.description,
                showBase = from.showBase,
                quantitySection = quantitySectionMapper.map(from),
                sizeSection = sizeSectionMapper.map(from),
                baseSection = baseSectionMapper.map(from),
                crustSeasoningSection = optionsSectionMapper.map(from, ProductBuilderOptions.SEASONING),
                sauceSection = sauceSectionMapper.map(from),
                cheeseSection = cheeseSectionMapper.map(from),
                meatsSection = optionsSectionMapper.map(from, ProductBuilderOptions.MEAT),
                veggiesSection = optionsSectionMapper.map(from, ProductBuilderOptions.VEGEMORE),
                addOnCheesesSection = optionsSectionMapper.map(from, ProductBuilderOptions.ADDONCHEESES),
                toppingsSection = optionsSectionMapper.map(from, ProductBuilderOptions.TOPPINGS),
                includedSection = optionsSectionMapper.map(from, ProductBuilderOptions.INCLUDED),
                menuOptionsSection = menuOptionsSectionMapper.map(from),
                sidesOptionsSection = sideOptionsSectionMapper
                    .map(from, listOf(ProductBuilderSideOptions.DIPPING_CUP, ProductBuilderSideOptions.SIDES)),
                cookingInstructionSection = cookingInstructionSectionMapper.map(from),
                portions = from.portionOptions?.filter {
                    // Drops entries whose id equals NONE_OPTION_ID. A null portionOptions list
                    // stays null rather than becoming empty.
                    it.id != NONE_OPTION_ID
                },
                parts = from.partOptions?.filter {
                    // Parts are filtered the same way as portions: entries with NONE_OPTION_ID are
                    // dropped, and a null list stays null.
                    it.id != NONE_OPTION_ID
                },
                itemSummarySection = itemSummarySectionMapper.map(from),
                productNotificationInfo = productNotificationInfoMapper.map(from.toastMessages),
                disclaimerMessages = from.disclaimerDescriptions,
                flightOptions = from.flightOptions,
                selectedFlightOptions = from.selectedFlightOptions,
            )
        }
}
