/*
 * Renders one store as a tappable Compose cell whose content comes entirely from an
 * AddressCellStates value, with an optional AddressCellActionState supplying the tap callback.
 * AddressCell lays out the description, title and a status row. It picks among three private
 * status composables (offline, closed, open) using isOnlineNow and isStoreOpen, and each one fades
 * in or out through AnimatedVisibility. Colours and text styles come from the AddressCellText
 * configs inside the states, and fixed labels come from cmsString lookups. The preview functions
 * render the cell with sample data for several flag combinations.
 */
package com.bralenor.dompiecraftdsm.components.addresscell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.boxSelector.AddressCellSelector
import com.bralenor.dompiecraftdsm.components.addresscell.config.AddressCellText
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * The arrow image is drawn as a square, with this value used for both width and height.
 */
private val ARROW_ICON_SIZE = 24.dp
private val CLOCK_ICON_WIDTH = 14.dp
private val CLOCK_ICON_HEIGHT = 15.dp

/**
 * Address Cell represents a Store
 */
@Composable
public fun AddressCell(
    modifier: Modifier = Modifier,
    states: AddressCellStates,
    state: AddressCellActionState? = null
) {
    // The whole cell is built inside the content lambda of AddressCellSelector, which receives
    // states.isStoreSelected.
    AddressCellSelector(states.isStoreSelected) {
        // Builds the accessibility click label by passing the store description as the parameter
        // of the select-on-click talkback string.
        val a11yLabel = cmsString(
            Talkback.generalSelectWithParamOnClickLabel,
            states.description
        )
        // The lambda is remembered with states and state as keys, so it is rebuilt and captures
        // fresh values whenever either changes. When state is null a tap does nothing, and a null
        // onClick inside state is skipped by the safe call.
        val onClick = remember(states, state) {
            {
                // Taps only act when the store currently takes online orders
                if (states.isOnlineNow.isTrue() && state != null) {
                    state.onClick?.invoke()
                }
            }
        }

        // The caller's modifier comes first in the chain, so anything it adds, such as padding,
        // sits outside the clickable area and the background. The click label, the Button role and
        // the background then apply to the whole column.
        Column(
            modifier = modifier
                .clickable(onClickLabel = a11yLabel, onClick = onClick)
                .semantics { role = Role.Button }
                .background(color = DomColor.regularPrimaryBackground)
                .testTag("addressCellTag")
        ) {
            Spacer(modifier = Modifier.height(height = DomSize.large))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the description all the width left after the arrow group, which
                // keeps the arrow at the trailing edge even for long descriptions.
                Text(
                    text = states.description,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("addressCellDescriptionTag"),
                    color = states.descriptionConfig.color,
                    style = states.descriptionConfig.style
                )
                // The arrow group appears only when isShowArrow is set and isOnlineNow.isTrue().
                // With false, it animates out instead of vanishing at once.
                AnimatedVisibility(
                    visible = (states.isShowArrow &&
                        states.isOnlineNow.isTrue())
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The future-order label is added before the arrow only when the store is
                        // not open. That way an online but closed store signals that an order
                        // placed now is for later.
                        if (!states.isStoreOpen && states.isOnlineNow.isTrue()) {
                            Text(
                                text = cmsString(key = DOMCMSEnumKeys.FUTURE_ORDER),
                                modifier = Modifier.testTag("ADDRESS_CELL_FUTURE_ORDER_TAG"),
                                color = DomColor.blue,
                                style = DomTextStyle.bodyBody2Bold
                            )
                            Spacer(modifier = Modifier.width(width = DomSize.tiny))
                        }
                        Image(
                            painter = painterResource(R.drawable.dom_ic_arrow_new),
                            contentDescription = null,
                            modifier = Modifier
                                .width(ARROW_ICON_SIZE)
                                .height(ARROW_ICON_SIZE)
                                .testTag("addressCellArrowIcon")
                        )
                    }
                }
            }
            // The title sits below the description row, separated by a tiny spacer.
            Spacer(modifier = Modifier.height(height = DomSize.tiny))
            Text(
                text = states.title,
                modifier = Modifier.testTag("addressCellTitleTag"),
                color = states.titleConfig.color,
                style = states.titleConfig.style
            )
            Spacer(modifier = Modifier.height(height = DomSize.tiny))
            Row {
                // Each status block below has its own visibility test. Offline shows when
                // isOnlineNow.isFalse(), closed shows when the store is not open but online, and
                // open shows whenever isStoreOpen is true. The row holds every block whose test
                // passes.
                AnimatedVisibility(visible = states.isOnlineNow.isFalse()) {
                    StoreIsOfflineNow(states)
                }
                AnimatedVisibility(
                    visible = (!states.isStoreOpen &&
                        states.isOnlineNow.isTrue())
                ) {
                    StoreIsClosed(states)
                }
                AnimatedVisibility(visible = states.isStoreOpen) {
                    StoreIsOpen(states)
                }
            }
            // Carryout options and their xSmall spacers sit inside one animated column, so the
            // spacing appears and disappears together with the options.
            AnimatedVisibility(visible = states.isStoreOpen) {
                Column {
                    Spacer(modifier = Modifier.height(height = DomSize.xSmall))
                    CarryoutOptions(icons = states.icons)
                    Spacer(modifier = Modifier.height(height = DomSize.xSmall))
                }
            }
            Spacer(modifier = Modifier.height(height = DomSize.large))
        }
    }
}

/**
 * Shows a red CLOSED label followed by storeHours in the timeConfig style. The leading tiny spacer
 * separates it from any other status block shown in the same row.
 */
@Composable
private fun StoreIsClosed(states: AddressCellStates) {
    Spacer(modifier = Modifier.width(width = DomSize.tiny))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = cmsString(key = DOMCMSEnumKeys.CLOSED),
            modifier = Modifier.testTag("addressCellClosedTag"),
            color = DomColor.red,
            style = DomTextStyle.bodyBody2Bold
        )
        Spacer(modifier = Modifier.width(width = DomSize.tiny))
        // This text shares the "addressCellTimeTag" test tag with the time text in StoreIsOpen, so
        // tests find the hours under the same tag in either state.
        Text(
            text = states.storeHours,
            modifier = Modifier.testTag("addressCellTimeTag"),
            color = states.timeConfig.color,
            style = states.timeConfig.style
        )
    }
}

/**
 * Shows a single red message from the CMS, formatted with storePhone as its parameter.
 */
@Composable
private fun StoreIsOfflineNow(states: AddressCellStates) {
    Spacer(modifier = Modifier.width(width = DomSize.tiny))
    Text(
        text = cmsString(
            DOMCMSEnumKeys.CLOSED_STORE_FOR_ONLINE_ORDERING,
            states.storePhone
        ),
        modifier = Modifier.testTag("ADDRESS_CELL_STORE_OFFLINE_MESSAGE_TAG"),
        color = DomColor.red,
        style = DomTextStyle.bodyBody2Bold
    )
}

/**
 * Builds the open-status line from states.time plus an optional open-until suffix. For example,
 * time "Ready In 17 minutes" with storeHours "11pm" gives "Ready In 17 minutes • <OPEN_UNTIL text>
 * 11pm". Blank storeHours, including whitespace only, gives just "Ready In 17 minutes".
 */
@Composable
private fun StoreIsOpen(states: AddressCellStates) {
    val openUntil = buildString {
        append(states.time)
        if (states.storeHours.isNotBlank()) {
            append(" \u2022 ${cmsString(key = DOMCMSEnumKeys.OPEN_UNTIL)} ${states.storeHours}")
        }
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // The clock icon has no content description because the text beside it carries the meaning
        // for screen readers.
        Icon(
            painter = painterResource(R.drawable.dom_clock),
            contentDescription = null,
            modifier = Modifier
                .size(width = CLOCK_ICON_WIDTH, height = CLOCK_ICON_HEIGHT)
                .testTag("clockIconTag"),
            tint = DomColor.text300
        )
        Spacer(modifier = Modifier.width(width = DomSize.tiny))
        Text(
            text = openUntil,
            modifier = Modifier.testTag("addressCellTimeTag"),
            color = states.timeConfig.color,
            style = states.timeConfig.style
        )
    }
}

/**
 * The previews build AddressCellStates with positional arguments, so each value must follow the
 * constructor's parameter order. Swapping two parameters of the same type there would silently
 * change what these previews show.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AddressCellPreview() {
    AddressCell(
        states = AddressCellStates(
            "100 East Lake Drive, left crossing, right crossing",
            AddressCellText(DomTextStyle.mobileHeadLine2, DomColor.text300),
            "Preview",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Ready In 17 minutes",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Open until September 17th, 12:00am",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            emptyList(),
            true,
            true,
            "234-5555-5556",
            true
        ),
        state = null
    )
}

/**
 * This preview differs from AddressCellPreview in the two booleans after the icon list, which are
 * both false here. It is rendered in light and dark themes.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun AddressCellStoreClosedAndNotOnlinePreview() {
    AddressCell(
        states = AddressCellStates(
            "100 East Lake Drive, left crossing, right crossing",
            AddressCellText(DomTextStyle.mobileHeadLine2, DomColor.text300),
            "Preview",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Ready In 16 minutes",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Open until September 16th, 12:00am",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            emptyList(),
            false,
            false,
            "234-5555-5556",
            true
        ),
        state = null
    )
}
/**
 * Here the first boolean after the icon list is false and the second is true. The rest of the data
 * matches the closed-and-not-online preview.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun AddressCellStoreClosedPreview() {
    AddressCell(
        states = AddressCellStates(
            "100 East Lake Drive, left crossing, right crossing",
            AddressCellText(DomTextStyle.mobileHeadLine2, DomColor.text300),
            "Preview",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Ready In 16 minutes",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Open until September 16th, 12:00am",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            emptyList(),
            false,
            true,
            "234-5555-5556",
            true
        ),
        state = null
    )
}

/**
 * This preview passes a fourteenth, trailing boolean that the other previews leave at its default.
 * Otherwise its flags match AddressCellStoreClosedPreview.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun AddressCellStoreClosedSelectedPreview() {
    AddressCell(
        states = AddressCellStates(
            "100 East Lake Drive, left crossing, right crossing",
            AddressCellText(DomTextStyle.mobileHeadLine2, DomColor.text300),
            "Preview",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Ready In 15 minutes",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            "Open until September 15th, 12:00am",
            AddressCellText(DomTextStyle.bodyBody1, DomColor.text300),
            emptyList(),
            false,
            true,
            "234-5555-5556",
            true,
            true
        ),
        state = null
    )
}
