/*
 * Compile-time string constant for inline upsell code, visible only within this module.
 */
package com.bralenor.domcart.presentation.model

internal object InlineUpsellConstants {
    const val ADD_MORE_ACTION = "ADD_MORE"
}
