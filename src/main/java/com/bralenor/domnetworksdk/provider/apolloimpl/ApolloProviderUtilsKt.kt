/*
 * Turns an ApolloCall into a NetworkResult by adding headers, executing, and then either
 * validating the response or converting a thrown exception. GraphQL errors are matched to DOMError
 * entries by their code extension, and network failures by the exception's platform cause;
 * anything unmatched becomes DOMError.Unknown. The DOMErrors found are reported through onError
 * and also carried inside the returned NetworkResult.Error.
 */
package com.bralenor.domnetworksdk.provider.apolloimpl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloNetworkException
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Returns the same call it mutates, so it can be chained; an empty map adds nothing.
 */
fun <D : Operation.Data> ApolloCall<D>.addHeaders(headers: Map<String, String>): ApolloCall<D> =
    also { apolloCall -> headers.forEach {apolloCall.addHttpHeader(it.key, it.value)} }

suspend fun <T : Operation.Data> ApolloCall<T>.getResult(
    headers: Map<String, String>,
    onError: (DOMError) -> Unit
): NetworkResult<T> =
    try {
        addHeaders(headers).executeV3().validated(onError)
    } catch (exception: Throwable) {
        // Any Throwable from adding headers, executing or validating ends up here; it is reported
        // through onError before being wrapped.
        exception.toDomError().also { onError(it) }.let { error ->
            handleException(error, exception)
        }
    }

fun handleException(error: DOMError, throwable: Throwable): NetworkResult.Error =
    NetworkResult.Error(
        if (error == DOMError.Unknown) {
            DOMHandlingError()
        } else {
            DOMHandlingError(mapOf(error to throwable.message.orEmpty()))
        }
    )

/**
 * Only an ApolloNetworkException's platformCause is examined, and any other Throwable or a null
 * cause gives Unknown. SocketTimeoutException subclasses InterruptedIOException, so it must be
 * tested before it.
 */
fun Throwable.toDomError(): DOMError =
    when ((this as? ApolloNetworkException)?.platformCause) {
        is UnknownHostException -> DOMError.HostNotKnown
        is SocketTimeoutException -> DOMError.SocketTimeout
        is ConnectException -> DOMError.ConnectionException
        is InterruptedIOException -> DOMError.ApolloTimeoutException
        else -> DOMError.Unknown
    }


// Maps the "code" extension of each GraphQL error to the matching DOMError
const val CODE_EXTENSION_KEY = "code"
/**
 * Keeps input order and length: one DOMError per GraphQL error, with Unknown where no entry's code
 * matches.
 */
fun List<Error>.toDomError(): List<DOMError> = this.map { error ->
    DOMError.entries.firstOrNull {
        it.code == (error.extensions?.get(CODE_EXTENSION_KEY) as? String)
    } ?: DOMError.Unknown
}

fun <T : Operation.Data> ApolloResponse<T>.validated(onError: (DOMError) -> Unit): NetworkResult<T> = when {
    // toMap keeps one entry per DOMError with the last message winning, so two errors with the
    // same code yield one entry and one onError call. Only the first error's extensions are passed
    // along.
    this.hasErrors() || this.data == null -> (this.errors ?: emptyList()).let { errors ->
        NetworkResult.Error(
            DOMHandlingError(
                errors.toDomError().zip(errors.messages()).toMap(),
                errors.first().extensions
            ).also { domError ->
                domError.messages.forEach { (error, _) ->
                    onError(error)
                }
            }
        )
    }
    else -> NetworkResult.Success(this.data!!)
}

/**
 * A null list yields an empty list.
 */
fun List<Error>?.messages(): List<String> = this.orEmpty().map(Error::message)
