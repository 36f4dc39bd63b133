/*
 * Answers build-your-own questions by reading category ids and product codes from the market
 * config repository on every call, without caching them. The checks compare with nullable values,
 * so when the repository returns null, no argument matches.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domproduct.presentation.DpzConstants

class BuildYourOwnMatcherUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository
) : BuildYourOwnMatcherUseCase {

    override fun buildYourOwnPizzaCategoryId(): String? = marketConfigRepository.buildYourOwnPizzaCategoryId()
    override fun buildYourOwnDominoCategoryId(): String? = marketConfigRepository.buildYourOwnDominoCategoryId()
    override fun buildYourOwnPizzaProductCode(): String? = marketConfigRepository.buildYourOwnPizzaProductCode()
    override fun buildYourOwnDominoProductCode(): String? = marketConfigRepository.buildYourOwnDominoProductCode()
    /**
     * Goes through the getter above, so any change to that getter also changes this check.
     */
    override fun isBuildYourOwnPizzaCategory(categoryId: String):Boolean = categoryId == buildYourOwnPizzaCategoryId()
    override fun isBuildYourOwnDominoCategory(categoryId: String):Boolean = categoryId == buildYourOwnDominoCategoryId()
    override fun isAnyBuildYourOwnCategory(categoryId: String):Boolean = isBuildYourOwnPizzaCategory(categoryId) || isBuildYourOwnDominoCategory(categoryId)
    override fun isBuildYourOwnPizzaProduct(productCode: String):Boolean = productCode == marketConfigRepository.buildYourOwnPizzaProductCode()
    override fun isBuildYourOwnDominoProduct(productCode: String): Boolean = productCode == marketConfigRepository.buildYourOwnDominoProductCode()
    /**
     * Unlike the category check, this also accepts the fixed pasta code from DpzConstants, which
     * does not come from market config.
     */
    override fun isAnyBuildYourOwnProduct(productCode: String): Boolean = isBuildYourOwnPizzaProduct(productCode) || isBuildYourOwnDominoProduct(productCode) || productCode == DpzConstants.BUILD_YOUR_OWN_PASTA_PRODUCT_CODE
}
