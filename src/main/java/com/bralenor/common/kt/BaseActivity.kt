/*
 * Base for the app's screens. It ties each activity to the shared session timeout, lifecycle data
 * collection, a loading dialog, alert creation, permission results, and a common toolbar and
 * transition style. onCreate must get applicationConfiguration first. If it is null, the process
 * restarts from the launch screen. Otherwise the configuration is stored, the loading LiveData is
 * observed and the subclass's onAfterViews runs. showLoading and hideLoading go through
 * BaseActivityViewModel, whose LiveData is observed here to show or dismiss one reused
 * CircularProgressDialog. Permission results are handed to the optional permission field.
 */
package com.bralenor.common.kt

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.adobe.mobile.Config
import com.bralenor.App
import com.bralenor.R
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.common.kt.permission.ActivityPermission
import com.bralenor.common.kt.permission.Permission
import com.bralenor.dialogs.CircularProgressDialog
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.handlers.SessionTimeOutHandler
import com.bralenor.handlers.SessionTimeOutInterface
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.PermissionUtil
import com.bralenor.views.custom.FontUtil

abstract class BaseActivity : AppCompatActivity(), SessionTimeOutInterface, ActivityPermission, BaseInterface {
    /**
     * Set in onCreate from applicationConfiguration; because it is lateinit, reading it before
     * then throws.
     */
    lateinit var appConfiguration: ApplicationConfiguration
    private lateinit var baseViewModel: BaseActivityViewModel
    /**
     * Created on the first SHOW and reused afterwards, so repeated SHOW events do not stack
     * dialogs.
     */
    private var loadingDialog: CircularProgressDialog? = null
    /**
     * Receives permission and settings-screen results; when it is null, those results are ignored
     * here.
     */
    var permission: Permission? = null
    /**
     * Resolved on first access, which requires the application object to be App.
     */
    val session by lazy { (applicationContext as App).session }

    override fun generateSimpleAlertDialog(alertType: AlertType): SimpleAlertDialog {
        return generateSimpleAlertDialog(alertType, null)
    }

    override fun generateSimpleAlertDialog(alertType: AlertType, infoExtra: String?): SimpleAlertDialog {
        return com.bralenor.common.kt.generateSimpleAlertDialog(this, alertType, infoExtra)
    }

    override fun generateSimpleAlertDialog(
        alertType: AlertType,
        infoExtra: String?,
        title: String?
    ): SimpleAlertDialog {
        return com.bralenor.common.kt.generateSimpleAlertDialog(this, alertType, infoExtra, title)
    }

    /**
     * Subclasses return false to skip the no-network alert in onPostResume.
     */
    open fun autoCheckNetworkConnection(): Boolean {
        return true
    }

    private fun setUpBaseViewModel() {
        // Scoped to this activity, so fragments that ask ViewModelProvider for the same activity
        // share this instance and its loading state.
        baseViewModel = ViewModelProvider(this)[BaseActivityViewModel::class.java].apply {
            // Observed with this activity as owner, so updates arrive only while it is started and
            // stop once it is destroyed.
            loadingStatusData.observe(this@BaseActivity) {
                if (it == LoadingDialogStatus.SHOW) {
                    if (loadingDialog == null) {
                        loadingDialog = CircularProgressDialog(this@BaseActivity)
                    }
                    loadingDialog!!.show()
                } else if (it == LoadingDialogStatus.HIDE) {
                    // A HIDE before any SHOW does nothing, because the dialog does not exist yet.
                    loadingDialog?.dismiss()
                }
            }
        }
    }

    abstract val applicationConfiguration: ApplicationConfiguration?

    abstract fun onAfterViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so that views created afterwards use it; force=false keeps
        // attributes the theme already sets.
        theme.applyStyle(R.style.AppTheme, false)

        super.onCreate(savedInstanceState)

        if (this !is InitialLaunchActivity) {
            (application as App).setupLegacy()
        }
        // The configuration is stored before the view model is set up and before onAfterViews
        // runs, so subclass setup can read appConfiguration.
        applicationConfiguration?.let {
            appConfiguration = it
            setUpBaseViewModel()
            onAfterViews()
            FontUtil.applyDominosFont(this)
        } ?: run {
            LogUtil.e("App-Memory", "application - will crash due to memory - so restarting it")
            navigateToInitialLaunchWithClearTask(this)
            // start over from the launch screen and end the current process
            Runtime.getRuntime().exit(0)
        }
    }

    override fun onPause() {
        Config.pauseCollectingLifecycleData()
        // The timeout listener is held only while this activity is resumed, so only the foreground
        // screen handles a timeout.
        SessionTimeOutHandler.getInstance().clearTimeOutInterface()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Config.collectLifecycleData(this)
        SessionTimeOutHandler.getInstance().setTimeOutInterface(this)
    }

    override fun onSessionTimeOut() {
        // onSessionTimedOut is passed as the callback, which gives subclasses a hook into the
        // timeout handling.
        handleOnSessionTimeOut(this, session) { onSessionTimedOut() }
    }

    open fun onSessionTimedOut() {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch restarts the session timer before normal dispatch.
        SessionTimeOutHandler.getInstance().updateSessionTimer()
        return super.dispatchTouchEvent(ev)
    }

    override fun onPostResume() {
        super.onPostResume()
        if (autoCheckNetworkConnection() && !isDeviceConnectedToActiveNetwork(this)) {
            // The tag check keeps a second alert from being added each time the screen resumes
            // while offline.
            if (supportFragmentManager.findFragmentByTag("NO_NETWORK") == null) {
                generateSimpleAlertDialog(AlertType.NO_NETWORK).show(
                    supportFragmentManager,
                    "NO_NETWORK"
                )
            }
        }
    }

    /**
     * T is taken from the caller's expected type; a mismatch fails with a ClassCastException where
     * the value is used.
     */
    fun <T : View> getViewById(id: Int): T {
        return findViewById(id)
    }

    override fun showLoading() {
        baseViewModel.showLoading()
    }

    override fun hideLoading() {
        baseViewModel.hideLoading()
    }

    override fun onOpenSettingsScreenForPermission(alertMessage: String) {
        generateSimpleAlertDialog(AlertType.NO_PERMISSION_GRANTED, alertMessage).setPositiveButtonListener {
            // Opens the settings screen with the request code that onActivityResult later matches.
            openSettingsScreenForPermission(this, ACTIVITY_REQUEST_PERMISSION_SETTING)
        }.show(supportFragmentManager, "NO_PERMISSION_GRANTED")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the settings request go to permission; all other request codes reach
        // super.
        if (requestCode == ACTIVITY_REQUEST_PERMISSION_SETTING) {
            permission?.run {
                if (resultCode == RESULT_OK) {
                    onSettingsPermissionsGranted()
                } else {
                    onSettingsPermissionDenied()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        permission?.run {
            // verifyPermissions decides from grantResults alone; requestCode and the permission
            // names are not checked here, and super still runs afterwards.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                onRequestPermissionsGranted()
            } else {
                onRequestPermissionDenied()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button closes this screen by finishing it.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each launch through these overrides plays the open_next and close_main transition.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.open_next, R.anim.close_main)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(R.anim.open_next, R.anim.close_main)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.open_next, R.anim.close_main)
    }

    /**
     * The callback is tied to this activity's lifecycle and, being added later, runs before
     * callbacks added earlier. When doWhenBackIsPressed returns true, the callback turns itself
     * off and re-dispatches, so the next callback or the default back action runs. Returning false
     * consumes the press.
     */
    fun onBackPresOverride(doWhenBackIsPressed: () -> Boolean) {
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(/* enabled= */true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    if (doWhenBackIsPressed()) {
                        isEnabled = false // Disable this callback
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

        // Register the callback
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    /**
     * A resId of -1 hides the navigation icon; any other value becomes the up indicator.
     * titleString goes to the separate toolbar_title view, and the built-in title is cleared.
     */
    fun setUpToolBar(@DrawableRes resId: Int, titleString: String? = null) {
        findViewById<Toolbar>(R.id.toolbar).apply {
            this.title = ""
            // Only the close icon gets the dismiss description; every other resId, including -1,
            // gets the back description.
            if (resId == R.drawable.ic_close) {
                setNavigationContentDescription(this@BaseActivity.getString(R.string.dismiss))
            } else {
                setNavigationContentDescription(this@BaseActivity.getString(R.string.back_message))
            }
            setSupportActionBar(this)
        }
        if (resId != -1) {
            // setSupportActionBar above has just installed the toolbar, so supportActionBar is set
            // here.
            supportActionBar!!.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeAsUpIndicator(resId)
            }
        }else{
            supportActionBar!!.run {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowHomeEnabled(false)
            }
        }
        // A null title leaves toolbar_title's current text unchanged.
        if (titleString!=null) {
            findViewById<TextView>(R.id.toolbar_title).text = titleString
        }
    }

    companion object {
        /**
         * Request code for the settings screen, matched in onActivityResult.
         */
        private const val ACTIVITY_REQUEST_PERMISSION_SETTING = 1404
    }

}
