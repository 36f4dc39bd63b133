/*
 * Converts a nullable GraphQL product-builder response into the domain ProductBuilder, handing
 * each nested list or object to its own injected mapper. The public map forwards to a private
 * extension. That extension reads the calories flag and runs the lava cake flight mapper once,
 * spreading its result over three flight fields. It also asks mapShowSizes whether sizes should be
 * visible. Both flag lookups are suspend calls made on every mapping, so the result follows the
 * flag state at call time. A null product yields null, though the calories flag is still read
 * first.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.Base
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCase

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
    private val itemSummaryMapper: ItemSummaryMapper,
    private val menuOptionsMapper: MenuOptionsMapper,
    private val lavaCakeFlightBuilderMapper: LavaCakeFlightBuilderMapper,
    private val hideSizesForLoadedChickenUseCase: HideSizesForLoadedChickenUseCase,
    private val caloriesCounterFeatureFlagUseCase: CaloriesCounterFeatureFlagUseCase,
    private val addMoreToppingsMapper: AddMoreToppingsMapper,
) {

    /**
     * Without this name, the private extension map on Product? and the public map(from: Product?)
     * would compile to the same JVM signature and clash.
     */
    @JvmName("mapProduct")
    private suspend fun ProductBuilderQuery.Product?.map(): ProductBuilder? {
        // This runs before the null check, so the flag is queried even when the product is null.
        val isCaloriesCounterFeatureEnabled = caloriesCounterFeatureFlagUseCase.isFeatureFlagEnabled()
        return this?.let {

            // Computed once so that flightProductCode, flightOptions and selectedFlightOptions all
            // come from the same result; it receives the non-null product.
            val lavaCakeFlightBuilderResult = lavaCakeFlightBuilderMapper.map(it)

            // Inside let, bare names such as name and sizes resolve to the product receiver. Image
            // and imageDescription both come from the first image only, so a null or empty image
            // list leaves both null. Base is always built, even with a null label when base is
            // missing. Null disclaimer entries are kept as DisclaimerDescriptions with null fields
            // rather than dropped. Cals is null whenever the calories flag is off.
            ProductBuilder(
                name = name,
                toastMessages = toastMessages?.toMutableList(),
                description = description,
                quantity = quantity,
                maxQuantity = maxQuantity,
                minQuantity = minQuantity,
                image = images?.firstOrNull()?.src,
                imageDescription = images?.firstOrNull()?.description,
                tileType = tileType,
                heroType = heroType,
                selectedSize = selectedSize,
                selectedBase = selectedBase,
                sizes = sizeMapper.map(sizes),
                base = Base(base?.label),
                bases = basesMapper.map(bases),
                showBase = showBase,
                showSizes = mapShowSizes(),
                portionOptions = portionOptionsMapper.map(portionOptions),
                partOptions = partOptionsMapper.map(partOptions),
                options = optionsMapper.map(options),
                selectedOptions = selectedOptionsMapper.map(selectedOptions),
                sideOptions = sideOptionsMapper.map(sideOptions),
                selectedSideOptions = selectedSideOptionsMapper.map(selectedSideOptions),
                menuOptions = menuOptionsMapper.map(menuOptions),
                unavailableSizesMessage = unavailableSizesMessage,
                cookingInstructions = cookingInstructionsMapper.map(cookingInstructions),
                selectedCookingInstructions = selectedCookingInstructionsMapper.map(
                    selectedCookingInstructions,
                ),
                itemSummary = itemSummaryMapper.map(itemSummary),
                disclaimerDescriptions = disclaimerDescriptions?.map { DisclaimerDescriptions(it?.id, it?.descriptionMarkdown) },
                allergenDescription = allergenDescription,
                alsacDisclosure = alsacDisclosure,
                flightProductCode = lavaCakeFlightBuilderResult.flightProductCode,
                flightOptions = lavaCakeFlightBuilderResult.flightOptions,
                selectedFlightOptions = lavaCakeFlightBuilderResult.selectedFlightOptions,
                cals = if (isCaloriesCounterFeatureEnabled) it.cals else null,
                addMoreToppings = addMoreToppingsMapper.map(this.addMoreToppings),
            )
        }
    }

    // Sizes are always shown unless the hide-sizes flag is on; then the product decides.
    private suspend fun ProductBuilderQuery.Product?.mapShowSizes(): Boolean? {
        val hideSizesForLoadedChicken = hideSizesForLoadedChickenUseCase.isFeatureEnabled()
        return if (hideSizesForLoadedChicken) {
            // With the flag on, a null product or missing showSizes gives null rather than false.
            this?.showSizes
        } else {
            true
        }
    }

    /**
     * Public entry point; null input returns null.
     */
    suspend fun map(from: ProductBuilderQuery.Product?): ProductBuilder? = from.map()
}
