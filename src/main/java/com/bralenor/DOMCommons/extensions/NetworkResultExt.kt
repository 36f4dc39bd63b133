/*
 * Converts a network result into a domain result, running the mapper only on the success branch
 * and copying the network error over on failure.
 */
package com.bralenor.domcommons.extensions

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult

fun <T : Any, R> handleNetworkResult(
    data: NetworkResult<T>,
    mapper: (T) -> R
): DomainResult<R> = when (data) {
    is NetworkResult.Success -> DomainResult.Success(
        data = mapper.invoke(data.data)
    )

    is NetworkResult.Error -> DomainResult.Error(
        error = data.error
    )

    is NetworkResult.EmptyData -> DomainResult.Error(
        // Empty data is reported as an empty error
        error = DOMHandlingError()
    )
}
