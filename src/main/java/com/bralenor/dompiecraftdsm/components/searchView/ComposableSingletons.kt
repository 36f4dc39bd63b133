/*
 * Holds shared composable lambdas for the search view. Their AnimatedVisibilityScope receiver lets
 * them be passed as content to animated visibility blocks: one shows the empty-list view and one
 * shows a tinted check icon.
 */
package com.bralenor.dompiecraftdsm.components.searchView

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Because these lambdas are object properties, each is created once and the same instance is
 * reused wherever it is passed.
 */
internal object ComposableSingletons {
    // Shown when the filtered option list is empty
    internal val emptyListContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        EmptyListView()
    }

    // Check mark shown next to the selected option
    internal val selectedOptionIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.dom_check),
            contentDescription = "",
            modifier = Modifier.size(ICON_SIZE).testTag("selectedOptionIcon"),
            tint = DomColor.yellow300,
        )
    }
}
