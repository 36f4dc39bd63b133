/*
 * Sets up the application process: onCreate tags Crashlytics reports, creates the Branch instance,
 * configures the Salesforce Marketing Cloud push module when the Koin-provided environment has an
 * access token, launches Branch initialization in a background coroutine, and requests the current
 * Firebase messaging token. Tokens from that request and from the messaging service both go
 * through registerPushToken, which passes them to the base class handler and the Marketing Cloud
 * push manager. The scope built in the constructor carries the Branch launch, while
 * startBackgroundTasks runs its own initializer to completion on the calling thread. Koin modules
 * reach the base class through two overrides.
 */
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

import io.branch.referral.Branch;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus;
import androidx.core.app.NotificationCompat;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.module.Module;
import unnamed.AppModules;
import unnamed.AppModuleRegistry;
import unnamed.SfmcComponent;
import unnamed.SfmcEnvironment;
import unnamed.BranchInitializer;
import unnamed.BackgroundInitializer;

public final class DOMApplication extends DOMBaseApplication {
    public static final int MODE_NONE = 0;
    /**
     * Application-wide scope; because its job is a SupervisorJob, a failing child coroutine does
     * not cancel the scope or its other children.
     */
    public final CoroutineScope scope;

    public DOMApplication() {
        // Passing null gives the supervisor job no parent, so only this scope owns it.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    @Override
    public final void startBackgroundTasks() {
        BackgroundInitializer initializer = new BackgroundInitializer(this);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Startup work runs on the IO dispatcher; the launch waits for it.
        try {
            // runBlocking holds the calling thread until initialize returns; if the thread is
            // interrupted, the catch sets the interrupt flag again so callers higher up can still
            // see it.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> initializer.initialize(continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final Module getAppModule() {
        return AppModules.module;
    }

    @Override
    public final List<Module> getExtraModules() {
        // List.of yields an immutable list with exactly one module.
        return List.of(AppModuleRegistry.module);
    }

    /**
     * Called from the success listener in onCreate and from the messaging service's onNewToken, so
     * every token seen takes the same path.
     */
    public final void registerPushToken(String token) {
        Log.d("SF-PUSH", "FCM token: ".concat(token));
        handlePushToken(token);
        SfmcComponent sfmcComponent = (SfmcComponent) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(SfmcComponent.class), null, null);
        // The token is not set on the SDK directly; requestSdk hands the SDK instance to the
        // lambda, which then stores the token in its push message manager.
        MarketingCloudSdk.requestSdk(sdk -> sdk.getPushMessageManager().setPushToken(token));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // If the Crashlytics component is missing, none of the config, Branch, Marketing Cloud or
        // Firebase setup below runs: it throws, as FirebaseCrashlytics.getInstance() does.
        if (crashlytics != null) {
            // These keys are attached to later crash reports: debuggable is always the string
            // "false", and language is only the language code, e.g. "en" for an en_US default
            // locale.
            String debuggable = Boolean.toString(false);
            crashlytics.setCustomKey("debuggable", debuggable);
            crashlytics.setCustomKey("build_number", "637");
            String language = Locale.getDefault().getLanguage();
            crashlytics.setCustomKey("language", language);
            // Creates the Branch instance once, turning on its logging first when enabled
            Branch.getAutoInstance(this);
            // Resolved from Koin; if no definition is registered, get throws and the rest of
            // onCreate does not run.
            SfmcComponent sfmcComponent = (SfmcComponent) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(SfmcComponent.class), null, null);
            Context context = sfmcComponent.context;
            SfmcEnvironment sfmcEnvironment = sfmcComponent.environment;
            // A null, empty or whitespace-only token such as "   " skips Marketing Cloud
            // configuration and only logs the environment's name; the Branch launch and token
            // request below still run.
            if (sfmcEnvironment.accessToken == null || sfmcEnvironment.accessToken.isBlank()) {
                Log.d("SF-PUSH", sfmcEnvironment.name());
            } else {
                // Every Marketing Cloud notification is built on channel "SFMC" with the app's own
                // icon, the message title and alert text, and auto-cancel so a tap dismisses it.
                MarketingCloudConfig.Builder marketingCloudConfigBuilder = MarketingCloudConfig.builder().setApplicationId(sfmcEnvironment.applicationId).setAccessToken(sfmcEnvironment.accessToken).setMarketingCloudServerUrl("https://YOUR_TENANT_SUBDOMAIN.device.marketingcloudapis.com/").setMid("YOUR_MID").setAnalyticsEnabled(true).setNotificationCustomizationOptions(NotificationCustomizationOptions.create((ctx, message) -> new NotificationCompat.Builder(ctx, "SFMC").setSmallIcon(ctx.getApplicationInfo().icon).setContentTitle(message.title()).setContentText(message.alert()).setAutoCancel(true)));
                MarketingCloudConfig marketingCloudConfig = marketingCloudConfigBuilder.build(context);
                SFMCSdkModuleConfig.Builder builder = new SFMCSdkModuleConfig.Builder();
                builder.setPushModuleConfig(marketingCloudConfig);
                // The status callback is a Kotlin function type, so it must return Unit.INSTANCE
                // after logging.
                SFMCSdk.Companion.configure(context, builder.build(), (InitializationStatus status) -> {
                    Log.d("SF-PUSH", status.toString());
                    return Unit.INSTANCE;
                });
            }
            // Launched without waiting, so onCreate returns while Branch initialization continues
            // on the IO dispatcher with the same SfmcComponent.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BranchInitializer(this, sfmcComponent).initialize(continuation));
            FirebaseMessaging firebaseMessaging;
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance();
            }
            // Only a success listener is attached, so a failed token fetch registers nothing here.
            firebaseMessaging.getToken().addOnSuccessListener(this::registerPushToken);
            return;
        }
        // This is reached only when the Crashlytics component lookup returned null.
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
