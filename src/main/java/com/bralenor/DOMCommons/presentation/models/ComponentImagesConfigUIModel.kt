/*
 * Data class with a nullable component id, name and sm image-size model, each defaulting to null.
 */
package com.bralenor.domcommons.presentation.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ComponentImagesConfigUIModel(
    val componentId: String? = null,
    val componentName: String? = null,
    val sm: ComponentImageSizeUIModel? = null,
)
