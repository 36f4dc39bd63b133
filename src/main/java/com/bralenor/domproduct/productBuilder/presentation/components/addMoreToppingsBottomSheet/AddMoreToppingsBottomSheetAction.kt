package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet

/**
 * Both callbacks default to no-ops, so callers set only what they handle.
 */
class AddMoreToppingsBottomSheetAction(
    val onDismissed: () -> Unit = {},
    val onConfirmToppingsClicked: (List<UpdatedProduct<*>>) -> Unit = {},
)
