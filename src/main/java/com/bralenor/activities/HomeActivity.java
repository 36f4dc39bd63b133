/*
 * Runs the home screen: it places HomeFragment in the container, sets up its own toolbar and
 * navigation drawer, and sends drawer and toolbar taps to other screens, in-app HTML pages or the
 * browser. On first setup and on some new intents it checks pending deep-link state in a fixed
 * order: group-order (dinner bell) sessions first, then an SMS campaign coupon. Two status values
 * on HomeViewModel drive a loading indicator and then either the dinner bell invite flow or
 * auto-tracking of a recent order after sign-in. Each onStart rebuilds the drawer header, the
 * create-order item, the cart button and the toolbar from mSession, so changes made on other
 * screens show up on return.
 */
package com.bralenor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.c0;
import androidx.lifecycle.b0;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.bralenor.R;
import com.bralenor.activities.viewmodel.HomeViewModel;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.android.sdk.common.HttpUtil;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.cart.CartMainActivity;
import com.bralenor.ccpa.view.activities.CCPAOptOutActivity;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.BaseFragment;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.config.ABExperiences;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.config.ConfigKey;
import com.bralenor.config.PreferenceActivity;
import com.bralenor.coupon.homecoupon.HomeCouponFlowActivity;
import com.bralenor.deeplink.DeepLinkActionHandler;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.deeplink.DeepLinkNavigateToLocalCouponsAction;
import com.bralenor.deeplink.DeepLinkUriParser;
import com.bralenor.dialogs.LoyaltyInfoDialog;
import com.bralenor.dinnerbell.DinnerBellActivity;
import com.bralenor.dinnerbell.DinnerBellManageActivity;
import com.bralenor.dinnerbell.dialogs.DinnerBellInviteDialog;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.callback.CustomerTrackCallback;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.DinnerBellMemberInvite;
import com.bralenor.dinnerbell.model.DinnerBellNOLOInvite;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.fragments.HomeFragment;
import com.bralenor.indexing.Indexable;
import com.bralenor.model.TrackerInfo;
import com.bralenor.news.activity.NewsFeedActivity;
import com.bralenor.tracker.main.TrackerActivity;
import com.bralenor.tracker.phonetracker.PhoneTrackerActivity;
import com.bralenor.utils.ActivityUtilKt;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.CustomerUtil;
import com.bralenor.utils.OAuthScope;
import com.bralenor.utils.OAuthUtil;
import com.bralenor.utils.ViewExtensionsKt;
import com.bralenor.views.custom.FontUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.List;
import java.util.Locale;

import kotlin.k;

public class HomeActivity extends BaseActivity implements Indexable, HomeFragment.Listener, NavigationView.a {

    /**
     * When this extra is true on an intent delivered to onNewIntent, goToCreateNewOrder is posted;
     * it takes priority over EXTRA_FROM_INITIAL_LAUNCH.
     */
    public static final String EXTRA_NEW_ORDER = "com.bralenor.intent.extra.NEW_ORDER";
    /**
     * When this extra is true on an intent delivered to onNewIntent (and EXTRA_NEW_ORDER is not),
     * pending deep links are handled and any pending action runs right away.
     */
    public static final String EXTRA_FROM_INITIAL_LAUNCH = "EXTRA_FROM_INITIAL_LAUNCH";
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Class-wide flag, set to true in onAfterViews and back to false in onDestroy; isInitialized
     * exposes it to other code.
     */
    private static boolean initialized = false;
    /**
     * The {lang} placeholder stays in the constant; goToCustomerSupport passes it through
     * HttpUtil.getLocalizedUrl before opening it.
     */
    private static final String CUSTOMER_SUPPORT_URL = "https://www.pizzashop.example/{lang}/pages/content/customer-service/faq";
    /**
     * Opened exactly as written, with no localization step, unlike the customer support link.
     */
    private static final String GIFT_CARD_URL = "https://www.pizzashop.example/en/pages/giftcard/?utm_source=Android";

    private HomeFragment mHomeFragment;
    private DrawerLayout mDrawerLayout;
    private LinearLayout mHeaderAnonymousView;
    private LinearLayout mHeaderProfiledView;
    /**
     * Captured once in onAfterViews and handed to HomeFragment.newInstance; it is not re-read on
     * later starts.
     */
    private boolean mIsFirstTimeUser = false;
    /**
     * Set from the customer's order history when the create-order drawer item is tapped. If true,
     * the next onDrawerClosed clears it and returns early, so the chat bot button and home button
     * stay hidden for that one close.
     */
    private boolean mCreateNewOrderFromHamburger = false;
    private HomeViewModel mHomeViewModel;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities that sit above an existing HomeActivity in
     * the task, so callers return to home rather than stacking a second copy over other screens.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @AddTrace(name = "onHomeAfterViewsTrace")
    @Override
    protected void onAfterViews(final Bundle aSavedInstanceState) {
        // The trace covers the whole setup sequence and is stopped as the last step.
        final Trace trace = FirebasePerformance.startTrace("onHomeAfterViewsTrace");
        initialized = true;
        mIsFirstTimeUser = CustomerUtil.isFirstTime();
        // Must run before handleBranchIODeepLinksIfExists below, because an invite-link session
        // calls mHomeViewModel.joinDinnerBell and its result arrives through the callbacks
        // registered here.
        setHomeViewModel();
        // The base toolbar is hidden because activity_home supplies its own R.id.toolbar, which
        // setUpToolbar installs as the support action bar.
        getToolbarView().setVisibility(View.GONE);
        setContentView(R.layout.activity_home);
        mHomeFragment = HomeFragment.newInstance(mIsFirstTimeUser);
        // The overridden method below does nothing when a fragment with this tag is already in the
        // fragment manager.
        replaceContentFragmentWithBackStack(mHomeFragment, HomeFragment.class.getSimpleName());

        setUpChatBotButton();
        setUpToolbar();
        // setUpNavigationDrawer assigns mDrawerLayout, which onBackPressed, onOptionsItemSelected,
        // goToCreateNewOrder and onNavigationItemSelected all use, and the header fields read by
        // onUpdateNavigationHeader.
        setUpNavigationDrawer();

        // Passing false means a coupon deep link is only set up here; the pending action is run
        // later in onPostResume.
        handleBranchIODeepLinksIfExists(false);

        trace.stop();
    }

    private void setHomeViewModel() {
        mHomeViewModel = new b0(this).a(HomeViewModel.class);
        // IN_PROGRESS shows the loading indicator; SUCCESS hands the result to
        // handleDinnerBellIfExists, which hides it. No other status is handled in this callback.
        mHomeViewModel.getJoinDinnerBellStatus().g(this, loadingStatusKPair -> {
            if (loadingStatusKPair.c() == LoadingDataStatus.IN_PROGRESS) {
                showLoading();
            } else if (loadingStatusKPair.c() == LoadingDataStatus.SUCCESS) {
                handleDinnerBellIfExists(loadingStatusKPair);
            }
        });
        // Every status other than IN_PROGRESS goes to handleLoginSuccess with the second element,
        // which hides loading; a null order status means nothing to auto-track.
        mHomeViewModel.getCheckOrdersStatus().g(this, trackerOrderKPair -> {
            if (trackerOrderKPair.c() == LoadingDataStatus.IN_PROGRESS) {
                showLoading();
            } else {
                handleLoginSuccess(trackerOrderKPair.d());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The drawer branch also restores the chat bot button that opening the drawer hid.
        if (mDrawerLayout.o(GravityCompat.START)) {
            mDrawerLayout.d(GravityCompat.START);
            showChatBotButton(true);
        } else if (mHomeFragment != null && mHomeFragment.isBackNavigationRequired()) {
            // In this branch the activity neither pops a fragment nor finishes; it only re-sends
            // the home page-load analytics event.
            sendPageLoadAnalyticsEvent();
        } else if (getSupportFragmentManager().d0() > 1) {
            getSupportActionBar().m(true);
            super.onBackPressed();
        } else {
            // Reached only when no earlier case applies: leaving home clears the customer details
            // held in mSession before the activity finishes.
            CustomerUtil.clearCustomerDetails(mSession);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the class-wide flag so isInitialized reports false once this instance is gone.
        initialized = false;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(final Intent aIntent) {
        if (aIntent != null && aIntent.getExtras() != null) {
            if (aIntent.getExtras().getBoolean(HomeActivity.EXTRA_NEW_ORDER, false)) {
                // Posting defers the call to a later main-thread message, so it runs after
                // onNewIntent and its super call have returned rather than in the middle of intent
                // delivery.
                new Handler().post(this::goToCreateNewOrder);
            } else if (aIntent.getExtras().getBoolean(EXTRA_FROM_INITIAL_LAUNCH, false)) {
                // handle pending Branch deep links and run their action right away
                new Handler().post(() -> handleBranchIODeepLinksIfExists(true));
            }
        }
        // The superclass call runs last, after the extras have been inspected and the follow-up
        // work posted.
        super.onNewIntent(aIntent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem aItem) {
        // The toolbar's home button acts as the drawer toggle; while the drawer opens, the chat
        // bot button and home button are hidden, and onDrawerClosed restores them.
        if (aItem.getItemId() == android.R.id.home) {
            mDrawerLayout.s(GravityCompat.START);
            showDomBotAndMenu(false);
            // Returning true stops the superclass from also handling the home button.
            return true;
        }
        return super.onOptionsItemSelected(aItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistration here pairs with registration in onResume, so in-app messages are bound
        // only while the activity is in the foreground.
        AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs any deep-link action left pending, including one prepared by
        // handleSmsCampaignCoupon during onAfterViews, once the activity is fully resumed.
        DeepLinkActionHandler.getInstance().executePendingAction(0, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back from any other screen counts as a home page load.
        sendPageLoadAnalyticsEvent();
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(this);
    }

    @Override
    protected void onSessionTimedOut() {
        // A session timeout on this screen is only recorded as an error; no navigation happens
        // here.
        Analytics.trackError("Home Page", "Session Timed Out");

    }

    @Override
    public void onActivityResult(final int aRequestCode, final int aResultCode, final Intent aData) {
        // Request 54 comes from onSignInClicked and 64 from goToPizzaProfile. Trace: request 54
        // with result 4 opens ProfileActivity, with result 3 runs the auto-track check, and with
        // any other result does nothing; request 64 with result 3 or 4 opens ProfileActivity.
        // Every other request code goes to the superclass.
        if (aRequestCode == 54) {
            if (aResultCode == 4) {
                startActivity(new Intent(this, ProfileActivity.class));
            } else if (aResultCode == 3) {
                handleLoginSuccess();
            }
        } else if (aRequestCode == 64 && (aResultCode == 3 || aResultCode == 4)) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else {
            super.onActivityResult(aRequestCode, aResultCode, aData);
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem aMenuItem) {
        // Each drawer item maps to one navigation helper; unknown ids fall to default and only
        // close the drawer.
        switch (aMenuItem.getItemId()) {
            case R.id.menu_bottom_item_tracker:
                goToTracker();
                break;
            case R.id.menu_bottom_item_coupon:
                goToNewStoreLocator();
                break;
            case R.id.menu_bottom_item_pizza_profile:
                e.a.a.a.a.R("Hamburger", "Pizza Profile", "Tap");
                goToPizzaProfile();
                break;
            case R.id.menu_bottom_item_settings:
                goToSettings();
                break;
            case R.id.menu_bottom_item_customer_support:
                goToCustomerSupport();
                break;
            case R.id.menu_bottom_item_gift_cards:
                goToGiftCards();
                break;
            case R.id.menu_bottom_item_dinner_bell:
                goToManageDinnerBell();
                break;
            case R.id.menu_bottom_item_legal:
                showLegalPage();
                break;
            case R.id.item_create_order:
                e.a.a.a.a.R("Hamburger", "Create A New Order", "Tap");
                // Only customers with order history set the flag, so for a new customer the later
                // drawer close restores the chat bot button and home button as usual.
                mCreateNewOrderFromHamburger = CustomerUtil.isCustomerWithOrderHistory(mSession);
                goToCreateNewOrder();
                break;
            case R.id.menu_bottom_item_newsfeed:
                goToNewsfeed();
                break;
            case R.id.menu_bottom_item_espanol:
                showSpanishDialog();
                break;
            case R.id.menu_bottom_item_ccpa_optout:
                goToCCPAOptOut();
                break;
            case R.id.menu_bottom_item_privacy:
                showPrivacyPage();
                break;
            default:
                break;
        }
        // Runs for every item, including unknown ones, so any tap closes the drawer.
        mDrawerLayout.d(GravityCompat.START);
        return false;
    }

    /**
     * Set up the toolbar.
     */
    private void setUpToolbar() {
        // Installs the layout's own toolbar in place of the base toolbar hidden in onAfterViews.
        setSupportActionBar((Toolbar) getViewById(R.id.toolbar));
        getSupportActionBar().o(false);
        getSupportActionBar().m(true);
        // The menu icon marks the home button as the drawer toggle handled in
        // onOptionsItemSelected.
        getSupportActionBar().q(R.drawable.ic_menu_black_24dp);
        getSupportActionBar().p(R.string.navigate_open_content_description);

        // The sign-in icon and join-now button are visible only in updateToolbar's experience C
        // branch for signed-out users.
        getViewById(R.id.iv_toolbar_login).setOnClickListener(view -> {
            goToPizzaProfile();
            e.a.a.a.a.R("Home Page", "sign_in_or_sign_up", "Tap");
        });
        getViewById(R.id.toolbar_btn_join_now).setOnClickListener(view -> {
            e.a.a.a.a.R("Home Page", "Join Now Click", "Tap");
            LoyaltyInfoDialog dialog = LoyaltyInfoDialog.newInstance(LoyaltyInfoDialog.InfoType.REGISTER);
            // With mHomeFragment as target and request code 1, the dialog reports back to the home
            // fragment rather than to this activity.
            dialog.setTargetFragment(mHomeFragment, 1);
            dialog.show(getSupportFragmentManager(), LoyaltyInfoDialog.TAG);
        });
    }

    /**
     * Sets up the Navigation drawer and the header view of navigation drawer
     */
    private void setUpNavigationDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.navigation_view);
        // This activity handles item taps for the main navigation view through
        // onNavigationItemSelected.
        navigationView.e(this);
        // Feature switches are applied before the menu items are restyled below.
        handleNavigationKillSwitches(navigationView);

        NavigationView navigationViewBottom = findViewById(R.id.navigation_view_bottom);
        // Header index 0 of the bottom navigation view holds both the anonymous and the profiled
        // layouts; onUpdateNavigationHeader shows one and hides the other.
        View header = navigationViewBottom.c(0);
        mHeaderAnonymousView = header.findViewById(R.id.ll_nav_header_anon);
        mHeaderProfiledView = header.findViewById(R.id.ll_nav_header_profiled);
        LinearLayout headerLayout = header.findViewById(R.id.ll_header);
        // If the header has no ll_header view, the header gets no click handling at all.
        if (headerLayout != null) {
            headerLayout.setOnClickListener(v -> {
                mDrawerLayout.d(GravityCompat.START);
                // Sign-in state is checked at tap time, so a sign-in or sign-out since setup is
                // respected.
                if (CustomerUtil.isProfiledCustomer(mSession)) {
                    e.a.a.a.a.R("Hamburger", "Pizza Profile Header", "Tap");
                    goToPizzaProfile();
                } else {
                    e.a.a.a.a.R("Hamburger", "Sign In Header", "Tap");
                    // Unlike onSignInClicked and goToPizzaProfile, this login is started without a
                    // request code, so onActivityResult never runs for it and no auto-track check
                    // follows.
                    Intent intent = LoginActivity.getLoginActivityIntent(this, false, false, false, "NavMenu_SignIn");
                    startActivity(intent);
                }
            });
        }
        // Restyles every item in the main navigation menu, including the bottom group.
        resizeMenuItems(navigationView.d());
        mDrawerLayout.a(new DrawerLayout.c_2() {
            @Override
            public void onDrawerClosed(final View aDrawerView) {
                e.a.a.a.a.R("Home Page", "Hamburger Close", "Tap");
                // After the create-order item, the flag is consumed here and this one close leaves
                // the chat bot button and home button hidden.
                if (mCreateNewOrderFromHamburger) {
                    mCreateNewOrderFromHamburger = false;
                    return;
                }
                showDomBotAndMenu(true);
            }

            @Override
            public void onDrawerOpened(final View aDrawerView) {
                e.a.a.a.a.R("Home Page", "Hamburger Open", "Tap");
                showDomBotAndMenu(false);
            }

            @Override
            public void onDrawerSlide(final View aDrawerView, final float aSlideOffset) {
            }

            @Override
            public void onDrawerStateChanged(final int aNewState) {
            }
        });
    }

    private void handleNavigationKillSwitches(NavigationView navigationView) {
        // The dinner bell item follows the app configuration both ways, while the CCPA and
        // customer support items are only ever switched on here; when their switches are off they
        // keep whatever visibility the menu resource gives them.
        final boolean isDinnerBellEnabledInAppConfig = mSession.getApplicationConfiguration().isDinnerBellFeatureEnabled();
        navigationView.d().findItem(R.id.menu_bottom_item_dinner_bell).setVisible(isDinnerBellEnabledInAppConfig);
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_CCPA)) {
            navigationView.d().findItem(R.id.menu_bottom_item_ccpa_optout).setVisible(true);
            // A separate view shown together with the CCPA menu item.
            getViewById(R.id.menu_bottom_item_ccpa_view).setVisibility(View.VISIBLE);
        }
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_CUSTOMER_SUPPORT_MENU_LINK)) {
            navigationView.d().findItem(R.id.menu_bottom_item_customer_support).setVisible(true);
        }
    }

    /**
     * Callback from Fragment when Sign In button is pushed OR launch from Deep Link
     */
    public void onSignInClicked() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 54 routes the login result to the first branch of onActivityResult.
        startActivityForResult(intent, 54);
    }

    public void goToCreateNewOrder() {
        // The fragment decides whether it can show its create-order view; otherwise only the
        // drawer is closed.
        if (mHomeFragment != null && mHomeFragment.isNavigateToNewOrderRequired()) {
            mHomeFragment.goToCreateNewOrderView();
        } else {
            mDrawerLayout.d(GravityCompat.START);
        }
    }

    /**
     * Resize all menu items
     *
     * @param menu contains menu items
     */
    private void resizeMenuItems(final Menu menu) {
        // Items in menu_bottom_group get a 0.8 relative-size span on their title and 14sp instead
        // of the default 18sp; all other items keep 18sp.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            int sizeInSP = 18;

            if (menuItem.getGroupId() == R.id.menu_bottom_group) {  // Bottom Menu items
                updateBottomNavMenuItemSize(menuItem);
                sizeInSP = 14;
            }
            FontUtil.applyDominosFontToMenuItem(this, sizeInSP, menuItem);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Everything here is rebuilt on each start because sign-in state, order history, cart
        // contents and test assignment can change while other screens are in front.
        onUpdateNavigationHeader(CustomerUtil.isProfiledCustomer(mSession));
        updateNavigationDrawer();
        setUpCartButton();
        updateToolbar();
    }

    /**
     * Get value of chat bot from app config, and if enabled, add the Chat Bot button.
     */
    private void setUpChatBotButton() {
        // Read once during onAfterViews; if chat bot is disabled then, no button is added and the
        // setting is not re-checked later.
        final boolean isChatBotEnabledInAppConfig = mSession.getApplicationConfiguration().isChatBotEnabled();
        if (!isChatBotEnabledInAppConfig) {
            return;
        }
        addChatBotButtonToLayout();
    }

    /**
     * Will update the layout if customer has signed in with profiled credentials.
     */
    private void onUpdateNavigationHeader(final boolean aIsProfiledCustomer) {
        if (aIsProfiledCustomer) {
            mHeaderProfiledView.setVisibility(View.VISIBLE);
            mHeaderAnonymousView.setVisibility(View.GONE);
            final TextView welcomeText = mHeaderProfiledView.findViewById(R.id.txt_welcome);
            welcomeText.setText(
                    getString(R.string.navigate_view_profiled_label,
                            CustomerAgent.getCustomer(mSession).getFirstName().toUpperCase(Locale.US)));
        } else {
            mHeaderAnonymousView.setVisibility(View.VISIBLE);
            mHeaderProfiledView.setVisibility(View.GONE);
        }
    }

    private void sendPageLoadAnalyticsEvent() {
        // Loyalty enrollment is read fresh on every call, so the event reflects a sign-up made on
        // another screen.
        final boolean isCustomerEnrolledInLoyalty =
                DominosSDK.getManagerFactory().getCustomerManager(mSession).isCustomerEnrolledInLoyalty();
        AnalyticsUtil.postHomePage(CustomerUtil.getEasyOrder(mSession), mSession, isCustomerEnrolledInLoyalty);

    }

    @Override
    protected void replaceContentFragmentWithBackStack(final BaseFragment fragment, final String tag) {
        // verify fragment is not already committed
        // if fragment is already committed. calling below method won't do anything
        if (getSupportFragmentManager().Z(tag) != null) {
            // Returning early also keeps a duplicate entry off the back stack for the same tag.
            LogUtil.d(TAG, "%s is already committed so, skipping this",tag);
            return;
        }

        c0 transaction = getSupportFragmentManager().i();
        transaction.m(R.id.container, fragment, tag);
        transaction.f(tag);
        transaction.g();

    }

    public void showDomBotAndMenu(boolean isVisible) {
        // The chat bot button and action bar home button are shown or hidden together; the action
        // bar call is skipped when there is no support action bar.
        showChatBotButton(isVisible);
        if (getSupportActionBar() != null)
        getSupportActionBar().m(isVisible);
    }

    private void goToTracker() {
        e.a.a.a.a.R("Hamburger", "Tracker", "Tap");
        // Opens the phone tracker with no order information attached.
        Intent intent = PhoneTrackerActivity.Companion.newIntent(HomeActivity.this);
        startActivity(intent);
    }

    private void goToNewStoreLocator() {
        e.a.a.a.a.R("Hamburger", "Coupons", "Tap");
        // With a store already chosen, the local coupons action runs at once; without one,
        // HomeCouponFlowActivity lets the user pick a store first.
        if (mSession.getStoreProfile() != null) {
            // automatically navigate to local store and all coupons
            new DeepLinkNavigateToLocalCouponsAction().execute(HomeActivity.this);
        } else {
            // select preferred/nearby store, get deals and place an order
            HomeCouponFlowActivity.Companion.openActivity(HomeActivity.this);
        }
    }

    private void goToPizzaProfile() {
        // Full-profile OAuth scope decides between the profile and login screens; both use request
        // code 64, so either route can end in ProfileActivity through onActivityResult.
        if (OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_FULL, mSession)) {
            startActivityForResult(new Intent(this, ProfileActivity.class), 64);
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), 64);
        }
    }

    private void goToSettings() {
        Analytics.trackEvent(new Analytics.Builder("Hamburger", "Settings", "Tap").build());
        startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
    }

    private void goToCustomerSupport() {
        // Only this link is localized before opening; the gift card link is used exactly as
        // written.
        ActivityUtilKt.openOnlyBrowserImplicitIntent(this, HttpUtil.getLocalizedUrl(CUSTOMER_SUPPORT_URL));
    }

    private void goToGiftCards() {
        Analytics.trackEvent(new Analytics.Builder("Hamburger", "Buy Gift Cards", "Tap").build());
        ActivityUtilKt.openOnlyBrowserImplicitIntent(this, GIFT_CARD_URL);
    }

    private void goToManageDinnerBell() {
        Analytics.trackEvent(new Analytics.Builder("Hamburger", "Dinner Bell", "Tap").build());
        DinnerBellManageActivity.openActivity(this);
    }

    private void goToCCPAOptOut() {
        e.a.a.a.a.R("Hamburger", "Do Not Sell My Info", "Tap");
        CCPAOptOutActivity.Companion.openActivity(this);
    }

    private void goToNewsfeed() {
        Analytics.trackEvent(new Analytics.Builder("Hamburger", "News", "Tap").build());
        startActivity(new Intent(this, NewsFeedActivity.class));
    }

    private void returnToCart() {
        e.a.a.a.a.R("Home Page", "Cart", "Tap");
        Intent intent;
        // Reached only through the cart button, which setUpCartButton shows only when the order
        // has products. An open store goes straight to the cart; a closed one goes to the order
        // timing screen first.
        if (mSession.getStoreProfile().isOpen()) {
            intent = new Intent(this, CartMainActivity.class);
        } else {
            intent = new Intent(this, OrderTimingActivity.class);
        }
        startActivity(intent);
    }

    private void resetMargin(LinearLayout toolbarRightCornerLayout) {
        // The layout params are reused and reassigned so the margin change takes effect.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) toolbarRightCornerLayout.getLayoutParams();
        marginParams.rightMargin = 0;
        toolbarRightCornerLayout.setLayoutParams(marginParams);
    }

    private void setMargin(LinearLayout toolbarRightCornerLayout) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) toolbarRightCornerLayout.getLayoutParams();
        // Converts 15dp to pixels and rounds it: at density 2.0 that is 30px, and at 1.5 it is
        // 22.5, rounded to 23px.
        marginParams.rightMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        toolbarRightCornerLayout.setLayoutParams(marginParams);
    }

    /**
     * Shows the cart button with the number of added products, or hides it when the cart is empty.
     */
    private void setUpCartButton() {
        // The product list is read on every start, so items added on other screens update the
        // counter on return.
        List<OrderProduct> orderProducts = mSession.getOrderProducts();
        RelativeLayout viewCartButton = getViewById(R.id.rl_home_shopping_bag_btn);
        ImageView shoppingBagIcon = getViewById(R.id.iv_home_shopping_bag_btn);
        // The cart view is marked as a button for accessibility whether or not it ends up visible.
        ViewExtensionsKt.markComponentAsButton(viewCartButton);
        if (orderProducts.isEmpty()) {
            viewCartButton.setVisibility(View.GONE);
            shoppingBagIcon.setVisibility(View.GONE);
        } else {
            // The same quantity string is shown in the counter and parsed for the content
            // description below.
            String productQuantity = OrderUtil.getAddedProductQuantity(mSession.getOrderProducts());
            TextView header = getViewById(R.id.txt_viewcart_counter);
            header.setText(productQuantity);
            viewCartButton.setVisibility(View.VISIBLE);
            viewCartButton.setEnabled(true);
            viewCartButton.setOnClickListener(view -> {
                returnToCart();
            });
            // A count below 2 uses the numeral description string, so "1" gets the singular
            // wording; "2" and above use the plural one.
            if (Integer.parseInt(productQuantity) < 2) {
                viewCartButton.setContentDescription(getString(R.string.dui_order_count_numeral, productQuantity));
            } else {
                viewCartButton.setContentDescription(getString(R.string.dui_order_count, productQuantity));
            }
        }
    }

    private void updateToolbar() {

        // Signed-out users in experience C see sign-in and join-now controls with no cart and no
        // right margin; everyone else, including signed-in users on C, sees the cart with a 15dp
        // margin and no sign-in controls.
        if (!CustomerUtil.isProfiledCustomer(mSession) &&
                Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.C)) {


            // user is NOT logged in and on experience C of the loyalty onboarding test
            LinearLayout toolbarRightCornerLayout = getViewById(R.id.toolbar_rightcorner_layout);

            resetMargin(toolbarRightCornerLayout);

            getViewById(R.id.iv_home_shopping_bag_btn_parent).setVisibility(View.GONE);

            getViewById(R.id.iv_toolbar_login).setVisibility(View.VISIBLE);
            getViewById(R.id.toolbar_sign_in_separator).setVisibility(View.VISIBLE);
            getViewById(R.id.toolbar_btn_join_now).setVisibility(View.VISIBLE);
        } else {
            // user is logged in or is NOT on experience C of the loyalty onboarding test

            LinearLayout toolbarRightCornerLayout = getViewById(R.id.toolbar_rightcorner_layout);

            setMargin(toolbarRightCornerLayout);
            getViewById(R.id.iv_home_shopping_bag_btn_parent).setVisibility(View.VISIBLE);
            getViewById(R.id.iv_toolbar_login).setVisibility(View.GONE);
            getViewById(R.id.toolbar_sign_in_separator).setVisibility(View.GONE);
            getViewById(R.id.toolbar_btn_join_now).setVisibility(View.GONE);
        }

    }

    /**
     * The outer pair holds the load status and an inner pair; the inner pair holds the response
     * wrapper and the member invite. On failure or when there is no dinner bell customer the
     * invite dialog opens; an existing customer goes to the manage screen, or to the tracker when
     * the group has an active order.
     */
    private void handleDinnerBellIfExists(k<LoadingDataStatus, k<Response<CustomerTrackCallback>, DinnerBellMemberInvite>> loadingDinnerBellResultPair) {
        hideLoading();
        // The callback has to be attached before execute, because every navigation decision
        // happens inside it.
        loadingDinnerBellResultPair.d().c().setCallback(new CustomerTrackCallback() {
            @Override
            public void onFailure() {
                DinnerBellInviteDialog.showDialog(getSupportFragmentManager(), loadingDinnerBellResultPair.d().d());
            }

            @Override
            public void onNoDinnerBellCustomer() {
                DinnerBellInviteDialog.showDialog(getSupportFragmentManager(), loadingDinnerBellResultPair.d().d());
            }

            @Override
            public void onDinnerBellCustomerNoActiveOrder(DinnerBellCustomerGroup customerGroup) {
                DinnerBellManageActivity.openActivity(HomeActivity.this);
            }

            @Override
            public void onDinnerBellCustomerWithActiveOrder(DinnerBellGroupOrder order) {
                dinnerBellNavigationToTracker(order);
            }

            @Override
            public void onFailureCheckingActiveOrder(DinnerBellCustomerGroup customerGroup) {
            }
        }).execute();
    }

    private void handleLoginSuccess() {
        // With auto-tracking off in the app configuration, no order check runs and no loading
        // indicator appears.
        if (!mSession.getApplicationConfiguration().isAutoTrackingEnabled()) {
            return;
        }
        LogUtil.d(TAG, "--- handleLoginSuccess, User signed in");
        // The result returns through the check-orders callback registered in setHomeViewModel,
        // which calls the overload below.
        mHomeViewModel.checkOrdersPlacedInLastTwoHours(mSession);
    }

    private void handleLoginSuccess(TrackerOrderStatus trackerOrderStatus) {
        // Hides the indicator shown by the IN_PROGRESS status on every path, including when
        // nothing was found.
        hideLoading();
        if (trackerOrderStatus == null) {
            LogUtil.d(TAG, "--- handleLoginSuccess, " + "No orders found to auto-track");
            return;
        }

        LogUtil.d(TAG, "--- handleLoginSuccess, " + "found an active order navigating to tacker");
        // The tracker info is built from the status fields, and the full status is passed along as
        // well.
        final TrackerInfo info = new TrackerInfo(
                trackerOrderStatus.getOrderKey(),
                trackerOrderStatus.getStoreId(),
                trackerOrderStatus.getPulseOrderGuid(),
                trackerOrderStatus.getServiceMethod());
        startActivity(new TrackerActivity.IntentBuilder(this, info)
                .putTrackerOrderStatus(trackerOrderStatus)
                .build());
    }

    private void showSpanishDialog() {
        Analytics.trackEvent(new Analytics.Builder("Hamburger", "Espanol", "Tap").build());
        Analytics.trackAlert("Home Page", "Spanish Information");
        // Besides the alert, the tap is tracked as an event and the alert display as an alert.
        showAlert(AlertType.DISPLAY_ESPANOL);
    }

    private void showLegalPage() {
        e.a.a.a.a.R("Hamburger", "Legal", "Tap");
        // Legal and privacy URLs come from the app configuration, are localized, and are shown
        // inside the app through showHtmlText rather than in the browser.
        showHtmlText(HttpUtil.getLocalizedUrl(mSession.getApplicationConfiguration().getLegalUrl()));
    }

    private void showPrivacyPage() {
        e.a.a.a.a.R("Hamburger", "Privacy", "Tap");
        showHtmlText(HttpUtil.getLocalizedUrl(mSession.getApplicationConfiguration().getPrivacyPolicyUrl()));
    }

    @Override
    public int getIndexingResourceId() {
        // Supplies the search-indexing resource required by the Indexable interface.
        return R.xml.activity_home_search_res_0;
    }

    private boolean openPreferencesOne(View mItem) {
        startActivity(new Intent(HomeActivity.this, PreferenceActivity.class));
        return true;
    }

    private boolean openPreferencesTwo(View mItem) {
        startActivity(new Intent(HomeActivity.this, PreferenceActivity.class));
        return true;
    }


    /**
     * Returns true once any dinner bell flow has started, which makes the caller skip the SMS
     * coupon check. The checks run in order: a NOLO session opens group creation, an invite-link
     * session starts the asynchronous join, and a pending group-order auto-track opens the
     * tracker.
     */
    private boolean handleDinnerBellIfExists() {
        if (!mSession.getApplicationConfiguration().isDinnerBellFeatureEnabled()) {
            return false;
        }
        DinnerBellHelper instance = DinnerBellHelper.getInstance();
        DinnerBellNOLOInvite dinnerBellSessionFromNolo = instance.getOrDinnerBellSessionFromNolo();
        if (dinnerBellSessionFromNolo != null) {
            DinnerBellActivity.openActivityToCreateGroup(HomeActivity.this, dinnerBellSessionFromNolo);
            return true;
        } else {
            DinnerBellMemberInvite dinnerBellSessionFromLink = instance.getOrDinnerBellSessionFromInviteLink();
            if (dinnerBellSessionFromLink != null) {
                // The join result comes back through the join-status callback in setHomeViewModel,
                // which then runs handleDinnerBellIfExists with the result pair.
                mHomeViewModel.joinDinnerBell(mSession, dinnerBellSessionFromLink);
                return true;
            } else {
                DinnerBellGroupOrder groupOrder = DinnerBellHelper.getInstance().getGroupOrderAutoTrack();
                if (groupOrder != null) {
                    dinnerBellNavigationToTracker(groupOrder);
                    // Cleared right after navigating so a later launch or new intent does not
                    // reopen the tracker for the same group order.
                    DinnerBellHelper.getInstance().setGroupOrderAutoTrack(null);
                    return true;
                }
            }
        }
        return false;
    }

    private void dinnerBellNavigationToTracker(DinnerBellGroupOrder groupOrder) {
        // open tracker directly if active order detected
        final TrackerInfo info = new TrackerInfo(
                groupOrder.getOrderKey(),
                groupOrder.getStoreNumber(),
                groupOrder.getPulseOrderGuid(),
                ServiceMethod.DELIVERY);
        // The group and group-order ids travel as extras so the tracker can tie the order back to
        // its dinner bell group.
        startActivity(new TrackerActivity.IntentBuilder(HomeActivity.this, info)
                .putExtraDinnerBellGroupOrderId(groupOrder.getCustomerGroupId(), groupOrder.getId())
                .build());
    }

    /**
     * On first launch a prepared coupon action waits for onPostResume; on the new-intent flow it
     * is also executed here straight away. A dinner bell match returns before the coupon is looked
     * at.
     */
    private boolean handleBranchIODeepLinksIfExists(boolean onNewIntentFlow) {
        //check for a pending dinner bell link or sms campaign coupon
        if (handleDinnerBellIfExists()) { //check if app opened via Dinner Bell link
            return true;
        } else if (handleSmsCampaignCoupon()) {
            if (onNewIntentFlow) {
                DeepLinkActionHandler.getInstance().executePendingAction(0, this);
            }
            return true;
        }
        return false;
    }

    private boolean handleSmsCampaignCoupon() {
        String promoCode = DinnerBellHelper.getInstance().getOrSmsCampaignCoupon();
        // A blank promo code means no SMS campaign coupon is pending, and nothing is set up.
        if (StringUtil.isBlank(promoCode)) {
            return false;
        }
        final DeepLinkManager manager = DeepLinkManager.getInstance();
        // The coupon code is turned into a deep link URI and given to the manager; nothing is
        // executed in this method.
        manager.setup(DeepLinkUriParser.parseCouponCodeToDeepLinkUri(promoCode));
        return true;

    }


    /**
     * Update style(text size) of item inside Bottom Navigation drawer.
     *
     * @param item item is instance {@link MenuItem}
     */
    private void updateBottomNavMenuItemSize(MenuItem item) {
        SpannableString spannableString = new SpannableString(String.valueOf(item.getTitle()));
        // The span covers the whole title, from index 0 to its length, and scales it to 0.8 of the
        // applied text size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        item.setTitle(spannableString);
    }

    private void updateNavigationDrawer() {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        boolean enableOrderAgain = CustomerUtil.isCustomerWithOrderHistory(mSession);
        // The create-order item is shown only for customers with order history, and this is
        // re-checked on every onStart.
        navigationView.d().findItem(R.id.item_create_order).setVisible(enableOrderAgain);
    }
}
