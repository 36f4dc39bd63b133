/*
 * Describes how a campaign shows; nothing here keeps totalAvailableEntries equal to the list size.
 */
package com.bralenor.bandjumper.model

data class DisplayAttributes(
    val displayType: String?,
    val totalAvailableEntries: Int?,
    val displayEntries: List<DisplayEntry>?
)
