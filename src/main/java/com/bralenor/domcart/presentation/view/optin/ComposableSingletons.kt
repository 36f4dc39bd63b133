/*
 * Keeps one shared lazy-list item lambda so that list screens reuse the same spacer item.
 */
package com.bralenor.domcart.presentation.view.optin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.tokens.DomSize

/** Lazy list item holding a spacer of the regular size token */
@Suppress("ktlint:standard:function-naming", "ObjectPropertyNaming")
internal object ComposableSingletons {
    /**
     * Built once when the object is first used, and it must run inside a lazy list item because it
     * needs a LazyItemScope receiver.
     */
    internal val regularSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(DomSize.regular))
    }
}
