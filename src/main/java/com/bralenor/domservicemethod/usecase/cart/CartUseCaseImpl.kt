/*
 * Creates carts through the cart data provider for one store and saves each new cart id to
 * storage. One path takes its store id and service method as arguments. The other paths take them
 * from the store that the store-info use case returns. Every path parses the store id as an Int
 * first; if that fails it returns a DomainResult error without calling the provider. The dispatch
 * type decides whether the user's address goes along as the location. Provider results for
 * createCart pass through mapCartResult, which turns a missing cart, or one with an empty id, into
 * null.
 */
package com.bralenor.domservicemethod.usecase.cart

import com.apollographql.apollo.api.Optional
import com.bralenor.activities.ErrorMessageHelper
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

class CartUseCaseImpl(
    private val cartDataProvider: CartDataProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val locationInputFromAddressMapper: Mapper<in AddressInfo, LocationInput>,
    private val createCartMapper: Mapper<in CreateCartMutation.CreateCart, CreateCartResult>,
    private val cartBasedOnStoreChangeMapper: CartBasedOnStoreChangeMapper,
) : CartUseCase, CreateCartUseCase {
    override suspend fun createCart(
        addressInfo: AddressInfo?,
        storeId: String?,
        serviceMethod: ServiceMethod,
    ): DomainResult<Unit> {
        // A null or non-numeric id yields null, ending in the error branch; for example
        // "12a".toIntOrNull() is null.
        val storeIdInt = storeId?.toIntOrNull()

        if (storeIdInt == null) {
            return DomainResult.Error(DOMHandlingError())
        } else {
            // The dispatch type is derived here only to decide whether a location is sent.
            val dispatchType = serviceMethod.toDomain().findDispatchType()
            val locationInput = dispatchType.getUserLocationIfNeeds(addressInfo)

            val state = cartDataProvider.createCart(
                storeId = storeIdInt,
                serviceMethod = serviceMethod,
                location = locationInput,
                scheduledTime = null,
            ).toDomainResult(::mapCartResult)
            // The cart id is saved only when the result is a success carrying a cart. The value
            // returned below keeps just the success or error state and drops the cart itself.
            state.successOrNull()?.id?.let { cartId ->
                storageInteractor.saveCartId(cartId)
            }
            return state.toDomainResult { }
        }
    }

    // Carryout orders send no user location
    private fun DispatchType.getUserLocationIfNeeds(addressInfo: AddressInfo?): Optional<LocationInput> {
        // Carryout returns Absent whatever address is given, so the address is ignored.
        if (isCarryout) {
            return Optional.Absent
        } else {
            // A non-carryout dispatch with a null address also yields Absent, so the request then
            // carries no location at all.
            return addressInfo?.let {
                Optional.Present(locationInputFromAddressMapper.map(it))
            } ?: Optional.Absent
        }
    }

    /**
     * Store id, service method and dispatch type all come from the current store info rather than
     * from the caller. The futureTime value, possibly null, goes to the provider as the scheduled
     * time.
     */
    override suspend fun createCart(
        newAddressInfo: AddressInfo?,
        futureTime: String?,
        shouldForceRemoveDeals: Boolean,
    ): DomainResult<CreateCartResult> {
        val currentStore = getInfoStoreUseCase.get()

        // Both failure branches build their message from DOMError.Unknown plus a text naming the
        // cause.
        if (currentStore == null) {
            return DomainResult.Error(
                DOMHandlingError(
                    customMessage = ErrorMessageHelper.buildMessage(
                        DOMError.Unknown,
                        STORE_ID_IS_NULL
                    )
                )
            )
        } else {
            val storeId = currentStore.id

            val storeIdInt = storeId.toIntOrNull()

            if (storeIdInt == null) {
                return DomainResult.Error(
                    DOMHandlingError(
                        customMessage = ErrorMessageHelper.buildMessage(
                            DOMError.Unknown,
                            storeId.storeIsNotANumber()
                        )
                    )
                )
            }

            // The store's delivery type supplies the service method sent to the API.
            val serviceMethod = currentStore.deliveryType.value
            val locationInput = currentStore.dispatchType.getUserLocationIfNeeds(newAddressInfo)

            val state = cartDataProvider.createCart(
                storeId = storeIdInt,
                serviceMethod = serviceMethod,
                location = locationInput,
                scheduledTime = futureTime,
                shouldForceRemoveDeals = shouldForceRemoveDeals,
            ).toDomainResult(::mapCartResult)
            state.successOrNull()?.id?.let { cartId ->
                storageInteractor.saveCartId(cartId)
            }
            // Unlike the other overload, this one hands the mapped CreateCartResult back to the
            // caller.
            return state
        }
    }

    /**
     * Yields null when the mutation data or its createCart field is absent, or when the mapped id
     * is empty.
     */
    internal fun mapCartResult(mutationData: CreateCartMutation.Data?): CreateCartResult? =
        createCartMapper.map(input = mutationData?.createCart).takeIf { it != null && it.id.isNotEmpty() }

    /**
     * Uses the same store lookup and id checks as above. The provider gets only the store id and
     * time, and no cart id is saved here.
     */
    override suspend fun createCartBasedOnStoreChange(futureTime: String?): DomainResult<CartBasedOnStoreChange> {
        val currentStore = getInfoStoreUseCase.get()

        currentStore ?: return DomainResult.Error(
            DOMHandlingError(
                customMessage = ErrorMessageHelper.buildMessage(
                    DOMError.Unknown,
                    STORE_ID_IS_NULL
                )
            )
        )

        val storeId = currentStore.id
        val storeIdInt = storeId.toIntOrNull()

        if (storeIdInt == null) {
            return DomainResult.Error(
                DOMHandlingError(
                    customMessage = ErrorMessageHelper.buildMessage(
                        DOMError.Unknown,
                        storeId.storeIsNotANumber()
                    )
                )
            )
        } else {
            return cartDataProvider.createCartBasedOnStoreChange(
                storeId = storeIdInt,
                scheduledTime = futureTime
            ).toDomainResult {
                // The mapper receives null when the response data or its
                // createCartBasedOnStoreChange field is missing.
                cartBasedOnStoreChangeMapper.map(it?.createCartBasedOnStoreChange)
            }
        }
    }

    companion object {
        const val DEAL_INVALID_SERVICE_METHOD = "deal.invalid.service.method"
        const val FUTURE_TIME_ERROR_CODE = "future.order.not.available"
        const val STORE_ID_IS_NULL = "Store id is null"
        private const val IS_NOT_A_NUMBER = "is not a number"

        /**
         * For storeId "12a" this gives: value "12a" is not a number.
         */
        private fun String.storeIsNotANumber() = "value \"$this\" $IS_NOT_A_NUMBER"
    }
}
