/*
 * Declares lookups of the build-your-own pizza and domino category ids and product codes, plus
 * checks that compare a given category id or product code against them.
 */
package com.bralenor.domproduct.presentation.usecase

interface BuildYourOwnMatcherUseCase {
    fun buildYourOwnPizzaCategoryId(): String?
    fun buildYourOwnDominoCategoryId(): String?
    fun buildYourOwnPizzaProductCode(): String?
    fun buildYourOwnDominoProductCode(): String?
    fun isBuildYourOwnPizzaCategory(categoryId: String): Boolean
    fun isBuildYourOwnDominoCategory(categoryId: String): Boolean
    fun isAnyBuildYourOwnCategory(categoryId: String): Boolean
    fun isBuildYourOwnPizzaProduct(productCode: String): Boolean
    fun isBuildYourOwnDominoProduct(productCode: String): Boolean
    fun isAnyBuildYourOwnProduct(productCode: String): Boolean

}
