/*
 * Draws a builder's inline editor as one row: portion choices fill the left and part choices sit
 * to the right, with a divider between them only when both groups are on screen.
 * BuilderInlineEditor emits nothing unless state.visible is true. Otherwise it passes each list
 * and its selected id to PortionOptions and PartOptions, which turn every entry into an atom
 * marked selected when its id equals the selected id. A tap sends that option's id back up through
 * the optional action. The divider reuses shouldShowPortionOptions and shouldShowPartOptions, so
 * its visibility always follows the two groups.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOption
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionAction
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionData
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionState
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderInlinePortionOption
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderPortionOptionAction
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderPortionOptionData
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderPortionOptionState
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorAction
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorState
import com.bralenor.dompiecraftdsm.extensions.isGraterThanOrEqual
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Part options need two or more entries to appear, while portions need only one. A list holding a
 * single part therefore hides both the part group and the divider.
 */
private const val MIN_PARTS_TO_SHOW = 2

/**
 * Every option in a group carries the same tag, so tests find them as a set of nodes and can check
 * their count.
 */
const val BUILDER_INLINE_EDITOR_PORTION_OPTION_TAG = "inlineEditorPortionOption"
const val BUILDER_INLINE_EDITOR_DIVIDER_TAG = "inlineEditorDivider"
const val BUILDER_INLINE_EDITOR_PART_OPTION_TAG = "inlineEditorPartOption"
const val BUILDER_INLINE_EDITOR_COLUMN_TAG = "inlineEditorColumn"

@Composable
fun BuilderInlineEditor(
    modifier: Modifier = Modifier,
    data: BuilderInlineEditorData,
    state: InlineEditorState = InlineEditorState(),
    action: InlineEditorAction? = null,
) {
    // When state.visible is false nothing is composed at all, so none of the tagged nodes below
    // exist in the tree.
    if (state.visible) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .testTag(BUILDER_INLINE_EDITOR_COLUMN_TAG)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.Mega1)
                    .padding(horizontal = DomSize.XSmall),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall)
            ) {
                // Only the portion group gets weight(1f), because Modifier.weight is available
                // inside RowScope. It takes whatever width the divider and the part group leave
                // after they are measured.
                PortionOptions(
                    data.builderInlineEditorPortionOptions,
                    data.selectedPortionOption,
                    data.titleDescription,
                    { action?.onPortionSelected?.invoke(it) },
                    Modifier.weight(1f),
                )

                OptionsDivider(data)

                PartOptions(
                    list = data.builderInlineEditorPartOptions,
                    selectedOption = data.selectedPartOption,
                    titleDescription = data.titleDescription,
                    onSelect = { action?.onPartSelected?.invoke(it) },
                )
            }
        }
    }
}

@Composable
private fun OptionsDivider(data: BuilderInlineEditorData) {
    // The divider is visible only when both groups are. For example, three portions with one part
    // shows the portions but no parts and no divider.
    AnimatedVisibility(
        visible = shouldShowPortionOptions(data.builderInlineEditorPortionOptions) &&
            shouldShowPartOptions(data.builderInlineEditorPartOptions)
    ) {
        DomDivider(Modifier.testTag(BUILDER_INLINE_EDITOR_DIVIDER_TAG))
    }
}

@Composable
private fun PartOptions(
    list: List<BuilderInlineEditorPartOption>?,
    selectedOption: String?,
    titleDescription: String?,
    onSelect: (String) -> Unit,
) {
    // With fewer than MIN_PARTS_TO_SHOW entries the whole group animates out, including its
    // centring Box.
    AnimatedVisibility(visible = shouldShowPartOptions(list)) {
        Box(contentAlignment = Alignment.Center) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall, Alignment.CenterHorizontally),
            ) {
                // The safe call is needed because the parameter is nullable, even though a visible
                // group implies a list.
                list?.forEachIndexed { index, inlineEditorPartOption ->
                    BuilderInlinePartOption(
                        modifier = Modifier.testTag(BUILDER_INLINE_EDITOR_PART_OPTION_TAG),
                        data = BuilderInlinePartOptionData(
                            id = inlineEditorPartOption.id,
                            iconRes = inlineEditorPartOption.icon.drawableResource,
                            label = inlineEditorPartOption.label ?: "",
                            titleDescription = titleDescription.orEmpty(),
                            positionDescription = getPositionDescription(index, list.size)
                        ),
                        state = BuilderInlinePartOptionState(
                            isSelected = inlineEditorPartOption.id == selectedOption
                        ),
                        action = BuilderInlinePartOptionAction(
                            onClick = onSelect
                        )
                    )
                }
            }
        }
    }
}

@Composable
private fun PortionOptions(
    list: List<BuilderInlineEditorPortionOption>?,
    selectedOption: String?,
    titleDescription: String?,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {
    AnimatedVisibility(
        modifier = modifier,
        visible = shouldShowPortionOptions(list),
    ) {
        // fillMaxWidth combined with weight(1f) on every option splits the row equally. For
        // example, three portions each get a third of the width, minus the Tiny gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DomSize.Tiny),
        ) {
            list?.forEachIndexed { index, inlineEditorPortionOption ->
                BuilderInlinePortionOption(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(BUILDER_INLINE_EDITOR_PORTION_OPTION_TAG),
                    data = BuilderPortionOptionData(
                        inlineEditorPortionOption.id,
                        inlineEditorPortionOption.label,
                        titleDescription.orEmpty(),
                        getPositionDescription(index, list.size),
                    ),
                    state = BuilderPortionOptionState(
                        isSelected = inlineEditorPortionOption.id == selectedOption
                    ),
                    action = BuilderPortionOptionAction(
                        onClick = onSelect
                    )
                )
            }
        }
    }
}

@Composable
private fun getPositionDescription(
    index: Int,
    listSize: Int,
) = cmsString(key = DOMCMSEnumKeys.ONE_OF_ANOTHER, args = arrayOf(index + 1, listSize))

/**
 * Compares the list against MIN_PARTS_TO_SHOW through the isGraterThanOrEqual extension. Both
 * PartOptions and OptionsDivider use it, so changing the threshold moves them together.
 */
private fun shouldShowPartOptions(
    builderInlineEditorPartOptions: List<BuilderInlineEditorPartOption>?
) = builderInlineEditorPartOptions.isGraterThanOrEqual(MIN_PARTS_TO_SHOW)

/**
 * Portions appear as soon as the list passes isNotNullOrEmpty, so a single portion is enough to
 * show this group.
 */
private fun shouldShowPortionOptions(builderInlineEditorPortionOptions: List<BuilderInlineEditorPortionOption>?) =
    builderInlineEditorPortionOptions.isNotNullOrEmpty()

@ExcludeFromJacocoGeneratedReport
@DomPreviewTheme
@Composable
private fun InlineEditorFullPreview() {
    // The preview passes no state or action, so it uses the default InlineEditorState and taps do
    // nothing. Selecting id "2" in both groups highlights the middle option of each.
    BuilderInlineEditor(
        data = BuilderInlineEditorData(
            builderInlineEditorPortionOptions = builderInlineEditorPortionOptions,
            selectedPortionOption = "2",
            builderInlineEditorPartOptions = builderInlineEditorPartOptions,
            selectedPartOption = "2",
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@DomPreviewTheme
@Composable
private fun InlineEditorOnlyPortionPreview() {
    // An empty part list hides the part group, and with it the divider, leaving the three portions
    // across the full width.
    BuilderInlineEditor(
        data = BuilderInlineEditorData(
            builderInlineEditorPortionOptions = builderInlineEditorPortionOptions,
            selectedPortionOption = "2",
            builderInlineEditorPartOptions = emptyList(),
            selectedPartOption = null,
        ),
    )
}

/**
 * Sample data shared by both previews. The ids are plain strings and are matched by equality
 * against selectedPortionOption and selectedPartOption.
 */
private val builderInlineEditorPortionOptions = listOf(
    BuilderInlineEditorPortionOption(id = "1", label = "Light"),
    BuilderInlineEditorPortionOption(id = "2", label = "Normal"),
    BuilderInlineEditorPortionOption(id = "3", label = "Extra")
)

/**
 * Each part pairs its label with a BuilderInlinePartIcon, whose drawableResource becomes the
 * atom's icon.
 */
private val builderInlineEditorPartOptions = listOf(
    BuilderInlineEditorPartOption(id = "1", label = "Left", icon = BuilderInlinePartIcon.Left),
    BuilderInlineEditorPartOption(id = "2", label = "Whole", icon = BuilderInlinePartIcon.Whole),
    BuilderInlineEditorPartOption(id = "3", label = "Right", icon = BuilderInlinePartIcon.Right),
)
