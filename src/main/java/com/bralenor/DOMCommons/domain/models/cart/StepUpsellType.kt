/*
 * Kinds of step upsell; MIX_AND_MATCH is the only constant.
 */
package com.bralenor.domcommons.domain.models.cart

enum class StepUpsellType {
    MIX_AND_MATCH
}
