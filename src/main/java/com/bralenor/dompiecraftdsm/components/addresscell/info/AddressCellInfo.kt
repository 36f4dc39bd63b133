/*
 * Renders a store or address info cell as a vertical stack: an uppercased description, an optional
 * title, an open/closed status row, store hours, an optional text link and an optional phone link.
 * Everything is driven by one AddressCellInfoStates value. The public AddressCellInfo reads the
 * state's booleans to decide which pieces appear, then hands the same state to private render
 * helpers, which take the text plus a style and color config from it. Changes in visibility
 * animate through AnimatedVisibility. AddressCellSeparator draws a small decorative icon, and the
 * preview functions build sample states for the main cell.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Which status text appears depends on the flags. If the store is closed, the red closed label
 * shows. If it is open and showReadyInOpenUntil is set, the time row shows. If it is open for
 * carryout without that flag, the hours show alone. For example, isStoreOpen=true,
 * isDelivery=false and showReadyInOpenUntil=false hides the time row and shows only
 * renderStoreHours.
 */
@Composable
fun AddressCellInfo(
    modifier: Modifier = Modifier,
    states: AddressCellInfoStates,
    onTextLink: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
) {
    // mergeDescendants folds all child texts and links into a single accessibility node, so screen
    // readers announce the cell as one item.
    Column(
        modifier = modifier
            .testTag("addressCellTag")
            .semantics(mergeDescendants = true) {
                // The merged node is marked as a heading, so the whole cell can be reached through
                // heading navigation.
                heading()
            },
    ) {
        // The selection container lets the user long-press and copy the description text.
        SelectionContainer(modifier = Modifier.testTag("addressCellTitleDescriptionTag")) {
            renderDescription(states = states)
        }
        AnimatedVisibility(
            visible = states.showTitle,
        ) {
            ShortTitle(describing = states)
        }
        // The closed label and the open-store row are mutually exclusive, because one needs
        // !isStoreOpen and the other needs isStoreOpen.
        Row {
            AnimatedVisibility(visible = !states.isStoreOpen) {
                closedStoreText(describing = states)
            }
            AnimatedVisibility(
                visible = states.isStoreOpen && states.showReadyInOpenUntil,
                enter = enterTransition(),
                exit = exitTransition(),
            ) {
                Row {
                    // The clock icon and its trailing spacer are added together, so no gap is left
                    // when the icon is hidden.
                    if (states.showTimeIcon) {
                        Icon(
                            painter = painterResource(id = R.drawable.dom_clock),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = DomSize.xTiny)
                                .size(CLOCK_ICON_WIDTH.dp, CLOCK_ICON_HEIGHT.dp)
                                .testTag("clockIconTag"),
                            tint = DomColor.Text300,
                        )
                        Spacer(modifier = Modifier.width(DomSize.tiny))
                    }
                    // In the store info view the time text is hidden, but the clock icon can still
                    // show if showTimeIcon is set.
                    AnimatedVisibility(
                        visible = !states.isStoreInfoView,
                    ) {
                        // Passing true lets renderTime append the open-until hours suffix when its
                        // own carryout conditions hold.
                        renderTime(describing = states, appendOpenUntil = true)
                    }
                }
            }
        }
        // Standalone hours are only for open carryout stores without the ready row; closed stores
        // get their hours through closedStoreText instead.
        AnimatedVisibility(
            visible = !states.isDelivery && !states.showReadyInOpenUntil && states.isStoreOpen,
        ) {
            renderStoreHours(describing = states)
        }
        // This time rendering is separate from the open-store row and never carries the open-until
        // suffix, whatever the store's open status.
        AnimatedVisibility(visible = states.isCheckoutStoreInfoView) {
            renderTime(describing = states, appendOpenUntil = false)
        }

        // The link appears only for a non-null textLink, without animation. An empty string still
        // produces a ClickableText and its spacer.
        states.textLink?.let {
            Spacer(modifier = Modifier.height(DomSize.tiny))
            ClickableText(
                ClickableTextState(states.textLink),
                ClickableTextAction { onTextLink() },
                Modifier.testTag("addressCellLinkTag"),
            )
        }

        // A null, empty or whitespace-only phone hides the phone link entirely.
        AnimatedVisibility(
            visible = !states.phone.isNullOrBlank(),
        ) {
            renderPhoneLink(states, onPhoneClick = onPhoneClick)
        }
    }
}

/**
 * The hours under the closed label show only for carryout outside the store info view, and only
 * when the hours are non-empty.
 */
@Composable
private fun closedStoreText(describing: AddressCellInfoStates) {
    Spacer(modifier = Modifier.height(DomSize.tiny))
    Row {
        Column {
            Text(
                text = cmsString(DOMCMSEnumKeys.STORE_CLOSED),
                modifier = Modifier.testTag("addressCellClosedTag"),
                color = DomColor.Red,
                style = DomTextStyle.bodyBody1Bold,
            )
            AnimatedVisibility(
                visible = !describing.storeHours.isNullOrEmpty() &&
                    !describing.isDelivery &&
                    !describing.isStoreInfoView,
            ) {
                renderStoreHours(describing)
            }
        }
    }
    // This horizontal gap sits after the column inside the caller's Row, separating the closed
    // block from the next item in that row.
    Spacer(modifier = Modifier.width(DomSize.tiny))
}

@Composable
private fun renderStoreHours(describing: AddressCellInfoStates) {
    // Only null is filtered out here. Reached through the open-carryout path, an empty storeHours
    // still produces an empty Text.
    if (describing.storeHours != null) {
        Text(
            text = describing.storeHours,
            modifier = Modifier.testTag("addressCellStoreHoursTag"),
            color = describing.storeHoursConfig.color,
            style = describing.storeHoursConfig.style,
        )
    }
}

/**
 * Example: with time "Ready in 15 minutes.", storeHours "11 pm", carryout and
 * appendOpenUntil=true, the text becomes the time, a bullet, the OPEN_UNTIL CMS string and "11
 * pm". For delivery, or with empty hours, only the time shows.
 */
@Composable
private fun renderTime(describing: AddressCellInfoStates, appendOpenUntil: Boolean) {
    // The opening hours are only appended for carryout when hours are known
    val text = if (appendOpenUntil && !describing.storeHours.isNullOrEmpty() && !describing.isDelivery) {
        "${describing.time} \u2022 ${cmsString(DOMCMSEnumKeys.OPEN_UNTIL)} ${describing.storeHours}"
    } else {
        describing.time
    }
    // focusable lets the time text take focus during keyboard or accessibility traversal.
    Text(
        text = text,
        modifier = Modifier.testTag("addressCellTimeTag").focusable(),
        color = describing.timeConfig.color,
        style = describing.timeConfig.style,
    )
}

@Composable
private fun ShortTitle(describing: AddressCellInfoStates) {
    Spacer(modifier = Modifier.height(DomSize.tiny))
    SelectionContainer(modifier = Modifier.testTag("addressCellTitleSelectionTag")) {
        renderTitle(describing = describing)
    }
}

@Composable
private fun renderTitle(describing: AddressCellInfoStates) {
    // uppercase() uses the invariant locale, so the casing of the title does not depend on the
    // device language.
    Text(
        text = describing.title.uppercase(),
        modifier = Modifier.testTag("addressCellTitleTag"),
        color = describing.titleConfig.color,
        style = describing.titleConfig.style,
    )
}

@Composable
private fun renderDescription(states: AddressCellInfoStates) {
    Text(
        text = states.description.uppercase(),
        modifier = Modifier.testTag("addressCellDescriptionTag"),
        color = states.descriptionConfig.color,
        style = states.descriptionConfig.style,
    )
}

@Composable
private fun renderPhoneLink(
    describing: AddressCellInfoStates,
    onPhoneClick: () -> Unit,
) {
    Spacer(modifier = Modifier.height(DomSize.tiny))
    // The Elvis fallback gives ClickableTextState a non-null string, so a null phone becomes empty
    // text.
    val modifiedPhone = describing.phone ?: ""
    ClickableText(
        ClickableTextState(modifiedPhone),
        ClickableTextAction { onPhoneClick() },
        Modifier.testTag("addressCellPhoneLinkTag"),
    )
}

/**
 * Fades in over 500 ms while sliding down from half its own height above. A 40 px row starts at
 * -20 px.
 */
private fun enterTransition() =
    fadeIn(tween(500)) + slideInVertically { height -> -height / 2 }

/**
 * Integer division makes the exit slide tiny. A 64 px row moves to (-16)/8 = -2 px, and a 20 px
 * row gives (-5)/8 = 0, so it only fades.
 */
private fun exitTransition() =
    fadeOut() + slideOutVertically { height -> (-height / 4) / 8 }

/**
 * Sample closed carryout store: the closed label with "Opens at 13 am" beneath it, plus the phone
 * link.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddressCellInfoCarryoutClosedPreview() {
    AddressCellInfo(
        modifier = Modifier.fillMaxWidth(),
        states = AddressCellInfoStates(
            title = "Preview",
            titleConfig = AddressCellInfoConfig(DomTextStyle.mobileHeadLine2, DomColor.RegularTextBlue),
            description = "Preview",
            descriptionConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            time = "Ready in 15 minutes.",
            timeConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            storeHours = "Opens at 13 am",
            storeHoursConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            phone = "555-555-0100",
            phoneConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            isStoreOpen = false,
            isDelivery = false,
            isStoreInfoView = false,
        ),
    )
}

/**
 * Sample open carryout store with a "Store Info" text link and no phone; the flags it does not set
 * keep their defaults.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddressCellInfoCarryoutOpenPreview() {
    AddressCellInfo(
        modifier = Modifier.fillMaxWidth(),
        states = AddressCellInfoStates(
            title = "Preview",
            titleConfig = AddressCellInfoConfig(DomTextStyle.mobileHeadLine2, DomColor.RegularTextBlue),
            description = "Preview",
            descriptionConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            time = "Ready in 15 minutes.",
            timeConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            storeHours = "Opens at 12 am",
            storeHoursConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            isStoreOpen = true,
            textLink = "Store Info",
            isDelivery = false,
            isStoreInfoView = false,
        ),
    )
}

/**
 * Sample closed delivery in the store info view: both isDelivery and isStoreInfoView suppress the
 * hours under the closed label, and the phone link still shows.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddressCellInfoDeliveryClosedPreview() {
    AddressCellInfo(
        modifier = Modifier.fillMaxWidth(),
        states = AddressCellInfoStates(
            title = "Preview",
            titleConfig = AddressCellInfoConfig(DomTextStyle.mobileHeadLine2, DomColor.RegularTextBlue),
            description = "Preview",
            descriptionConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            time = "Delivery in 15 minutes.",
            timeConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            storeHours = "Opens at 11 am",
            storeHoursConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            phone = "555-555-0100",
            phoneConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            isStoreOpen = false,
            isDelivery = true,
            isStoreInfoView = true,
        ),
    )
}

/**
 * Sample open delivery store with a text link, left at the default modifier instead of full width.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddressCellInfoDeliveryOpenStorePreview() {
    AddressCellInfo(
        states = AddressCellInfoStates(
            title = "Preview",
            titleConfig = AddressCellInfoConfig(DomTextStyle.mobileHeadLine2, DomColor.RegularTextBlue),
            description = "Preview",
            descriptionConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            time = "Delivery in 15 minutes.",
            timeConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            storeHours = "Opens at 10 am",
            storeHoursConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.Text300),
            isStoreOpen = true,
            textLink = "Store Info",
            isDelivery = true,
            isStoreInfoView = false,
        ),
    )
}

/**
 * The icon has a null contentDescription, so it is purely decorative and accessibility services
 * skip it.
 */
@Composable
fun AddressCellSeparator() {
    Icon(
        painter = painterResource(id = R.drawable.dom_seperator),
        contentDescription = null,
        modifier = Modifier
            .width(SEPARATOR_ICON_WIDTH.dp)
            .height(SEPARATOR_ICON_HEIGHT.dp)
            .testTag("separatorIconTag"),
    )
}

/**
 * Icon dimensions in dp; they are converted with .dp where the sizes are applied.
 */
private const val CLOCK_ICON_WIDTH = 14F
private const val CLOCK_ICON_HEIGHT = 15F
private const val SEPARATOR_ICON_WIDTH = 5F
private const val SEPARATOR_ICON_HEIGHT = 4F
