/*
 * Summarizes an item; every field may be null, so check each.
 */
package com.bralenor.domcommons.domain.models

data class ItemSummary(
    val name: String?,
    val items: List<String>?,
    val quantity: Int?,
    val sideOption: List<SideOption>?
)
