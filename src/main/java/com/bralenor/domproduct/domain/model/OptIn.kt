/*
 * Holds an opt-in's type, heading and yes and no texts, all non-null strings.
 */
package com.bralenor.domproduct.domain.model

data class OptIn(val type: String, val heading: String, val yes: String, val no: String)
