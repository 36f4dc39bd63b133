/*
 * Adds a composable extension on h2 that renders one fixed text.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells

import androidx.compose.foundation.layout.h2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun h2.cellsContent() {
  // Default Text styling applies, since no modifier or style is passed.
  Text("Cells content")
}
