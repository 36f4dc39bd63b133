/*
 * Renders a guest prompt with a secondary-colored title and two side-by-side buttons: a filled red
 * Sign In and a red-outlined Join Now. Every visible text comes from cmsString lookups. Each
 * button click calls the matching callback in GuestUserSectionActionState with that button's CMS
 * text. The public tag constants let UI tests locate the column, the title and each button.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys

import java.util.Locale

@Composable
fun GuestUserSection(actions: GuestUserSectionActionState) {
    // These raw CMS values are captured by the click lambdas, so callbacks receive the text
    // exactly as stored rather than the uppercased button title.
    val signIn = cmsString(DOMCMSEnumKeys.SIGN_IN)
    val joinNow = cmsString(DOMCMSEnumKeys.JOIN_NOW)
    val signInPastOrders = cmsString(DOMCMSEnumKeys.SIGN_IN_PAST_ORDERS)

    // Horizontal padding and top padding stack on the same node, and CenterHorizontally centers
    // the title and button row within it.
    Column(
        modifier = Modifier
            .padding(horizontal = DomSize.medium)
            .padding(top = DomSize.xLarge)
            .testTag(GUEST_USER_SECTION_TAG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Start only affects lines inside the Text when it wraps; the Text block itself
        // is still centered by the Column.
        Text(
            text = signInPastOrders,
            modifier = Modifier.testTag(GUEST_USER_SECTION_TITLE_TAG),
            color = DomColor.textSecondary,
            textAlign = TextAlign.Start,
            style = DomTextStyle.subHeadSubHead1
        )
        // spacedBy puts a fixed small gap only between the two buttons, not at the row's edges.
        Row(
            modifier = Modifier.padding(top = DomSize.regular),
            horizontalArrangement = Arrangement.spacedBy(DomSize.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Locale.ROOT keeps uppercasing independent of the device locale; for example, "Sign
            // In" displays as "SIGN IN" while onSignInClick still receives "Sign In".
            RoundedButton(
                states = RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.SIGN_IN).uppercase(Locale.ROOT),
                    enabled = true,
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel4,
                    height = DomSize.xxLarge,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    tagIdentifier = GUEST_USER_SECTION_SIGN_IN_BUTTON_TAG,
                ),
                state = RoundedButtonActionState(onClick = { actions.onSignInClick(signIn) })
            )
            // Same height, text style and wrap-content width as Sign In, but inverted colors plus
            // a red border, so it reads as the secondary choice.
            RoundedButton(
                states = RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.JOIN_NOW).uppercase(Locale.ROOT),
                    enabled = true,
                    containerColor = DomColor.regularPrimaryBackground,
                    contentColor = DomColor.red,
                    borderColor = DomColor.red,
                    borderSize = JOIN_NOW_BUTTON_BORDER_SIZE,
                    style = DomTextStyle.labelLabel4,
                    height = DomSize.xxLarge,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    tagIdentifier = GUEST_USER_SECTION_JOIN_NOW_BUTTON_TAG,
                ),
                state = RoundedButtonActionState(onClick = { actions.onJoinNowClick(joinNow) })
            )
        }
    }
}

/**
 * Outline thickness for the Join Now button only; Sign In sets no border.
 */
private val JOIN_NOW_BUTTON_BORDER_SIZE = 2.dp

/**
 * Public so UI tests can find these nodes by tag.
 */
const val GUEST_USER_SECTION_TAG: String = "GuestUserSectionTag"
const val GUEST_USER_SECTION_JOIN_NOW_BUTTON_TAG: String = "GuestUserSectionJoinNowButtonTag"
const val GUEST_USER_SECTION_SIGN_IN_BUTTON_TAG: String = "GuestUserSectionSignInButtonTag"
const val GUEST_USER_SECTION_TITLE_TAG: String = "GuestUserSectionTitleTag"

/**
 * Writes sample CMS values before composing so the lookups have text, and passes no-op callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewGuestUserSection() {
    DOMCMSStrings.apply {
        set(DOMCMSEnumKeys.PAST_ORDERS, "Sign in to view past orders.")
        set(DOMCMSEnumKeys.DONT_HAVE_AN_ACCOUNT, "Don’t have an account?")
        set(DOMCMSEnumKeys.JOIN_NOW, "Join Now")
        set(DOMCMSEnumKeys.SIGN_IN, "Sign In")
    }
    GuestUserSection(actions = GuestUserSectionActionState(onSignInClick = {}, onJoinNowClick = {}))

}
