/*
 * Holds the profile settings screen state: a user name that starts empty, and two flags, for the
 * delete-account sheet and the info-saved toast, that both start off.
 */
package com.bralenor.domprofile.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ProfileSettingsUIState(
    val userName: String = "",
    val showDeleteAccountBottomSheet: Boolean = false,
    val showPersonalInfoSuccessToast: Boolean = false,
)
