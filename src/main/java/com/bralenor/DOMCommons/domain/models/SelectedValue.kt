/*
 * Pairs a possibly null option name with its chosen item.
 */
package com.bralenor.domcommons.domain.models

/**
 * Only value is required to be non-null.
 */
data class SelectedValue(
    val option: String?,
    val value: SelectedValueItem
)
