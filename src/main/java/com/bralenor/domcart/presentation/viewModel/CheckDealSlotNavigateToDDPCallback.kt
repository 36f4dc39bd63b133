/*
 * An invokable callback that takes a Void and does nothing.
 */
package com.bralenor.domcart.presentation.viewModel

class CheckDealSlotNavigateToDDPCallback : (Void) -> Unit {
    override operator fun invoke(it: Void) {
        // No-op.
    }

}
