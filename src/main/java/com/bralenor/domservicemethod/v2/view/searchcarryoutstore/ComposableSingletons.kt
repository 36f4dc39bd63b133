package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared item lambda, so every use reuses the same instance.
 */
internal object `ComposableSingletons$SearchCarryoutStoreViewKt` {

    // Lazy list item that shows the loading placeholder
    internal val lambda: @Composable LazyItemScope.() -> Unit = {
        SearchCarryoutStoreViewLoading()
    }
}
