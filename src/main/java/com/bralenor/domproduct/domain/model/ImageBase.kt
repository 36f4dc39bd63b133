/*
 * Holds one image's nullable URL as an immutable value.
 */
package com.bralenor.domproduct.domain.model

data class ImageBase(
    val url: String?
)
