/*
 * Holds either data or a DOMHandlingError; out variance and Nothing let Error stand for any
 * DomainResult<T>.
 */
package com.bralenor.domcommons.domain.state

import com.bralenor.domnetworksdk.handler.DOMHandlingError

sealed class DomainResult<out T> {
    data class Success<T>(val data: T) : DomainResult<T>()
    data class Error(val error: DOMHandlingError) : DomainResult<Nothing>()
}
