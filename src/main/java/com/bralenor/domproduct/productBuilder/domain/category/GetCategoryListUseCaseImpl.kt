/*
 * Loads categories by passing the current store's id and the caller's deal and slot codes to the
 * category provider, and returns the provider's result unchanged.
 */
package com.bralenor.domproduct.productBuilder.domain.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.domain.model.Category
import com.bralenor.domproduct.productBuilder.data.category.CategoryListProvider

class GetCategoryListUseCaseImpl(
    private val categoryListProvider: CategoryListProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase
) : GetCategoryListUseCase {
    override suspend fun get(dealCode: String?, slotCode: String?): DomainResult<List<Category>> {
        // When no store info is available, the id becomes an empty string and the provider call
        // still runs.
        return categoryListProvider.getCategories(
            storeId = getInfoStoreUseCase.get()?.id.orEmpty(),
            dealCode = dealCode,
            slotCode = slotCode
        )
    }
}
