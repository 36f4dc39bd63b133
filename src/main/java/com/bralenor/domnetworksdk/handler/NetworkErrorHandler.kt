/*
 * Defines an observable list of DOMError values that callers add to and remove from.
 */
package com.bralenor.domnetworksdk.handler

import kotlinx.coroutines.flow.StateFlow

interface NetworkErrorHandler {
    fun listenToErrors(): StateFlow<List<DOMError>>
    fun register(error: DOMError)
    fun remove(error: DOMError)
}
