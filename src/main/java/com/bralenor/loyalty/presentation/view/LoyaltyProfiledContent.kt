package com.bralenor.loyalty.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Lazy list item that adds spacing only, for the profiled layout.
 */
@Composable
fun LazyItemScope.renderProfiledItem() {
    // Draws nothing; its top padding alone reserves DomSize.mega8 of vertical space.
    Spacer(
        modifier = Modifier.padding(
            top = DomSize.mega8
        )
    )
}
