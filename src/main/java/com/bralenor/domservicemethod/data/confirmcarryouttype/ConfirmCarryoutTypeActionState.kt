/*
 * One-off outcomes of confirming a carryout type: either completion with missing-item flags or an
 * error message.
 */
package com.bralenor.domservicemethod.data.confirmcarryouttype

sealed class ConfirmCarryoutTypeActionState {
    data object Initial : ConfirmCarryoutTypeActionState()

    data class OnCarryoutConfirmationCompleted(
        val isMissingProducts: Boolean,
        val isMissingDeals: Boolean,
    ) : ConfirmCarryoutTypeActionState()

    /**
     * The message is passed as a plain String.
     */
    data class OnErrorUpdatingContent(val message: String) : ConfirmCarryoutTypeActionState()
}
