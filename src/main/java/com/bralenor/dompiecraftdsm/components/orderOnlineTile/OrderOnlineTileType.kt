/*
 * Four tile states, formed by crossing whether the user is profiled with whether a location is
 * known.
 */
package com.bralenor.dompiecraftdsm.components.orderOnlineTile

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class OrderOnlineTileType {
    NOT_PROFILED_LOCATED,
    NOT_PROFILED_NOT_LOCATED,
    PROFILED_LOCATED,
    PROFILED_NOT_LOCATED
}
