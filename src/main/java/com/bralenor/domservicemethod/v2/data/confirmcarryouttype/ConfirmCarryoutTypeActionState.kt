/*
 * Result of the carryout confirmation action: the starting state, completion with flags for
 * missing products and deals, or an error message.
 */
package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

sealed class ConfirmCarryoutTypeActionState {
    data object Initial : ConfirmCarryoutTypeActionState()
    data class OnCarryoutConfirmationCompleted(
        val isMissingProducts: Boolean,
        val isMissingDeals: Boolean
    ) : ConfirmCarryoutTypeActionState()
    data class OnErrorUpdatingContent(val message: String) : ConfirmCarryoutTypeActionState()
}
