/*
 * Bridges NotificationPermissionDelegate to two callback types. The p1 callback f always forwards
 * its string and bundle to the dialog-result handler, whatever the index. Activity results are
 * routed by index to either the permission handler or the settings handler.
 */
package com.bralenor.loadingscreen;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.p1;

public final class NotificationPermissionCallbacks implements p1, ActivityResultCallback {
    // Selects which activity result callback this instance forwards to.
    public final int index;
    public final NotificationPermissionDelegate delegate;

    public NotificationPermissionCallbacks(NotificationPermissionDelegate delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }


    @Override
    public final void f(Bundle bundle, String s) {
        // The arguments go in the reverse order of f's parameters: the string first, then the
        // bundle.
        NotificationPermissionDelegate.onPermissionDialogResult(delegate, s, bundle);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            // Every index except 1 is treated as a settings result and cast to ActivityResult.
            default:
                NotificationPermissionDelegate.onSettingsResult(delegate, (ActivityResult) obj);
                return;
            case 1:
                NotificationPermissionDelegate.onPermissionResult(delegate, (Boolean) obj);
                return;
        }
    }
}
