/*
 * Defines a lazy-grid item that renders only empty vertical space in the product list.
 */
package com.bralenor.domproduct.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Spacer that keeps the last grid items clear of the category navigation bar.
 */
@Composable
fun LazyGridItemScope.categorySpacerItem() {
    // The height is the navigation bar height minus DomSize.regular, and the test tag lets UI
    // tests locate this spacer.
    Spacer(
        modifier = Modifier
            .height(DpzConstants.NAVIGATION_BAR_HEIGHT.minus(DomSize.regular))
            .testTag("categoryNavigationBarSpacer"),
    )
}
