/*
 * Three targeted-offer kinds, FLOW, CLAIM and ERRORS, with no data attached.
 */
package com.bralenor.targetoffers.model

enum class TargetOfferTypes {
    FLOW,
    CLAIM,
    ERRORS
}
