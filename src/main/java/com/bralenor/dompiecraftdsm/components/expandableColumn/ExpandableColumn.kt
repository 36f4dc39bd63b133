/*
 * Renders a card whose header shows and requests expansion while a body column animates in and out
 * below it. The component holds no state itself: the caller supplies isExpanded through
 * ExpandableColumnState and must flip it inside ExpandableColumnAction.onClick, or header clicks
 * change nothing. Header and body read the same flag, so they cannot disagree.
 */
package com.bralenor.dompiecraftdsm.components.expandableColumn

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.ElevatedCard
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeader
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeaderAction
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeaderState

@Composable
fun ExpandableColumn(
    data: ExpandableColumnData,
    state: ExpandableColumnState,
    action: ExpandableColumnAction,
    contentScope: @Composable (ColumnScope) -> Unit,
) {
    ElevatedCard {
        // The header gets its own state and action types built from the column's; the click
        // wrapper is remembered per action, and as ExpandableColumnAction is a data class, a new
        // instance holding the same lambda keeps the wrapper.
        ExpandableColumnHeader(
            data.label,
            state = ExpandableColumnHeaderState(isExpanded = state.isExpanded),
            action = ExpandableColumnHeaderAction(
                onClick = remember(action) { { action.onClick() } }
            )
        )
        // When isExpanded turns false the body fades and shrinks, then leaves composition, so
        // state remembered inside contentScope is lost.
        AnimatedVisibility(
            visible = state.isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column {
                // The ColumnScope receiver is passed explicitly so callers can use column-only
                // modifiers.
                contentScope(this)
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
internal fun ExpandableColumnCollapsedPreview() {
    // Both previews pass empty content, so only the header differs between them.
    ExpandableColumn(
        ExpandableColumnData(
            label = "Label",
        ),
        ExpandableColumnState(
            isExpanded = false,
        ),
        action = ExpandableColumnAction(
            onClick = remember { { } }
        )
    ) {

    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
internal fun ExpandableColumnExpandedPreview() {
    ExpandableColumn(
        ExpandableColumnData(
            label = "Label",
        ),
        ExpandableColumnState(
            isExpanded = true,
        ),
        action = ExpandableColumnAction(
            onClick = remember { { } }
        )
    ) {

    }
}
