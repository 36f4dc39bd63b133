/*
 * Turns a profile-settings navigation step into a no-argument Kotlin function. The constructor
 * stores a state, a text value and a selector. Each invoke call passes the same state and text to
 * one of two ProfileSettingsPageKt navigation helpers.
 */
package com.bralenor.domprofile.presentation.navigation;

import com.bralenor.domprofile.domain.model.ProfileSettingsActionState;

import kotlin.jvm.functions.Function0;

public final class ProfileSettingsActionLambda implements Function0 {

	// Selects which action this shared lambda class dispatches to
	public final int classId;
	public final ProfileSettingsActionState state;
	public final String text;

	public ProfileSettingsActionLambda(
			ProfileSettingsActionState profileSettingsActionState, String str, int i) {
		this.classId = i;
		this.state = profileSettingsActionState;
		this.text = str;
	}

	@Override
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				return ProfileSettingsPageKt.navigateToProfileInfo(this.state, this.text);
			// Every selector other than 0 comes here, so an unexpected value opens notification
			// settings instead of failing.
			default:
				return ProfileSettingsPageKt.navigateToNotificationSettings(this.state, this.text);
		}
	}
}
