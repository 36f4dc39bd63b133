/*
 * Android application object that sets up preferences, connectivity, deep links, push and crash
 * reporting in onCreate, and hands out one lazily built session fixed to the United States market
 * and the phone locale. The push token arrives asynchronously from Firebase into mToken, which is
 * then passed to setPushToken, the marketing cloud SDK and, later, the app manager in setupLegacy.
 * setupLegacy does its work only on the first call, and reinitialize throws away the session and
 * rebuilds it. getInstance works only after onCreate has assigned the instance.
 */
package com.bralenor;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralenor.analytics.CCPAHelperKt;
import com.bralenor.analytics.PushAnalyticsProcessor;
import com.bralenor.analytics.crashlytics.CrashlyticsHandler;
import com.bralenor.android.sdk.common.ConnectionUtil;
import com.bralenor.android.sdk.common.ConnectionUtilProvider;
import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.android.sdk.data.http.power.PowerRestClient;
import com.bralenor.config.AppConfigModuleKt;
import com.bralenor.config.LaunchDarklyRemoteConfiguration;
import com.bralenor.dommain.deeplink.BranchDeeplinkHelper;
import com.bralenor.dommain.DOMBaseApplication;
import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.data.PersistableDataSource;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.factory.Factory;
import com.bralenor.factory.impl.AppManagerImpl;
import com.bralenor.helper.ConfigPreferenceHelper;
import com.bralenor.helper.DebugPreferenceHelper;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.helper.SharedPreferencesHelper;
import com.bralenor.launcher.LoaderTaskHelperKt;
import com.bralenor.notification.SalesForceHelperKt;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.salesforce.marketingcloud.MarketingCloudSdk;

/**
 * The application object.
 */
public class App extends DOMBaseApplication {
    public static final String TAG = App.class.getSimpleName();

    /**
     * Assigned in onCreate and read by getInstance, which throws while it is still null.
     */
    private static App instance;
    private MobileAppSession mSession;
    private Customer mCustomer;
    /**
     * Latest Firebase push token; null until a token task succeeds.
     */
    private String mToken;
    /**
     * Set by setupLegacy on its first call so that later calls return at once.
     */
    public boolean isLegacyInitialized = false;

    /**
     * Static method for getting the application instance.
     *
     * @return The application
     */
    public static App getInstance() {
        if (instance == null) {
            throw new NullPointerException("Application instance is null");
        }
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that secondary dex files are loaded before any of their
        // classes are used.
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * This gets the global Session object.
     *
     * @return App specific Session object will exist during the lifespan of the application
     */
    public MobileAppSession getSession() {
        // Built on the first call, and again after reinitialize clears the field, with market and
        // locale set before it is returned.
        if (mSession == null) {
            mSession = new MobileAppSession();
            initSessionWithMarket(mSession);
        }
        return mSession;
    }

    /**
     * This performs initialization of a Session object to signal to
     * other parts of the app which Market and locale should be used.
     */
    private void initSessionWithMarket(Session session) {
        // The market is always the United States; only the locale follows the phone.
        session.setMarket(Market.UNITED_STATES);
        session.setLocale(LocalizationUtil.getPhoneLocale());
    }

    void applyPushTokenToSdk(MarketingCloudSdk sdk) {
        // Reads mToken when the SDK calls back, so it sees the value stored in
        // handlePushTokenTask.
        sdk.getPushMessageManager().setPushToken(mToken);
    }

    void handlePushTokenTask(Task<String> task) {
        // On failure mToken keeps its old value, which may be null, and no SDK is updated.
        if (!task.isSuccessful()) {
            LogUtil.e(TAG, "Exception while registering FCM token with SalesForce",
                    task.getException());
            return;
        }
        // Stored before the SDK request, because applyPushTokenToSdk reads the field rather than
        // the task result.
        mToken = task.getResult();
        setPushToken(mToken);
        LogUtil.d("SF-PUSH", "TOKEN: %s", mToken);
        MarketingCloudSdk.requestSdk(this::applyPushTokenToSdk);
    }

    private void registerForPush() {
        // Asynchronous; handlePushTokenTask runs once the token request completes.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::handlePushTokenTask);
    }

    public void initializeAppSecondaryTasks() {
        LoaderTaskHelperKt.loadSecondaryLoadTasks(getSession());
    }

    @Override
    public org.koin.core.module.Module loadAppConfigModule() {
        return AppConfigModuleKt.getAppConfigModule();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the remaining setup so that code reached from the calls below can use
        // getInstance.
        instance = this;

        // Uses the same name as Android's default preferences file, packageName plus
        // "_preferences".
        String sharedDominosPref = getPackageName() + "_preferences";
        SharedPreferences preferences = getSharedPreferences(sharedDominosPref, Context.MODE_PRIVATE);

        // Both helpers share one preferences file; debug settings use a separate
        // "DebugPreferences" file.
        PreferenceProvider.setSharedPreferencesHelper(new SharedPreferencesHelper(preferences));
        PreferenceProvider.setConfigPreferenceHelper(new ConfigPreferenceHelper(preferences));
        PreferenceProvider.setDebugPreferenceHelper(new DebugPreferenceHelper(getSharedPreferences("DebugPreferences", Context.MODE_PRIVATE)));

        ConnectionUtilProvider.getInstance().setConnectionUtil(new ConnectionUtil());

        BranchDeeplinkHelper.INSTANCE.initializeBranch(this);

        registerForPush();

        CrashlyticsHandler.start();

        //Setup SalesForce
        SalesForceHelperKt.registerSalesForcePush(this);
    }

    /**
     * This will reinitialize the session and the standard REST service.
     */
    public void reinitialize() {
        // Clearing the field makes getSession build a new session with market and locale.
        mSession = null;
        getSession();
        PowerRestClient.getInstance().setupStandardService();
    }

    /**
     * Performs the one-time legacy SDK setup.
     */
    public void setupLegacy() {
        if (isLegacyInitialized) {
            return;
        }
        // The flag is set before the setup runs, so a throw further down still blocks a second
        // attempt.
        isLegacyInitialized = true;
        Factory.INSTANCE.setAppManager(new AppManagerImpl(this));
        // Passes whatever token exists now; this is null if the Firebase task has not yet
        // succeeded.
        Factory.INSTANCE.getAppManager().setPushToken(mToken);
        SDKSetup.preInitialize();

        try {
            // Asks Google Play services to update the security provider.
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
        }

        // The customer is held only in the mCustomer field, so it lasts as long as this process.
        DataProvider.setCustomerDataSource(new PersistableDataSource<Customer>() {
            @Override
            public Customer getPersistedEntity() {
                return mCustomer;
            }

            @Override
            public void persistEntity(Customer customer) {
                mCustomer = customer;
            }
        });

        // Runs after preInitialize and after the customer data source is registered.
        SDKSetup.initialize();

        // Must be set before the getRemoteConfiguration call at the end of this method.
        Factory.INSTANCE.setRemoteConfiguration(new LaunchDarklyRemoteConfiguration());

        DominosSDK.getConfiguration().setLocale(LocalizationUtil.getPhoneLocale());
        DominosSDK.getConfiguration().setFilterDeliveryHotspot(false);

        registerLifecycleHandler();

        PushAnalyticsProcessor.getInstance().setup();

        CCPAHelperKt.ccpaAppLevelAnalyticsSetUp(this);
        Factory.INSTANCE.getRemoteConfiguration().addUserAppWithAppExp();
    }

    private void registerLifecycleHandler() {
        // One handler receives both activity lifecycle and component callbacks.
        AppLifecycleHandler appLifecycleHandler = new AppLifecycleHandler();
        registerActivityLifecycleCallbacks(appLifecycleHandler);
        registerComponentCallbacks(appLifecycleHandler);
    }
}
