/*
 * Display content for one sides option group, identified by id, listing its available values and
 * the items already selected.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value

data class SidesOptionSelectorSectionData(
    val id: String,
    val title: String,
    val description: String? = null,
    val options: List<Value>,
    val selected: List<SelectedValueItem>,
)
