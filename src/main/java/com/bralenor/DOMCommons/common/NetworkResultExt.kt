/*
 * Converts a network-layer result into a domain result, applying the mapper only to successful
 * data and passing errors through.
 */
package com.bralenor.domcommons.common

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult

fun <T, R> handleNetworkResult(data: NetworkResult<T>, mapper: (T) -> R): DomainResult<R> {
    return when (data) {
        is NetworkResult.Success -> {
            DomainResult.Success(mapper.invoke(data.data))
        }
        is NetworkResult.Error -> {
            DomainResult.Error(data.error)
        }
        is NetworkResult.EmptyData -> {
            // Empty data has nothing to map, so it becomes a default error.
            DomainResult.Error(DOMHandlingError())
        }
    }
}
