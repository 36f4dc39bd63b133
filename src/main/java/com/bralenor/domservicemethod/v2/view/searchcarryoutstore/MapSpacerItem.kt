/*
 * A spacer whose height is DomSize.mega6 only when the map is not expanded and the keyboard is
 * closed, and DomSize.small otherwise.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.v2.component.DOMKeyboard
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreViewState

internal class MapSpacerItem(
    private val state: SearchCarryoutStoreViewState,
    private val keyBoardState: DOMKeyboard
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // For example, with the map collapsed and the keyboard open the height is small, and it
        // only becomes mega6 once the keyboard closes.
        Spacer(
            a2.e(
                Modifier,
                if (state.isMapExpanded.isFalse() && keyBoardState.isClosed()) DomSize.mega6 else DomSize.small
            )
        )
    }
}
