package com.bralenor.domcommons.domain.provider.cart

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.CreateCartBasedOnStoreChangeMutation
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.LocationInput
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * Responsible for facilitating data calls to create carts.
 */
interface CartDataProvider {

    /**
     * Attempts to create a cart.
     *
     * @param location location of service, or absent
     * @param futureTime wanted time, or null/blank for ASAP
     */
    suspend fun createCart(
        storeId: Int,
        serviceMethod: ServiceMethod,
        location: Optional<LocationInput?>,
        futureTime: String?,
        shouldForceRemoveDeals: Boolean = false
    ): NetworkResult<CreateCartMutation.Data>

    /**
     * Attempt to create a cart for when a store change occurs
     *
     * @param storeId new storeId to change to
     * @param futureTime wanted time, or null/blank for ASAP
     */
    suspend fun createCartBasedOnStoreChange(
        storeId: Int,
        futureTime: String?
    ): NetworkResult<CreateCartBasedOnStoreChangeMutation.Data>

    /**
     * Attempt to create a cart for when a service method change occurs
     *
     * @param storeId new storeId to change to
     * @param serviceMethod of service
     * @param location of service to be sent to
     * @param futureTime wanted time, or null/blank for ASAP
     */
    suspend fun createCartServiceMethodChange(
        storeId: Int,
        serviceMethod: ServiceMethod,
        location: Optional<LocationInput?>,
        futureTime: String?
    ): NetworkResult<CreateCartMutation.Data>
}
