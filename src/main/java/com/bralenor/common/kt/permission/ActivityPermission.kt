/*
 * Lets an activity show a settings prompt for a denied permission.
 */
package com.bralenor.common.kt.permission

interface ActivityPermission {
    fun onOpenSettingsScreenForPermission(alertMessage: String)
}
