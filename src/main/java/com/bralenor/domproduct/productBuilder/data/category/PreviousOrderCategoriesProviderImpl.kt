/*
 * Loads previously ordered product categories over GraphQL and maps them to domain models. The
 * query is built from the store and cart ids and sent through the network provider. Its response
 * is then converted to a DomainResult whose success data goes through the mapper.
 */
package com.bralenor.domproduct.productBuilder.data.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderedProductsByCategoryQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domproduct.domain.mapper.PreviousOrderCategoriesMapper
import com.bralenor.domproduct.domain.model.PreviousOrderCategory

internal class PreviousOrderCategoriesProviderImpl(
    private val networkProvider: NetworkProvider,
    private val previousOrderCategoriesMapper: PreviousOrderCategoriesMapper
) : PreviousOrderCategoriesProvider {

    override suspend fun getPreviousOrderCategories(
        storeId: String?,
        cartId: String?
    ): DomainResult<List<PreviousOrderCategory>> {
        val query = PreviousOrderedProductsByCategoryQuery(
            storeId.presentIfNotNullOrBlank(),
            cartId.presentIfNotNullOrBlank()
        )
        // Null entries in the response list are dropped before mapping, while a null list reaches
        // the mapper as null.
        return networkProvider.fetch(query).toDomainResult { data ->
            previousOrderCategoriesMapper.map(data.previousOrderCategories?.filterNotNull())
        }
    }
}
