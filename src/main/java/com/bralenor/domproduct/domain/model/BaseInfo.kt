/*
 * Describes one option's value, display text, image, tag data and disabled state.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.domain.models.tag.TagData

data class BaseInfo(
    val value: String?,
    val label: String?,
    val upChargePriceLabel: String? = null,
    val image: String?,
    val description: String?,
    val disabled: Boolean?,
    val disabledReason: String?,
    val tagData: TagData?
)
