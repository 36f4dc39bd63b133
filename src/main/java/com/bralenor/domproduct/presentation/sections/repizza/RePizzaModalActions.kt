/*
 * Bundles the re-pizza modal's two click callbacks, each defaulting to a no-op.
 */
package com.bralenor.domproduct.presentation.sections.repizza

data class RePizzaModalActions(
    val onRecentPizzasClick:() -> Unit = {},
    val onStartFromScratchClick: () -> Unit = {}
)
