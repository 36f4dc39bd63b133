package com.bralenor.common.kt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.bralenor.MobileAppSession
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.ConnectionUtilProvider
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.utils.CustomerUtil

/*
 * What the older screens' base activities do beside their own screen: go back to the start, end a
 * timed-out session, check the network, open the app's system settings, hide the keyboard, call a store.
 */

/** Starts the app over from the start screen, as a new task in place of every open screen. */
fun navigateToInitialLaunchWithClearTask(activity: Activity) {
    activity.startActivity(
        Intent(activity, InitialLaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}

/**
 * The session ran out on this screen (SessionTimeOutHandler): the customer and any pending deep link
 * steps are dropped, the screen's own handling runs, and the app starts over from the start screen
 * (as the current app restarts after its inactivity limit).
 */
fun handleOnSessionTimeOut(activity: Activity, session: MobileAppSession, onSessionTimedOut: Runnable) {
    if (Factory.isRemoteConfigurationInitialized && Factory.remoteConfiguration.isInitialized()) {
        CustomerUtil.clearCustomerDetails(session)
        DeepLinkManager.getInstance().clearActionList()
        CrashlyticsUtil.logEvent("On Session Time Out - ${activity.javaClass.simpleName}")
    }
    onSessionTimedOut.run()
    navigateToInitialLaunchWithClearTask(activity)
}

fun isDeviceConnectedToActiveNetwork(context: Context): Boolean =
    ConnectionUtilProvider.getInstance().connectionUtil.isNetworkAvailable(context)

/** The app's page of the system settings (to grant a permission asked for before and refused). */
fun openSettingsScreenForPermission(activity: Activity, requestCode: Int) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    activity.startActivityForResult(intent, requestCode)
}

fun dismissSoftKeyBordIfAny(activity: Activity) {
    activity.currentFocus?.let { view ->
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Calls the number (the CALL_PHONE permission is granted by then). */
fun startImplicitIntentToMakePhoneCall(activity: Activity, phoneNumber: String) {
    activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
}
