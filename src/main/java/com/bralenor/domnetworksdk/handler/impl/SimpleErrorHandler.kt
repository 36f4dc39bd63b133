/*
 * Holds recent errors newest first in a MutableStateFlow that collectors observe; register
 * prepends and trims the list, and remove filters it.
 */
package com.bralenor.domnetworksdk.handler.impl

import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.NetworkErrorHandler

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SimpleErrorHandler : NetworkErrorHandler {
    private val errors = MutableStateFlow(listOf<DOMError>())
    override fun listenToErrors(): StateFlow<List<DOMError>> = errors

    override fun register(error: DOMError) {
        // Newest error first, keeping at most LIST_MAX_SIZE entries
        errors.update {
            // Duplicates are kept, so four entries plus two registers leave five, with the oldest
            // dropped.
            listOf(error).plus(it)
                .take(LIST_MAX_SIZE)
        }
    }

    override fun remove(error: DOMError) {
        // Drops every occurrence, not just the newest one; update applies the change atomically
        // alongside concurrent register calls.
        errors.update { list ->
            list.filter { it != error }
        }
    }

}
