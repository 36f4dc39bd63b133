/*
 * Pairs a version string with an optional LDVariation value, which may be null.
 */
package com.bralenor.config.model

import com.bralenor.config.LDVariation

data class VersionLDToken(
        val version: String,
        val token: LDVariation?
)
