/*
 * Inserts a single spacer item into a lazy list, sized from design tokens.
 */
package com.bralenor.domservicemethod.view.confirmdeliveryaddress

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Each call adds one separate item; padding comes before heightIn, so the large bottom gap sits
 * outside the minimal-to-mega3 height bounds.
 */
private fun LazyListScope.renderSpacerItem() {
    item {
        Spacer(
            modifier = Modifier
                .padding(
                    bottom = DomSize.large,
                )
                .heightIn(
                    min = DomSize.minimal,
                    max = DomSize.mega3,
                ),
        )
    }
}
