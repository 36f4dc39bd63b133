/*
 * Renders one tappable settings row, with a tinted icon and a single-line title on the left and a
 * fixed chevron on the right. SettingsItemState supplies the icon resource, the title and three
 * test tags. SettingsItemAction supplies the click callback that the whole row triggers.
 */
package com.bralenor.domprofile.presentation.components.settingsItem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.material3.Text

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Shared tag so tests can find the chevron, which is identical in every row.
 */
const val SETTING_ITEM_CHEVRON_ICON_TAG = "settingItemChevronIconTag"

@Composable
fun SettingsItem(
    state: SettingsItemState,
    action: SettingsItemAction
) {
    // clickable is applied before padding, so the touch target and ripple also cover the large
    // padding around the content. The title doubles as the accessibility click label.
    Row(
        modifier = Modifier
            .clickable(
                onClickLabel = state.title,
                role = Role.Button,
                onClick = action.onClick,
            )
            .padding(DomSize.large)
            .fillMaxWidth()
            .testTag(state.toggleTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this group all the width left after the chevron, pushing the chevron to
        // the end edge.
        Row(
            modifier = Modifier.weight(fill = true, weight = 1f),
            horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative and has no content description, since the title is announced
            // instead.
            Image(
                modifier = Modifier
                    .size(DomSize.large)
                    .testTag(state.iconTag),
                painter = painterResource(state.icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = DomColor.extraDarkCool
                )
            )
            // maxLines = 1 keeps long titles on one line, so they cannot make the row taller.
            Text(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = state.title
                }.testTag(state.titleTag),
                text = state.title,
                color = DomColor.text300,
                maxLines = 1,
                style = DomTextStyle.bodyBody1Bold
            )
        }
        // The chevron uses a fixed drawable and a blue tint, whatever the state holds.
        Image(
            modifier = Modifier
                .size(DomSize.large)
                .testTag(SETTING_ITEM_CHEVRON_ICON_TAG),
            painter = painterResource(id = R.drawable.dom_ic_arrow_new),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = DomColor.blue)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SettingsItemPreview() {
    // Sample values and a no-op click for previewing the layout.
    SettingsItem(
        state = SettingsItemState(
            icon = com.bralenor.DOMCommons.R.drawable.dom_ic_notification,
            title = "Title",
            titleTag = "titleTag",
            iconTag = "iconTag",
            toggleTag = "toggleTag"
        ),
        action = SettingsItemAction(
            onClick = { }
        )
    )
}
