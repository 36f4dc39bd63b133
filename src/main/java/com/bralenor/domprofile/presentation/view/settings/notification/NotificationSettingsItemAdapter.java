/*
 * Binds notification settings data and an action object so a lazy list item renderer can be
 * supplied as a Kotlin Function3. invoke passes both captured values ahead of the three cast call
 * arguments.
 */
package com.bralenor.domprofile.presentation.view.settings.notification;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Lazy list item content for notification settings; kind selects which item is rendered
public final class NotificationSettingsItemAdapter implements Function3 {
	public final ProfileNotificationSettingsData data;
	public final ProfileNotificationSettingsAction action;
	public final int kind;
	public NotificationSettingsItemAdapter(ProfileNotificationSettingsData data, ProfileNotificationSettingsAction action, int kind) {
		this.kind = kind;
		this.data = data;
		this.action = action;
	}
	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3) {
		// Both branches cast arg1 to androidx.compose.foundation.lazy.b, arg2 to Composer and arg3
		// to Integer; kind 0 renders the device settings item and any other kind the notification
		// settings item.
		switch (kind) {
			case 0:
				return ProfileNotificationSettingsViewKt.renderDeviceSettingsItem(data, action, (androidx.compose.foundation.lazy.b) arg1, (Composer) arg2, (Integer) arg3);
			default:
				return ProfileNotificationSettingsViewKt.renderNotificationSettingsItem(data, action, (androidx.compose.foundation.lazy.b) arg1, (Composer) arg2, (Integer) arg3);
		}
	}
}
