/*
 * Backs the notification settings screen by merging the OS notification permission with two stored
 * push preferences into one UI state, which the screen reads through uiState. loadDefaultSettings
 * does the reads on the injected context, which defaults to IO. The toggle handlers change the
 * state at once, then save the choice and report an opt-in in a background coroutine. Nothing here
 * refreshes the state after onOpenNotificationPermissionSettings, so a newly granted permission
 * appears only when loadDefaultSettings runs again.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domprofile.domain.usecase.NotificationSettingsUseCase
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsUIState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProfileNotificationSettingsViewModel(
    private val notificationsPermissionUseCase: NotificationsPermissionUseCase,
    private val notificationSettingsUseCase: NotificationSettingsUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(ProfileNotificationSettingsUIState())
    val uiState = _uiState.asStateFlow()

    fun loadDefaultSettings() {
        launch {
            // The three reads run one after another in this coroutine, and one update follows
            // them, so observers never see a partly applied state.
            val grantedPermission = notificationsPermissionUseCase.isNotificationPermissionGranted()
            val pizzaTracker = notificationSettingsUseCase.isTrackerPushEnabled()
            val specialDealsAndOffers = notificationSettingsUseCase.isMarketingPushEnabled()
            // Without the permission both options show as unchecked and the banner is shown
            _uiState.update {
                // These arguments are positional, so they bind to the first five constructor
                // parameters of the state class in declaration order. Reordering those parameters
                // changes their meaning with no compile error while the types still match. Each
                // stored preference is ANDed with the permission: a false permission with a true
                // tracker preference gives false.
                it.copy(
                    !grantedPermission,
                    false,
                    grantedPermission && specialDealsAndOffers,
                    grantedPermission && pizzaTracker,
                    grantedPermission
                )
            }
        }
    }

    fun onOpenNotificationPermissionSettings() {
        notificationsPermissionUseCase.openNotificationSettings()
    }

    fun onPizzaTrackerCheckedChange(enabled: Boolean) {
        // The state is updated synchronously so the checkbox shows the tap at once, and saving
        // happens afterwards on the background context.
        _uiState.update { it.copy(pizzaTrackerChecked = enabled) }
        launch {
            notificationSettingsUseCase.setTrackerPushEnabled(enabled)
            // Only enabling counts as an opt-in: switching the option off saves false and sends no
            // event.
            if (enabled) analyticsInteractor.trackPushOptIn()
        }
    }

    fun onSpecialOfferAndDealsCheckedChange(enabled: Boolean) {
        // This follows the same path as the tracker toggle, but for the marketing preference, and
        // it reports the same opt-in event.
        _uiState.update { it.copy(specialOfferAndDealsChecked = enabled) }
        launch {
            notificationSettingsUseCase.setMarketingPushEnabled(enabled)
            if (enabled) analyticsInteractor.trackPushOptIn()
        }
    }
}
