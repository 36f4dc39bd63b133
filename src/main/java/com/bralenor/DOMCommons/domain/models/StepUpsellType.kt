/*
 * Kinds of step upsell, where MIX_AND_MATCH is the only constant declared.
 */
package com.bralenor.domcommons.domain.models

enum class StepUpsellType {
    MIX_AND_MATCH,
}
