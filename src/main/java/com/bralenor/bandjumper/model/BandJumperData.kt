/*
 * Pairs required id and type strings with one non-null attributes object.
 */
package com.bralenor.bandjumper.model

data class BandJumperData(
    val id: String,
    val type : String,
    val attributes: BandJumperAttr
)
