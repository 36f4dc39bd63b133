/*
 * Supplies a lazy-list item that shows the allergen disclosure, styled with a body text style and
 * its bold variant.
 */
package com.bralenor.domproduct.productBuilder.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosure
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@Composable
internal fun LazyItemScope.itemContent() {
    // The arguments are positional, so their order decides which parameter gets each style.
    AllergenDisclosure(
        DomTextStyle.bodyBody2,
        DomTextStyle.bodyBody2Bold,
    )
}
