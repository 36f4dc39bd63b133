package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.domain.models.tag.TagData

/**
 * One crust (base) the product builder offers; upChargeLabel is set only while price transparency
 * is on.
 */
data class BaseInfo(
    val value: String?,
    val label: String?,
    val upChargeLabel: String?,
    val image: String?,
    val description: String?,
    val disabled: Boolean?,
    val disabledReason: String?,
    val tagInfo: TagData?
)
