/*
 * Turns the product returned by the product builder GraphQL query into the domain ProductBuilder
 * model. Plain fields are copied across, and each nested collection is handed to its own injected
 * mapper. The results are assembled in one constructor call, and the class keeps no state of its
 * own between calls.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.domain.models.Base
import com.bralenor.domcommons.domain.models.ProductBuilder
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class ProductBuilderMapper(
    private val selectedCookingInstructionsMapper: SelectedCookingInstructionsMapper,
    private val cookingInstructionsMapper: CookingInstructionsMapper,
    private val selectedOptionsMapper: SelectedOptionsMapper,
    private val selectedSideOptionsMapper: SelectedSideOptionsMapper,
    private val portionOptionsMapper: PortionOptionsMapper,
    private val partOptionsMapper: PartOptionMapper,
    private val optionsMapper: OptionsMapper,
    private val sideOptionsMapper: SideOptionsMapper,
    private val basesMapper: BasesMapper,
    private val sizeMapper: SizeMapper,
    private val itemSummaryMapper: ItemSummaryMapper
) {

    /**
     * Returns null only when the query product itself is null. Otherwise a ProductBuilder is
     * always built, even if every nested field is null, because each nested mapper is called with
     * whatever the query holds.
     */
    suspend fun map(from: ProductBuilderQuery.Product?): ProductBuilder? {
        return from?.let {
            // Image and imageDescription both come from the first image only, so later images are
            // dropped and an empty list leaves both null. Base is always a non-null Base, wrapping
            // a null label when the query has no base. Toast messages lose their null entries.
            ProductBuilder(
                name = it.name,
                toastMessages = it.toastMessages?.filterNotNull(),
                description = it.description,
                quantity = it.quantity,
                maxQuantity = it.maxQuantity,
                minQuantity = it.minQuantity,
                image = it.images?.firstOrNull()?.src,
                imageDescription = it.images?.firstOrNull()?.description,
                tileType = it.tileType,
                heroType = it.heroType,
                selectedSize = it.selectedSize,
                selectedBase = it.selectedBase,
                sizes =  sizeMapper.map(it.sizes),
                base = Base(it.base?.label),
                bases = basesMapper.map(it.bases),
                showBase = it.showBase,
                options = optionsMapper.map(it.options),
                sideOptions = sideOptionsMapper.map(it.sideOptions),
                portionOptions = portionOptionsMapper.map(it.portionOptions),
                partOptions = partOptionsMapper.map(it.partOptions),
                selectedOptions = selectedOptionsMapper.map(it.selectedOptions),
                selectedSideOptions = selectedSideOptionsMapper.map(it.selectedSideOptions),
                unavailableSizesMessage = it.unavailableSizesMessage,
                cookingInstructions = cookingInstructionsMapper.map(it.cookingInstructions),
                selectedCookingInstructions =  selectedCookingInstructionsMapper.map(it.selectedCookingInstructions),
                itemSummary = itemSummaryMapper.map(it.itemSummary)
            )
        }
    }

}
