/*
 * Models a category with a required id, title and image URL, plus optional extras.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domcommons.domain.models.tag.TagData

data class Category(
    val id: String,
    val title: String,
    val imageUrl: String,
    val tileType: String? = "",
    val tagData: TagData? = null,
    val disclaimerMessages: List<DisclaimerDescriptions>?
)
