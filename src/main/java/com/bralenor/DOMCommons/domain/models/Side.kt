/*
 * A side whose name, code and quantity are required and whose nutrition is optional.
 */
package com.bralenor.domcommons.domain.models

data class Side(
    val name: String,
    val code: String,
    val quantity: Int,
    val nutrition: Nutrition?,
)
