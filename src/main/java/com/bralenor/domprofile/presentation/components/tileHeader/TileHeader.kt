/*
 * Draws a profile header: a subtitle above a one-line title, an optional sign-out button beside
 * them, and a thin divider underneath. Everything shown comes from TileHeaderState. The only
 * outgoing event is the sign-out click, which goes to TileHeaderAction.onSignOutClick. The private
 * functions above TileHeader call it with sample long and short names, with and without the
 * button. The tag constants let UI tests locate the button, subtitle and title nodes.
 */
package com.bralenor.domprofile.presentation.components.tileHeader

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Attached via testTag to the sign-out button, subtitle and title, so renaming any of these breaks
 * tests that look nodes up by tag.
 */
const val TILE_HEADER_LOGOUT_TAG = "tileHeaderLogOut"
const val TILE_HEADER_SUBTITLE_TAG = "tileHeaderSubtitle"
const val TILE_HEADER_TITLE_TAG = "tileHeaderTitle"

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BigNameNoLogout() {
    // The long title exercises the single-line ellipsis in ProfileTitle.
    TileHeader(
        state = TileHeaderState(title = "MORGAN-MORGAN-MORGAN T.", subtitle = "Profile"),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BigNameWithLogout() {
    TileHeader(
        state = TileHeaderState(
            title = "MORGAN-MORGAN-MORGAN T.",
            subtitle = "Profile",
            shouldShowLogoutButton = true,
        ),
    )
}

@Composable
private fun RegulaSizeNameNoLogoutButton() {
    TileHeader(
        state = TileHeaderState(title = "Profile", subtitle = "MORGAN T."),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable private fun RegulaSizeNameWithLogoutButton() {
    TileHeader(
        state = TileHeaderState(title = "Profile", subtitle = "MORGAN T.", shouldShowLogoutButton = true),
    )
}

@Composable
fun TileHeader(state: TileHeaderState, action: TileHeaderAction = TileHeaderAction()) {
    Column(
        modifier = Modifier
            .background(color = DomColor.regularSecondaryBackground, shape = RectangleShape)
            .fillMaxWidth(1f)
            .semantics(mergeDescendants = true) { heading() },
    ) {
        Row(
            modifier = Modifier.semantics(mergeDescendants = true) { heading() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProfileTitle(state)
            // The button animates in and out whenever shouldShowLogoutButton flips, and the CMS
            // sign-out text is only read while this content is composed.
            AnimatedVisibility(visible = state.shouldShowLogoutButton) {
                val signOutText = cmsString(DOMCMSEnumKeys.SIGN_OUT)
                // The click lambda forwards whatever value OutlinedButtonActionState supplies
                // straight to onSignOutClick.
                OutlinedButton(
                    Modifier
                        .semantics(mergeDescendants = true) {}
                        .padding(end = DomSize.medium, bottom = DomSize.large)
                        .testTag(TILE_HEADER_LOGOUT_TAG),
                    OutlinedButtonStates(signOutText, true, false, DomColor.blue),
                    OutlinedButtonActionState { action.onSignOutClick(it) },
                )
            }
        }
        // The full-width divider sits below the row whether or not the button is shown.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1f),
            thickness = DomSize.minimal,
            color = DomColor.uiBackgroundBorder,
        )
    }
}

@Composable
private fun RowScope.ProfileTitle(state: TileHeaderState) {
    Column(
        modifier = Modifier
            .padding(
                start = DomSize.medium,
                top = DomSize.xLarge,
                end = DomSize.regular,
                bottom = DomSize.large,
            )
            .weight(1f, true)
            .semantics(mergeDescendants = true) { heading() },
    ) {
        Text(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // Screen readers speak the subtitle text itself as the description.
                    contentDescription = state.subtitle
                }
                .testTag(TILE_HEADER_SUBTITLE_TAG),
            text = state.subtitle,
            color = state.subtitleColor,
            style = DomTextStyle.labelLabel2,
        )

        // Unlike the subtitle, whose color comes from state, the title color is fixed to blue.
        Text(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    contentDescription = state.title
                }
                .testTag(TILE_HEADER_TITLE_TAG),
            text = state.title,
            color = DomColor.blue,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DomTextStyle.mobileHeadLine1,
        )
    }
}
