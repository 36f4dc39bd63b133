/*
 * Renders the loyalty screen for a user who has no loyalty profile. LoyaltyNonProfiledContent
 * reads flags from LoyaltyNonProfiledRewardState and shows one of two views: a guest rewards page,
 * with an optional banner above the card that RewardsCard builds, or a logged-out account view.
 * Every navigation goes through DOMLoyaltyExternalActions, except the banner footer, which calls
 * the openBrowser lambda in LoyaltyNonProfiledActions. Visible text comes from cmsString lookups
 * keyed by DOMCMSEnumKeys, and both previews fill DOMCMSStrings before composing.
 */
package com.bralenor.loyalty.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.bralenor.DOMLoyalty.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkText
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccount
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountAction
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountData
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBanner
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerAction
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerData
import com.bralenor.loyalty.presentation.data.LoyaltyNonProfiledActions
import com.bralenor.loyalty.presentation.states.LoyaltyNonProfiledRewardState

/**
 * Root composable for the non-profiled screen. It takes the navigation callbacks, the flag state
 * and the browser action, and emits one scrolling column whose content depends on
 * isMdrGuestPageEnabled and isMdrGuestBannerEnabled.
 */
@Composable
internal fun LoyaltyNonProfiledContent(
    externalActions: DOMLoyaltyExternalActions,
    state: LoyaltyNonProfiledRewardState,
    actions: LoyaltyNonProfiledActions
) {
    // Modifier order matters here. The background comes before the bottom padding, so the colour
    // also fills the space kept for the navigation bar. verticalScroll comes last, so the
    // scrolling area sits inside that padding and not under the bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DomColor.backgroundPrimary)
            .padding(bottom = DpzConstants.NAVIGATION_BAR_HEIGHT)
            .testTag("LoyaltyItemsNonProfiled")
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
    ) {
        // The guest page and the account view exclude each other. The banner flag is only read
        // when the guest page flag is true, so isMdrGuestBannerEnabled on its own shows nothing.
        if (state.isMdrGuestPageEnabled) {
            if (state.isMdrGuestBannerEnabled) {
                // The banner data is built from positional arguments in this order: title,
                // description, left label, right label, footer. The title joins two CMS strings
                // with one space and uppercases the result, so "ab" and "cd" give "AB CD". The
                // left button goes to join and the right button to sign in. The footer click is
                // passed straight to actions.openBrowser.
                LoyaltySoccerShootoutGuestBanner(
                    data = LoyaltySoccerShootoutGuestBannerData(
                        (cmsString(DOMCMSEnumKeys.PERKS_WIDGET_HEADING_SOCCER) + " " + cmsString(
                            DOMCMSEnumKeys.PERKS_WIDGET_HEADING_SHOOTOUT,
                        )).uppercase(),
                        cmsString(DOMCMSEnumKeys.PERKS_WIDGET_DESCRIPTION_PLAY_NOW),
                        cmsString(DOMCMSEnumKeys.JOIN_NOW_NO_DOT),
                        cmsString(DOMCMSEnumKeys.SIGN_IN),
                        cmsString(DOMCMSEnumKeys.PERKS_WIDGET_FOOTER),
                    ),
                    action = LoyaltySoccerShootoutGuestBannerAction(
                        onLeftButtonClick = {
                            externalActions.navigateToJoinNow()
                        },
                        onRightButtonClick = {
                            externalActions.navigateToSignIn()
                        },
                        onFooterClick = actions.openBrowser,
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DomSize.regular)
                        .padding(bottom = DomSize.regular),
                )
            }

            // The card appears on every guest page, with or without the banner. Its side and
            // bottom padding match the banner's, so the two line up.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DomSize.regular,
                        end = DomSize.regular,
                        bottom = DomSize.regular,
                    ),
                shape = RoundedCornerShape(DomSize.small),
                colors = CardDefaults.cardColors(containerColor = DomColor.backgroundSecondary),
            ) {
                RewardsCard(state, externalActions)
            }
        } else {
            // Shown when the guest page is off. The shared account component is used in its
            // logged-out, non-settings state with no user data. Only sign-in is wired; the
            // profile, home and sign-out clicks do nothing.
            DOMUserAccount(
                data = DOMUserAccountData(null),
                state = DOMUserAccountState(
                    isUserLoggedIn = false,
                    isOnSettingsView = false,
                ),
                action = DOMUserAccountAction(
                    onNavigateToSignInClick = {
                        externalActions.navigateToSignIn()
                    },
                    onNavigateToProfileClick = {},
                    onNavigateToHome = {},
                    onSignOutClicked = {},
                ),
            )
        }
    }
}

/**
 * Builds the card body: logo, CMS heading, an optional promo image, the join and sign-in buttons,
 * then the terms link, all centred horizontally. It uses only the external actions, never
 * openBrowser.
 */
@Composable
private fun RewardsCard(
    state: LoyaltyNonProfiledRewardState,
    externalActions: DOMLoyaltyExternalActions,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo loads from state.imagePath, which both previews leave null. It is given the
        // bundled rewards drawable as fallbackImage and a Talkback description, so it is
        // announced.
        DOMAsyncImage(
            modifier = Modifier
                .testTag("nonProfiledRPTLogo")
                .height(DomSize.spacing48)
                .width(DomSize.spacing165),
            data = DOMAsyncImageData(
                imagePath = state.imagePath,
                contentDescription = Talkback.dominosRewardsLogoContentDescription,
                fallbackImage = R.drawable.dom_dominos_rewards_new,
            ),
        )
        // isEarlyAccessGuestPageEnabled picks the heading key. trimIndent removes common leading
        // indentation and any leading or trailing blank lines, so CMS text entered with
        // indentation or extra newlines renders flush.
        val headingText = if (state.isEarlyAccessGuestPageEnabled) {
            cmsString(DOMCMSEnumKeys.REWARDS_WIDGET_EARLY_ACCESS).trimIndent()
        } else {
            cmsString(DOMCMSEnumKeys.EARN_FREE_DOMINOS_EVERY_2_ORDERS).trimIndent()
        }
        // The heading is marked with heading() semantics for accessibility. Its line height
        // follows the same flag as its text: 30.sp for the early-access heading and 40.sp
        // otherwise.
        DOMMarkdown(
            modifier = Modifier
                .padding(vertical = DomSize.large)
                .testTag("LoyaltyNonProfiledHeading")
                .semantics { heading() },
            data = DOMMarkdownData(
                style = DomTextStyle.displayDisplay3,
                text = headingText,
                textColor = DomColor.red,
                spanColor = DomColor.blue,
                textAlign = TextAlign.Center,
                lineHeight = if (state.isEarlyAccessGuestPageEnabled) EARLY_ACCESS_MARKDOWN_LINE_HEIGHT else MARKDOWN_LINE_HEIGHT,
            ),
        )
        // This image appears only for early access. Its content description is null, so screen
        // readers skip it. FillWidth scales it to the padded width, and the small rounded clip
        // comes after the padding, so it rounds the image area itself.
        if (state.isEarlyAccessGuestPageEnabled) {
            DOMAsyncImage(
                modifier = Modifier
                    .testTag("LoyaltyNonProfiledEarlyAccessImage")
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.xLarge)
                    .clip(RoundedCornerShape(DomSize.xSmall)),
                data = DOMAsyncImageData(
                    imagePath = EARLY_ACCESS_LAVA_CAKES_IMAGE_PATH,
                    contentDescription = null,
                    fallbackImage = R.drawable.dom_dominos_rewards_new,
                    contentScale = ContentScale.FillWidth,
                ),
            )
        }
        // spacedBy with CenterHorizontally puts a small gap between the two buttons and centres
        // the pair as a group, rather than pushing them to the edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = DomSize.regular),
            horizontalArrangement = Arrangement.spacedBy(DomSize.small, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Outlined join button: blue text and border on the primary background, wrapping its
            // content width. It shares the width and height constants with sign-in, so the two
            // buttons match.
            RoundedButton(
                states = RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.JOIN_NOW_NO_DOT),
                    containerColor = DomColor.regularPrimaryBackground,
                    contentColor = DomColor.blue,
                    borderColor = DomColor.blue,
                    borderSize = DomSize.xTiny,
                    style = DomTextStyle.labelLabel4,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    widthButton = ROUNDED_BUTTON_WIDTH,
                    height = ROUNDED_BUTTON_HEIGHT,
                ),
                state = RoundedButtonActionState {
                    externalActions.navigateToJoinNow()
                },
            )
            // Filled sign-in button with no border. It sets no widthState, so its width behaviour
            // is the RoundedButtonStates default.
            RoundedButton(
                states = RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.SIGN_IN),
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel4,
                    widthButton = ROUNDED_BUTTON_WIDTH,
                    height = ROUNDED_BUTTON_HEIGHT,
                ),
                state = RoundedButtonActionState {
                    externalActions.navigateToSignIn()
                },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Both strings are read once and reused for the visible text, the accessibility
            // description and the click label, so these three stay identical.
            val seeRewards = cmsString(DOMCMSEnumKeys.SEE_DOMINOS_REWARDS)
            val tacLink = cmsString(DOMCMSEnumKeys.LOYALTY_DEALS_OFFER_TAC_LINK)
            // clearAndSetSemantics replaces the child semantics with a single button node. A
            // screen reader announces both strings as one control and activates it through
            // onClick, and returning true marks the action as handled. Taps go through the
            // LinkAnnotation listener instead, and both paths call navigateToTermsAndConditions.
            LinkText(
                modifier = Modifier
                    .testTag("LoyaltyNonProfiledTermsAndConditions")
                    .clearAndSetSemantics {
                        contentDescription = "$seeRewards $tacLink"
                        role = Role.Button
                        onClick(label = "$seeRewards $tacLink") {
                            externalActions.navigateToTermsAndConditions()
                            true
                        }
                    },
                state = listOf(
                    LinkTextState("$seeRewards ", DomColor.textSecondary, DomTextStyle.labelLabel5),
                    LinkTextState(
                        tacLink,
                        DomColor.textSecondary,
                        DomTextStyle.labelLabel5.underlined(),
                        LinkAnnotation.Clickable(
                            tag = tacLink,
                            styles = null,
                            linkInteractionListener = LinkInteractionListener {
                                externalActions.navigateToTermsAndConditions()
                            },
                        ),
                    ),
                ),
            )
        }
    }
}

/**
 * Preview with both guest flags on, so it shows the banner above the standard card. The keys are
 * set on the shared DOMCMSStrings object before composing so the cmsString calls have text. The
 * banner keys are not set here.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun LoyaltyNonProfiledContentPreview() {
    DOMCMSStrings.apply {
        set(DOMCMSEnumKeys.EARN_FREE_DOMINOS_EVERY_2_ORDERS, "Earn **free** Domino's every 2 orders")
        set(DOMCMSEnumKeys.JOIN_NOW_NO_DOT, "Join Now")
        set(DOMCMSEnumKeys.SIGN_IN, "Sign In")
        set(DOMCMSEnumKeys.SEE_DOMINOS_REWARDS, "See Domino's@ Rewards")
        set(DOMCMSEnumKeys.LOYALTY_DEALS_OFFER_TAC_LINK, "Terms & Conditions")
    }
    LoyaltyNonProfiledContent(
        externalActions = object : DOMLoyaltyExternalActions {
            // Empty navigation, so taps in the preview do nothing.
            override fun navigateToJoinNow() {}
            override fun navigateToSignIn() {}
            override fun navigateToTermsAndConditions() {}
        },
        state = LoyaltyNonProfiledRewardState(
            imagePath = null,
            isMdrGuestPageEnabled = true,
            isMdrGuestBannerEnabled = true,
        ),
        actions = LoyaltyNonProfiledActions(
            openBrowser = {},
        ),
    )
}

/**
 * Early-access variant: the banner is off and the early-access flag is on. It also sets
 * REWARDS_WIDGET_EARLY_ACCESS, the key the heading switch reads in this case.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun LoyaltyNonProfiledContentEarlyAccessLavaCakesPreview() {
    DOMCMSStrings.apply {
        set(DOMCMSEnumKeys.EARN_FREE_DOMINOS_EVERY_2_ORDERS, "Earn **free** Domino's every 2 orders")
        set(DOMCMSEnumKeys.JOIN_NOW_NO_DOT, "Join Now")
        set(DOMCMSEnumKeys.SIGN_IN, "Sign In")
        set(DOMCMSEnumKeys.SEE_DOMINOS_REWARDS, "See Domino's@ Rewards")
        set(DOMCMSEnumKeys.LOYALTY_DEALS_OFFER_TAC_LINK, "Terms & Conditions")
        set(DOMCMSEnumKeys.REWARDS_WIDGET_EARLY_ACCESS, "Get **early access** to Lava Cakes")
    }
    LoyaltyNonProfiledContent(
        externalActions = object : DOMLoyaltyExternalActions {
            override fun navigateToJoinNow() {}
            override fun navigateToSignIn() {}
            override fun navigateToTermsAndConditions() {}
        },
        state = LoyaltyNonProfiledRewardState(
            imagePath = null,
            isMdrGuestPageEnabled = true,
            isMdrGuestBannerEnabled = false,
            isEarlyAccessGuestPageEnabled = true,
        ),
        actions = LoyaltyNonProfiledActions(
            openBrowser = {},
        ),
    )
}

/**
 * Shared by both RewardsCard buttons so they keep the same size.
 */
private val ROUNDED_BUTTON_WIDTH = DomSize.spacing120
private val ROUNDED_BUTTON_HEIGHT = DomSize.xXLarge
/**
 * RewardsCard picks between these heading line heights with isEarlyAccessGuestPageEnabled; the
 * early-access value is the tighter one.
 */
private val MARKDOWN_LINE_HEIGHT = 40.sp
private val EARLY_ACCESS_MARKDOWN_LINE_HEIGHT = 30.sp
/**
 * Fixed relative asset path for the early-access image. It is used regardless of state, unlike the
 * logo, which comes from state.imagePath.
 */
private const val EARLY_ACCESS_LAVA_CAKES_IMAGE_PATH = "/cms/assets/9de6e519-7c91-4891-a8d7-db85fe9079a4"
