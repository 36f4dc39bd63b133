package com.vallerel;

import android.content.Context;
import android.util.Log;

import com.bralenor.dommain.DOMBaseApplication;
import com.google.firebase.messaging.FirebaseMessaging;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.SfmcConfigCallback;
import unnamed.AppModules;
import unnamed.AppModuleRegistry;
import unnamed.DispatcherHolder;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScope;
import unnamed.ConfigSink;
import unnamed.ConfigEntry;
import unnamed.ComponentContainer;
import unnamed.ConfigComponent;
import unnamed.RemoteConfigState;
import unnamed.StartupAction;
import unnamed.BranchSdk;
import unnamed.BranchConfig;
import unnamed.BranchUtil;
import unnamed.BranchSession;
import unnamed.TokenListener;
import unnamed.SfmcComponent;
import unnamed.SfmcEnvironment;
import unnamed.DebugLogger;
import unnamed.AppLog;
import unnamed.Reflection;
import unnamed.KoinContext;
import unnamed.TextUtils;
import unnamed.ListUtils;
import unnamed.PushDiagnostics;
import unnamed.SdkTokenCallback;
import unnamed.CoroutineScopes;
import unnamed.CoroutineContexts;
import unnamed.CoroutineRunner;
import unnamed.IoDispatchers;
import unnamed.Jobs;
import unnamed.JobHandle;
import unnamed.BranchInitializer;
import unnamed.BackgroundInitializer;
import unnamed.ModuleDefinition;
import unnamed.DispatcherDefaults;

/**
 * Application entry point. Push, deep-link and remote-config setup run here once the base
 * application has initialised.
 */
public final class DOMApplication extends DOMBaseApplication {
    public static final int MODE_NONE = 0;
    /**
     * App-wide scope on the IO dispatcher. Its supervisor job keeps one failing child from
     * cancelling the other jobs in the scope.
     */
    public final CoroutineScope scope;

    public DOMApplication() {
        JobHandle job = Jobs.supervisorJob();
        DispatcherHolder dispatchers = DispatcherDefaults.holder;
        scope = CoroutineScopes.create(CoroutineContexts.plus(job, IoDispatchers.io));
    }

    @Override
    public final void startBackgroundTasks() {
        BackgroundInitializer initializer = new BackgroundInitializer(this);
        DispatcherHolder dispatchers = DispatcherDefaults.holder;
        // Startup work runs on the IO dispatcher so it does not block the main thread during
        // launch.
        CoroutineRunner.run(IoDispatchers.io, new StartupAction(initializer, null, 18));
    }

    @Override
    public final ModuleDefinition getAppModule() {
        return AppModules.module;
    }

    @Override
    public final List getExtraModules() {
        return ListUtils.listOf(AppModuleRegistry.module);
    }

    /**
     * Receives each new FCM token. It goes to the base handler first and then to the Marketing
     * Cloud SDK.
     */
    public final void registerPushToken(String str) {
        DebugLogger.instance.tag("SF-PUSH");
        "FCM token: ".concat(str);
        PushDiagnostics.logEvent();
        handlePushToken(str);
        SfmcComponent sfmcComponent = (SfmcComponent) KoinContext.getKoin(this).get(null, Reflection.factory.getOrCreateKotlinClass(SfmcComponent.class), null);
        // requestSdk hands the SDK over through a callback once it is ready, so the token reaches
        // it through that callback and not immediately.
        MarketingCloudSdk.requestSdk(new SdkTokenCallback(str, 7));
    }

    @Override
    public final void onCreate() {
        // Base setup must finish first so the component container and Koin lookups below can
        // resolve.
        super.onCreate();
        ConfigComponent configComponent = (ConfigComponent) ComponentContainer.getDefault().get(ConfigComponent.class);
        // If the config component is missing, none of the config, Branch, Marketing Cloud or
        // Firebase setup below runs, and only an error is logged.
        if (configComponent != null) {
            RemoteConfigState remoteConfigState = configComponent.state;
            String debuggable = Boolean.toString(false);
            ((ConfigSink) remoteConfigState.workers.executor).submit(new ConfigEntry(remoteConfigState, "debuggable", debuggable, 2));
            RemoteConfigState remoteConfigState2 = configComponent.state;
            ((ConfigSink) remoteConfigState2.workers.executor).submit(new ConfigEntry(remoteConfigState2, "build_number", "637", 2));
            // The language is read once at startup, so a locale change takes effect only on the
            // next launch.
            String language = Locale.getDefault().getLanguage();
            RemoteConfigState remoteConfigState3 = configComponent.state;
            ((ConfigSink) remoteConfigState3.workers.executor).submit(new ConfigEntry(remoteConfigState3, "language", language, 2));
            Set defaults = BranchConfig.defaults;
            // Creates the Branch instance once, turning on its logging first when enabled
            synchronized (BranchSdk.class) {
                // The check runs under the class lock, so concurrent callers create only one
                // instance.
                if (BranchSdk.instance == null) {
                    // Logging is switched on before the instance is created so that initialisation
                    // output is also logged.
                    if (BranchUtil.isLoggingEnabled(this)) {
                        CoroutineScopes.logLevel = 5;
                        CoroutineScopes.loggingEnabled = true;
                        if ("!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.19.0".length() > 0) {
                            Log.i("BranchSDK", "!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.19.0");
                        }
                    }
                    // These options are read before create because creation uses them.
                    BranchSdk.applyInitOption(BranchUtil.readInitOption(this));
                    BranchUtil.loadManifestOptions(this);
                    BranchUtil.loadTrackingOptions(this);
                    BranchUtil.loadPluginOptions(this);
                    BranchUtil.configSource = BranchUtil.readConfigSource(this);
                    BranchSession.attach(BranchSdk.instance = BranchSdk.create(this, BranchUtil.readBranchKey(this)), this);
                }
            }
            SfmcComponent sfmcComponent = (SfmcComponent) KoinContext.getKoin(this).get(null, Reflection.factory.getOrCreateKotlinClass(SfmcComponent.class), null);
            Context context = sfmcComponent.context;
            SfmcEnvironment sfmcEnvironment = sfmcComponent.environment;
            // With a null or blank access token the Marketing Cloud SDK is not configured at all.
            // Only the environment name is logged.
            if (TextUtils.isNullOrBlank(sfmcEnvironment.accessToken)) {
                DebugLogger.instance.tag("SF-PUSH");
                PushDiagnostics.logMessage(sfmcEnvironment.name());
            } else {
                MarketingCloudConfig.Builder notificationCustomizationOptions = MarketingCloudConfig.builder().setApplicationId(sfmcEnvironment.applicationId).setAccessToken(sfmcEnvironment.accessToken).setMarketingCloudServerUrl("https://YOUR_TENANT_SUBDOMAIN.device.marketingcloudapis.com/").setMid("YOUR_MID").setAnalyticsEnabled(true).setNotificationCustomizationOptions(NotificationCustomizationOptions.create(new AppLog(19)));
                MarketingCloudConfig marketingCloudConfigBuild = notificationCustomizationOptions.build(context);
                SFMCSdkModuleConfig.Builder builder = new SFMCSdkModuleConfig.Builder();
                builder.setPushModuleConfig(marketingCloudConfigBuild);
                SFMCSdk.Companion.configure(context, builder.build(), new SfmcConfigCallback(15));
            }
            // This is launched after the configure call, so that call has already been made when
            // the initializer runs.
            CoroutineLauncher.launch(this.scope, null, new BranchInitializer(this, sfmcComponent, null, 6), 3);
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(ComponentContainer.getDefault());
            }
            instance.d().k(new TokenListener(this, 10));
            return;
        }
        // This is reached only when the config component lookup returned null.
        AppLog.error("FirebaseCrashlytics component is not present.");
    }
}
