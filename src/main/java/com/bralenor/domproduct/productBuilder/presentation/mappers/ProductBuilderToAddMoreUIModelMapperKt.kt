/*
 * Id of the portion and part entry that the add-more mapper removes.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

internal const val NONE_OPTION_ID = "NONE"
