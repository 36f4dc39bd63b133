/*
 * Groups a section title, an optional description defaulting to null, and its menu options.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection

import com.bralenor.domproduct.domain.model.MenuOption

data class MenuOptionsSectionData(
    val title: String,
    val description: String? = null,
    val options: List<MenuOption>
)
