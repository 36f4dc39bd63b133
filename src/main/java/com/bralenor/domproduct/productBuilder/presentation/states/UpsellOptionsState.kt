/*
 * Tracks the upsell options fetch: not started, loading, or finished with a response that may be
 * null.
 */
package com.bralenor.domproduct.productBuilder.presentation.states

import com.bralenor.domproduct.productBuilder.data.UpsellResponse

sealed class UpsellOptionsState {
    object Initial : UpsellOptionsState()
    object Loading : UpsellOptionsState()
    data class Success(val upsellResponse: UpsellResponse?) : UpsellOptionsState()

    /**
     * Gives null for Initial and Loading. A Success holding a null response still returns that
     * Success.
     */
    fun UpsellOptionsState.asSuccess(): Success? =
        if (this is Success) this else null
}
