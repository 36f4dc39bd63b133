/*
 * Loads categories by sending a CategoryQuery through NetworkProvider and mapping the returned
 * data into domain Category objects. getCategories builds an optional deal filter from the deal
 * and slot codes and wraps the store id and filter for the query. It fetches with the HTTP cache
 * enabled and turns the outcome into a DomainResult through mapQueryCategories.
 */
package com.bralenor.domproduct.productBuilder.data.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.extensions.getDealFilterInput
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.CategoryQuery
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domproduct.domain.mapper.CategoryMapper
import com.bralenor.domproduct.domain.model.Category

class CategoryListProviderImpl(
    private val networkProvider: NetworkProvider,
    private val categoryMapper: CategoryMapper
) : CategoryListProvider {

    override suspend fun getCategories(
        storeId: String?,
        dealCode: String?,
        slotCode: String?
    ):
            DomainResult<List<Category>> {
        // The filter may be null here; that value is passed on to presentIfNonNull below.
        val dealFilterInput: DealFilterInput? = getDealFilterInput(dealCode, slotCode)
        return networkProvider.fetch(
            CategoryQuery(
                storeId.presentIfNotNullOrBlank(),
                dealFilterInput.presentIfNonNull()
            ), enableHttpCache = true
        ).toDomainResult(::mapQueryCategories)
    }


    /**
     * filterNotNull drops null entries from the categories list before mapping, so the mapper only
     * receives non-null items.
     */
    private fun mapQueryCategories(data: CategoryQuery.Data): List<Category> =
        categoryMapper.map(data.categories.filterNotNull())


}
