/*
 * Wraps one nullable label; as a data class it gets value equality and copy.
 */
package com.bralenor.domproduct.domain.model

data class Base(
    val label: String?
)
