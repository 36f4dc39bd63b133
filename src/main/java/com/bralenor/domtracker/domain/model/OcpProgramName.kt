/*
 * Pairs each program constant with a fixed lowercase string value.
 */
package com.bralenor.domtracker.domain.model

enum class OcpProgramName(val value: String) {
    OCP("ocp"),
    TRACKER_TILE("techtester"),
    TRACKER_TILE_CLAIM("techtesterclaim")
}
