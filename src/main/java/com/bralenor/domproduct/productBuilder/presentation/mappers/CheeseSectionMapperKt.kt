/*
 * Shared list index that the cheese mapper reads for its default part and portion.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

internal const val DEFAULT_PART_PORTION = 1
