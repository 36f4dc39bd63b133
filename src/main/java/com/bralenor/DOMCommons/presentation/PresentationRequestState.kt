package com.bralenor.domcommons.presentation

import com.bralenor.domnetworksdk.handler.DOMHandlingError

/**
 * With out T, Loading and Error (typed Nothing) can stand in for any PresentationRequestState<T>.
 */
sealed class PresentationRequestState<out T> {
    class Loading : PresentationRequestState<Nothing>()
    data class Success<out T>(val data: T) : PresentationRequestState<T>()
    data class Error(val handlingError: DOMHandlingError = DOMHandlingError()) : PresentationRequestState<Nothing>()
}
