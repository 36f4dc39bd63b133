/*
 * Renders the profile settings screen in Jetpack Compose: a header with the user's name and a
 * logout control, a scrollable list of two settings entries, and a red outlined delete-account
 * button below that list. Every user interaction goes to a callback in ProfileSettingsActionState,
 * and the only state the page remembers itself is the list's scroll position.
 * ProfileSettingsUIState decides whether the delete-account bottom sheet and the personal-info
 * success toast are visible. DeleteAccountUIState carries the delete request's progress. A success
 * in that request closes the sheet and reports completion, while an error shows a toast with the
 * server message or a fallback text.
 */
package com.bralenor.domprofile.presentation.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.toast.SuccessToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.DOMCommons.R
import com.bralenor.domprofile.domain.model.ProfileSettingsActionState
import com.bralenor.domprofile.domain.model.ProfileSettingsUIState
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItem
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemAction
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemState
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeader
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderAction
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderState
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountAction
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountBottomSheet
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState

/**
 * Preview with a short user name. The ProfileSettingsActionState constructor gets twelve
 * positional no-op callbacks, where the fourth takes two arguments, so this list must follow that
 * constructor's parameter order.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CommonNamePreview() {
    ProfileSettingsPage(
        ProfileSettingsUIState("ALEX M."),
        DeleteAccountUIState(),
        ProfileSettingsActionState(
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    )
}

/**
 * Preview with a long hyphenated name, to show how the header title handles width.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun BigNamePreview() {
    ProfileSettingsPage(
        ProfileSettingsUIState("ALEX-ALEX-ALEX M."),
        DeleteAccountUIState(),
        ProfileSettingsActionState(
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    )
}

/**
 * Renders the page with the same inputs as BigNamePreview, showing the delete button in its
 * default enabled, red-text state.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DeleteMyAccountPreview() {
    ProfileSettingsPage(
        ProfileSettingsUIState("ALEX-ALEX-ALEX M."),
        DeleteAccountUIState(),
        ProfileSettingsActionState(
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    )
}

/**
 * Same as CommonNamePreview, but passes true as the second ProfileSettingsUIState argument to
 * preview the state that flag turns on.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PersonalInfoPreview() {
    ProfileSettingsPage(
        ProfileSettingsUIState("ALEX M.", true),
        DeleteAccountUIState(),
        ProfileSettingsActionState(
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    )
}

/**
 * Stateless screen: it only reads the two UI states and forwards events to action, so all changes
 * to what it shows must come from the caller updating those states.
 */
@SuppressWarnings("LongMethod")
@Composable
fun ProfileSettingsPage(
    uiState: ProfileSettingsUIState,
    deleteAccountUIState: DeleteAccountUIState,
    action: ProfileSettingsActionState,
) {

    // The effect restarts each time requestState changes and acts only on success. It closes the
    // sheet before reporting the deletion, and a repeated success value with the same key does not
    // fire it again.
    LaunchedEffect(deleteAccountUIState.requestState) {
        if (deleteAccountUIState.requestState.isSuccess()) {
            action.onBottomSheetClosed()
            action.onAccountDeletedSuccessfully()
        }
    }

    // Read once so the button shows the same text that onDeleteAccountClicked later receives.
    val deleteMyAccountLabel = cmsString(DOMCMSEnumKeys.DELETE_MY_ACCOUNT)

    // The semantics block leaves the page content exposed to accessibility services; the delete
    // button sets its own semantics node.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary, RectangleShape)
            .fillMaxSize()
            .semantics {}
            .testTag(PROFILE_SETTINGS_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The subtitle is the CMS "profile" text in upper case, and the logout button is always
        // shown. Whatever value TileHeader passes to its callback is forwarded unchanged to
        // onLogOutClicked.
        TileHeader(
            state = TileHeaderState(
                title = uiState.userName,
                subtitle = cmsString(DOMCMSEnumKeys.PROFILE).uppercase(),
                shouldShowLogoutButton = true,
            ),
            action = TileHeaderAction { action.onLogOutClicked(it) }
        )

        // weight(1f) gives this list all the height left between the header and the delete button,
        // so the button keeps its place and only the list scrolls when the entries overflow.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .padding(top = DomSize.XXLarge)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Kept in a local so the visible title is the same string handed to
            // navigateToProfileInfo.
            val personalInformation = cmsString(DOMCMSEnumKeys.PERSONAL_INFORMATION)
            SettingsItem(
                state = SettingsItemState(
                    icon = R.drawable.dom_ic_personal_info,
                    title = personalInformation,
                    titleTag = PERSONAL_INFO_ITEM_TITLE_TAG,
                    iconTag = PERSONAL_INFO_ITEM_ICON_TAG,
                    toggleTag = PERSONAL_INFO_ITEM_TOGGLE_TAG,
                ),
                action = SettingsItemAction { action.navigateToProfileInfo(personalInformation) }
            )

            // Inset divider separating the two settings entries.
            ProfileHorizontalDivider()

            // As above, the displayed title is passed along to navigateToNotificationSettings.
            val notifications = cmsString(DOMCMSEnumKeys.NOTIFICATIONS)
            SettingsItem(
                state = SettingsItemState(
                    icon = R.drawable.dom_ic_notification,
                    title = notifications,
                    titleTag = NOTIFICATION_ITEM_TITLE_TAG,
                    iconTag = NOTIFICATION_ITEM_ICON_TAG,
                    toggleTag = NOTIFICATION_ITEM_TOGGLE_TAG,
                ),
                action = SettingsItemAction { action.navigateToNotificationSettings(notifications) }
            )
        }

        // semantics(true) merges the button's child nodes into one accessibility node, so it is
        // announced as a single element with its label.
        OutlinedButton(
            modifier = Modifier
                .semantics(true) {}
                .padding(DomSize.medium)
                .testTag(DELETE_MY_ACCOUNT_TAG),
            states = OutlinedButtonStates(
                title = deleteMyAccountLabel,
                enabled = true,
                contentColor = DomColor.red
            ),
            state = OutlinedButtonActionState {
                // The callback receives the button label rather than reading it again from the
                // CMS.
                action.onDeleteAccountClicked(
                    deleteMyAccountLabel
                )
            }
        )
    }

    // The sheet is composed only while showDeleteAccountBottomSheet is true, and it animates in
    // and out. Its actions are the same lambdas held by action, so onBottomSheetClosed and
    // dismissToast behave the same whether the sheet or this page calls them.
    AnimatedVisibility(uiState.showDeleteAccountBottomSheet) {
        DeleteAccountBottomSheet(
            state = deleteAccountUIState,
            action = DeleteAccountAction(
                onStateChanged = action.onStateChanged,
                onFocusLost = action.onFocusLost,
                autoFillPassword = action.autoFillPassword,
                onBottomSheetClosed = action.onBottomSheetClosed,
                onConfirmDeleteAccountButtonClicked = action.onConfirmDeleteAccountButtonClicked,
                onAccountDeletedSuccessfully = action.onAccountDeletedSuccessfully,
                dismissToast = action.dismissToast
            ),
        )
    }

    // The text is computed on every recomposition, even while the toast is hidden, but the toast
    // is visible only while the request is in the error state. Closing it calls dismissToast, the
    // same callback the sheet receives.
    ErrorToast(
        text = deleteAccountUIState.requestState.serverMessageOrDefault(),
        visible = deleteAccountUIState.requestState.isError(),
        dismissible = true,
        tag = "deleteAccountErrorToast",
        onToastClosed = { action.dismissToast() }
    )

    // Shown while showPersonalInfoSuccessToast is true, and hidden again only through
    // dismissPersonalInfoSuccessToast.
    SuccessToast(
        text = cmsString(DOMCMSEnumKeys.UPDATES_SAVED),
        dismissible = true,
        visible = uiState.showPersonalInfoSuccessToast,
        onToastClosed = { action.dismissPersonalInfoSuccessToast() },
        tag = PERSONAL_INFO_SUCCESS_TOAST_TAG
    )
}

/**
 * Horizontal rule inset by DomSize.large on both ends, xTiny thick, in coolGray200.
 */
@Composable
private fun ProfileHorizontalDivider() =
    HorizontalDivider(
        modifier = Modifier.padding(start = DomSize.large, end = DomSize.large),
        thickness = DomSize.xTiny,
        color = DomColor.coolGray200
    )

/**
 * Declared on a nullable receiver so callers can pass requestState directly. A null receiver, or
 * any state that is not Error, falls through the safe cast to the CMS "unknown error, please try
 * again" text. An Error state yields its errorMessage(), and a null from that call also falls
 * back.
 */
@SuppressWarnings("detekt:MaxLineLength")
@Composable
private fun <T> PresentationRequestState<T>?.serverMessageOrDefault(): String =
    (this as? PresentationRequestState.Error)?.errorMessage() ?: cmsString(
        DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE
    )

/**
 * Tag on the root column, used to find the page in UI tests.
 */
const val PROFILE_SETTINGS_TAG = "profileSettingsTag"

/**
 * Tags passed into the personal-information SettingsItem for its title, icon and toggle nodes.
 */
const val PERSONAL_INFO_ITEM_TITLE_TAG = "PersonalInfoItemTitle"
const val PERSONAL_INFO_ITEM_ICON_TAG = "PersonalInfoItemIcon"
const val PERSONAL_INFO_ITEM_TOGGLE_TAG = "PersonalInfoItemToggle"

/**
 * Tags for the matching nodes of the notifications SettingsItem.
 */
const val NOTIFICATION_ITEM_TITLE_TAG = "NotificationItemTitle"
const val NOTIFICATION_ITEM_ICON_TAG = "NotificationItemIcon"
const val NOTIFICATION_ITEM_TOGGLE_TAG = "NotificationItemToggle"

/**
 * Tag on the delete-account button, applied after its merged semantics node.
 */
const val DELETE_MY_ACCOUNT_TAG = "DeleteMyAccountButton"

/**
 * Tag given to the personal-info success toast; the error toast uses an inline literal instead.
 */
const val PERSONAL_INFO_SUCCESS_TOAST_TAG = "PersonalInfoSuccessToastTag"
