/*
 * Wraps a single code that DealDetails holds, possibly null, as its dealPopupUpsell.
 */
package com.bralenor.domcommons.domain.models.deal

data class DealPopupUpsell(
    val code: String
)
