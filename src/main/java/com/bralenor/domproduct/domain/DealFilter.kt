/*
 * Pairs a deal code with a slot code, both non-null.
 */
package com.bralenor.domproduct.domain

data class DealFilter(
    val dealCode: String,
    val slotCode: String
)
