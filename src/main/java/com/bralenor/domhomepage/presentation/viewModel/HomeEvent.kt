package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType

/**
 * Represents various events/actions that can be performed on the home screen
 */
@ExcludeFromJacocoGeneratedReport
sealed class HomeEvent {
    /** Event sent when the view initializes */
    data object OnViewInitialize : HomeEvent()

    /**
     * Event to fetch home page data
     * @property isCartNavBarEnabled Flag to indicate whether the cart navigation bar is enabled
     */
    data class FetchHomeData(val isCartNavBarEnabled: Boolean = false) : HomeEvent()

    /**
     * Event to update the background media type based on the current card
     * @property backgroundMediaType The media type associated with the current card
     */
    data class OnCardChanged(val backgroundMediaType: BackgroundMediaType) : HomeEvent()

    /**
     * Event to track display of a dialog
     * @property message The message displayed in the dialog
     */
    data class OnTrackDialogDisplayed(val message: String) : HomeEvent()

    /**
     * Event to track click on specific button labels
     * @property clickLabel The label identifying which button was clicked
     */
    data class TrackButtonClicked(val clickLabel: String) : HomeEvent()

    /**
     * Event sent when the profiled CTA is clicked
     */
    object OnProfiledCTAClicked : HomeEvent()

    /**
     * Event sent when the user taps the order online address bar
     */
    object OnOrderOnlineAddressBarClick : HomeEvent()

    /**
     * Event to hide the waterfall.
     */
    data object HideWaterfall : HomeEvent()

    /**
     * Event to handle Order Online CTA click
     * @property isLocated Flag to indicate whether the user is located
     */
    data class OnOrderOnlineCTAClick(val isLocated: Boolean) : HomeEvent()

    /**
     * Event to handle Find A Deal CTA click
     * @property isLocated Flag to indicate whether the user is located
     */
    data class OnFindADealCTAClick(val isLocated: Boolean) : HomeEvent()

    /**
     * Sent when the sign-in action is tapped; carries no data, so a single shared instance serves
     * every dispatch.
     */
    object OnSignInClicked : HomeEvent()

    object OnJoinNowClicked : HomeEvent()

    object OnIconClicked : HomeEvent()

    object OnTrackerPillMultiClicked : HomeEvent()

    /**
     * Carries the tracking label for the tapped pill, unlike the multi-pill event, which carries
     * none.
     */
    data class OnTrackerPillSingleClicked(val actionTrack: String) : HomeEvent()

    /**
     * Sent after a pending navigation has been acted on.
     */
    object OnNavigationHandled : HomeEvent()

    /**
     * Carries the user's answer to the notification permission request; true means granted.
     */
    data class OnNotificationPermissionRequested(val granted: Boolean) : HomeEvent()

    /**
     * Carries whether the user chose to open settings when dismissing the permission dialog.
     */
    data class OnNotificationPermissionDialogDismissed(val openSettings: Boolean) : HomeEvent()

    object OnServiceMethodSuccess : HomeEvent()

    data object OnOrderSettingsSuccess : HomeEvent()

    /**
     * Named in lower camel case, unlike its siblings; any references to it must match the name
     * exactly.
     */
    data object onTurnNotificationsClicked : HomeEvent()

    /**
     * Asks for the current notification permission status to be checked; carries no data.
     */
    data object CheckNotificationPermission : HomeEvent()

}
