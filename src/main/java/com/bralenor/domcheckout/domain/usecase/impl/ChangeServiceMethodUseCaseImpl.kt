/*
 * Creates a new carryout cart for the saved store and then stores the new cart's id. The store id
 * string is first parsed to an Int. The cart data provider then runs the creation, and the mapper
 * turns the mutation data into a CreateCartResult. The storage interactor saves the id only when
 * the result is a success.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.domain.usecase.ChangeServiceMethodUseCase
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class ChangeServiceMethodUseCaseImpl(
    private val cartDataProvider: CartDataProvider,
    private val storageInteractor: StorageInteractor,
    private val createCartMapper: Mapper<CreateCartMutation.CreateCart?, CreateCartResult?>,
) : ChangeServiceMethodUseCase {

    /**
     * Yields null when the mutation data, its createCart field or the mapped result is missing,
     * and also when the mapped id is empty, so a cart with an empty id is never treated as a
     * mapped result.
     */
    private fun mapCartResult(mutationData: CreateCartMutation.Data?): CreateCartResult? {
        return createCartMapper.map(mutationData?.createCart)
            ?.takeIf { it.id.isNotEmpty() }
    }

    private fun storeIsNotANumber(storeId: String): String = "value $storeId is not a number"

    override suspend fun createCartServiceMethodChanged(savedStoreId: String): DomainResult<CreateCartResult> {
        // A store id such as "12a" fails toIntOrNull, so the method returns an Unknown error
        // without calling the provider.
        val storeId = savedStoreId.toIntOrNull() ?: return DomainResult.Error(
            DOMHandlingError(mapOf(DOMError.Unknown to storeIsNotANumber(savedStoreId)))
        )

        return cartDataProvider.createCartServiceMethodChange(
            storeId,
            ServiceMethod.CARRYOUT,
            Optional.Absent,
            null,
        ).toDomainResult(::mapCartResult).also { result ->
            result.successOrNull()?.let {
                // The id is saved only on success, so a failed creation leaves the stored cart id
                // unchanged.
                storageInteractor.saveCartId(it.id)
            }
        }
    }
}
