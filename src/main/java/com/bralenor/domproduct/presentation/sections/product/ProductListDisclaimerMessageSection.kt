/*
 * Adds at most one full-width item to a lazy product grid, and only when the list has loaded
 * successfully and carries disclaimer messages. That item stacks every message's markdown
 * description as a warning below a large spacer. Initial, loading and error states add nothing to
 * the grid.
 */
package com.bralenor.domproduct.presentation.sections.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bralenor.domcommons.presentation.DisclaimerWarningMessage
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.presentation.states.product.ProductListState

fun LazyGridScope.productListDisclaimerMessageSection(state: ProductListState) {
    when (state) {
        ProductListState.Initial, ProductListState.Loading -> Unit
        is ProductListState.Success -> {

            // A null or empty list adds no item, so the grid never gets a blank full-width row.
            if (!state.disclaimerMessages.isNullOrEmpty()) {
                // maxLineSpan makes the single item span every column, so all messages share one
                // row instead of becoming one grid cell each.
                item(span = {
                    GridItemSpan(maxLineSpan)
                }) {
                    state.disclaimerMessages?.forEach {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Bottom padding on an empty spacer gives DomSize.large of space above
                            // each message, including the first.
                            Spacer(modifier = Modifier.padding(bottom = DomSize.large))
                            DisclaimerWarningMessage(it.descriptionMD)
                        }
                    }
                }
            }
        }
        ProductListState.Error -> Unit
    }
}
