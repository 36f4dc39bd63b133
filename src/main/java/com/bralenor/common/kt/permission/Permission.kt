/*
 * Callbacks for the results of permission requests and of settings changes.
 */
package com.bralenor.common.kt.permission

interface Permission {
    fun onRequestPermissionsGranted()
    fun onRequestPermissionDenied()
    fun onSettingsPermissionsGranted()
    fun onSettingsPermissionDenied()
}
