/*
 * Models a UI request as Loading, Success carrying data, or Error carrying a DOMHandlingError, and
 * gives null-tolerant checks for each case. The converters map a DomainResult into this state by
 * passing successful data through a mapper, where a null mapped value becomes Error. The overloads
 * with callbacks switch to Dispatchers.Main before calling them. The composable helpers then read
 * a display message or the success data back out of the state.
 */
package com.bralenor.domcommons.presentation

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import androidx.compose.runtime.Composable
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domconfiguration.cms.cmsString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

sealed class PresentationRequestState<out T> {
    /**
     * Loading is a plain class rather than an object, so two Loading instances are not equal under
     * ==, while the is-checks still match them.
     */
    class Loading : PresentationRequestState<Nothing>()
    data class Success<out T>(val data: T) : PresentationRequestState<T>()
    /**
     * Omitting the argument gives an Error wrapping a freshly constructed DOMHandlingError.
     */
    data class Error(val handlingError: DOMHandlingError = DOMHandlingError()) : PresentationRequestState<Nothing>()
}

/**
 * The receiver is nullable, so a null state simply answers false here and in the two checks below.
 */
fun <T> PresentationRequestState<T>?.isSuccess(): Boolean {
    return this is PresentationRequestState.Success<T>
}

fun <T> PresentationRequestState<T>?.isError(): Boolean {
    return this is PresentationRequestState.Error
}

fun <T> PresentationRequestState<T>?.isLoading(): Boolean {
    return this is PresentationRequestState.Loading
}

/**
 * Domain errors keep their original handling error. A success whose mapper returns null becomes
 * Error with a default handling error; for example, a mapper that returns user.name for a user
 * without a name yields Error().
 */
fun <T, D> DomainResult<T>.toPresentationState(
    onSuccess: (T) -> D?,
): PresentationRequestState<D> {
    return when (this) {
        is DomainResult.Error -> PresentationRequestState.Error(this.error)
        is DomainResult.Success -> {
            val update = onSuccess.invoke(this.data)
            if(update != null)
                PresentationRequestState.Success(update)
            else
                PresentationRequestState.Error()
        }
    }
}

// The callbacks run on the main dispatcher.
suspend fun <T, D> DomainResult<T>.toPresentationState(
    onSuccess: (T) -> D?,
    onError: (DOMHandlingError) -> Unit
): PresentationRequestState<D> {
    return when (this) {
        is DomainResult.Error -> {
            val error = this.error
            // The original error reaches the caller only through onError; the returned Error holds
            // a default DOMHandlingError.
            withContext(Dispatchers.Main) {
                onError(error)
                PresentationRequestState.Error()
            }
        }
        is DomainResult.Success -> {
            // The data is read before switching context, so the block below only uses this local
            // value.
            val data = this.data
            withContext(Dispatchers.Main) {
                val update = onSuccess.invoke(data)
                if(update != null)
                    PresentationRequestState.Success(update)
                else
                    PresentationRequestState.Error()
            }
        }
    }
}

// The callbacks run on the main dispatcher.
suspend fun <T, D> DomainResult<T>.toPresentationStateSuspended(
    onSuccess: suspend (T) -> D?,
    onError: suspend (DOMHandlingError) -> Unit
): PresentationRequestState<D> {
    return when (this) {
        is DomainResult.Error -> {
            val error = this.error
            withContext(Dispatchers.Main) {
                onError(error)
                PresentationRequestState.Error()
            }
        }
        is DomainResult.Success -> {
            val data = this.data
            withContext(Dispatchers.Main) {
                // Because onSuccess is suspending, it may itself suspend while still on the main
                // dispatcher.
                val update = onSuccess.invoke(data)
                if(update != null)
                    PresentationRequestState.Success(update)
                else
                    PresentationRequestState.Error()
            }
        }
    }
}

@Composable
fun <T> PresentationRequestState<T>?.errorMessageOrDefault(): String {
    return errorMessageOrDefault(cmsString(key = DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE))
}

@Composable
fun <T> PresentationRequestState<T>?.errorMessageOrDefault(defaultMessage: String): String {
    // A non-error state, including null, gives an empty string; an error gives the first value in
    // its messages map, or defaultMessage when that map is empty.
    return if(this.isError()) {
        ((this as PresentationRequestState.Error).handlingError.messages.values.firstOrNull() ?: defaultMessage)
    } else {
        ""
    }
}

/**
 * Unlike the checks above, this needs a non-null receiver; every non-success state gives null.
 */
fun <T> PresentationRequestState<T>.successOrNull(): T? {
    return if(isSuccess()) {
        (this as PresentationRequestState.Success<T>).data
    } else {
        null
    }
}
