/*
 * Places a phone call to a given number behind the CALL_PHONE runtime permission. If the
 * permission is already granted it dials at once, otherwise it requests the permission with its
 * own request code. Constructing the object registers it as the activity's permission handler. The
 * callbacks then dial on grant, or on a denial where Android no longer offers the rationale they
 * ask the activity to show a settings prompt.
 */
package com.bralenor.common.kt.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import com.bralenor.common.kt.BaseActivity
import com.bralenor.common.kt.startImplicitIntentToMakePhoneCall
import com.bralenor.utils.PermissionUtil
import com.vallerel.R

class CallStorePermission(private val activity: BaseActivity, private val phoneNumber: String?) :
    Permission {

    init {
        activity.permission = this@CallStorePermission
    }

    companion object {
        /**
         * Request code passed to requestPermissions for the CALL_PHONE prompt.
         */
        private const val REQUEST_PERMISSION = 13
    }

    fun checkPermissionAndMakeStoreCall() {

        if (PermissionUtil.isCallPhonePermissionGranted(activity)) {
            startImplicitIntentToMakePhoneCall(activity!!, phoneNumber!!)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity!!,
                Manifest.permission.CALL_PHONE
            )
        ) {
            ActivityCompat.requestPermissions(
                activity!!,
                arrayOf(Manifest.permission.CALL_PHONE),
                REQUEST_PERMISSION
            )
        } else {
            ActivityCompat.requestPermissions(
                activity!!,
                arrayOf(Manifest.permission.CALL_PHONE),
                REQUEST_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsGranted() {
        startImplicitIntentToMakePhoneCall(activity!!, phoneNumber!!)
    }

    override fun onRequestPermissionDenied() {
        // A false rationale flag after a denial means the system prompt will not appear again, so
        // only the settings screen can restore the permission.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.CALL_PHONE
            )
        ) {
            //alert a dialog to open permission modifications in settings
            activity.onOpenSettingsScreenForPermission(
                activity.getString(R.string.permission_call_phone_message)
            )
        }
    }

    override fun onSettingsPermissionsGranted() {}

    override fun onSettingsPermissionDenied() {}
}
