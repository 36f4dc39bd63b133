/*
 * Draws a selectable card for one base choice: a full-size image with a text column laid over it,
 * wrapped in a BoxSelector that is told the selected and locked state. BaseSelector reads BaseData
 * to decide clickability, card size and the spoken text, then hands the header row to
 * BaseSelectorTop, which shows the text, an optional radio button and a lock badge built by
 * SelectorLock and LockIcon. A tap on the card and a tap on the radio button both pass data.value
 * to the caller's onClick, but only the card tap also reports the title to
 * ComponentClickedCallback. The card height lives in one mutable file-level value that every
 * composition overwrites. The previews at the end each build a BaseData for one state.
 */
package com.bralenor.dompiecraftdsm.components.baseSelector

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.SelectorsText
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelector
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Tags passed to testTag on parts of the card so UI tests can find them; the text column is tagged
 * with data.testTagIdentifier rather than one of these.
 */
const val BASE_SELECTOR_BOX = "BaseSelector"
const val BASE_SELECTOR_IMAGE = "BaseSelectorImage"
const val BASE_SELECTOR_TAG = "BaseSelectorTag"
const val BASE_SELECTOR_RADIO_BUTTON = "BaseSelectorRadioButton"
const val BASE_SELECTOR_LOCK_ICON_TAG = "BaseSelectorLockIconTag"
const val DISABLED_REASON_TEXT = "DisabledReasonText"

/**
 * Card width in dp for the fixed-size layout; not used when fillWidth is true, because the width
 * then comes from the parent.
 */
private const val SELECTOR_WIDTH = 228f
// raised while a large screen is detected
private var SELECTOR_HEIGHT = 171f
/**
 * Radio button edge length in dp.
 */
private const val RADIO_BUTTON_SIZE = 16f

/**
 * The outer Box, the image and the text column all receive the same size modifier, so the image
 * and text stack at full card size. Click handling and the merged accessibility node sit on the
 * text column, not on the Box.
 */
@Composable
fun BaseSelector(
    modifier: Modifier = Modifier,
    data: BaseData,
    actions: BaseActions,
    // used for size customization
    fillWidth: Boolean = false,
    // applied to the image and the text column
    contentModifier: Modifier = Modifier
) {
    // Clickable when isAlwaysClickable is set, or when the card is enabled and not yet selected.
    // Example: selected=true, enabled=true, isAlwaysClickable=false gives the plain Modifier, so
    // tapping the chosen card again does nothing. indication is null, so there is no ripple.
    val clickModifier =
        if (data.isAlwaysClickable || (!data.selected && data.enabled)) {
            Modifier
                .selectable(
                    selected = data.selected,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = data.enabled,
                    role = Role.RadioButton,
                    onClick = {
                        actions.onClick(data.value)
                        ComponentClickedCallback.notifyClick(data.title)
                    }
                )
        } else {
            Modifier
        }
    val title = data.title
    val description = data.description
    // Becomes an empty string when there is no tag, so the spoken text gets an empty slot instead
    // of the word null.
    val tag = data.tagDataUI?.text.orEmpty()

    val disabledReason = data.disabledReason
    // The last part of the spoken text, chosen by selection alone; the locked and enabled flags do
    // not change it.
    val stateDescription =
        if (data.selected) Talkback.generalSelectedContentDescription else Talkback.generalUnselectedContentDescription

    // All selectors have the accessibility requirements applied on one merged semantic node
    val accessibilityDescription =
        "${title} ${description} ${tag} ${disabledReason} ${stateDescription}"

    // update base selector height based on screen size
    SELECTOR_HEIGHT = if (LocalConfiguration.current.smallestScreenWidthDp > 750) {
        // SELECTOR_HEIGHT is a file-level var shared by every BaseSelector. Each composition sets
        // it from the current smallest width: 261 above 750dp, otherwise 171.
        261f
    } else {
        // The check is strict, so a smallest width of exactly 750dp still gets 171.
        171f
    }
    // box size based on fillWidth
    val style = if (fillWidth)
        // With fillWidth only the height is fixed, for example full parent width by 171dp.
        // Otherwise the card is 228 by 171dp, or 228 by 261dp on a large screen.
        Modifier
            .fillMaxWidth()
            .height(SELECTOR_HEIGHT.dp)
    else
        Modifier
            .size(
                width = SELECTOR_WIDTH.dp,
                height = SELECTOR_HEIGHT.dp
            )

    // A locked card passes enabled=false to BoxSelector whatever data.enabled says, while
    // data.enabled only governs clicks, text highlighting and the radio button.
    BoxSelector(
        selected = data.selected,
        enabled = !data.isLocked,
        boxScope = {
            Box(
                modifier = modifier
                    .then(style)
                    .background(
                        color = if (data.isLocked) DomColor.dough300 else DomColor.regularPrimaryBackground,
                        shape = RectangleShape
                    )
            ) {
                // When data.imageParams is null, the image falls back to params for the Bases tile
                // in the product builder section.
                DOMAsyncImage(
                    modifier = contentModifier
                        .then(style)
                        .testTag(BASE_SELECTOR_IMAGE),
                    data = DOMAsyncImageData(
                        imagePath = data.image,
                        imageParams = data.imageParams
                            ?: DOMAsyncImageParams(
                                tileType = "Bases",
                                section = DOMAsyncImageEnum.PRODUCT_BUILDER
                            )
                    )
                )

                // The clickable and semantics modifiers come before the padding, so the tap area
                // and the merged node cover the whole card and the padding only insets the
                // content. SpaceBetween keeps the header and tag at the top and the disabled
                // reason at the bottom.
                Column(
                    modifier = clickModifier
                        .semantics(mergeDescendants = true) {
                            // This text replaces what the children would say; each child hides
                            // itself from accessibility so nothing is read twice.
                            contentDescription = accessibilityDescription
                            role = Role.RadioButton
                        }
                        .then(style)
                        .testTag(data.testTagIdentifier)
                        .padding(
                            start = DomSize.regular,
                            top = DomSize.small,
                            end = DomSize.small,
                            bottom = DomSize.small
                        ),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        // actions.onClick is passed straight through, so a radio button tap
                        // reaches the caller without the ComponentClickedCallback notification.
                        BaseSelectorTop(data = data, onClick = actions.onClick)

                        // The tag is drawn only when tagDataUI is present; its text is already in
                        // the spoken description.
                        data.tagDataUI?.let {
                            Tag(
                                modifier = Modifier
                                    .padding(top = DomSize.tiny)
                                    .semantics { hideFromAccessibility() }
                                    .testTag(BASE_SELECTOR_TAG),
                                data = it
                            )
                        }
                    }
                    // A blank or whitespace-only reason draws no tag, yet that text still goes
                    // into the spoken description unchanged.
                    if (data.disabledReason.isNotBlank()) {
                        Tag(
                            modifier = Modifier
                                .semantics { hideFromAccessibility() }
                                .testTag(DISABLED_REASON_TEXT),
                            data = TagDataUI(
                                text = data.disabledReason,
                                style = TagStyleUI.StyleB
                            )
                        )
                    }
                }
            }
        }
    )

}

/**
 * Header row: the text block on the left, then the radio button and the lock badge on the right
 * when they apply.
 */
@Composable
private fun BaseSelectorTop(
    data: BaseData,
    onClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the trailing controls leave, so long titles wrap
        // instead of pushing those controls off the card. Calories are shown only on the selected
        // card.
        SelectorsText(
            modifier = Modifier
                .weight(1f)
                .padding(end = DomSize.small)
                .semantics { hideFromAccessibility() },
            title = data.title,
            description = data.description,
            highlighted = data.enabled,
            caloriesDescription = if (data.selected) data.cals.orEmpty() else ""
        )

        // Needs both flags, so a disabled card never shows a radio button even if
        // isRadioButtonEnabled is true.
        if (data.isRadioButtonEnabled && data.enabled) {
            RadioButton(
                selected = data.selected,
                onClick = { onClick.invoke(data.value) },
                modifier = Modifier
                    .size(RADIO_BUTTON_SIZE.dp)
                    .testTag(BASE_SELECTOR_RADIO_BUTTON)
                    .semantics { hideFromAccessibility() },
                colors = RadioButtonColors(
                    selectedColor = DomColor.blue,
                    unselectedColor = DomColor.text100,
                    disabledSelectedColor = DomColor.text100,
                    disabledUnselectedColor = DomColor.text100,
                )
            )
        }

        // The badge fades in or out as isLocked changes, rather than appearing or vanishing at
        // once.
        AnimatedVisibility(visible = data.isLocked) {
            SelectorLock()
        }

    }
}

/**
 * White lock drawable inset by the tiny spacing and filling whatever size the caller gives; the
 * background comes from the caller's modifier.
 */
@Composable
private fun LockIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(R.drawable.dom_lock),
            contentDescription = null,
            modifier = Modifier
                .padding(DomSize.tiny)
                .fillMaxSize()
                .semantics { hideFromAccessibility() },
            tint = DomColor.white
        )
    }
}

/**
 * Places LockIcon in a 28dp dough700 circle with regular start spacing from the radio button or
 * text.
 */
@Composable
private fun SelectorLock() {
    Box(
        modifier = Modifier
            .padding(start = DomSize.regular)
    ) {
        LockIcon(
            modifier = Modifier
                .size(DomSize.spacing28)
                .background(
                    color = DomColor.dough700,
                    shape = CircleShape
                )
                .align(Alignment.Center)
                .testTag(BASE_SELECTOR_LOCK_ICON_TAG)
        )
    }

}

/* ────────────────────────────── PREVIEW ─────────────────────────────── */

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorUnselectedPreview",
    showBackground = true,
    group = "base"
)
/**
 * Enabled, unselected card with description and calories; calories stay hidden because the card is
 * not selected.
 */
@Composable
private fun BaseSelectorUnselectedPreview() {
    val data = BaseData(
        title = "Hand Tossed",
        value = "Hand Tossed",
        description = "Rich and buttery.",
        selected = false,
        image = "https://images.example/crusts/BK.webp",
        enabled = true,
        cals = "Cals 250 per serving",
    )
    BaseSelector(
        data = data, actions = BaseActions({})
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorUnselectedWithTagPreview",
    showBackground = true,
    group = "base"
)
@Composable
private fun BaseSelectorUnselectedWithTagPreview() {
    // Same as the unselected card plus a red New! tag under the header.
    val data = BaseData(
        title = "Hand Tossed",
        value = "Hand Tossed",
        description = "Rich and buttery.",
        selected = false,
        image = "https://images.example/crusts/BK.webp",
        enabled = true,
        tagDataUI = TagDataUI(
            text = "New!", style = TagStyleUI.StyleARed
        ),
        cals = "Cals 250 per serving"
    )
    BaseSelector(data = data, actions = BaseActions({}))
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorSelectedPreview",
    showBackground = true,
    group = "base"
)
@Composable
private fun BaseSelectorSelectedPreview() {
    // Selected card with a title and value far longer than the others, so the text must wrap next
    // to the radio button.
    val data = BaseData(
        title = "Hand Tossed Hand Tossed Hand Tossed",
        value = "Hand Tossed Hand Tossed Hand Tossed Hand Tossed Hand Tossed",
        description = "Rich and buttery.",
        selected = true,
        image = "https://images.example/crusts/BK.webp",
        enabled = true,
        cals = "Cals 250 per serving"
    )
    BaseSelector(
        data = data, actions = BaseActions({})
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorWithoutDescriptionWithTagSelectedPreview",
    showBackground = true,
    group = "base"
)
@Composable
private fun BaseSelectorWithoutDescriptionWithTagSelectedPreview() {
    // Selected card with an empty description and a tag, and no calories text.
    val data = BaseData(
        title = "Hand Tossed",
        value = "Hand Tossed",
        description = "",
        selected = true,
        image = "https://images.example/crusts/BK.webp",
        enabled = true,
        tagDataUI = TagDataUI(
            text = "New!", style = TagStyleUI.StyleARed
        ),
    )
    BaseSelector(data = data, actions = BaseActions({}))
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorDisabledWithTagPreview",
    showBackground = true,
    group = "base"
)
@Composable
private fun BaseSelectorDisabledWithTagPreview() {
    // Disabled card: no click modifier, no radio button, and the reason shown as a StyleB tag at
    // the bottom.
    val data = BaseData(
        title = "Hand Tossed",
        value = "Hand Tossed",
        description = "Rich and buttery.",
        selected = false,
        image = "https://images.example/crusts/disabled.webp",
        enabled = false,
        disabledReason = "Available in Medium only",
        tagDataUI = TagDataUI(
            text = "New!", style = TagStyleUI.StyleARed
        ),
        cals = "Cals 250 per serving"
    )
    BaseSelector(data = data, actions = BaseActions({}))
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorLockedWithTagPreview",
    showBackground = true,
    group = "base"
)
@Composable
private fun BaseSelectorLockedWithTagPreview() {
    // Both disabled and locked, so the background switches to dough300 and the lock badge appears.
    val data = BaseData(
        title = "Hand Tossed",
        value = "Hand Tossed",
        description = "Rich and buttery.",
        selected = false,
        image = "https://images.example/crusts/disabled.webp",
        enabled = false,
        isLocked = true,
        disabledReason = "Available in Medium only",
        tagDataUI = TagDataUI(
            text = "New!", style = TagStyleUI.StyleARed
        ),
        cals = "Cals 250 per serving"
    )
    BaseSelector(data = data, actions = BaseActions({}))
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorDisabledPreview",
    showBackground = true,
    group = "base"
)
@Composable
private fun BaseSelectorDisabledPreview() {
    // Disabled card without a tag, so the header sits alone above the disabled reason.
    val data = BaseData(
        title = "Hand Tossed",
        value = "Hand Tossed",
        description = "Rich and buttery.",
        selected = false,
        image = "https://images.example/crusts/disabled.webp",
        enabled = false,
        disabledReason = "Available in Medium only",
        cals = "Cals 250 per serving"
    )
    BaseSelector(
        data = data, actions = BaseActions({})
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "BaseSelectorWithoutDescriptionSelectedPreview",
    showBackground = true,
    group = "base"
)
@Composable
private fun BaseSelectorWithoutDescriptionSelectedPreview() {
    // Selected card with an empty description and calories text.
    val data = BaseData(
        title = "Hand Tossed",
        value = "Hand Tossed",
        description = "",
        selected = true,
        image = "https://images.example/crusts/BK.webp",
        enabled = true,
        cals = "Cals 250 per serving"
    )
    BaseSelector(
        data = data, actions = BaseActions({})
    )
}
