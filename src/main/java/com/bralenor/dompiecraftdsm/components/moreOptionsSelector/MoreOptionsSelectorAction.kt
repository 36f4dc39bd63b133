/*
 * Wraps the one no-argument callback that the more-options selector runs on click.
 */
package com.bralenor.dompiecraftdsm.components.moreOptionsSelector

data class MoreOptionsSelectorAction(
    val onClick: () -> Unit,
)
