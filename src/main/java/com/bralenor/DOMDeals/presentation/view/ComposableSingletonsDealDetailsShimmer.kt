package com.bralenor.domdeals.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bralenor.dompiecraftdsm.components.productCell.ProductCellShimmer

/**
 * Shimmer placeholder for a single product cell.
 *
 * Each of the three items below renders the same product cell shimmer.
 */
@Composable
fun LazyItemScope.ProductCellShimmerItemOne() {
    ProductCellShimmer()
}

/**
 * Kept as a separate function from the first item so each lazy list slot has its own composable,
 * though the output is identical.
 */
@Composable
fun LazyItemScope.ProductCellShimmerItemTwo() {
    ProductCellShimmer()
}

@Composable
fun LazyItemScope.ProductCellShimmerItemThree() {
    ProductCellShimmer()
}
