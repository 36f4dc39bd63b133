/*
 * Adds cart opt-in rows to a lazy list. Each row is drawn by OptInCell, and its callback goes to
 * actionState.onSwitchToggle. In upsell state, a narrow divider comes before each row. The private
 * preview shows four copies of one sample opt-in.
 */
package com.bralenor.domcart.presentation.view.optin

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcart.presentation.actions.OptInsActionState
import com.bralenor.domcart.presentation.state.OptInsState
import com.bralenor.domcart.presentation.view.Divider
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun DividerFor(show: Boolean) {
    // With show false nothing is drawn.
    if (!show) return
    Divider(modifier = Modifier
        .width(DomSize.large))
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun OptInsPreview() {
    val optIn = CartOptIn(
        "FORKS",
        "Do you want a fork with your order?",
        false,
        "Yes, please include a fork",
        "One per eligible item.",
        ""
    )
    LazyColumn {
        optIns(
            OptInsState(listOf(optIn, optIn, optIn, optIn)),
            OptInsActionState {_,_->},
        )
    }
}

fun LazyListScope.optIns(
    state: OptInsState,
    actionState: OptInsActionState,
) {
    // A null or empty list adds nothing at all, not even the trailing empty item.
    state.optIns?.takeIf{it.isNotEmpty()}?.let {
        // Keys join type and position, for example "FORKS-0" to "FORKS-3" in the preview, so
        // repeated types still get the unique keys lazy lists require.
        itemsIndexed(
            items = it,
            key = { index, cartOptIn -> "${cartOptIn.type}-$index" }
        ) { index, optIn ->
            DividerFor(state.isUpsell)
            OptInCell(
                optIn,
                index
            ) {
                actionState.onSwitchToggle(optIn, it)
            }
        }

        // One blank entry follows the last row.
        item { }
    }
}
