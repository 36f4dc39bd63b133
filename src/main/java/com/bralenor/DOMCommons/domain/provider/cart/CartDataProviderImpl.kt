/*
 * Builds cart-creation mutation inputs from the caller's arguments and from the cart id and
 * previous store read from StorageInteractor. It sends them through NetworkProvider.add and clears
 * the whole HTTP cache when the result is a Success. The three public methods share the timing and
 * cache helpers. Storage is read again on each call, so every request carries whatever ids are
 * stored at that moment.
 */
package com.bralenor.domcommons.domain.provider.cart

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.extensions.present
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.CreateCartBasedOnStoreChangeMutation
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.CartInput
import com.bralenor.domnetworksdk.graphql.model.type.CartStoreChangeInput
import com.bralenor.domnetworksdk.graphql.model.type.LocationInput
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.TimingInput
import com.bralenor.domnetworksdk.graphql.model.type.TimingType
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CartDataProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
) : CartDataProvider {

    /**
     * Wraps each public call. The mutation has already finished when this runs. Only a
     * NetworkResult.Success triggers clearAllHttpCache; any other result is returned unchanged and
     * the cache is left as it was.
     */
    private suspend fun <T> clearAllHttpCacheOnSuccess(result: NetworkResult<T>): NetworkResult<T> {
        if (result is NetworkResult.Success) {
            networkProvider.clearAllHttpCache()
        }

        return result
    }

    private suspend fun getPreviousCartId() = storageInteractor.getCartId()

    private suspend fun getPreviousStoreId() = storageInteractor.getPreviousStore()?.id

    /**
     * A null or blank futureTime, such as "" or "   ", yields ASAP with no time. Any other string
     * is sent unchanged as timeWanted with type WANTED.
     */
    private fun getTimingInput(futureTime: String?) = if (futureTime.isNullOrBlank()) {
        TimingInput(type = TimingType.ASAP)
    } else {
        TimingInput(type = TimingType.WANTED, timeWanted = futureTime.present())
    }

    override suspend fun createCart(
        storeId: Int,
        serviceMethod: ServiceMethod,
        location: Optional<LocationInput?>,
        futureTime: String?,
        shouldForceRemoveDeals: Boolean
    ): NetworkResult<CreateCartMutation.Data> {
        // The stored previous cart and store ids go through presentIfNotNullOrBlank.
        // forceRemoveDeal is always wrapped with present, so a false value is sent explicitly
        // rather than left absent.
        val input = CartInput(
            previousCartId = getPreviousCartId().presentIfNotNullOrBlank(),
            previousStoreId = getPreviousStoreId().presentIfNotNullOrBlank(),
            storeId = storeId,
            serviceMethod = serviceMethod,
            timing = getTimingInput(futureTime),
            location = location,
            forceRemoveDeal = shouldForceRemoveDeals.present()
        )

        return clearAllHttpCacheOnSuccess(networkProvider.add(CreateCartMutation(input)))
    }

    override suspend fun createCartBasedOnStoreChange(
        storeId: Int,
        futureTime: String?
    ): NetworkResult<CreateCartBasedOnStoreChangeMutation.Data> {
        // CartStoreChangeInput takes plain values here rather than Optional, so a missing stored
        // cart or store id is sent as an empty string instead of being left out.
        val oldCartId = getPreviousCartId() ?: ""
        val oldStoreId = getPreviousStoreId() ?: ""

        val input = CartStoreChangeInput(
            previousCartId = oldCartId,
            previousStoreId = oldStoreId,
            storeId = storeId,
            timing = getTimingInput(futureTime),
        )

        return clearAllHttpCacheOnSuccess(networkProvider.add(CreateCartBasedOnStoreChangeMutation(input)))
    }

    override suspend fun createCartServiceMethodChange(
        storeId: Int,
        serviceMethod: ServiceMethod,
        location: Optional<LocationInput?>,
        futureTime: String?
    ): NetworkResult<CreateCartMutation.Data> {
        // Here previousStoreId is the requested storeId itself, not the stored previous store, and
        // forceRemoveDeal is not set.
        val input = CartInput(
            previousCartId = getPreviousCartId().presentIfNotNullOrBlank(),
            previousStoreId = storeId.toString().present(),
            storeId = storeId,
            serviceMethod = serviceMethod,
            timing = getTimingInput(futureTime),
            location = location,
        )

        return clearAllHttpCacheOnSuccess(networkProvider.add(CreateCartMutation(input)))
    }
}
