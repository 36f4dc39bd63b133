/*
 * Renders a full-screen sign-in promotion with a heading, a list of benefits and two buttons, one
 * to decline and one to sign in. TakeOverSignInView stacks the heading, BenefitsList and
 * ActionButtons in a scrollable column. It passes the state's image path down to the rewards logo
 * and the action callbacks down to the buttons. All visible text comes from cmsString lookups,
 * which is why the preview fills those keys with setCMSString before drawing. Each button runs its
 * navigation callback first and then passes its label to trackElementClicked.
 */
package com.bralenor.domprofile.presentation.view.takeoversignin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domprofile.DOMCMSEnumKeys

@Composable
fun TakeOverSignInView(
    state: TakeOverSignInState,
    actionState: TakeOverSignInActionState,
) {
    // The background comes before padding, so the blue also fills the padded margin. The scroll
    // state is remembered, so the scroll position survives recomposition.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .background(DomColor.blue800, shape = RectangleShape)
            .testTag(TAKEOVER_SIGNIN_PAGE_TEST_TAG)
            .padding(DomSize.medium)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Marking this text as a heading gives screen-reader users a jump point at the top of the
        // page.
        Text(
            text = cmsString(DOMCMSEnumKeys.SIGN_IN_CTA),
            color = DomColor.white,
            fontSize = TextUnit.Unspecified,
            textAlign = TextAlign.Left,
            style = DomTextStyle.displayDisplay1,
            modifier = Modifier.semantics { heading() },
        )
        BenefitsList(state = state)
        ActionButtons(actionState = actionState)
    }
}

@Composable
private fun ActionButtons(actionState: TakeOverSignInActionState) {
    // Both buttons sit in one centred row. Decline has end padding and sign-in has start padding,
    // both DomSize.small, which leaves a gap of two small units between them.
    Row(
        horizontalArrangement = Arrangement.Center,
    ) {
        // The label is uppercased once and used both as the button title and as the tracking
        // label, so analytics get exactly the text shown. For example, "No, thanks" becomes "NO,
        // THANKS".
        val noThanks = cmsString(DOMCMSEnumKeys.SIGN_IN_NO_THANKS).uppercase()
        // This button gets its 165dp width from the modifier, while the sign-in button passes the
        // same BUTTON_WIDTH through widthButton. The padding placed after width takes space inside
        // that width.
        RoundedButton(
            RoundedButtonStates(
                title = noThanks,
                containerColor = DomColor.white,
                contentColor = DomColor.blue,
                style = DomTextStyle.labelLabel2,
                height = DomSize.jumbo,
                enabled = false,
            ),
            RoundedButtonActionState {
                // Dismiss runs before tracking, so if onDismiss throws, the click is never
                // reported.
                actionState.onDismiss.invoke()
                actionState.trackElementClicked(noThanks)
            },
            Modifier
                .testTag(TAKEOVER_SIGNIN_DECLINE_BUTTON_TEST_TAG)
                .width(BUTTON_WIDTH)
                .padding(
                    top = DomSize.small,
                    end = DomSize.small,
                    bottom = DomSize.regular,
                ),
        )
        // Unlike the decline label, this value is not uppercased in code. The tracked label is
        // whatever this key holds.
        val signIn = cmsString(DOMCMSEnumKeys.SIGN_IN_UPPERCASE)
        RoundedButton(
            RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.SIGN_IN_UPPERCASE),
                containerColor = DomColor.red800,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                widthButton = BUTTON_WIDTH,
                height = DomSize.jumbo,
                enabled = false,
            ),
            RoundedButtonActionState {
                // The same order applies here: navigation first, then tracking with the label read
                // just above.
                actionState.onSignInClicked.invoke()
                actionState.trackElementClicked(signIn)
            },
            Modifier
                .testTag((TAKEOVER_SIGNIN_ACCEPT_BUTTON_TEST_TAG))
                .padding(
                    start = DomSize.small,
                    top = DomSize.small,
                    bottom = DomSize.regular,
                ),
        )
    }
}

/**
 * Builds the rewards row, whose logo comes from the state, and then two fixed benefit rows that
 * all share one icon-plus-text layout.
 */
@Composable
private fun BenefitsList(
    state: TakeOverSignInState,
) {
    Column {
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(bottom = DomSize.large),
        ) {
            // The gift icon comes from the design-system resources, so it is drawn locally with no
            // loading step.
            ImageIcon(painter = painterResource(R.drawable.dom_gift_fill_new))
            Column(Modifier.padding(start = DomSize.small)) {
                // The logo's path comes from state.imagePath. fallbackImage and errorImage name
                // the same local drawable, so this row shows that artwork in whichever case
                // DOMAsyncImage uses either one. The heading semantics make the logo a navigation
                // stop for screen readers.
                DOMAsyncImage(
                    Modifier
                        .width(REWARD_LOGO_WIDTH)
                        .padding(bottom = DomSize.xSmall)
                        .semantics { heading() },
                    DOMAsyncImageData(
                        imagePath = state.imagePath,
                        contentDescription = Talkback.dominosRewardsLogoContentDescription,
                        fallbackImage = R.drawable.dom_dominos_rewards_tally_new,
                        errorImage = R.drawable.dom_dominos_rewards_tally_new,
                        contentScale = ContentScale.Fit,
                    ),
                )
                // The string is read once so the visible text and its contentDescription cannot
                // differ.
                val earnFreeDominos = cmsString(DOMCMSEnumKeys.EARN_FREE_DOMINOS)
                Text(
                    text = earnFreeDominos,
                    color = DomColor.white,
                    fontSize = TextUnit.Unspecified,
                    textAlign = TextAlign.Left,
                    style = DomTextStyle.bodyBody1,
                    modifier = Modifier
                        .semantics { contentDescription = earnFreeDominos },
                )
            }
        }
        // Each BenefitRow takes a drawable resource id plus two CMS strings, a title and a
        // supporting line.
        BenefitRow(
            icon = R.drawable.dom_in_store_new,
            text = cmsString(DOMCMSEnumKeys.EASY_STORE_SEARCH),
            label = cmsString(DOMCMSEnumKeys.BROWSE_MENU_DEALS),
        )
        BenefitRow(
            icon = R.drawable.dom_lightning_fill_new,
            text = cmsString(DOMCMSEnumKeys.FASTER_CHECKOUT),
            label = cmsString(DOMCMSEnumKeys.SAVE_DETAILS),
        )
    }
}

/**
 * Lays out one benefit as an icon on the left and a title over a body line on the right, aligned
 * to the top so multi-line text does not shift the icon.
 */
@Composable
private fun BenefitRow(
    icon: Int,
    text: String,
    label: String,
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(bottom = DomSize.large),
    ) {
        ImageIcon(painterResource(icon))
        Column(Modifier.padding(start = DomSize.small)) {
            Text(
                text = text,
                color = DomColor.white,
                fontSize = TextUnit.Unspecified,
                textAlign = TextAlign.Left,
                style = DomTextStyle.labelLabel1,
                modifier = Modifier.semantics {
                    // Only the title is a heading, so screen readers can move between benefits by
                    // heading. The label under it is read as plain text.
                    heading()
                    contentDescription = text
                },
            )
            Text(
                text = label,
                color = DomColor.white,
                fontSize = TextUnit.Unspecified,
                textAlign = TextAlign.Left,
                style = DomTextStyle.bodyBody1,
                modifier = Modifier.semantics {
                    contentDescription = label
                },
            )
        }
    }
}

/**
 * Draws a decorative icon tile. clearAndSetSemantics removes the tile and its image from the
 * accessibility tree, so screen readers announce only the text beside it.
 */
@Composable
private fun ImageIcon(painter: Painter) {
    // The clip comes before the background, so the white fill takes the rounded corners even
    // though it is given RectangleShape.
    Box(
        modifier = Modifier
            .size(DomSize.xXLarge)
            .clip(RoundedCornerShape(DomSize.xSmall))
            .background(DomColor.white, shape = RectangleShape)
            .clearAndSetSemantics { hideFromAccessibility() },
    ) {
        // contentDescription can be null because the parent has already hidden this node. The
        // padding inside fillMaxSize insets the image by xSmall on every side of the tile.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(DomSize.xSmall),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * The preview is excluded from the coverage report because it runs only in design tools.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun TakeOverSignInPreview() {
    // Writes sample strings under each key that the view reads, so cmsString returns readable text
    // in the preview.
    setCMSString(DOMCMSEnumKeys.SIGN_IN_CTA, "SIGN IN TO UNBOX A BETTER PIZZA EXPERIENCE")
    setCMSString(DOMCMSEnumKeys.EARN_FREE_DOMINOS, "Earn a free Domino's pizza every 2 orders")
    setCMSString(DOMCMSEnumKeys.EASY_STORE_SEARCH, "Easily find your favorite stores")
    setCMSString(DOMCMSEnumKeys.BROWSE_MENU_DEALS, "Browse menu items and deals before you order")
    setCMSString(DOMCMSEnumKeys.FASTER_CHECKOUT, "Faster checkout with saved details")
    setCMSString(
        DOMCMSEnumKeys.SAVE_DETAILS,
        "Save your details for a faster checkout experience",
    )
    setCMSString(DOMCMSEnumKeys.SIGN_IN_NO_THANKS, "NO, THANKS")
    setCMSString(DOMCMSEnumKeys.SIGN_IN_UPPERCASE, "SIGN IN")

    // The image path is null here, so the preview relies on the local rewards drawable rather than
    // a loaded image.
    val sampleState = TakeOverSignInState(null)
    // The callbacks do nothing, so pressing a button in the preview does not navigate or track
    // anything.
    val sampleActionState = TakeOverSignInActionState(
        onDismiss = {},
        onSignInClicked = {},
        trackElementClicked = { _ -> },
    )
    TakeOverSignInView(state = sampleState, actionState = sampleActionState)
}

/**
 * A fixed logo width keeps the rewards image from stretching across the text column.
 */
private val REWARD_LOGO_WIDTH = 130.dp
/**
 * Both buttons share this width, so they look the same size side by side.
 */
private val BUTTON_WIDTH = 165.dp
/**
 * These tags are public so UI tests can find the page and each button by the same constants the
 * view uses.
 */
const val TAKEOVER_SIGNIN_PAGE_TEST_TAG = "TakeOverSignInPageTextTestTag"
const val TAKEOVER_SIGNIN_DECLINE_BUTTON_TEST_TAG = "TakeOverSignInDenialButtonTestTag"
const val TAKEOVER_SIGNIN_ACCEPT_BUTTON_TEST_TAG = "TakeOverSignInAcceptButtonTestTag"
