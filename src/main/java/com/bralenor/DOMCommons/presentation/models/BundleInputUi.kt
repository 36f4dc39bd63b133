/*
 * Pairs a deal code with a list of product strings as immutable input.
 */
package com.bralenor.domcommons.presentation.models

data class BundleInputUi(
    val dealCode: String,
    val products: List<String>
)
