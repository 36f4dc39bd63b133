/*
 * Renders an account header: a profile avatar, a title and description, and either a single
 * sign-in button or a row of profile and sign-out buttons, chosen by the logged-in flag in
 * DOMUserAccountState. DOMUserAccount drives everything. It passes that flag down to the image and
 * header-info helpers and picks which action block to show, handing the DOMUserAccountAction
 * callbacks through unchanged. All visible text comes from cmsString lookups keyed by
 * DOMCMSEnumKeys. The test-tag constants let UI tests find the title, description, divider and
 * buttons, and the preview functions render sample logged-in and logged-out states.
 */
package com.bralenor.dompiecraftdsm.components.userAccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.atoms.profileImage.ProfileImage
import com.bralenor.dompiecraftdsm.atoms.profileImage.ProfileImageState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.extensions.truncateName
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

import java.util.Locale

/**
 * Shared height for the sign-in, profile and sign-out buttons; the two constants below derive from
 * it, so changing it also changes the header padding and the avatar size.
 */
private val PROFILE_ACTION_BUTTON_HEIGHT = 40.dp
/**
 * Tag that tests use to locate the sign-out outlined button.
 */
const val SIGN_OUT_BUTTON_TAG = "signOutButton"

/**
 * Set equal to the button height, so the title block gets 40dp of padding on each side.
 */
private val HEADER_INFO_HORIZONTAL_PADDING = PROFILE_ACTION_BUTTON_HEIGHT
private val DIVIDER_HEIGHT = 1.dp
/**
 * Resolves to 40dp through the chain of aliases, making the avatar as large as the buttons are
 * tall.
 */
private val PROFILE_IMAGE_SIZE = HEADER_INFO_HORIZONTAL_PADDING
/**
 * Limit passed to truncateName for the logged-in title; the exact cut-off behaviour belongs to
 * that extension.
 */
const val MAX_CHARACTERS = 20
const val HEADER_TITLE_TEST_TAG = "titleSettingsDescription"
const val HEADER_DESCRIPTION_TEST_TAG = "headerSettingsDescription"
const val HEADER_DIVIDER_TEST_TAG = "headerDivider"
/**
 * Used by both the sign-in button and the profile-settings button; only one is on screen at a time
 * because the logged-in flag selects a single branch.
 */
const val HEADER_CTA_TEST_TAG = "headerCTAButton"


/**
 * Composable function to display the DOMUserAccount.
 *
 * @param state [DOMUserAccountState] the state of the settings header.
 * @param data [DOMUserAccountData] the data needed for the settings header.
 * @param action [DOMUserAccountAction] the action to be taken.
 */
@Composable
fun DOMUserAccount(
    state: DOMUserAccountState,
    data: DOMUserAccountData,
    action: DOMUserAccountAction
) {
    // The Box lets the divider align to the bottom edge and sit over the column rather than being
    // laid out after it.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(DomColor.backgroundPrimary)
                .fillMaxWidth()
                .padding(
                    horizontal = DomSize.medium,
                    vertical = DomSize.XXLarge
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The order is fixed: avatar, then title and description, then actions; each helper
            // receives only the flag or data it needs.
            CreateProfileImage(state.isUserLoggedIn)
            CreateHeaderInfo(state.isUserLoggedIn, data.userName)
            if (state.isUserLoggedIn) {
                LoggedInActions(action)
            } else {
                // Logged-out users get one sign-in button instead of the profile and sign-out row.
                CreateProfileActionButton(action)
            }
        }

        // The divider line is only shown on the settings view.
        if (state.isOnSettingsView) {
            // BottomCenter alignment inside the Box places the line inside the column's bottom
            // XXLarge padding, not below the header.
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .testTag(HEADER_DIVIDER_TEST_TAG),
                thickness = DIVIDER_HEIGHT,
                color = DomColor.coolGray200
            )
        }
    }
}

/**
 * Creates a Composable Preview for not logged in user OOTB.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SettingsHeaderUserNotLoggedInPreview() {
    // Four empty lambdas fill every callback, so the preview renders without triggering any
    // navigation.
    val action = DOMUserAccountAction({}, {}, {}, {})
    val data = DOMUserAccountData(userName = null)
    DOMUserAccount(
        state = DOMUserAccountState(
            isUserLoggedIn = false,
            isOnSettingsView = true
        ),
        data = data,
        action = action
    )
}

/**
 * Creates a Composable Preview for logged in user OOTB.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SettingsHeaderUserLoggedInPreview() {
    val action = DOMUserAccountAction({}, {}, {}, {})
    val data = DOMUserAccountData(userName = "SAVANNAH")
    DOMUserAccount(
        state = DOMUserAccountState(
            isUserLoggedIn = true,
            isOnSettingsView = true
        ),
        data = data,
        action = action
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SettingsHeaderUserLoggedInBigNamePreview() {
    val action = DOMUserAccountAction({}, {}, {}, {})
    // A 24-character name, longer than MAX_CHARACTERS (20), exercises the truncation path in
    // CreateHeaderInfo.
    val data = DOMUserAccountData(userName = "SAVANNAHSAVANNAHSAVANNAH")
    DOMUserAccount(
        state = DOMUserAccountState(
            isUserLoggedIn = true,
            isOnSettingsView = true
        ),
        data = data,
        action = action
    )
}

@Composable
fun LoggedInActions(
    action: DOMUserAccountAction
) {
    // Puts large spacing between the header text and the button row.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(DomSize.large))
        CreateProfileSettingsButtons(action)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SettingsHeaderUserLoggedInWithSettingsPreview() {
    val action = DOMUserAccountAction({}, {}, {}, {})
    val data = DOMUserAccountData(userName = "SAVANNAH")
    DOMUserAccount(
        state = DOMUserAccountState(
            isUserLoggedIn = true,
            isOnSettingsView = true
        ),
        data = data,
        action = action
    )
}

@Composable
private fun CreateSignOutActionButton(
    action: DOMUserAccountAction,
    onSignOutClicked: (label: String) -> Unit
) {
    OutlinedButton(
        modifier = Modifier.testTag(SIGN_OUT_BUTTON_TAG),
        states = OutlinedButtonStates(
            cmsString(DOMCMSEnumKeys.SIGN_OUT),
            true,
            false,
            DomColor.blue
        ),
        state = OutlinedButtonActionState(
            onClick = { label ->
                action.onNavigateToHome()
                onSignOutClicked(label)
            }
        )
    )
}

@Composable
fun CreateProfileSettingsButtons(
    action: DOMUserAccountAction
) {
    // With weight(1f) on both children, the two buttons split the width left after the small
    // spacedBy gap evenly.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DomSize.small)
    ) {
        RoundedButton(
            modifier = Modifier.weight(1f),
            states = RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.PROFILE_SETTINGS),
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                height = PROFILE_ACTION_BUTTON_HEIGHT,
                tagIdentifier = HEADER_CTA_TEST_TAG,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                style = DomTextStyle.labelLabel4
            ),
            state = RoundedButtonActionState(
                onClick = { action.onNavigateToProfileClick() }
            )
        )
        // On click, onNavigateToHome runs first and then onSignOutClicked receives the label
        // supplied by the outlined button; CreateSignOutActionButton uses the same order.
        OutlinedButton(
            modifier = Modifier
                .height(PROFILE_ACTION_BUTTON_HEIGHT)
                .fillMaxWidth()
                .weight(1f)
                .testTag(SIGN_OUT_BUTTON_TAG),
            states = OutlinedButtonStates(
                cmsString(DOMCMSEnumKeys.SIGN_OUT),
                true,
                false,
                DomColor.blue,
                DomTextStyle.labelLabel4
            ),
            state = OutlinedButtonActionState(
                onClick = { label ->
                    action.onNavigateToHome()
                    action.onSignOutClicked(label)
                }
            )
        )
    }
}

@Composable
private fun CreateProfileImage(isUserLoggedIn: Boolean) {
    // The logged-in state uses dark blue with the dark-blue avatar drawable; the logged-out state
    // uses warm gray with the grey avatar.
    val profileColor = if (isUserLoggedIn) DomColor.darkBlue else DomColor.warmGray
    val profileIcon = if (isUserLoggedIn) {
        R.drawable.dom_ic_dark_blue_avatar_new
    } else {
        R.drawable.dom_ic_grey_avatar_new
    }
    // An empty first argument is passed together with the size, colour and icon.
    ProfileImage(
        state = ProfileImageState(
            "",
            PROFILE_IMAGE_SIZE,
            profileColor,
            profileIcon,
        )
    )
}

@Composable
private fun CreateProfileActionButton(
    action: DOMUserAccountAction
) {
    // Read into a local so the semantics content description below matches the button's visible
    // title.
    val signInJoinNow = cmsString(DOMCMSEnumKeys.SIGN_IN_JOIN_NOW)
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.SIGN_IN_JOIN_NOW),
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            height = PROFILE_ACTION_BUTTON_HEIGHT,
            style = DomTextStyle.labelLabel4,
            widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
            tagIdentifier = HEADER_CTA_TEST_TAG
        ),
        state = RoundedButtonActionState(
            onClick = { action.onNavigateToSignInClick() }
        ),
        modifier = Modifier
            .padding(top = DomSize.large)
            // Exposes the button as a single accessible element with its own label and click action
            .clearAndSetSemantics {
                contentDescription = signInJoinNow
                testTag = HEADER_CTA_TEST_TAG
                role = Role.Button
                // Because clearAndSetSemantics drops the button's own semantics, the accessibility
                // click is defined again here. It calls the same onNavigateToSignInClick as a tap
                // and returns true to report that the action was handled.
                onClick(label = null) {
                    action.onNavigateToSignInClick()
                    true
                }
            }
    )
}

@Composable
private fun CreateHeaderInfo(isUserLoggedIn: Boolean, userName: String?) {
    // If logged in with a non-null name, the title is the truncated name. If logged in with a null
    // name, or logged out, the elvis falls back to the CMS account label in upper case.
    // Locale.ROOT keeps that uppercasing free of device-locale rules such as the Turkish dotted i.
    val title = (
        if (isUserLoggedIn) {
            userName?.truncateName(MAX_CHARACTERS)
        } else {
            null
        }
        )
        ?: cmsString(DOMCMSEnumKeys.DOMINOS_ACCOUNT).uppercase(Locale.ROOT)
    // Depends only on the logged-in flag; userName plays no part in the description.
    val description = (
        if (isUserLoggedIn) {
            cmsString(DOMCMSEnumKeys.ADRESS_PAYMENT_INFORMATION_FAVORITES)
        } else {
            cmsString(DOMCMSEnumKeys.GET_POINTS_TO_REDEEM)
        }
        )
    // The outer 40dp horizontal padding narrows the text area, so long titles wrap or truncate
    // before reaching the header edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HEADER_INFO_HORIZONTAL_PADDING)
            .padding(top = DomSize.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier
                .testTag(HEADER_TITLE_TEST_TAG)
                .semantics(false) {
                    heading()
                    contentDescription = title
                },
            style = DomTextStyle.mobileHeadLine2,
            color = DomColor.text300
        )
        // Centered, because the description can run across several lines inside the padded column.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .testTag(HEADER_DESCRIPTION_TEST_TAG)
                .semantics(false) {
                    contentDescription = description
                },
            style = DomTextStyle.bodyBody2,
            color = DomColor.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
