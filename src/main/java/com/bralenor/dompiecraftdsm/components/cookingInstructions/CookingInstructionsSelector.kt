/*
 * Adapts the selector's own data, state and action holders into ExpandableColumn's holders and
 * passes the caller's content through as the body. The selector keeps no state of its own. The two
 * parameterless functions render it with a fixed label and empty content, one collapsed and one
 * expanded.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumn
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnAction
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnData
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnState

/**
 * Expansion is an input here, not internal state, so whatever supplies state and action decides
 * when shouldExpand changes.
 */
@Composable
fun CookingInstructionsSelector(
    data: CookingInstructionsSelectorData,
    state: CookingInstructionsSelectorState,
    action: CookingInstructionsSelectorAction,
    expandedContent: @Composable ColumnScope.() -> Unit
) {
    // Builds new ExpandableColumn holders on every call by copying single fields, so shouldExpand
    // = true becomes ExpandableColumnState(true).
    ExpandableColumn(
        data = ExpandableColumnData(data.label),
        state = ExpandableColumnState(state.shouldExpand),
        action = ExpandableColumnAction(action.onClick),
        contentScope = {
            // Lays the expanded content out in a full-width column
            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                // The content runs in this Column's ColumnScope, so its children stack from the
                // top and align to the start.
                expandedContent()
            }
        }
    )
}

/**
 * Renders with shouldExpand = false and an empty content lambda.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun CookingInstructionsSelectorCollapsedPreview() {
    val data = CookingInstructionsSelectorData(label = "Column Label")
    val state = CookingInstructionsSelectorState(shouldExpand = false)
    // remember keeps one no-op lambda across recompositions, so onClick stays the same instance.
    val onClick: () -> Unit = remember { {} }
    val action = CookingInstructionsSelectorAction(onClick = onClick)
    CookingInstructionsSelector(
        data,
        state,
        action,
        expandedContent = {
        }
    )
}

/**
 * Differs from the collapsed variant only in shouldExpand = true.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun CookingInstructionsSelectorExpandedPreview() {
    val data = CookingInstructionsSelectorData(label = "Column Label")
    val state = CookingInstructionsSelectorState(shouldExpand = true)
    val onClick: () -> Unit = remember { {} }
    val action = CookingInstructionsSelectorAction(onClick = onClick)
    CookingInstructionsSelector(
        data,
        state,
        action,
        expandedContent = {
        }
    )
}
