/*
 * Models a location lookup as initial, loading or success; asSuccess yields null for any
 * non-success state.
 */
package com.bralenor.domproduct.productBuilder.presentation.states

sealed class LocationState {
    object Initial : LocationState()

    object Loading : LocationState()

    data class Success(val isUserLocated: Boolean) : LocationState()
}

fun LocationState.asSuccess(): LocationState.Success? =
    this as? LocationState.Success
