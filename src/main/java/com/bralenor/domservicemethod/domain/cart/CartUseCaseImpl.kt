/*
 * Creates carts through the cart data provider and turns each raw mutation result into a domain
 * result. It serves two interfaces with four entry points, each needing a numeric store id: from
 * the saved store info, from a caller-given id and service method, after a store change, or after
 * a service method change that forces carryout. A location is attached only for non-carryout
 * dispatch with a known address. Three of the paths save the new cart id through the storage
 * interactor after success. The store-change path does not save it.
 */
package com.bralenor.domservicemethod.domain.cart

import com.apollographql.apollo.api.Optional
import com.bralenor.activities.mapError
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.servicemethod.findDispatchType
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.CreateCartUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.LocationInput
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.domain.mapper.CartBasedOnStoreChangeMapper
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange

/**
 * The mappers convert address data into location input, and raw mutation results into cart and
 * store-change models.
 */
class CartUseCaseImpl(
    private val cartDataProvider: CartDataProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val locationInputFromAddressMapper: Mapper<AddressInfo, LocationInput>,
    private val createCartMapper: Mapper<CreateCartMutation.CreateCart?, CreateCartResult>,
    private val cartBasedOnStoreChangeMapper: CartBasedOnStoreChangeMapper
) : CartUseCase, CreateCartUseCase {

    override suspend fun createCart(
        newAddressInfo: AddressInfo?,
        futureTime: String?,
        shouldForceRemoveDeals: Boolean
    ): DomainResult<CreateCartResult> {
        // Without saved store info, no store id exists, so it fails before any network call.
        val storeInfo = getInfoStoreUseCase.get()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapError(DOMError.Unknown, STORE_ID_IS_NULL)
                )
            )
        // Store ids are strings but the provider takes an Int. "123" becomes 123, while "12a"
        // fails with the message value "12a" is not a number.
        val id = storeInfo.id.toIntOrNull()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapError(DOMError.Unknown, storeInfo.id.storeIsNotANumber())
                )
            )
        // The service method comes from the saved store's delivery type. The dispatch type that
        // picks the location also comes from that saved store.
        val state = cartDataProvider.createCart(
            id,
            storeInfo.deliveryType.value,
            getUserLocationIfNeeds(
                dispatchType = storeInfo.dispatchType,
                addressInfo = newAddressInfo
            ),
            futureTime,
            shouldForceRemoveDeals
        ).toDomainResult(this::mapCartResult)
        // Only a successful result with a cart saves its id, so a failure leaves the stored cart
        // id unchanged.
        state.successOrNull()?.let { cart ->
            storageInteractor.saveCartId(cart.id)
        }
        return state
    }

    /**
     * Here a null or non-numeric store id yields an error with no message or code attached.
     */
    override suspend fun createCart(
        addressInfo: AddressInfo?,
        storeId: String?,
        serviceMethod: ServiceMethod
    ): DomainResult<Unit> {
        val id = storeId?.toIntOrNull()
            ?: return DomainResult.Error(
                DOMHandlingError()
            )
        // The dispatch type is derived from the given service method. No future time is sent.
        val state = cartDataProvider.createCart(
            id,
            serviceMethod,
            getUserLocationIfNeeds(
                dispatchType = serviceMethod.toDomain().findDispatchType(),
                addressInfo = addressInfo
            ),
            null
        ).toDomainResult(this::mapCartResult)
        state.successOrNull()?.let { cart ->
            storageInteractor.saveCartId(cart.id)
        }
        // The success value is replaced with Unit, so callers only learn whether creation
        // succeeded.
        return state.toDomainResult { }
    }

    // Carryout orders never send a location; delivery orders send it only when an address is known.
    private fun getUserLocationIfNeeds(dispatchType: DispatchType, addressInfo: AddressInfo?): Optional<LocationInput> =
        if (dispatchType.isCarryout) Optional.Absent else {
            // The mapper runs only when an address is present.
            addressInfo?.let { Optional.Present(locationInputFromAddressMapper.map(it)) } ?: Optional.Absent
        }

    /**
     * A mapped cart with an empty id becomes null, so it is never treated as a created cart.
     */
    fun mapCartResult(mutationData: CreateCartMutation.Data?) =
        createCartMapper.map(mutationData?.createCart)?.takeIf { it.id.isNotEmpty() }

    override suspend fun createCartBasedOnStoreChange(
        storeId: String,
        futureTime: String?
    ): DomainResult<CartBasedOnStoreChange> {
        val convertedId = storeId.toIntOrNull()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapError(DOMError.Unknown, storeId.storeIsNotANumber())
                )
            )
        // Unlike the other creation paths, this one does not save the resulting cart id.
        return cartDataProvider.createCartBasedOnStoreChange(convertedId, futureTime)
            .toDomainResult { data ->
                cartBasedOnStoreChangeMapper.map(data?.createCartBasedOnStoreChange)
            }
    }

    companion object {
        const val DEAL_INVALID_SERVICE_METHOD = "deal.invalid.service.method"
        const val FUTURE_TIME_ERROR_CODE = "future.order.not.available"
        const val STORE_ID_IS_NULL = "Store id is null"
        private const val isNotANumber = "is not a number"
        /**
         * The receiver is nullable. A null id gives the text value "null" is not a number.
         */
        private fun String?.storeIsNotANumber() = "value \"${this}\" $isNotANumber"
        const val SERVICE_METHOD_IS_NULL = "Service method is null"
    }

    override suspend fun createCartServiceMethodChanged(savedStoreId: String): DomainResult<CreateCartResult> {
        val id = savedStoreId.toIntOrNull()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapError(DOMError.Unknown, savedStoreId.storeIsNotANumber())
                )
            )
        // The service method is fixed to carryout, so no location is sent, and no future time is
        // given either.
        val result = cartDataProvider.createCartServiceMethodChange(
            id,
            ServiceMethod.CARRYOUT,
            Optional.Absent,
            null
        ).toDomainResult(this::mapCartResult)
        // This saves the cart id as the other creation paths do, so later reads see the carryout
        // cart.
        result.successOrNull()?.let { cart ->
            storageInteractor.saveCartId(cart.id)
        }
        return result
    }
}
