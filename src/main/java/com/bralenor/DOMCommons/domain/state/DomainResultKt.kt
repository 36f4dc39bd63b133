/*
 * Converts network and domain results into DomainResult. Success values can pass through a mapper,
 * and failures keep their existing DOMHandlingError. Any case that is neither Success nor Error
 * becomes an Unknown error built from the message constants at the end. error() and
 * successOrNull() read one side without a when block.
 */
@file:JvmName("DomainResultKt")

package com.bralenor.domcommons.domain.state

import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * Wraps any non-null value as a success, e.g. 5.asDomainSuccess() gives Success(5).
 */
fun <T : Any> T.asDomainSuccess(): DomainResult.Success<T> {
    return DomainResult.Success(this)
}

fun <T : Any, D : Any> NetworkResult<out T>.toDomainResult(mapFunction: (T) -> D?): DomainResult<D> {
    return when (this) {
        is NetworkResult.Success -> {
            // Example: Success(data) with a mapper that returns null yields Error(Unknown to
            // resultMappedNullError), so a Success from this function always holds a non-null D.
            val result = mapFunction(this.data)
            return if (result != null) {
                DomainResult.Success(result)
            } else {
                DomainResult.Error(
                    DOMHandlingError(
                        mapOf(DOMError.Unknown to resultMappedNullError)
                    )
                )
            }
        }

        is NetworkResult.Error -> {
            DomainResult.Error(this.error)
        }

        else -> {
            // Any NetworkResult variant other than Success or Error lands here as an Unknown
            // error.
            DomainResult.Error(
                DOMHandlingError(
                    mapOf(DOMError.Unknown to unknownError)
                )
            )
        }
    }
}

/**
 * Unlike the mapping overload, null data stays a success, which is why the result type is T?.
 */
fun <T> NetworkResult<out T>.toDomainResult(): DomainResult<T?> {
    return when (this) {
        is NetworkResult.Success -> {
            DomainResult.Success(this.data)
        }

        is NetworkResult.Error -> {
            DomainResult.Error(this.error)
        }

        else -> {
            DomainResult.Error(
                DOMHandlingError(
                    mapOf(DOMError.Unknown to unknownError)
                )
            )
        }
    }
}

suspend fun <T : Any, D : Any> NetworkResult<out T>.toDomainResultSuspended(mapFunction: suspend (T) -> D?): DomainResult<D> {
    return when (this) {
        is NetworkResult.Success -> {
            val result = mapFunction(this.data)
            return if (result != null) {
                DomainResult.Success(result)
            } else {
                DomainResult.Error(
                    DOMHandlingError(
                        mapOf(DOMError.Unknown to resultMappedNullError)
                    )
                )
            }
        }

        is NetworkResult.Error -> {
            DomainResult.Error(this.error)
        }

        else -> {
            DomainResult.Error(
                DOMHandlingError(
                    mapOf(DOMError.Unknown to unknownError)
                )
            )
        }
    }
}

fun <T : Any, D : Any> DomainResult<out T>.toDomainResult(mapFunction: (T) -> D?): DomainResult<D> {
    return when (this) {
        is DomainResult.Success -> {
            val result = mapFunction(this.data)
            return if (result != null) {
                DomainResult.Success(result)
            } else {
                // A null mapping here yields a DOMHandlingError built with no arguments, unlike
                // the network overloads that record resultMappedNullError.
                DomainResult.Error(DOMHandlingError())
            }
        }

        is DomainResult.Error -> {
            DomainResult.Error(this.error)
        }
    }
}

fun DomainResult<*>.error(): DOMHandlingError? {
    return if (this is DomainResult.Error) {
        error
    } else {
        null
    }
}

/**
 * Returns null both for an Error and for a Success whose data is null, so the return value alone
 * cannot tell those apart.
 */
fun <T> DomainResult<out T?>.successOrNull(): T? {
    return if (this is DomainResult.Success<T?>) {
        data
    } else {
        null
    }
}

/**
 * Messages stored under DOMError.Unknown: the first when a mapper returns null, the second for
 * unmatched NetworkResult variants.
 */
const val resultMappedNullError = "result mapped should not be null"
const val unknownError = "Unknown domain state to be mapped"
