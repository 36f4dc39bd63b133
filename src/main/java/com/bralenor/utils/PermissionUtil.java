/*
 * Wraps Android runtime permission checks and records in app preferences which permissions have
 * already been requested. Each tracked permission maps to its own boolean preference key through
 * getPermissionKey. persistRequestedPermission sets that flag and hasPermissionRequestedBefore
 * reads it, so the first must be called when a request is made for the second to report it. Grant
 * checks go through ContextCompat, and verifyPermissions reduces a request's result array to a
 * single answer.
 */
package com.bralenor.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.bralenor.helper.PreferenceProvider;

public final class PermissionUtil {

    public static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String LOCATION_BACKGROUND_PERMISSION = Manifest.permission
        .ACCESS_BACKGROUND_LOCATION;
    public static final String CALL_PHONE_PERMISSION = Manifest.permission.CALL_PHONE;
    public static final String RECORD_AUDIO_PERMISSIONS = Manifest.permission.RECORD_AUDIO;
    public static final String NOTIFICATIONS_PERMISSION = Manifest.permission.POST_NOTIFICATIONS;
    private static final String WRITE_EXTERNAL_PERMISSION = Manifest.permission
            .WRITE_EXTERNAL_STORAGE;
    private static final String PREFS_LOCATION_PERMISSION = "prefs_location";
    private static final String PREFS_CALL_PHONE_PERMISSION = "prefs_call_phone";
    private static final String PREFS_RECORD_AUDIO_PERMISSION = "prefs_record_audio";
    private static final String PREFS_WRITE_EXTERNAL_PERMISSION = "prefs_write_external";
    private static final String PREFS_NOTIFICATIONS_PERMISSION = "prefs_notifications_permission";

    private PermissionUtil() {
        // Intentional Blank
    }

    /**
     * Five permissions have their own key; any other, including background location and camera,
     * gets an empty key, so all unmapped permissions share one flag.
     */
    private static String getPermissionKey(String permission) {
        switch (permission) {
            case LOCATION_PERMISSION:
                return PREFS_LOCATION_PERMISSION;
            case CALL_PHONE_PERMISSION:
                return PREFS_CALL_PHONE_PERMISSION;
            case WRITE_EXTERNAL_PERMISSION:
                return PREFS_WRITE_EXTERNAL_PERMISSION;
            case RECORD_AUDIO_PERMISSIONS:
                return PREFS_RECORD_AUDIO_PERMISSION;
            case NOTIFICATIONS_PERMISSION:
                return PREFS_NOTIFICATIONS_PERMISSION;
            default:
                return "";
        }
    }

    /**
     * Reports whether persistRequestedPermission was called earlier for the key this permission
     * maps to.
     */
    public static boolean hasPermissionRequestedBefore(String permission) {
        return PreferenceProvider.getPreferencesHelper().getBooleanValue(getPermissionKey
                (permission));
    }

    public static boolean isBackgroundLocationPermissionGranted(Context context) {
        // Background location is a separate permission from API 29 on; on Pie and earlier, holding
        // fine location already covers background access.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return isPermissionGranted(context, LOCATION_BACKGROUND_PERMISSION);
        } else {
            return isLocationPermissionGranted(context);
        }
    }

    public static boolean isCameraPermissionGranted(Context context) {
        return isPermissionGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean isCallPhonePermissionGranted(Context context) {
        return isPermissionGranted(context, CALL_PHONE_PERMISSION);
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return isPermissionGranted(context, LOCATION_PERMISSION);
    }

    /**
     * Any result other than PERMISSION_GRANTED, such as a denial, yields false.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isRecordAudioPermissionGranted(Context context) {
        return isPermissionGranted(context, RECORD_AUDIO_PERMISSIONS);
    }

    /**
     * Call this after issuing a request, so a later hasPermissionRequestedBefore can tell a first
     * request from a repeat.
     */
    public static void persistRequestedPermission(String permission) {
        PreferenceProvider.getPreferencesHelper().setBooleanValue(getPermissionKey(permission),
                true);
    }

    /**
     * An empty array, which Android passes when a request is interrupted, gives false; otherwise
     * every entry must be granted, e.g. [GRANTED, DENIED] gives false and [GRANTED] gives true.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        boolean result = false;
        if (grantResults.length >= 1) {
            result = true;
            for (int grantResult : grantResults) {
                result = result &&
                        (grantResult == PackageManager.PERMISSION_GRANTED);
            }
        }
        return result;
    }
}
