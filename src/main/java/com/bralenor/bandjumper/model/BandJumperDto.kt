/*
 * Top-level holder whose only field, data, is null when not given.
 */
package com.bralenor.bandjumper.model

data class BandJumperDto(
    val data: BandJumperData? = null
)
