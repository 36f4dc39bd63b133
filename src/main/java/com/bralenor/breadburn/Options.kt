/*
 * Describes one offer's settings: enablement, priority, promotion code, and variant and
 * orchestrated codes.
 */
package com.bralenor.breadburn

class Options(
    val abTest: String?,
    val enabled: Boolean,
    val orchestratedOffers: List<String>,
    val priority: Int,
    val promotionCode: String,
    val returning: Boolean,
    val variantCodes: List<String>
)
