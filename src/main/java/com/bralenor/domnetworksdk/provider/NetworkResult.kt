package com.bralenor.domnetworksdk.provider

import com.bralenor.domnetworksdk.handler.DOMHandlingError

/**
 * Outcome of a network call: the data, the mapped errors, or a call that answered without data.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val error: DOMHandlingError) : NetworkResult<Nothing>()
    data object EmptyData : NetworkResult<Nothing>()

    fun isSuccess(): Boolean = this is Success
}
