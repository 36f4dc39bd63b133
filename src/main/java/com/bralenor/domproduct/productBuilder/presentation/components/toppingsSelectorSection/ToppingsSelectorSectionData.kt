/*
 * Holds the immutable inputs a toppings selector section renders: offered values, current
 * selections, and available portion and part options.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.Value

/**
 * Both flags default to false, so editing and the add-more-toppings control stay off unless a
 * caller enables them.
 */
data class ToppingsSelectorSectionData(
    val title: String,
    val options: List<Value>,
    val selectedOptions: List<SelectedValueItem>,
    val portions: List<PortionOption>,
    val parts: List<PartOption>,
    val shouldShowAddMoreToppings: Boolean = false,
    val shouldAllowEdit: Boolean = false,
    val inlineEditorId: String = ""
)
