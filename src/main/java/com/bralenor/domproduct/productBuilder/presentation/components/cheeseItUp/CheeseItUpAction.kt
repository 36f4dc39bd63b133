package com.bralenor.domproduct.productBuilder.presentation.components.cheeseItUp

/**
 * A data class representing the actions that can be taken from the "Cheese It Up" bottom sheet.
 *
 * @property onDismissBottomSheet A lambda function that is executed to dismiss the bottom sheet.
 */
data class CheeseItUpAction(
    val onDismissBottomSheet: () -> Unit,
    val denyAction: () -> Unit,
    val acceptAction: () -> Unit,
)
