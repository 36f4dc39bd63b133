/*
 * Bundles the custom-tip callbacks into one value; the validator's Boolean result decides whether
 * proceeding is allowed.
 */
package com.bralenor.domcheckout.presentation.state


data class TipActionState(
    val clearCustomTipInput: () -> Unit,
    val onCustomTipChanged: (String) -> Unit,
    val onCustomTipFocused: () -> Unit,
    val validateCustomInputBeforeProceeding: (String?) -> Boolean
)
