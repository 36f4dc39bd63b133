/*
 * Holds a shared grid-item composable that ignores its Int argument and always draws
 * ProductListShimmer.
 */
package com.bralenor.domproduct.presentation.sections.product

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
object ComposableSingletonsProductListSectionKt {

    internal val productListShimmerItem: @Composable LazyGridItemScope.(Int) -> Unit = {
        ProductListShimmer()
    }
}
