/*
 * Pairs a nullable option key with a selected value item that is always present.
 */
package com.bralenor.domcommons.data.builder.models

data class SelectedValue(
    val option: String?,
    val value: SelectedValueItem,
)
