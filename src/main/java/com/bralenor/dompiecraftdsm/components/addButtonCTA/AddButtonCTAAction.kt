/*
 * Holds the tap callback that AddButtonCTA invokes; by default it does nothing.
 */
package com.bralenor.dompiecraftdsm.components.addButtonCTA

data class AddButtonCTAAction(
    val onClick: () -> Unit = {},
)
