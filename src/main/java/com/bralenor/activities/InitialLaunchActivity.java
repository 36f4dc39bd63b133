/*
 * Runs the launch screen: it shows a fading welcome text and a spinner, starts background app-data
 * loading through InitialLaunchViewModel, and reacts to the results through four observer fields.
 * Loading success and the Dinner Bell session callback from onStart each set a flag, and
 * onLoadingComplete navigates only once both are set. It then goes to the order tracker if a
 * status arrived, or else to the home screen or a pending deep-link action. Failures and upgrade
 * notices replace the spinner with a non-cancellable dialog whose button callbacks continue, open
 * mMarketURI or a browser, or finish the activity. Every navigation goes through the overridden
 * startActivity, which marks the pause as intentional for analytics.
 */
package com.bralenor.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.b0;
import androidx.lifecycle.r;

import com.bralenor.App;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.CCPAHelperKt;
import com.bralenor.analytics.adobe.AdobeProcessor;
import com.bralenor.android.sdk.common.AmazonUtil;
import com.bralenor.android.sdk.common.ConnectionUtilProvider;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.animation.FadeInOutAnimation;
import com.bralenor.common.kt.BaseActivity;
import com.bralenor.deeplink.DeepLinkActionHandler;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.dialogs.SimpleAlertDialog;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.handlers.SessionTimeOutHandler;
import com.bralenor.launcher.InitialLaunchViewModel;
import com.bralenor.model.TrackerInfo;
import com.bralenor.notification.NotificationUI;
import com.bralenor.tracker.main.TrackerActivity;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.BuildConfigUtil;
import com.bralenor.utils.ConfigUtil;
import com.bralenor.utils.PermissionUtil;

import e.d.a.b;

import kotlin.k;

/**
 * Acts as the listener for every dialog it shows, so the three button callbacks below decide what
 * each AlertType does.
 */
public class InitialLaunchActivity extends BaseActivity implements SimpleAlertDialog.OnAlertDialogListener {

    public static final int INITIAL_ALERT_CODE = 0;
    private static final String TAG = InitialLaunchActivity.class.getSimpleName();
    /**
     * Opened by the positive button of the order-unavailable dialog.
     */
    private static final String DOMINOS_WEB_URL = "https://www.bralenor.com/en/";
    /**
     * Passed to the welcome text fade animation as its timing value.
     */
    private static final int ONE_SECOND = 1000;
    // Alert codes handled by clearLoadingAndShowAlertDialog
    private static final int ALERT_CODE_NO_NETWORK = 0;
    private static final int ALERT_CODE_SERVER_CONNECTION_ERROR = 1;
    private static final int ALERT_CODE_ORDER_UNAVAILABLE = 3;
    private static final int ALERT_CODE_FORCE_UPGRADE = 4;
    private static final int ALERT_CODE_UPGRADE_RECOMMENDED = 5;
    private FadeInOutAnimation mFadeInOutAnimation;
    /**
     * Set in onCreate from the package name and opened by the positive button of both upgrade
     * dialogs.
     */
    private Uri mMarketURI;
    /**
     * Together with mDinnerBellInitializationDone, gates onLoadingComplete; only
     * handleAppInitSuccess sets it.
     */
    private boolean mLoaderTaskDoneForHomeScreen;
    /**
     * Set by the startActivity override before any navigation, so onPause can tell a hand-off from
     * the user leaving mid-load.
     */
    private boolean mTransitionDueNavigation;
    private InitialLaunchViewModel mViewModel;
    /**
     * Stored by mInitSuccessObserver; when non-null, onLoadingComplete opens the tracker instead
     * of the home screen.
     */
    private TrackerOrderStatus mAutoTrackerStatus;
    /**
     * Set only by the callback registered in onStart.
     */
    private boolean mDinnerBellInitializationDone;
    /**
     * Opens a deep link the view model could not handle in a browser; navigateToBrowser throws
     * before its finish() when no activity takes the intent, so the catch restarts loading with a
     * null intent and the link is dropped.
     */
    private final r<Uri> mDeeplinkFailureObserver = uri -> {
        try {
            navigateToBrowser(uri);
        } catch (ActivityNotFoundException ex) {
            LogUtil.d(TAG, "No browser found", ex);
            // No browser available, so continue initialization without the deep link
            mViewModel.initializeAppDataInBG(InitialLaunchActivity.this, getSession(), null);
        }
    };
    /**
     * Result codes go unchanged into the dialog switch; a code with no case there hides the
     * loading views without showing any dialog.
     */
    private final r<Integer> mFatalConfigObserver = resultCode -> clearLoadingAndShowAlertDialog(resultCode);

    /**
     * The status is stored before the upgrade check so that, if the user declines the recommended
     * upgrade, handleAppInitSuccess can still route to the tracker.
     */
    private final r<TrackerOrderStatus> mInitSuccessObserver = autoTrackerStatus -> {
        this.mAutoTrackerStatus = autoTrackerStatus;
        if (getSession().getApplicationConfiguration().isUpgradeRecommended()) {
            clearLoadingAndShowAlertDialog(ALERT_CODE_UPGRADE_RECOMMENDED);
        } else {
            handleAppInitSuccess();
        }
    };

    /**
     * When d() is true a server-connection dialog is shown; otherwise the Bundle from c() becomes
     * the extras of a TrackerActivity intent and this screen closes without going through
     * onLoadingComplete.
     */
    private final r<k<Bundle, Boolean>> pushNotificationTrackerObserver = bundleMaybeNullBooleanKPair -> {
        if (bundleMaybeNullBooleanKPair.d()) {
            clearLoadingAndShowAlertDialog(ALERT_CODE_SERVER_CONNECTION_ERROR);
        } else {
            Intent intent = new Intent(InitialLaunchActivity.this, TrackerActivity.class);
            intent.putExtras(bundleMaybeNullBooleanKPair.c());
            startActivity(intent);
            finish();
        }
    };

    /**
     * Hide the loading views and show a simple alertDialog
     * according to the given alert code
     *
     * @param alertTypeValue alert code as int
     */
    private void clearLoadingAndShowAlertDialog(int alertTypeValue) {
        // Loading views are hidden before any dialog, even when the code matches no case.
        clearLoadingTimer();
        SimpleAlertDialog simpleAlertDialog = null;

        // Example: code 5 builds an APP_UPGRADE_RECOMMENDED dialog with the message from
        // ConfigUtil, while code 2 leaves simpleAlertDialog null so nothing is shown.
        switch (alertTypeValue) {
            case ALERT_CODE_NO_NETWORK:
                simpleAlertDialog = generateSimpleAlertDialog(AlertType.NO_NETWORK);
                Analytics.trackError("Splash Screen", "No Network Connection");
                break;
            case ALERT_CODE_SERVER_CONNECTION_ERROR:
                simpleAlertDialog = generateSimpleAlertDialog(AlertType.SERVER_CONNECTION_ERROR);
                Analytics.trackError("Splash Screen", "Domino's Unavailable");
                break;
            case ALERT_CODE_UPGRADE_RECOMMENDED:
                String upgradeMessageReco = ConfigUtil.getUpgradeMessage(getSession());
                simpleAlertDialog = generateSimpleAlertDialog(AlertType.APP_UPGRADE_RECOMMENDED, upgradeMessageReco);
                break;
            case ALERT_CODE_FORCE_UPGRADE:
                String upgradeMessageForce = ConfigUtil.getUpgradeMessage(getSession());
                simpleAlertDialog = generateSimpleAlertDialog(AlertType.APP_FORCE_UPGRADE, upgradeMessageForce);
                break;
            case ALERT_CODE_ORDER_UNAVAILABLE:
                String upgradeMessageUnavail = ConfigUtil.getUpgradeMessage(getSession());
                simpleAlertDialog = generateSimpleAlertDialog(AlertType.APP_ORDER_UNAVAILABLE, upgradeMessageUnavail);
                break;
            default:
                break;
        }
        if (simpleAlertDialog != null) {
            // Made non-cancellable, so the dialog only closes through the button callbacks below.
            simpleAlertDialog.setOnAlertDialogListener(this).show(getSupportFragmentManager());
            simpleAlertDialog.setCancelable(false);
        }
    }

    /**
     * Hides the spinner and welcome text and stops the fade; mFadeInOutAnimation is still null
     * when this runs before startWelcomeTimer, as on the no-network path of onCreate.
     */
    private void clearLoadingTimer() {
        findViewById(R.id.loading_bar).setVisibility(View.GONE);
        findViewById(R.id.textview_welcome_animate).setVisibility(View.GONE);
        if (mFadeInOutAnimation != null) {
            mFadeInOutAnimation.stop();
        }
    }

    private void handleAppInitSuccess() {
        // Marks the view-model half of loading done; navigation still waits for the Dinner Bell
        // callback.
        mLoaderTaskDoneForHomeScreen = true;
        Analytics.Builder trackingBuilder = new Analytics.Builder("Splash Screen", "/splash_screen");
        Analytics.trackPageView(trackingBuilder.build());
        ((App) getApplication()).initializeAppSecondaryTasks();
        onLoadingComplete();
    }

    /**
     * Configures the b instance from b.o() with this activity; debug builds use s(1) and q(TRUE),
     * other builds s(2). Called only from onLoadingComplete when the configuration's
     * isCountEnabled is true.
     */
    private void initializeKount() {
        b kountSDK = b.o();
        kountSDK.p(this);
        kountSDK.u(169600);
        kountSDK.t(b.d_2.COLLECT);
        if (BuildConfigUtil.isDebugMode()) {
            // Development environment
            kountSDK.s(1);
            kountSDK.q(Boolean.TRUE);
        } else {
            // Production environment
            kountSDK.s(2);
        }
    }

    @Override
    protected ApplicationConfiguration getApplicationConfiguration() {
        return new ApplicationConfiguration();
    }

    @Override
    protected boolean autoCheckNetworkConnection() {
        // onCreate runs its own network check and shows the no-network dialog itself.
        return false;
    }

    @Override
    protected void onAfterViews() {
        // Lays out the screen and color-filters the spinner with red_medium in MULTIPLY mode;
        // clearLoadingTimer later hides these same views.
        setContentView(R.layout.activity_initial_launch);
        ProgressBar progress = findViewById(R.id.loading_bar);
        progress.getIndeterminateDrawable().setColorFilter(androidx.core.content.a.b(this, R.color.red_medium),
                PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdobeProcessor.getInstance().setup(getApplicationContext());
        NotificationUI.createNotificationChannel(
                "Dinner Bell",
                "com.bralenor.channel.dinnerbell",
                R.raw.dinnerbell_sound, this);

        setupUseButton();

        // Runs before the task-root check, so the location status is tracked even by an instance
        // that closes at once.
        postDeviceAnalyticsEvents();

        if (!isTaskRoot() && null == getIntent().getData()) {
            // Not the task root and not opened from a deep link, so close this instance
            finish();
            return;
        }

        mMarketURI = AmazonUtil.getParsedMarketURI(getPackageName());

        // Lets the screen show over the lock screen, dismiss the keyguard, wake the display and go
        // full-screen; the flags and the mask are the same set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Check if Network connection is available or not
        if (!ConnectionUtilProvider.getInstance().getConnectionUtil().isNetworkAvailable(this)) {
            // Returns before the view model exists, so no observer or welcome animation starts;
            // the onStart callback can still set its flag, but onLoadingComplete will not
            // navigate.
            clearLoadingAndShowAlertDialog(ALERT_CODE_NO_NETWORK);
            return;
        }

        mViewModel = new b0(this).a(InitialLaunchViewModel.class);
        // Loading starts before the observers attach and receives the launch intent; the deep-link
        // failure path re-runs this with null.
        mViewModel.initializeAppDataInBG(this, getSession(), getIntent());
        mViewModel.getDeeplinkFailureData().g(this, mDeeplinkFailureObserver);
        mViewModel.getFatalConfigStatusData().g(this, mFatalConfigObserver);
        mViewModel.getInitSuccessStateData().g(this, mInitSuccessObserver);
        mViewModel.getLaunchDarklyLoadedLiveData().g(this, pushNotificationTrackerObserver);
        startWelcomeTimer();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls, such as the one in onStart, read its
        // data.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        // Skipped once startActivity has run, so only pauses not caused by this screen's own
        // navigation are tracked.
        if (!mTransitionDueNavigation) {
            Analytics.trackEvent(
                    "Splash Screen", "Loading Interrupted",
                    "None", "None", "Background");
        }
        super.onPause();
    }

    @Override
    public void onSimpleAlertDismissed(AlertType alertType, Object passingObject) {
    }

    @Override
    public void onSimpleAlertNegativeButtonClicked(AlertType alertType, Object passingObject) {
        switch (alertType) {
            case APP_UPGRADE_RECOMMENDED:
                // Declining the recommended upgrade continues as a normal success, using the
                // status stored by mInitSuccessObserver.
                handleAppInitSuccess();
                break;
            case APP_ORDER_UNAVAILABLE:
            case APP_FORCE_UPGRADE:
                // Force-upgrade and order-unavailable cannot be bypassed; the negative button only
                // closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object passingObject) {
        switch (alertType) {
            case SERVER_CONNECTION_ERROR:
            case NO_NETWORK:
                // Both error dialogs leave only through the neutral button, which closes this
                // screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object passingObject) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (alertType) {
            case APP_UPGRADE_RECOMMENDED:
            case APP_FORCE_UPGRADE:
                // Both upgrade dialogs open mMarketURI and close this screen.
                intent.setData(mMarketURI);
                startActivity(intent);
                finish();
                break;
            case APP_ORDER_UNAVAILABLE:
                // navigateToBrowser finishes this screen only if the browser launch does not
                // throw.
                navigateToBrowser(Uri.parse(DOMINOS_WEB_URL));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Initialize Dinner Bell Helper session
        DinnerBellHelper.getInstance().initializeBranchSession(getIntent().getData(), this,
                () -> {
                    mDinnerBellInitializationDone = true;
                    onLoadingComplete();
                });
    }

    @Override
    public void startActivity(Intent intent) {
        // Set before delegating, so intents started by the helpers in this class all count as
        // intentional navigation.
        mTransitionDueNavigation = true;
        super.startActivity(intent);
    }

    private void navigateToBrowser(Uri uri) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(uri);
        // Sets the URI again together with a text/html type, so the intent carries both.
        webIntent.setDataAndType(uri, "text/html");

        startActivity(webIntent);
        finish();
    }

    private void navigateToHomeScreen() {
        // Pending deep-link action 2, if DeepLinkManager holds it, takes priority over the home
        // screen; it is run with this activity before the activity closes.
        if (!DeepLinkManager.getInstance().containsAction(2)) {
            navigateToLanding();
        } else {
            DeepLinkActionHandler.getInstance().executePendingActionKt(
                    2,
                    this);
            finish();
        }
    }

    private void navigateToLanding() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity in the task, and the extra
        // records that the launch came from here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_FROM_INITIAL_LAUNCH", true);
        startActivity(intent);
        finish();
    }

    private void navigateToTracker(TrackerOrderStatus trackerOrderStatus) {
        // Copies the order key, store id, pulse order GUID and service method into TrackerInfo;
        // the full status is also attached through the builder.
        TrackerInfo trackerInfo =
                new TrackerInfo(trackerOrderStatus.getOrderKey(),
                        trackerOrderStatus.getStoreId(),
                        trackerOrderStatus.getPulseOrderGuid(),
                        trackerOrderStatus.getServiceMethod());
        startActivity(new TrackerActivity.IntentBuilder(InitialLaunchActivity.this,
                trackerInfo)
                .putTrackerOrderStatus(trackerOrderStatus).build());

        finish();
    }

    private void onLoadingComplete() {
        // Called from both completion paths; whichever finishes second passes this check. Example:
        // if the Dinner Bell callback fires first, only its flag is true and nothing happens until
        // handleAppInitSuccess calls back in.
        if (mLoaderTaskDoneForHomeScreen && mDinnerBellInitializationDone) {
            // The session timer starts only once both halves of loading are done.
            SessionTimeOutHandler.getInstance().startSessionTimer();

            if (getSession().getApplicationConfiguration().isCountEnabled()) {
                initializeKount();
            }

            if (mAutoTrackerStatus != null) {
                //bring in the tracker runner if there are any
                navigateToTracker(mAutoTrackerStatus);
            } else {
                //Launch home screen or deep link
                navigateToHomeScreen();
            }
        }
    }

    private void postDeviceAnalyticsEvents() {
        // Stays unknown unless fine-location permission was requested before; then it becomes
        // Granted or Denied.
        String locationPermission = "unknown";
        if (PermissionUtil.hasPermissionRequestedBefore(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationPermission = PermissionUtil.isLocationPermissionGranted(
                    this) ? "Granted" : "Denied";
        }
        Analytics.trackEvent("Location Permission Status", locationPermission, "None", "None", "None");
    }

    private void setupUseButton() {
        // The result callback ignores its argument and returns null.
        CCPAHelperKt.ccpaButtonMerchantTrackIntent(this, getIntent(), result -> null);
    }

    private void startWelcomeTimer() {
        TextView appTitle = findViewById(R.id.textview_welcome_animate);
        // Cleared first so the app name appears only through the fade.
        appTitle.setText("");

        mFadeInOutAnimation = new FadeInOutAnimation(this);
        mFadeInOutAnimation.startTextViewFadeInOut(appTitle, getString(R.string.app_name), null, ONE_SECOND);
    }
}
