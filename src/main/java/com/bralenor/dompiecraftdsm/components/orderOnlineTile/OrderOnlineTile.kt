/*
 * Builds a home-screen order card whose header, address bar and buttons depend on
 * OrderOnlineTileData. OrderOnlineTile first picks a header from data.type: a greeting with the
 * profile name, or the READY_TO_ORDER text. It adds an AddressBar when location data exists. Below
 * the header it shows either two new buttons or one start button, chosen by
 * isNewHomeCardButtonsEnabled. AddressBar joins the address parts with concatenateNotEmptyStrings
 * and hands them to TabNavigation. Each button and the address bar forwards its click to one
 * callback in OrderOnlineTileAction.
 */
package com.bralenor.dompiecraftdsm.components.orderOnlineTile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigation
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationAction
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationData
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationTimeInfo
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.extensions.opacity86
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags applied through testTag below, so UI tests can find the greeting text, the buttons and
 * the address bar.
 */
const val ORDER_ONLINE_PROFILE_NAME_TAG: String = "orderOnlineProfileName"
const val ORDER_ONLINE_CTA_BUTTON_TAG: String = "orderOnlineCTAButton"
const val SEE_FULL_MENU_NEW_CTA_BUTTON_TAG: String = "seeFullMenuCTAButton"
const val FIND_A_DEAL_NEW_CTA_BUTTON_TAG: String = "findADealCTAButton"
const val ORDER_ONLINE_TILE_ADDRESS_BAR_TAG: String = "orderOnlineTileAddressBar"

/**
 * One shape is shared by the shadow, the border and the Card itself, so all three outlines follow
 * the same rounded corners.
 */
private val CARD_SHAPE = RoundedCornerShape(DomSize.large)
private val CARD_BORDER_WIDTH = 1.dp

private val ROUNDED_BUTTON_WIDTH = 120.dp
/**
 * Equal to ROUNDED_BUTTON_WIDTH, so both new buttons are 120dp wide, the same as the not-profiled
 * start button.
 */
private val NEW_ROUNDED_BUTTON_WIDTH = ROUNDED_BUTTON_WIDTH
/**
 * Used only for profiled users, whose START_YOUR_ORDER title gets 160dp instead of 120dp.
 */
private val ROUNDED_BUTTON_WIDTH_LONG_TEXT = 160.dp
private val ROUNDED_BUTTON_HEIGHT = 40.dp

@Composable
fun OrderOnlineTile(modifier: Modifier = Modifier, data: OrderOnlineTileData, action: OrderOnlineTileAction) {
    // The caller's modifier comes first, so anything it adds applies outside the shadow and border
    // that follow.
    Card(modifier = modifier
        .shadow(
            DomElevation.CardShadowElevation,
            CARD_SHAPE,
            ambientColor = DomColor.doughShadowColor,
            spotColor = DomColor.doughShadowColor,
        )
        .border(CARD_BORDER_WIDTH, DomColor.backgroundPrimary, CARD_SHAPE),
        shape = CARD_SHAPE,
        elevation = DomElevation.card,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DomColor.white.opacity86())
                    .padding(horizontal = DomSize.large, vertical = DomSize.regular),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header depends only on data.type, and each of the four types has its own
                // branch; the button area below is drawn for every type.
                when (data.type) {
                    OrderOnlineTileType.PROFILED_LOCATED -> {
                        // A PROFILED_LOCATED tile with a null profileName draws no header and no
                        // address bar, even when locationData is set.
                        data.profileName?.let { profileName ->
                            WelcomeBack(profileName)
                            data.locationData?.let {
                                AddressBar(locationData = it, action = action.onAddressBarClick)
                            }
                        }
                    }

                    OrderOnlineTileType.NOT_PROFILED_LOCATED -> {
                        // Not-profiled headers reuse LabelProfileName without the greeting, so the
                        // READY_TO_ORDER text is shown in uppercase like a name.
                        LabelProfileName(cmsString(DOMCMSEnumKeys.READY_TO_ORDER))
                        data.locationData?.let {
                            AddressBar(locationData = it, action = action.onAddressBarClick)
                        }
                    }

                    OrderOnlineTileType.NOT_PROFILED_NOT_LOCATED -> {
                        LabelProfileName(cmsString(DOMCMSEnumKeys.READY_TO_ORDER))
                    }

                    // With a null name this branch draws nothing, leaving only the buttons in the
                    // card.
                    OrderOnlineTileType.PROFILED_NOT_LOCATED -> {
                        data.profileName?.let { WelcomeBack(it) }
                    }
                }

                // Read once here so that the semantics blocks below only capture plain strings.
                val seeFullMenuTalkback = cmsString(DOMCMSEnumKeys.TALKBACK_SEE_FULL_MENU)
                val findADealTalkback = cmsString(DOMCMSEnumKeys.TALKBACK_FIND_A_DEAL)

                Box(
                    modifier = Modifier.padding(top = DomSize.xSmall),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The flag switches between two layouts: VIEW_MENU plus FIND_A_DEAL, or a
                    // single start button wired to onCTAClick.
                    if (data.isNewHomeCardButtonsEnabled) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            RoundedButton(
                                states = RoundedButtonStates(
                                    title = cmsString(DOMCMSEnumKeys.VIEW_MENU),
                                    containerColor = DomColor.red,
                                    contentColor = DomColor.white,
                                    style = DomTextStyle.labelLabel4,
                                    widthButton = NEW_ROUNDED_BUTTON_WIDTH,
                                    height = ROUNDED_BUTTON_HEIGHT,
                                ),
                                state = RoundedButtonActionState(action.onSeeFullMenuCTAClick),
                                modifier = Modifier.testTag(SEE_FULL_MENU_NEW_CTA_BUTTON_TAG).clearAndSetSemantics {
                                    // clearAndSetSemantics replaces the button's own semantics, so
                                    // screen readers announce this talkback text instead of the
                                    // visible VIEW_MENU title.
                                    contentDescription = seeFullMenuTalkback
                                }
                            )
                            // The spacer has no size of its own; horizontal padding of
                            // DomSize.small on each side gives it a width of twice DomSize.small
                            // between the buttons.
                            Spacer(Modifier.padding(horizontal = DomSize.small))
                            RoundedButton(
                                states = RoundedButtonStates(
                                    title = cmsString(DOMCMSEnumKeys.FIND_A_DEAL),
                                    containerColor = DomColor.red,
                                    contentColor = DomColor.white,
                                    style = DomTextStyle.labelLabel4,
                                    widthButton = NEW_ROUNDED_BUTTON_WIDTH,
                                    height = ROUNDED_BUTTON_HEIGHT,
                                ),
                                state = RoundedButtonActionState(action.onFindADealCTAClick),
                                modifier = Modifier.testTag(FIND_A_DEAL_NEW_CTA_BUTTON_TAG).clearAndSetSemantics {
                                    // As with the first button, the visible FIND_A_DEAL title is
                                    // replaced for screen readers by the talkback text.
                                    contentDescription = findADealTalkback
                                }
                            )
                        }
                    } else {
                        // The title and the width both come from isNotProfiled. NOT_PROFILED_*
                        // types get START_HERE at 120dp, and PROFILED_* types get START_YOUR_ORDER
                        // at 160dp.
                        val buttonTitle = if (isNotProfiled(data.type)) {
                            cmsString(DOMCMSEnumKeys.START_HERE)
                        } else {
                            cmsString(DOMCMSEnumKeys.START_YOUR_ORDER)
                        }
                        RoundedButton(
                            states = RoundedButtonStates(
                                title = buttonTitle,
                                containerColor = DomColor.red,
                                contentColor = DomColor.white,
                                style = DomTextStyle.labelLabel4,
                                widthButton = if (isNotProfiled(data.type)) {
                                    ROUNDED_BUTTON_WIDTH
                                } else {
                                    ROUNDED_BUTTON_WIDTH_LONG_TEXT
                                },
                                height = ROUNDED_BUTTON_HEIGHT,
                            ),
                            state = RoundedButtonActionState(action.onCTAClick),
                            modifier = Modifier.testTag(ORDER_ONLINE_CTA_BUTTON_TAG),
                        )
                    }
                }
            }
        })
}

/**
 * Public, so it can be used outside the tile; the action passed in is the tile's
 * onAddressBarClick.
 */
@Composable
fun AddressBar(locationData: OrderOnlineTileLocationData, action: () -> Unit) {
    // The address always comes first; city, state and zip follow only when at least one of them is
    // not empty. With the NOT_PROFILED_LOCATED preview's data the result is "100 Sample Street
    // Unit 200, Exampleton, EX, 00000".
    val addressText = buildString {
        append(locationData.address)
        // Null parts become empty strings so the filter in concatenateNotEmptyStrings drops them.
        val storeCity = locationData.storeCity.orEmpty()
        val storeState = locationData.storeState.orEmpty()
        val storeZipcode = locationData.storeZipCode.orEmpty()
        val otherContents = concatenateNotEmptyStrings(
            storeCity, storeState, storeZipcode
        ).trim()
        if (otherContents.isNotEmpty()) {
            append(", ")
            append(otherContents)
        }
    }
    // The cart icon is turned off, and the callback is passed only as onTrailingIconClicked, next
    // to the edit icon.
    TabNavigation(
        Modifier
            .padding(top = DomSize.small)
            .testTag(ORDER_ONLINE_TILE_ADDRESS_BAR_TAG), TabNavigationData(
            leadingIconId = R.drawable.dom_ic_logo_dsm_new,
            isCartIconEnabled = false,
            trailingIconId = R.drawable.dom_ic_edit_dsm,
            tabNavigationTimeInfo = TabNavigationTimeInfo(
                storedTime = locationData.storedTimeInfoData.storedTime,
                storedTimeTypeName = locationData.storedTimeInfoData.storedTimeTypeName,
            ),
            address = addressText,
            dispatchType = locationData.dispatchType,
            deliveryFee = locationData.deliveryFee,
        ), action = TabNavigationAction(onTrailingIconClicked = action)
    )
}

@Composable
private fun WelcomeBack(name: String) {
    // This text is in mixed case, while LabelProfileName shows the same greeting in uppercase;
    // screen readers get this version.
    val welcomeBackMessage = "${cmsString(DOMCMSEnumKeys.WELCOME_BACK)}, $name"
    Column(
        modifier = Modifier.clearAndSetSemantics {
            // isTraversalGroup marks the column as one group for screen-reader traversal order.
            isTraversalGroup = true
            contentDescription = welcomeBackMessage
            heading()
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { LabelProfileName(name, true) }
}

@Composable
fun LabelProfileName(name: String, showGreeting: Boolean = false) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fetched even when showGreeting is false, although it is then unused.
        val greeting = cmsString(DOMCMSEnumKeys.WELCOME_BACK)
        Text(
            text = if (showGreeting) "$greeting, $name".uppercase() else name.uppercase(),
            modifier = Modifier
                .padding(horizontal = DomSize.xSmall)
                .semantics(mergeDescendants = false) { heading() }
                .testTag(ORDER_ONLINE_PROFILE_NAME_TAG),
            color = DomColor.blue,
            style = DomTextStyle.mobileHeadLine2
        )
    }
}

/**
 * Preview functions are excluded from the Jacoco report; only this one sets the CMS strings it
 * shows, and the others set none.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderOnlineTileNotProfiledNotLocatedPreview() {
    DOMCMSStrings.set(DOMCMSEnumKeys.START_YOUR_ORDER, "Start your order")
    DOMCMSStrings.set(DOMCMSEnumKeys.READY_TO_ORDER, "Ready to order?")
    DOMCMSStrings.set(DOMCMSEnumKeys.START_HERE, "Start Here")
    Box(
        modifier = Modifier
            .background(DomColor.white)
            .padding(DomSize.regular)
    ) {
        OrderOnlineTile(
            data = OrderOnlineTileData(
                type = OrderOnlineTileType.NOT_PROFILED_NOT_LOCATED,
                profileName = null,
                locationData = null,
            ),
            action = OrderOnlineTileAction(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
        )
    }
}

/**
 * A full address with city, state and zip shows the comma-joined address bar under the
 * READY_TO_ORDER header.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderOnlineTileNotProfiledLocatedPreview() {
    Box(modifier = Modifier
        .background(DomColor.white)
        .padding(DomSize.regular)) {
        OrderOnlineTile(
            data = OrderOnlineTileData(
                type = OrderOnlineTileType.NOT_PROFILED_LOCATED,
                profileName = null,
                locationData = OrderOnlineTileLocationData(
                    storedTimeInfoData = StoredTimeInfoData(
                        storedTime = "15",
                        storedTimeTypeName = "ETA",
                    ),
                    address = "100 Sample Street Unit 200",
                    storeCity = "Exampleton",
                    storeState = "EX",
                    storeZipCode = "00000",
                    dispatchType = "Carryout",
                )
            ),
            action = OrderOnlineTileAction(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
        )
    }
}

/**
 * City, state and zip are left out here, so the address bar shows "Address" with no trailing
 * comma.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderOnlineTileProfiledLocatedPreview() {
    Box(modifier = Modifier
        .background(DomColor.white)
        .padding(DomSize.regular)) {
        OrderOnlineTile(
            data = OrderOnlineTileData(
                type = OrderOnlineTileType.PROFILED_LOCATED,
                profileName = "ProfileName",
                locationData = OrderOnlineTileLocationData(
                    storedTimeInfoData = StoredTimeInfoData(
                        storedTime = "15",
                        storedTimeTypeName = "ETA",
                    ),
                    address = "Address",
                    dispatchType = "Carryout",
                )
            ),
            action = OrderOnlineTileAction(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
        )
    }
}

/**
 * Same tile as above with a time range and a different stored-time type name, to show how the
 * address bar renders that pair.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderOnlineTileProfiledLocatedWithEstimatedWaitPreview() {
    Box(modifier = Modifier
        .background(DomColor.white)
        .padding(DomSize.regular)) {
        OrderOnlineTile(
            data = OrderOnlineTileData(
                type = OrderOnlineTileType.PROFILED_LOCATED,
                profileName = "ProfileName",
                locationData = OrderOnlineTileLocationData(
                    storedTimeInfoData = StoredTimeInfoData(
                        storedTime = "27 - 37",
                        storedTimeTypeName = "ESTIMATED_WAIT_MINUTES",
                    ),
                    address = "Address",
                    dispatchType = "Carryout",
                )
            ),
            action = OrderOnlineTileAction(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
        )
    }
}

/**
 * A date-and-time value with the TIME_WANTED type name, passed through to TabNavigationTimeInfo
 * like the other time values.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderOnlineTileProfiledLocatedWithTimeWantedPreview() {
    Box(modifier = Modifier
        .background(DomColor.white)
        .padding(DomSize.regular)) {
        OrderOnlineTile(
            data = OrderOnlineTileData(
                type = OrderOnlineTileType.PROFILED_LOCATED,
                profileName = "ProfileName",
                locationData = OrderOnlineTileLocationData(
                    storedTimeInfoData = StoredTimeInfoData(
                        storedTime = "Jun 05 at 06:15 PM",
                        storedTimeTypeName = "TIME_WANTED",
                    ),
                    address = "Address",
                    dispatchType = "Carryout",
                )
            ),
            action = OrderOnlineTileAction(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
        )
    }
}

/**
 * Greeting only: this type never draws an address bar, even if locationData were set.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderOnlineTileProfiledNotLocatedPreview() {
    Box(modifier = Modifier
        .background(DomColor.white)
        .padding(DomSize.regular)) {
        OrderOnlineTile(
            data = OrderOnlineTileData(
                type = OrderOnlineTileType.PROFILED_NOT_LOCATED,
                profileName = "ProfileName",
                locationData = null,
            ),
            action = OrderOnlineTileAction(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
        )
    }
}

/**
 * True only for the two NOT_PROFILED types; it sets both the start button's title and its width.
 */
private fun isNotProfiled(orderOnlineTileType: OrderOnlineTileType) =
    orderOnlineTileType == OrderOnlineTileType.NOT_PROFILED_LOCATED || orderOnlineTileType == OrderOnlineTileType.NOT_PROFILED_NOT_LOCATED

/**
 * Drops empty strings and joins the rest with ", ", so ("", "EX", "00000") gives "EX, 00000" and
 * all-empty input gives "".
 */
private fun concatenateNotEmptyStrings(vararg strings: String): String =
    strings.filter { it.isNotEmpty() }.joinToString(", ")
