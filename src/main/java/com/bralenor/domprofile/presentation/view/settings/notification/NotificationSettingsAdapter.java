/*
 * Binds a ProfileNotificationSettingsViewModel and an int so a notification settings composable
 * can be supplied as a Kotlin Function2. invoke forwards the captured pair, then the Composer and
 * Integer cast from its two arguments.
 */
package com.bralenor.domprofile.presentation.view.settings.notification;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel;

import kotlin.jvm.functions.Function2;

// Composable view bound to a notification settings view model; kind selects which view is rendered
public final class NotificationSettingsAdapter implements Function2 {
    public final ProfileNotificationSettingsViewModel viewModel;
    public final int index;
    public final int kind;
    public NotificationSettingsAdapter(ProfileNotificationSettingsViewModel viewModel, int index, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.index = index;
    }
    @Override
	public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 calls the refresh function; every other value falls through to the full settings
        // view.
        switch (kind) {
            case 0:
                return ProfileNotificationSettingsViewKt.renderRefreshNotificationSettings(viewModel, index, (Composer) arg1, (Integer) arg2);
            default:
                return ProfileNotificationSettingsViewKt.renderProfileNotificationSettingsView(viewModel, index, (Composer) arg1, (Integer) arg2);
        }
    }
}
