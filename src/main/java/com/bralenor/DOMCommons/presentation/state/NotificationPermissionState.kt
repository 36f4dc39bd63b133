/*
 * Three states for a notification permission flow: idle, ready to check the permission, or showing
 * that it was denied.
 */
package com.bralenor.domcommons.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class NotificationPermissionState {
    data object Idle : NotificationPermissionState()

    data object CanCheckPermission : NotificationPermissionState()

    data object ShowPermissionDenied : NotificationPermissionState()
}
