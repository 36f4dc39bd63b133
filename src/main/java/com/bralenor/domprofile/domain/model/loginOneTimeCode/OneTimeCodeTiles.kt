/*
 * Domain model that wraps a nullable string of one-time-code tiles.
 */
package com.bralenor.domprofile.domain.model.loginOneTimeCode

data class OneTimeCodeTiles(
    val oneTimeCodeTiles: String?,
)
