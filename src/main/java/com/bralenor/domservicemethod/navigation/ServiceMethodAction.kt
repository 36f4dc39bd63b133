package com.bralenor.domservicemethod.navigation

/**
 * Represents actions related to updating the top bar, blocking iteration,
 * and overriding pop-back behavior.
 *
 * This data class encapsulates callbacks for the following actions:
 * - Update the UI data of the Top bar.
 * - Overriding the pop-back action.
 * - Blocking iteration.
 *
 * @param updateTopBarData Callback to update the UI data of the top bar.
 * @param overridePopBack Callback to override the pop-back action.
 * @param blockIteration Callback to block iteration.
 */
data class ServiceMethodAction(
    val updateTopBarData: (Any) -> Unit,
    val overridePopBack: (() -> Unit) -> Unit,
    val blockIteration: (Boolean) -> Unit
)
