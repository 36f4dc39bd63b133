/*
 * Holds the callbacks for the add-more-toppings bottom sheet: dismissal, and confirmation with the
 * chosen values grouped by product builder option.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions

class AddMoreToppingsBottomSheetAction(
    val onDismissed: () -> Unit = {},
    val onConfirmToppingsClicked: (List<Pair<ProductBuilderOptions, List<SelectedValueItem>>>) -> Unit = {},
)
