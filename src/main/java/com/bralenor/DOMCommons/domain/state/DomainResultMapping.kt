package com.bralenor.domcommons.domain.state

import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * The call form of [NetworkResult.toDomainResult]: maps a successful result's data with [map]; a null
 * from [map] becomes an error, and a network error passes through.
 */
fun <T : Any, D : Any> toDomainResult(result: NetworkResult<out T>, map: (T) -> D?): DomainResult<D> =
    result.toDomainResult(map)
