/*
 * Draws a bottom sheet header: a row with an optional back button on the left, an optional centred
 * title and an optional close button on the right, then caller-supplied header content and a
 * divider. BottomSheetHeaderState decides which buttons show and whether they react,
 * BottomSheetHeaderData supplies the title, colours and extra content, and button clicks go to
 * BottomSheetHeaderAction. Traversal indices set screen reader order to the title first, then
 * back, then close.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.bralenor.dompiecraftdsm.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import kotlinx.coroutines.launch

/**
 * Width and height in dp for both the back box and the close box.
 */
private const val ICON_SIZE = 24f

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun BottomSheetHeader(
    data: BottomSheetHeaderData,
    state: BottomSheetHeaderState,
    actionState: BottomSheetHeaderAction,
) {
    // Remembered for this composition with the partially expanded state skipped; only the close
    // handler uses it, to call hide().
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Attached to the title Text below; this function never calls requestFocus on it.
    val focusRequester = remember { FocusRequester() }

    Row(
        modifier = Modifier
            .testTag("BottomSheet")
            .padding(
                start = DomSize.medium,
                top = 0.dp,
                end = DomSize.medium,
                bottom = DomSize.regular,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box is laid out at icon size even when back is hidden, so it still takes up space at
        // the start of the row.
        Box(
            Modifier
                .testTag("BackButton")
                .size(ICON_SIZE.dp)
                .semantics {
                    // A hidden back box has no icon, so it is removed from accessibility instead
                    // of being announced as an empty button.
                    if (!state.showBack) {
                        invisibleToUser()
                    } else {
                        // Between the title at -3 and close at -1, so it is read second.
                        traversalIndex = -2f
                    }
                }
                .clickable(
                    cmsString(DOMCMSEnumKeys.RETURN),
                    enabled = state.showBack && !state.blockInteraction,
                    role = Role.Button,
                    onClick = { actionState.onBackPressed() },
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Without this check the box stays an empty, disabled placeholder.
            if (state.showBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = cmsString(DOMCMSEnumKeys.BACK),
                    modifier = Modifier
                        .testTag("IconBackButton"),
                    tint = data.titleColor,
                )
            }
        }
        // The title is drawn only when it is non-null and non-blank; weight(1f) lets it fill the
        // space between the two icon boxes.
        data.title.TakeIfNotNullOrBlank {
            Text(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .testTag("Title")
                    .semantics {
                        heading()
                        // The lowest index in the header, so screen readers reach the title before
                        // either button.
                        traversalIndex = -3f
                    }
                    .weight(1f),
                text = it,
                style = DomTextStyle.bodyBody1Bold,
                color = data.titleColor,
                textAlign = TextAlign.Center,
            )
        }
        if (state.showClose) {
            // With neither a title nor a back button, the close button takes the free space
            val closeModifier = if (!data.title.isNullOrBlank() || state.showBack) {
                Modifier
            } else {
                // Example: title "  " with showBack false makes the isNullOrBlank check true and
                // the back check false, so this weighted branch is chosen.
                Modifier.weight(1f)
            }
            // launch returns at once, so onDismissed runs before the hide animation finishes. The
            // button stays enabled whenever interaction is not blocked, whatever showBack says.
            Box(
                modifier = closeModifier
                    .testTag("CloseButton")
                    .size(ICON_SIZE.dp)
                    .semantics { traversalIndex = -1f }
                    .clickable(
                        cmsString(DOMCMSEnumKeys.CLOSE),
                        enabled = !state.blockInteraction,
                        role = Role.Button,
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }
                            actionState.onDismissed()
                        },
                    ),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = cmsString(DOMCMSEnumKeys.CLOSE),
                    modifier = Modifier
                        .testTag("IconCloseButton"),
                    tint = data.titleColor,
                )
            }
        }
    }
    // The header content and divider follow the same rule as the title: a null or blank title
    // leaves out both.
    data.title.TakeIfNotNullOrBlank {
        data.headerContent()
        HorizontalDivider(color = data.headerDividerColor)
    }
}
