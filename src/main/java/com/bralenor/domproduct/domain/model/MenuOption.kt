/*
 * Describes one menu choice with display text, an image, tag data and a value.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

/**
 * componentImagesConfig has a default but value after it does not, so callers who skip it must use
 * named arguments.
 */
@ExcludeFromJacocoGeneratedReport
data class MenuOption(
    val label: String?,
    val description: String?,
    val image: String?,
    val componentImagesConfig: ComponentImagesConfigFragment? = null,
    val value: String?,
    val tags: TagData?
)
