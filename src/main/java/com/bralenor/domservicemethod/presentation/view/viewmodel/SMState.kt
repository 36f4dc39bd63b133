/*
 * Closed set of states that a Kotlin when can match exhaustively without an else branch.
 */
package com.bralenor.domservicemethod.presentation.view.viewmodel

sealed class SMState {
    object Loading : SMState()
    object SearchingStore : SMState()
    /**
     * This is the only state that carries data; the other four are stateless singleton objects.
     */
    data class Success(val addressLocationInfo: SMAddressLocationInfo) : SMState()
    object Error : SMState()
    object SearchCompleted : SMState()
}
