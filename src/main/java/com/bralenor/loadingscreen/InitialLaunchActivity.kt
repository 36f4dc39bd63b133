/*
 * Runs the launch screen that picks between the redesigned and the legacy app, then routes the
 * user onward. onCreate gets the view model, observes Branch and redesign LD completion, and asks
 * for the redesign experiment result, while onStart starts a Branch session. A true result goes to
 * navigateToRedesignExp, which waits until both the Branch and LD flags are set. A false result
 * starts the legacy load, whose LiveData callbacks lead into onLoadingComplete, and that waits for
 * both the data load and Branch. Fatal config codes become blocking alert dialogs, and their
 * button callbacks retry, finish, open the store or continue.
 */
package com.bralenor.loadingscreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bralenor.App
import com.bralenor.R
import com.bralenor.analytics.ccpaButtonMerchantTrackIntent
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.ConnectionUtilProvider
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.animation.FadeInOutAnimation
import com.bralenor.common.kt.BaseActivity
import com.bralenor.dommain.deeplink.BranchDeeplinkHelper
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.deeplink.DeepLinkUtil
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.dommain.deeplink.UniversalDeeplinkHelper
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.handlers.SessionTimeOutHandler
import com.bralenor.loadingscreen.viewmodel.InitialLaunchViewModel
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.BuildConfigUtil
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.UriUtils
import com.kount.api.DataCollector
import com.kount.api.LocationConfig

/**
 * Registers itself as the listener of every alert it shows, so all dialog buttons come back to the
 * three callbacks at the end of this class.
 */
class InitialLaunchActivity : BaseActivity(), SimpleAlertDialog.OnAlertDialogListener {
    companion object {
        private const val TAG = "InitialLaunchActivity"
        /**
         * Milliseconds, used as the fade duration of the welcome text.
         */
        private const val ONE_SECOND = 1000

        private const val SHORTCUT_COINFLIP = "android.intent.action.VIEW.COINFLIP"
        private const val SHORTCUT_LEGACY = "android.intent.action.VIEW.LEGACY"
        private const val SHORTCUT_REDESIGN = "android.intent.action.VIEW.REDESIGN"

        private const val DOMINOS_WEB_URL = "https://www.pizza-order.example/en/"
        private const val KOUNT_MERCHANT_ID = "YOUR_KOUNT_MERCHANT_ID"
    }

    /**
     * Each observer forwards a LiveData value to its handler, and is kept as a field so that each
     * observe call reuses one instance per activity.
     */
    private val mDeeplinkFailureObserver = Observer<Uri>(::handleDeeplinkFailure)
    private val mFatalConfigObserver = Observer<Int>(::clearLoadingAndShowAlertDialog)
    private val mInitSuccessObserver = Observer<TrackerOrderStatus?>(::handleAutoTrackerStatus)
    private val pushNotificationTrackerObserver = Observer<Bundle>(::handleTrackerExtras)
    private val onBranchFinishObserver = Observer<Boolean>(::handleBranchInitComplete)
    private val onRedesignLDInitializeFinishObserver =
        Observer<Boolean>(::handleRedesignLDInitComplete)
    private val onRedesignExpInitializeFinishObserver =
        Observer<Boolean>(::handleRedesignExpResult)

    private var mFadeInOutAnimation: FadeInOutAnimation? = null
    /**
     * Set only by handleAppInitSuccess; onLoadingComplete needs this and mBranchInitializationDone
     * before it navigates.
     */
    private var mLoaderTaskDoneForHomeScreen: Boolean = false
    private var mAutoTrackerStatus: TrackerOrderStatus? = null
    /**
     * Set on any Branch result, success or not; both the legacy gate and the redesign gate read
     * it.
     */
    private var mBranchInitializationDone: Boolean = false
    /**
     * Holds the LD init result itself, so a false result keeps the redesign home from opening.
     */
    private var mRedesignLDInitializationComplete: Boolean = false
    /**
     * Null until the experiment result arrives; handleBranchInitComplete and
     * handleRedesignLDInitComplete only navigate to the redesign when it is true.
     */
    private var mIsOnRedesignExp: Boolean? = null

    private lateinit var mViewModel: InitialLaunchViewModel

    /**
     * Maps a status code to an alert: 0 no network, 1 server error, -1 timeout, 4 force upgrade, 5
     * upgrade recommended, 3 order unavailable. The loading views are hidden for any code, even
     * one that gets no dialog. For example, handleAutoTrackerStatus passes 5, and that dialog's
     * negative button resumes loading.
     */
    private fun clearLoadingAndShowAlertDialog(errorId: Int) {
        clearLoadingTimer()
        val dialog: SimpleAlertDialog? = when (errorId) {
            0 ->
                generateSimpleAlertDialog(AlertType.NO_NETWORK)
            1 ->
                generateSimpleAlertDialog(AlertType.SERVER_CONNECTION_ERROR)
            -1 ->
                generateSimpleAlertDialog(AlertType.SERVER_CONNECTION_ERROR_TIMEOUT)
            4 ->
                generateSimpleAlertDialog(AlertType.APP_FORCE_UPGRADE, ConfigUtil.getUpgradeMessage(session!!))
            5 ->
                generateSimpleAlertDialog(
                    AlertType.APP_UPGRADE_RECOMMENDED,
                    ConfigUtil.getUpgradeMessage(session!!)
                )
            3 -> generateSimpleAlertDialog(
                AlertType.APP_ORDER_UNAVAILABLE,
                ConfigUtil.getUpgradeMessage(session!!)
            )
            else -> null
        }
        // The dialog is made non-cancelable, so the flow can only continue through a button
        // callback.
        if (dialog != null) {
            with(dialog) {
                setOnAlertDialogListener(this@InitialLaunchActivity).show(supportFragmentManager)
                setCancelable(false)
            }
        }
    }

    /**
     * Hides the progress bar and welcome text and stops the fade; the timeout retry makes both
     * views visible again.
     */
    private fun clearLoadingTimer() {
        (findViewById<ProgressBar>(R.id.progressBar)).visibility = View.GONE
        (findViewById<TextView>(R.id.tv_welcome)).visibility = View.GONE
        mFadeInOutAnimation?.stop()
    }

    /**
     * Marks the data load as done and starts the app's secondary tasks. onLoadingComplete then
     * still waits for Branch init.
     */
    private fun handleAppInitSuccess() {
        mLoaderTaskDoneForHomeScreen = true
        (application as App).initializeAppSecondaryTasks()
        onLoadingComplete()
    }

    /**
     * Returns false; startLegacyApp checks connectivity itself and shows the NO_NETWORK alert.
     */
    override fun autoCheckNetworkConnection(): Boolean {
        return false
    }

    /**
     * Provides a new, empty application configuration.
     */
    override val applicationConfiguration: ApplicationConfiguration
        get() = ApplicationConfiguration()

    /**
     * Gives the Kount collector this context, the merchant id and location collection. Debug
     * builds use environment 1 with console debug on, and the early return skips environment 2,
     * which all other builds use.
     */
    private fun initializeKount() {
        // Configure the Kount data collector
        val collector = DataCollector.getInstance()
        collector.context = this
        collector.debugMessage(null, "Setting Merchant ID to $KOUNT_MERCHANT_ID.")
        collector.merchantId = KOUNT_MERCHANT_ID
        val locationConfig = LocationConfig.COLLECT
        if (locationConfig == LocationConfig.COLLECT) {
            collector.debugMessage(null, "Location collection enabled.")
        } else {
            collector.debugMessage(null, "Skipping location collection.")
        }
        collector.locationConfig = locationConfig
        if (BuildConfigUtil.isDebugMode()) {
            collector.setEnvironment(1)
            collector.debug = true
            collector.debugMessage(null, "Enabling debug to console.")
            return
        }
        collector.setEnvironment(2)
    }

    /*
     * True when the link carries none of the parameters the redesign can handle:
     * coupon code, order type, product codes or reset password token.
     */
    private fun isInvalidRedesignUrl(uri: Uri): Boolean {
        // If no params are parsed, the safe calls pass null into every check.
        val deeplinkParams = UniversalDeeplinkHelper.getDeeplinkParams(uri)

        return StringUtil.isBlank(deeplinkParams?.couponCode) &&
            StringUtil.isBlank(deeplinkParams?.orderType) &&
            deeplinkParams?.productCodes.isNullOrEmpty() &&
            StringUtil.isBlank(deeplinkParams?.resetPasswordToken)
    }

    /**
     * Only links whose host UriUtils accepts open in the browser; any other link is ignored here.
     * If no app can open the link, the error is logged and the background load restarts without
     * the launch intent.
     */
    private fun handleDeeplinkFailure(uri: Uri) {
        try {
            val isDominosHost = UriUtils.isDominosHost(uri, this)
            if (isDominosHost) {
                navigateToBrowser(uri)
            }
        } catch (e: ActivityNotFoundException) {
            LogUtil.e(TAG, "No browser found", e)
            mViewModel.initializeAppDataInBG(this, session!!, null)
        }
    }

    /**
     * Keeps the tracker status for onLoadingComplete to use later. When an upgrade is recommended,
     * loading pauses on alert 5 until its negative button calls handleAppInitSuccess.
     */
    private fun handleAutoTrackerStatus(orderStatus: TrackerOrderStatus?) {
        mAutoTrackerStatus = orderStatus // informed at the time of navigation
        if (session!!.applicationConfiguration.isUpgradeRecommended) {
            clearLoadingAndShowAlertDialog(5)
        } else {
            handleAppInitSuccess()
        }
    }

    /**
     * Push-notification tracker extras skip onLoadingComplete. This starts the session timer and
     * opens TrackerActivity with the extras directly.
     */
    private fun handleTrackerExtras(extras: Bundle) {
        SessionTimeOutHandler.getInstance().startSessionTimer()
        val intent = Intent(this, TrackerActivity::class.java)
        intent.putExtras(extras)
        startActivity(intent)
        finish()
    }

    /**
     * The result is ignored; the flag is set either way. If the experiment result is not in yet
     * (null) or is false, control goes to the view model's onLoadingComplete instead of the
     * redesign.
     */
    private fun handleBranchInitComplete(result: Boolean) {
        mBranchInitializationDone = true

        if (mIsOnRedesignExp == true) {
            navigateToRedesignExp()
        } else {
            mViewModel.onLoadingComplete()
        }
    }

    /**
     * Observers are removed after the first value, so the experiment decision is handled once. The
     * legacy setup on App runs before startLegacyApp.
     */
    private fun handleRedesignExpResult(result: Boolean) {
        mIsOnRedesignExp = result
        mViewModel.onRedesignExpLiveData.removeObservers(this)

        if (result) {
            // User is on new redesign exp
            navigateToRedesignExp()
        } else {
            (application as App).setupLegacy()
            startLegacyApp()
        }
    }

    /**
     * This is one of the three callers of navigateToRedesignExp, so whichever of Branch, LD and
     * the experiment finishes last triggers the navigation.
     */
    private fun handleRedesignLDInitComplete(result: Boolean) {
        mRedesignLDInitializationComplete = result
        mViewModel.onRedesignLDInitCompleteLiveData.removeObservers(this)
        if (mIsOnRedesignExp == true) {
            navigateToRedesignExp()
        }
    }

    /**
     * The value is ignored; the call just re-runs the gate in onLoadingComplete.
     */
    private fun handleLegacyAppLoaded(result: Boolean) {
        onLoadingComplete()
    }

    /**
     * Customer details, queued deep link actions and the log event are cleared only once remote
     * configuration is initialized. The timeout callback is cleared in every case.
     */
    private fun handleSessionTimeOut() {
        if (Factory.remoteConfiguration.isInitialized()) {
            CustomerUtil.clearCustomerDetails(session!!)
            DeepLinkManager.getInstance().clearActionList()
            CrashlyticsUtil.logEvent("On Session Time Out - InitialLaunch")
        }
        SessionTimeOutHandler.getInstance().clearTimeOutInterface()
    }

    /**
     * Opens the link as text/html in another app and closes this screen. If no app can handle it,
     * ActivityNotFoundException reaches the caller.
     */
    private fun navigateToBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.setDataAndType(uri, "text/html")
        startActivity(intent)
        finish()
    }

    /**
     * If DeepLinkManager holds a queued action under key 2, DeepLinkActionHandler runs it and this
     * screen finishes instead of opening the landing screen.
     */
    private fun navigateToHomeScreen() {
        // Run a pending deeplink action if one is queued
        if (DeepLinkManager.getInstance().containsAction(2)) {
            DeepLinkActionHandler.getInstance().executePendingActionKt(
                2,
                this
            )
            finish()
        } else {
            navigateToLanding()
        }
    }

    private fun navigateToLanding() {
        HomeActivity.openActivityFromInitialLaunch(this)
        finish()
    }

    /**
     * Checks three cases in order. An externally supported, non-Branch link with no redesign
     * params opens in the browser. With no link and a screen that is not task root, the screen
     * just finishes. Otherwise the redesign home opens once Branch and LD are both done. If none
     * apply, nothing happens, so an early call (for example Branch done, LD pending) waits for the
     * next callback.
     */
    private fun navigateToRedesignExp() {
        // External links the redesign can't handle are opened in the browser
        val uri = intent.data
        if (uri != null && DeepLinkUtil.externalSupportedUri(uri.toString()) &&
            !BranchDeeplinkHelper.isBranchUri(uri.toString()) &&
            isInvalidRedesignUrl(uri)
        ) {
            // Open browser
            navigateToBrowser(uri)
            finish()
        } else if (!isTaskRoot && uri == null) {
            finish()
        } else if (mBranchInitializationDone && mRedesignLDInitializationComplete) {
            // Tracker action and extras from the launch intent are forwarded to the redesign home
            // along with the link.
            val consumedAction = intent.getStringExtra("extra_tracker_action")
            val consumedTrackerExtras = intent.getBundleExtra("extra_tracker_extras")
            com.bralenor.dommain.presentation.HomeActivity.openActivity(
                this, consumedAction, consumedTrackerExtras, uri,
                BuildConfigUtil.isDebugMode()
            )
            finish()
        }
    }

    /**
     * Builds TrackerInfo from the order's key, store, pulse guid and service method, and also
     * passes the full status to the tracker screen.
     */
    private fun navigateToTracker(orderStatus: TrackerOrderStatus) {
        val info =
            TrackerInfo(
                orderStatus.orderKey,
                orderStatus.storeId,
                orderStatus.pulseOrderGuid,
                orderStatus.serviceMethod
            )
        startActivity(
            TrackerActivity.IntentBuilder(this, info).putTrackerOrderStatus(orderStatus).build()
        )
        finish()
    }

    /**
     * Runs after both app data load and Branch init have finished; earlier calls do nothing, and so
     * do later ones once it has navigated (finishing).
     */
    private fun onLoadingComplete() {
        // isFinishing turns calls after navigation into no-ops. The session timer and the optional
        // Kount start run before navigation. A stored tracker status goes to the tracker, and the
        // return skips the home screen.
        if (mLoaderTaskDoneForHomeScreen && mBranchInitializationDone && !isFinishing) {
            // Start the timer for session after successful landing page load
            SessionTimeOutHandler.getInstance().startSessionTimer()

            // Start Kount data collection when enabled
            if (session!!.applicationConfiguration.isCountEnabled) {
                initializeKount()
            }

            mAutoTrackerStatus?.run { // tracker flow
                navigateToTracker(this)
                return
            }
            navigateToHomeScreen()
        }
    }

    private fun setupUseButton() {
        // Nothing to do when the tracking intent fails
        ccpaButtonMerchantTrackIntent(
            this,
            intent
        ) { _, _ -> }
    }

    /**
     * The session timeout handler is set before any loading. Loading only goes ahead when this
     * screen is task root or has a link; otherwise it finishes. Without a network it shows alert
     * 0.
     */
    private fun startLegacyApp() {
        // Initialize use button listener
        setupUseButton()

        // Set time out listener to handle timeout
        SessionTimeOutHandler.getInstance()
            .setTimeOutInterface {
                handleSessionTimeOut()
            }

        if (isTaskRoot || intent.data != null) {
            if (ConnectionUtilProvider.getInstance().connectionUtil.isNetworkAvailable(
                    this
                )
            ) {
                // Loading starts before the observers are attached. LiveData delivers its latest
                // value when an active observer is added, so a result set earlier is still
                // received.
                mViewModel.initializeAppDataInBG(this, session!!, intent)

                mViewModel.deeplinkFailureData.observe(this, mDeeplinkFailureObserver)
                mViewModel.fatalConfigStatusData.observe(this, mFatalConfigObserver)
                mViewModel.initSuccessStateData.observe(this, mInitSuccessObserver)
                // This LiveData carries a Bundle of tracker extras, which is sent to
                // handleTrackerExtras.
                mViewModel.launchDarklyLoadedLiveData
                    .observe(this, pushNotificationTrackerObserver)
                mViewModel.onLoadingComplete.observe(this, Observer(::handleLegacyAppLoaded))

                startWelcomeTimer()
            } else {
                clearLoadingAndShowAlertDialog(0)
            }
        } else {
            finish()
        }
    }

    /**
     * Empties the welcome text, then fades in the welcome string over ONE_SECOND ms. The animation
     * is stored so clearLoadingTimer can stop it.
     */
    private fun startWelcomeTimer() {

        val welcomeView = findViewById<TextView>(R.id.tv_welcome)
        welcomeView.text = ""

        mFadeInOutAnimation = FadeInOutAnimation(this)
        val finalWelcomeMessage = getString(R.string.label_welcome_dominos)
        mFadeInOutAnimation?.startTextViewFadeInOut(
            welcomeView, finalWelcomeMessage, null,
            ONE_SECOND.toLong()
        )
    }

    /**
     * Sets the layout and tints the progress drawable with the progressbar color using MULTIPLY.
     */
    override fun onAfterViews() {
        setContentView(R.layout.activity_initial_launch)
        (findViewById<ProgressBar>(R.id.progressBar)).indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.progressbar
            ), PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * The Branch and LD observers are attached before the experiment is requested, so their
     * callbacks can check mIsOnRedesignExp once it is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel =
            ViewModelProvider(this).get(InitialLaunchViewModel::class.java)

        mViewModel.onBranchFinishLiveData.observe(this, onBranchFinishObserver)

        mViewModel.onRedesignLDInitCompleteLiveData
            .observe(this, onRedesignLDInitializeFinishObserver)

        if (mIsOnRedesignExp == null) {
            mViewModel.onRedesignExpLiveData.observe(this, onRedesignExpInitializeFinishObserver)
            mViewModel.initializeRedesignExp(this)
        } else if (mIsOnRedesignExp == true) {
            navigateToRedesignExp()
        } else {
            startLegacyApp()
        }
    }

    /**
     * A Branch session starts on every start with the current intent; its completion arrives in
     * handleBranchInitComplete.
     */
    override fun onStart() {
        super.onStart()

        mViewModel.initBranchSession(intent, this)
    }

    override fun onSimpleAlertDismissed(alertType: AlertType, data: Any?) {}
    /**
     * The upgrade alerts open the store page for this package and finish. The order-unavailable
     * alert opens the web ordering site in a browser. Other alert types do nothing.
     */
    override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType, data: Any?) {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        when (alertType) {
            AlertType.APP_FORCE_UPGRADE, AlertType.APP_UPGRADE_RECOMMENDED -> {
                // open google play for app update
                marketIntent.data =
                    Uri.parse("market://details?id=" + this.packageName)
                startActivity(marketIntent)
                finish()
            }
            AlertType.APP_ORDER_UNAVAILABLE -> navigateToBrowser(Uri.parse(DOMINOS_WEB_URL))
            else -> {}
        }
    }

    /**
     * No network and server errors close the screen. A timeout retries the load with the launch
     * intent and shows the loading views again.
     */
    override fun onSimpleAlertNeutralButtonClicked(alertType: AlertType, data: Any?) {
        when (alertType) {
            AlertType.NO_NETWORK,
            AlertType.SERVER_CONNECTION_ERROR ->
                finish()
            AlertType.SERVER_CONNECTION_ERROR_TIMEOUT -> {
                mViewModel.initializeAppDataInBG(this, session!!, intent)

                (findViewById<ProgressBar>(R.id.progressBar)).visibility = View.VISIBLE
                (findViewById<TextView>(R.id.tv_welcome)).visibility = View.VISIBLE
            }
            else -> { }
        }
    }

    /**
     * Declining a forced upgrade or an order-unavailable alert closes the app screen. Declining a
     * recommended upgrade continues as a successful load.
     */
    override fun onSimpleAlertNegativeButtonClicked(alertType: AlertType, data: Any?) {
        when (alertType) {
            AlertType.APP_FORCE_UPGRADE,
            AlertType.APP_ORDER_UNAVAILABLE ->
                finish()
            AlertType.APP_UPGRADE_RECOMMENDED ->
                handleAppInitSuccess()
            else -> { }
        }
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }
}
