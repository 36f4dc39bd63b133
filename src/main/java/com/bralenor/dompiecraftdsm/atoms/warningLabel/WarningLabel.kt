/*
 * Draws a yellow icon stacked above a yellow text label and presents the pair to accessibility as
 * one polite live region. The Column merges its children's semantics and is a traversal group, the
 * icon is hidden from accessibility, and the text's content description is set to the label. The
 * test tags are the tag constants with the caller's testTagDefinition appended.
 */
package com.bralenor.dompiecraftdsm.atoms.warningLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The integer is appended by string concatenation, so WARNING_LABEL with testTagDefinition 2
 * becomes "errorLabel2", which lets several labels on one screen be told apart.
 */
const val WARNING_LABEL = "errorLabel"
const val WARNING_LABEL_ICON = "errorLabelIcon"
const val WARNING_LABEL_TITLE = "errorLabelTitle"

/**
 * Converted with .dp where it is used, giving a 16 dp square icon.
 */
val ICON_SIZE = 16f

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ErrorLabelPreview() {
    val state = WarningLabelState(
        label = "Warning Label supportive"
    )

    // Uses the state's default icon and the unsuffixed tags, ending in 0.
    WarningLabel(state = state, testTagDefinition = 0)
}

/**
 * Shows a warning icon above a supportive text.
 */
@Composable
fun WarningLabel(
    modifier: Modifier = Modifier,
    state: WarningLabelState,
    testTagDefinition: Int = 0
) = Column(
    modifier = modifier.testTag(WARNING_LABEL + testTagDefinition)
        .semantics(
            mergeDescendants = true,
            properties = ::applyContainerSemantics,
        ),
    verticalArrangement = Arrangement.spacedBy(DomSize.tiny)
) {
    // Hidden from accessibility, so the merged node announces only the label text.
    Icon(
        painter = painterResource(id = state.icon),
        contentDescription = "",
        modifier = Modifier.size(ICON_SIZE.dp).testTag(WARNING_LABEL_ICON + testTagDefinition)
            .semantics(
                mergeDescendants = false,
                properties = ::applyHiddenSemantics
            ),
        tint = DomColor.yellow300,
    )
    // The content description is set explicitly from state.label, so the merged node carries the
    // label even though the icon contributes nothing.
    Text(
        text = state.label,
        modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = state::applyLabelTextSemantics
            ).testTag(WARNING_LABEL_TITLE + testTagDefinition),
        style = DomTextStyle.labelLabel5,
        color = DomColor.yellow300,
    )
}

/**
 * A polite live region lets accessibility services announce changed content without interrupting,
 * and the traversal group keeps icon and text together in reading order.
 */
private fun applyContainerSemantics(description: SemanticsPropertyReceiver) {
    description.liveRegion = LiveRegionMode.Polite
    description.isTraversalGroup = true
}

/**
 * Written as an extension on the state so the bound reference state::applyLabelTextSemantics can
 * read label.
 */
private fun WarningLabelState.applyLabelTextSemantics(description: SemanticsPropertyReceiver) {
    description.contentDescription = label
}

private fun applyHiddenSemantics(description: SemanticsPropertyReceiver) {
    description.hideFromAccessibility()
}
