package com.bralenor.domcommons.utils

import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty

/**
 * Transforms this collection of [DisclaimerIcon] objects into a collection of their corresponding IDs.
 * Returns null if the collection is null or empty.
 */
fun disclaimerOptionsToStringList(disclaimerOptions: List<DisclaimerIcon>?): List<String>? =
    if (disclaimerOptions.isNotNullOrEmpty()) {
        // The cast throws if an id is not a String, so the mapped ids must already be Strings.
        disclaimerOptions?.map { it.id as String }
    } else {
        null
    }

@JvmName("disclaimerIconsToStringList")
fun List<DisclaimerIcon>?.disclaimerOptionsToStringList(): List<String>? = disclaimerOptionsToStringList(this)
