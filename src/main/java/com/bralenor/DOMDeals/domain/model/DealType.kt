/*
 * Enumerates the three deal kinds: regular, loyalty and loyalty deal.
 */
package com.bralenor.domdeals.domain.model

enum class DealType {
    REGULAR,
    LOYALTY,
    LOYALTY_DEAL,
}
