/*
 * Ties a component's optional id and name to its optional sm image size.
 */
package com.bralenor.domdeals.presentation.uiModel

data class ComponentImagesConfigUIModel(
    val componentId: String? = null,
    val componentName: String? = null,
    val sm: ComponentImageSizeUIModel? = null,
)
