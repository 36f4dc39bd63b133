/*
 * Logs a customer in, either with credentials or with a remembered token, then loads the rest of
 * the profile in parallel before returning. Both login paths first switch off history fetch, card
 * orders and loyalty in the shared SDK configuration, and restore them once the login call ends or
 * fails. On success, loadAllNecessaryCustomerInfo stores the authorized customer and submits four
 * loader tasks to a shared executor. It then blocks on a latch until each task has counted down
 * once. The inner Runnable classes share this object's customer, latch and session fields.
 */
package com.bralenor.loader;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.crashlytics.CrashlyticsUtil;
import com.bralenor.utils.ReCaptchaAction;
import com.bralenor.analytics.recaptcha.RecaptchaV3ClientKt;
import com.bralenor.config.ABExperiences;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.config.ConfigKey;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletABTestAnalyticsKt;
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse;
import com.bralenor.digitalwallet.di.DigitalWalletDI;
import com.bralenor.digitalwallet.model.session.DigitalWalletSession;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.SDKConfiguration;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;
import com.bralenor.ecommerce.order.models.loyalty.CustomerDetail;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.notification.SalesForceHelperKt;
import com.bralenor.utils.CustomerUtil;
import com.bralenor.utils.OAuthUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public class ProfileLoader {

    private final CustomerManager mCustomerManager;
    private final MobileAppSession mSession;
    /**
     * Read from the SDK configuration once, when this instance is created and before any
     * prepareForLoginCall of its own switches loyalty off, so afterLoginCall can put the real
     * value back.
     */
    private final boolean mLoyaltyEnabled;
    /**
     * Null until a login returns status 0; every loader task dereferences it, so tasks are only
     * started after it is set.
     */
    private AuthorizedCustomer mAuthorizedCustomer;
    /**
     * Recreated for every successful load and sized to the task count; the inner tasks and the
     * promo-presentation continuation count down this field, not a local copy.
     */
    private CountDownLatch mCountDownLatch;
    /**
     * Set only when a remembered login comes back unauthenticated; nothing in this class clears
     * it.
     */
    private boolean mRefreshTokenExpired;
    private TrackerOrderStatus mTrackerOrderStatus;

    /**
     * Passed as a string because the order-history call takes the limit in that form.
     */
    private static final String ORDER_HISTORY_LIMIT = "5";

    public ProfileLoader(MobileAppSession session) {
        mSession = session;
        mCustomerManager = DominosSDK.getManagerFactory().getCustomerManager(mSession);
        mLoyaltyEnabled = DominosSDK.getConfiguration().isLoyaltyEnabled();
    }

    public AuthorizedCustomer getAuthorizedCustomer() {
        return mAuthorizedCustomer;
    }

    public TrackerOrderStatus getTrackerOrderStatus() {
        return mTrackerOrderStatus;
    }

    public boolean isCustomerEnrolledInLoyalty() {
        return mCustomerManager.isCustomerEnrolledInLoyalty();
    }

    public boolean isRefreshTokenExpired() {
        return mRefreshTokenExpired;
    }

    /**
     * Returns null if any exception is thrown during the login call, after restoring the SDK
     * configuration and logging to Crashlytics; otherwise it returns the login response, whether
     * it succeeded or failed.
     */
    public Response<CustomerLoginCallback> loginCustomer(OAuthCredentialsRequest request) {
        prepareForLoginCall();
        Response<CustomerLoginCallback> response;

        try {
            String reCaptchaTokenHeader = null;
            // The reCAPTCHA login flag defaults to enabled when remote configuration has no value
            // for it.
            if (Factory.INSTANCE.getRemoteConfiguration().isFeatureEnabled(ConfigKey.RE_CAPTCHA_V3_LOGIN, true)) {
                reCaptchaTokenHeader = RecaptchaV3ClientKt.reCaptchaTokenHeaderSync(ReCaptchaAction.LOGIN);
            }
            // A null header, because the flag is off or no token was obtained, makes the call fall
            // back to the bot-detection token from remote configuration.
            if (reCaptchaTokenHeader != null) {
                response = mCustomerManager.loginAuthProxy(request, reCaptchaTokenHeader);
            } else {
                String botDetectionToken = Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN);
                response = mCustomerManager.loginAuthProxy(request, botDetectionToken);
            }

            // Status 0 means success; any other status is dispatched to the failure callback,
            // which only records an analytics event and does not stop the code below from running.
            if (response.getStatus() != 0) {
                handleLoginFailedAndCheckIfFallbackIsNecessary(response);
            }
        } catch (Exception e) {
            afterLoginCall();
            CrashlyticsUtil.logException(e);
            return null;
        }
        // Reached on failure too, so the configuration is restored there; profile loading itself
        // only runs for status 0.
        return loadAllNecessaryCustomerInfo(response, false, false);
    }

    /**
     * Unlike loginCustomer, this returns nothing; callers read the outcome through
     * getAuthorizedCustomer, getTrackerOrderStatus and isRefreshTokenExpired.
     */
    public void loginRememberedCustomer(OAuthTokenRequest request, boolean isTrackerEnabled) {
        prepareForLoginCall();
        Response<CustomerLoginCallback> response;
        try {
            response = mCustomerManager.loginAuthProxy(request);
            if (response.getStatus() != 0) {
                SalesForceHelperKt.sendLoggedInOutUser(false, null);
                // Only the unauthenticated status marks the refresh token as expired; other
                // failures leave the flag as it was.
                if (response.getStatus() == CallbackExecutor.STATUS_UNAUTHENTICATED) {
                    mRefreshTokenExpired = true;
                }
                DigitalWalletDI.INSTANCE.dominosDropsUseCase().itemRevealed(false);
                handleLoginFailedAndCheckIfFallbackIsNecessary(response);
            }
        } catch (Exception e) {
            afterLoginCall();
            CrashlyticsUtil.logException(e);
            return;
        }
        loadAllNecessaryCustomerInfo(response, isTrackerEnabled, true);

    }

    private Response<CustomerLoginCallback> loadAllNecessaryCustomerInfo(Response<CustomerLoginCallback> response, boolean isTrackerEnabled, boolean isRemembered) {
        // Runs before the status check so the configuration switched off in prepareForLoginCall is
        // restored on failure as well as on success.
        afterLoginCall();
        if (response.getStatus() == 0) {
            mAuthorizedCustomer = (AuthorizedCustomer) CustomerAgent.getCustomer(mSession);
            OAuthUtil.setRefreshOAuthToken(mAuthorizedCustomer.getOauthToken());
            // Drops the password from the in-memory customer object once the token has been saved.
            mAuthorizedCustomer.setPassword(null);
            SalesForceHelperKt.registerCustomerId(mAuthorizedCustomer.getCustomerId());
            Factory.INSTANCE.getRemoteConfiguration().updateUserLoggedInStatus(mAuthorizedCustomer.getCustomerId());
            if (isRemembered) {
                CrashlyticsUtil.setUserRemembered();
            } else {
                CrashlyticsUtil.setUserLoggedIn();
            }
            // Holds exactly four tasks: three fixed ones plus either the loyalty loader or the
            // promo presentation. Both of those end in digitalWalletPromoPresentation, so the
            // promo fetch runs once in either case and the latch count stays four.
            ArrayList<Runnable> loginTaskList = new ArrayList<>();
            loginTaskList.add(new OrderHistoryLoader(isTrackerEnabled));
            loginTaskList.add(new CreditCardLoader());
            loginTaskList.add(new LoadLocatorByPass());
            if (mLoyaltyEnabled) {
                loginTaskList.add(new LoyaltyLoader(mSession));
            } else {
                loginTaskList.add(new DigitalWalletPromoPresentation(mSession));
            }

            mCountDownLatch = new CountDownLatch(loginTaskList.size());
            // Blocks the calling thread until all four tasks have counted down; the app boost
            // check below therefore only runs after the profile data has loaded.
            processTasks(loginTaskList, mCountDownLatch);
            checkAppBoostEligibility();
        }
        return response;
    }

    /**
     * Counts down as soon as execute() returns; a card-load failure is ignored and leaves the card
     * list unchanged.
     */
    public class CreditCardLoader implements Runnable {
        @Override
        public void run() {
            mCustomerManager.loadAllCreditCards(mAuthorizedCustomer).setCallback(new CustomerLoadCreditCardsCallback() {
                @Override
                public void onCardSuccess(List<CreditCardPayment> creditCardList) {
                    mAuthorizedCustomer.setCreditCardList(creditCardList);
                }

                @Override
                public void onCardFailure() {
                    // Ignore
                }

                @Override
                public void onUnauthorized(Exception e) {
                    // Ignore
                }

                @Override
                public void onUnauthenticated(Exception e) {
                    // Ignore
                }

            }).execute();
            mCountDownLatch.countDown();
        }
    }

    /**
     * Always requests up to ORDER_HISTORY_LIMIT orders, but only looks for an order to track when
     * tracking was requested and the history call returned status 0.
     */
    public class OrderHistoryLoader implements Runnable {

        boolean autoTrackOrder;

        public OrderHistoryLoader(boolean isTrackerEnabled) {
            this.autoTrackOrder = isTrackerEnabled;
        }

        @Override
        public void run() {
            Response<CustomerHistoricalOrderCallback> response = mCustomerManager.getOrderHistory(mAuthorizedCustomer, ORDER_HISTORY_LIMIT, DominosSDK.getConfiguration().isFilterDeliveryHotspot());
            if (autoTrackOrder && response.getStatus() == 0) {
                mTrackerOrderStatus = CustomerUtil.checkUserOrdersPlacedInLastTwoHours(mSession);
                // Only a carside order pushes its store id and service method into remote
                // configuration; the other three arguments are passed as null.
                if (mTrackerOrderStatus != null && mTrackerOrderStatus.getServiceMethod() == ServiceMethod.CARSIDE) {
                    Factory.remoteConfiguration.updateStoreIdAndServiceMethod(mTrackerOrderStatus.getStoreId(), null, null, null, mTrackerOrderStatus.getServiceMethod());
                }
            }
            mCountDownLatch.countDown();
        }
    }

    /**
     * Fetches customer details only for users in experience B of the locator bypass test; a null
     * map leaves the session's existing map untouched.
     */
    public class LoadLocatorByPass implements Runnable {
        @Override
        public void run() {
            if (Factory.INSTANCE.getRemoteConfiguration().isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_LOCATOR_BY_PASS, ABExperiences.B)) {
                Map<String, CustomerDetail> map = DataProvider.getCustomerDetailDataSource().getCustomerDetail(mAuthorizedCustomer.getEmail(), mAuthorizedCustomer);
                if (map != null) {
                    mSession.setCustomerDetailMap(map);
                }
            }

            mCountDownLatch.countDown();
        }
    }

    /**
     * Used instead of DigitalWalletPromoPresentation when loyalty is enabled, so the promo fetch
     * runs after the loyalty request completes.
     */
    public class LoyaltyLoader implements Runnable {

        private final MobileAppSession mobileAppSession;

        public LoyaltyLoader(MobileAppSession mobileAppSession) {
            this.mobileAppSession = mobileAppSession;
        }

        @Override
        public void run() {
            // The latch is counted down by the promo presentation fetch that follows every outcome
            mCustomerManager.loadCustomerLoyalty(mAuthorizedCustomer).setCallback(new CustomerLoyaltyCallback() {
                @Override
                public void onLoyaltyInformationFailure() {
                    digitalWalletPromoPresentation(mobileAppSession);
                }

                @Override
                public void onLoyaltyInformationSuccess() {
                    digitalWalletPromoPresentation(mobileAppSession);
                }

                @Override
                public void onLoyaltyEnrollFail() {
                    digitalWalletPromoPresentation(mobileAppSession);
                }

                @Override
                public void onUnauthorized(Exception e) {
                    digitalWalletPromoPresentation(mobileAppSession);
                }

                @Override
                public void onUnauthenticated(Exception e) {
                    digitalWalletPromoPresentation(mobileAppSession);
                }
            }).execute();
        }
    }

    /**
     * Runs the promo fetch directly when loyalty is disabled; its count down happens in the
     * fetch's continuation, not in run().
     */
    public class DigitalWalletPromoPresentation implements Runnable {

        private final MobileAppSession mobileAppSession;

        public DigitalWalletPromoPresentation(MobileAppSession mobileAppSession) {
            this.mobileAppSession = mobileAppSession;
        }

        @Override
        public void run() {
            digitalWalletPromoPresentation(mobileAppSession);
        }
    }

    /**
     * Tasks run on the shared loader executor while the calling thread waits. An interrupt
     * restores the thread's interrupt flag and throws an unchecked exception. That exception is
     * raised outside the try blocks of both login methods, so it reaches their callers.
     */
    private void processTasks(List<Runnable> taskList, CountDownLatch countDownLatch) {
        ApplicationLoaderExecutor applicationLoaderExecutor = ApplicationLoaderExecutor.getInstance();

        for (Runnable runnable : taskList) {
            applicationLoaderExecutor.executeTask(runnable);
        }

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException("Latch failure on Application Loader");
        }
    }

    /**
     * Bridges to a Kotlin suspend function from Java by passing a hand-written Continuation; the
     * fetch result arrives through resumeWith on whatever thread completes it.
     */
    private void digitalWalletPromoPresentation(MobileAppSession mobileAppSession) {
        DigitalWalletDI.INSTANCE.promoPresentationUseCase(mobileAppSession).fetch(mAuthorizedCustomer.getOauthToken(),
                mAuthorizedCustomer.getCustomerId(),
                mAuthorizedCustomer.getEmail(),
                mAuthorizedCustomer.getPhone(),
                new Continuation<DigitalWalletPromoPresentationResponse>() {
                    @Override
                    public CoroutineContext getContext() {
                        // An empty context adds no dispatcher, so the continuation is resumed on
                        // whatever thread the fetch finishes on.
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object digitalWalletPromoPresentationResult) {
                        // resumeWith receives either the response or a failure wrapper. Only a
                        // real response is stored in the session and tracked; a failure is dropped
                        // silently.
                        if (digitalWalletPromoPresentationResult instanceof DigitalWalletPromoPresentationResponse) {
                            DigitalWalletSession digitalWalletSession = new DigitalWalletSession((DigitalWalletPromoPresentationResponse) digitalWalletPromoPresentationResult);
                            mSession.setDigitalWalletSession(digitalWalletSession);
                            DigitalWalletABTestAnalyticsKt.trackDigitalWalletOffers(mSession, digitalWalletSession);
                        }
                        // Counted down for success and failure alike, so a failed promo fetch does
                        // not leave processTasks waiting.
                        mCountDownLatch.countDown();
                    }
                });
    }

    private void afterLoginCall() {
        SDKConfiguration sdkConfiguration = DominosSDK.getConfiguration();
        sdkConfiguration.setHistoryFetchOnLoginEnabled(true);
        sdkConfiguration.setCreditCardOrdersAccepted(true);
        sdkConfiguration.setLoyaltyEnabled(mLoyaltyEnabled);
    }

    /**
     * Must be called before each login request; the matching afterLoginCall is reached on every
     * path, including exceptions.
     */
    private void prepareForLoginCall() {
        SDKConfiguration sdkConfiguration = DominosSDK.getConfiguration();
        sdkConfiguration.setHistoryFetchOnLoginEnabled(false);
        sdkConfiguration.setCreditCardOrdersAccepted(false);
        sdkConfiguration.setLoyaltyEnabled(false);
    }

    /**
     * Dispatches the failed response to this callback by executing it. Every error callback
     * records a login_failure event, while success is ignored. No retry or alternate login is
     * attempted here.
     */
    private void handleLoginFailedAndCheckIfFallbackIsNecessary(Response<CustomerLoginCallback> response) {
        response.setCallback(new CustomerLoginCallback() {
            @Override
            public void onLoginSuccess(AuthorizedCustomer authorizedCustomer, OptionalProcessFailure[] optionalProcessFailures) {
                // Ignore
            }

            @Override
            public void onLoginError() {
                sendLoginErrorEvent(null);
            }

            @Override
            public void onOAuthRequestFailure(Exception e) {
                sendLoginErrorEvent(e);
            }

            @Override
            public void onUnauthenticated(Exception e) {
                sendLoginErrorEvent(e);
            }

            @Override
            public void onUnauthorized(Exception e) {
                sendLoginErrorEvent(e);
            }
        }).execute();
    }

    /**
     * The event's error_code is the exception message when there is a non-blank one, otherwise a
     * fixed text. For example, a message of "timeout" gives error_code "timeout", while a null
     * exception or a blank message gives "Sign in failed".
     */
    private void sendLoginErrorEvent(Exception exception) {
        String reason = "Sign in failed";
        if (exception != null && StringUtil.isNotBlank(exception.getMessage())) {
            reason = exception.getMessage();
        }
        Analytics.trackFirebaseEvent(new Analytics.Builder("Firebase")
                .eventName("login_failure")
                .custom("error_code", reason)
                .build());
    }

    /**
     * Called only after all loader tasks finish and only with a logged-in customer. When the app50
     * feature is off, the session's eligibility flag is not touched.
     */
    private void checkAppBoostEligibility() {
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_APP50)) {
            mSession.setApp50EligibleProfiledUser((Factory.targetOffersManager.getApp50Eligibility(mAuthorizedCustomer.getEmail())));
        }
    }

}
