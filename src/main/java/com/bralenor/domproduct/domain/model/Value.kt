/*
 * Immutable holder for one product value, pairing nullable text and image fields with optional
 * lists, disclaimer icons and tag data in both domain and UI forms.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

data class Value(
    val label: String?,
    val description: String?,
    val image: String?,
    val value: String?,
    val portions: List<String>? = null,
    val parts: List<String>? = null,
    val isHidden: Boolean? = false,
    val disclaimerIcons: List<DisclaimerIcon>? = null,
    val tags: TagData? = null,
    val tagDataUI: TagDataUI? = null,
)
