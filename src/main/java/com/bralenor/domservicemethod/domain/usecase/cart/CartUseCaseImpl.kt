/*
 * Builds carts through the cart data provider, for a store given directly as an id and service
 * method or read from the stored store info. Each path parses the store id to an Int and returns
 * an error result before any network call when that fails. A user location is sent only for
 * non-carryout dispatch with an address. The mutation result is mapped and treated as empty when
 * its id is empty, and a successful cart id is saved to storage.
 */
package com.bralenor.domservicemethod.domain.usecase.cart

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.servicemethod.findDispatchType
import com.bralenor.domcommons.domain.models.servicemethod.toData
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.CreateCartUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.LocationInput
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.domain.mapper.CartBasedOnStoreChangeMapper
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange

class CartUseCaseImpl(
    private val cartDataProvider: CartDataProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val locationInputFromAddressMapper: Mapper<AddressInfo, LocationInput>,
    private val createCartMapper: Mapper<CreateCartMutation.CreateCart?, CreateCartResult?>,
    private val cartBasedOnStoreChangeMapper: CartBasedOnStoreChangeMapper,
) : CartUseCase, CreateCartUseCase {
    companion object {
        private const val IS_NOT_A_NUMBER = "is not a number"
        const val FUTURE_TIME_ERROR_CODE = "future.order.not.available"
        const val DEAL_INVALID_SERVICE_METHOD = "deal.invalid.service.method"

        /**
         * For store id "12a" this yields: value "12a" is not a number.
         */
        private fun storeIsNotANumber(storeId: String) = "value \"$storeId\" $IS_NOT_A_NUMBER"

        /**
         * The text is read from the CMS on each call, so it reflects the CMS at the time of the
         * error.
         */
        private fun storeIdIsNullMessage() = stringFromCMS(
            key = DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE
        )
    }

    /**
     * This variant takes the store and service method from the caller. It always sends a null
     * future time and reduces the result to Unit after saving the cart id.
     */
    override suspend fun createCart(
        addressInfo: AddressInfo?,
        storeId: String?,
        serviceMethod: ServiceMethod?,
    ): DomainResult<Unit> {
        // A null or non-numeric id, for example "abc", fails with a bare DOMHandlingError that
        // carries no message map, unlike the other two entry points.
        val currentStoreId = storeId?.toIntOrNull() ?: return DomainResult.Error(DOMHandlingError())
        // A missing service method falls back to UNKNOWN__ both here and in the provider call, so
        // the dispatch type and the request agree.
        val dispatchType = (serviceMethod ?: ServiceMethod.UNKNOWN__).toDomain().findDispatchType()
        val userLocationInput = getUserLocationIfNeeds(
            dispatchType = dispatchType,
            address = addressInfo
        )
        // The cart id is saved inside also, before the final mapping to Unit, so a success reaches
        // the caller only after saveCartId has been called.
        return cartDataProvider.createCart(
            storeId = currentStoreId,
            serviceMethod = serviceMethod ?: ServiceMethod.UNKNOWN__,
            location = userLocationInput,
            futureTime = null
        ).toDomainResult(::mapCartResult).also { result ->
            result.successOrNull()?.also { cartResult ->
                storageInteractor.saveCartId(cartResult.id)
            }
        }.toDomainResult {
            Unit
        }
    }

    override suspend fun createCart(
        newAddressInfo: AddressInfo?,
        futureTime: String?,
        shouldForceRemoveDeals: Boolean
    ): DomainResult<CreateCartResult> {
        // Store data comes from the stored store info; without it, the error carries the CMS retry
        // message.
        val storeInfo = getInfoStoreUseCase.get() ?: return DomainResult.Error(
            DOMHandlingError(mapOf(DOMError.Unknown to storeIdIsNullMessage()))
        )
        val currentStoreId = storeInfo.id.toIntOrNull() ?: return DomainResult.Error(
            DOMHandlingError(mapOf(DOMError.Unknown to storeIsNotANumber(storeInfo.id)))
        )
        // The service method and dispatch type come from the store info rather than from
        // arguments, so the cart matches the selected store.
        val serviceMethod = storeInfo.serviceMethodType.serviceMethod.toData()
        val dispatchType = storeInfo.dispatchType
        val userLocationInput = getUserLocationIfNeeds(
            dispatchType = dispatchType,
            address = newAddressInfo
        )
        return cartDataProvider.createCart(
            storeId = currentStoreId,
            serviceMethod = serviceMethod,
            location = userLocationInput,
            futureTime = futureTime,
            shouldForceRemoveDeals = shouldForceRemoveDeals,
        )
            .toDomainResult(::mapCartResult)
            .also { result ->
                result.successOrNull()?.also { cartResult -> storageInteractor.saveCartId(cartResult.id) }
            }
    }

    // Carryout orders send no user location.
    private fun getUserLocationIfNeeds(
        dispatchType: DispatchType,
        address: AddressInfo?,
    ): Optional<LocationInput?> {
        // Carryout is checked first, so an address passed for a carryout store is dropped. Absent
        // leaves the location field out of the GraphQL input entirely.
        return when {
            dispatchType.isCarryout() -> Optional.Absent
            address != null -> Optional.Present(locationInputFromAddressMapper.map(address))
            else -> Optional.Absent
        }
    }

    fun mapCartResult(mutationData: CreateCartMutation.Data?): CreateCartResult? {
        val mappedResult = createCartMapper.map(mutationData?.createCart)
        // A mapped result with a null or empty id counts as no result; for example, id "" yields
        // null.
        return mappedResult.takeIf { it?.id?.isNotEmpty() ?: false }
    }

    override suspend fun createCartBasedOnStoreChange(futureTime: String?): DomainResult<CartBasedOnStoreChange> {
        val storeInfo = getInfoStoreUseCase.get() ?: return DomainResult.Error(
            DOMHandlingError(mapOf(DOMError.Unknown to storeIdIsNullMessage()))
        )
        val currentStoreId = storeInfo.id.toIntOrNull() ?: return DomainResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to storeIsNotANumber(storeInfo.id))
            )
        )
        // Unlike createCart, no cart id is saved here. The mapper receives the nullable
        // createCartBasedOnStoreChange field.
        return cartDataProvider.createCartBasedOnStoreChange(currentStoreId, futureTime).toDomainResult {
            cartBasedOnStoreChangeMapper.map(it?.createCartBasedOnStoreChange)
        }
    }
}
