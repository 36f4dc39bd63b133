/*
 * Pairs a side option's name with its quantity, and either may be null.
 */
package com.bralenor.domcommons.domain.models

data class SideOption(
    val name: String?,
    val quantity: Int?,
)
