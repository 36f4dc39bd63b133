/*
 * Bundles top app bar callbacks; each defaults to an empty lambda, so callers override only the
 * ones they use.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation.data

import androidx.compose.runtime.Composable

data class TopAppBarActions(
    val iconsActions: @Composable () -> Unit = {},
    val infoBoxAction: () -> Unit = {},
    val pillsAction: () -> Unit = {},
    val backClicked: () -> Unit = {},
)
