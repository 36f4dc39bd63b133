/*
 * Defines a private composable, callable only inside a lazy list item, that adds a vertical gap
 * the size of the extra-large design token.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
private fun LazyItemScope.topSpacerItem() {
    // The spacer has no size of its own, so its height comes only from the top padding.
    Spacer(
        modifier = Modifier.padding(top = DomSize.XLarge)
    )
}
