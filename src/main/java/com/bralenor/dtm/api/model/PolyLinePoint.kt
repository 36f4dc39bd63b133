/*
 * Wraps the polyline points value as a single nullable string.
 */
package com.bralenor.dtm.api.model

data class PolyLinePoint(
    val points: String?
)
