/*
 * Runs the home screen: it hosts HomeFragment inside a navigation drawer, sends drawer, header,
 * toolbar and cart taps to other screens, and reacts to incoming deep links and sign-in results.
 * onAfterViews builds the pieces in this order: view model, layout, fragment, toolbar, drawer. It
 * then either defers to the notification-permission delegate or checks deep links at once. onStart
 * refreshes the drawer header, menu items, cart button and toolbar each time the screen becomes
 * visible. HomeViewModel LiveData streams drive the wallet menu item and its counter, the loyalty
 * dialog, the coupon banner and the recent-order check that may open the tracker. Session flags
 * make the order-type and SMS-coupon link payloads be set up once, until an initial-launch intent
 * clears them.
 */
package com.bralenor.loadingscreen

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.activities.CreateProfileActivity
import com.bralenor.activities.LoginActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.SettingsActivity
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.ccpa.view.activities.CCPAOptOutActivity
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.config.PreferenceActivity
import com.bralenor.coupon.homecoupon.HomeCouponFlowActivity
import com.bralenor.dommain.deeplink.BranchDeeplinkHelper
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.deeplink.DeepLinkNavigateToLocalCouponsAction
import com.bralenor.deeplink.DeepLinkUriParser
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.fragment.HomeFragment
import com.bralenor.loadingscreen.viewmodel.HomeViewModel
import com.bralenor.loyalty.view.dialogs.LoyaltyAutoEnrolledDialog
import com.bralenor.model.TrackerInfo
import com.bralenor.notification.handleInAppMessaging
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.tracker.phonetracker.PhoneTrackerActivity
import com.bralenor.utils.ActivityConstant
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.OAuthScope
import com.bralenor.utils.OAuthUtil
import com.bralenor.utils.markComponentAsButton
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.bralenor.utils.setTouchFocusForAccessibility
import com.bralenor.views.CartIconView
import com.bralenor.views.custom.FontUtil
import com.google.android.material.navigation.NavigationView

import java.util.Locale
import kotlin.math.roundToInt

/**
 * mHomeViewModel, mHomeFragment and mDrawerLayout are lateinit and are assigned only in
 * onAfterViews and the setup it calls, so every callback below assumes onAfterViews has already
 * run.
 */
class HomeActivity : SessionBaseActivity(), NavigationView.OnNavigationItemSelectedListener, HomeFragment.Listener {

    /**
     * Assigned in setUpNavigationDrawer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDrawerLayout: DrawerLayout
    lateinit var mHomeViewModel: HomeViewModel
    /**
     * Swapped with mHeaderProfiledView by onUpdateNavigationHeader, which makes exactly one of the
     * two visible.
     */
    private lateinit var mHeaderAnonymousView: LinearLayout
    private lateinit var mHeaderProfiledView: LinearLayout
    lateinit var mHomeFragment: HomeFragment
    /**
     * Set by the drawer's order item to whether the customer has order history, and reset to false
     * by onDrawerClosed.
     */
    private var mCreateNewOrderFromHamburger = false
    /**
     * Read once in onAfterViews and passed to HomeFragment.newInstance.
     */
    private var mIsFirstTimeUser = false
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. The three launchers differ only in what they do with
     * the result code.
     */
    private val launchLogin = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResultGoToProfileOrLogin(result)
    }
    /**
     * Used by goToPizzaProfile.
     */
    private val launchLoginAndGoToProfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResultGoToProfile(result)
    }
    /**
     * Used when a wallet deep link or the wallet coupon dialog needs a sign-in first.
     */
    private val launchLoginAndGoToDigitalWallet = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResultGoToDigitalWallet(result)
    }

    /**
     * Has three outcomes. An open drawer is closed and focus is restored, returning false. If the
     * fragment does not need back navigation and the back stack holds more than one entry, the up
     * arrow is shown and true is returned. Otherwise the session's customer details are cleared
     * and the activity finishes. A back stack count of 0 or 1 always falls through to finishing.
     */
    private fun handleOnBackPress(): Boolean {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers()
            val mToolbar = getViewById<Toolbar>(R.id.home_toolbar)
            // Child 3 of the toolbar gets the accessibility focus back
            if (mToolbar.getChildAt(3) != null) {
                mToolbar.getChildAt(3).setTouchFocusForAccessibility()
            }
            return false
        } else if (!mHomeFragment.isBackNavigationRequired() && supportFragmentManager.backStackEntryCount > 1) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            return true
        }
        // Runs before finish(), so the session no longer holds customer details once home is left
        // through back.
        CustomerUtil.clearCustomerDetails(session)
        finish()
        return false
    }

    /**
     * Observers are attached before setContentView. This is fine because LiveData delivers values
     * only once the lifecycle is at least STARTED, and by then the drawer views they look up
     * exist.
     */
    override fun onAfterViews() {
        mIsFirstTimeUser = CustomerUtil.isFirstTime()
        // Registered first so a back press during the rest of setup already goes through
        // handleOnBackPress.
        onBackPresOverride { handleOnBackPress() }
        setHomeViewModel()
        setContentView(R.layout.activity_home)
        // The fragment is added under HomeFragment.TAG. commit() is asynchronous, so the
        // fragment's views are not ready when this method returns.
        mHomeFragment = HomeFragment.newInstance(mIsFirstTimeUser)
        val fm = supportFragmentManager
        fm.beginTransaction().apply {
            this.add(R.id.content_container, mHomeFragment, HomeFragment.TAG)
            this.commit()
        }
        setUpToolbar()
        setUpNavigationDrawer()
        // The lambda handed to the delegate runs handleDeepLinksOnLaunch. When the delegate
        // reports it is showing the permission prompt, nothing else runs here and link handling is
        // left to that lambda.
        val notificationPermissionDelegate = NotificationPermissionDelegate(this) { handleDeepLinksOnLaunch() }
        if (!notificationPermissionDelegate.showingNotificationPermission()) {
            // Passing false sets up the SMS-coupon link without running it here. The in-app
            // message is shown only when no deep link was handled.
            if (!handleBranchIODeepLinksIfExists(false)) {
                handleInAppMessaging(Factory.appManager.inAppMessageId)
            }
        }
    }

    /**
     * The extras decide between two paths: a new-order request, or an initial launch that re-reads
     * deep links. An intent carrying neither extra only reaches super.onNewIntent.
     */
    override fun onNewIntent(intent: Intent) {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            if (extras!!.getBoolean(EXTRA_NEW_ORDER, false)) {
                val showDigitalWalletCouponSelectedDialog = intent.extras!!.getBoolean(EXTRA_DIGITAL_WALLET_COUPON_SELECTED_DIALOG, false)
                val fromEmgPizza = intent.extras!!.getBoolean(EXTRA_FROM_EMG_PIZZA, false)
                // Posting to a main-looper Handler defers the navigation until the current
                // main-thread message, including this callback, has finished.
                Handler().post { goToCreateNewOrderFromIntent(showDigitalWalletCouponSelectedDialog, fromEmgPizza) }
            } else {
                val handleInitialLaunch = extras.getBoolean(EXTRA_FROM_INITIAL_LAUNCH, false)
                if (handleInitialLaunch) {
                    // Any open SimpleAlertDialog with that tag is dismissed, so it does not sit
                    // over the screen while the links are handled again.
                    val dialog = supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog?
                    dialog?.dismiss()
                    // Clearing both session flags lets handleOrderType and handleSmsCampaignCoupon
                    // read their branch payloads again on the posted run.
                    session.setOrderTypeHandled(false)
                    session.setSmsCampaignCouponHandled(false)
                    // Runs with executeAction true, so an SMS-coupon action set up now is executed
                    // immediately rather than waiting for onPostResume.
                    Handler().post { handleDeepLinksAfterNewIntent() }
                }
            }
        }
        super.onNewIntent(intent)
    }

    /**
     * Every item closes the drawer afterwards. Returning false tells NavigationView not to show
     * the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.drawer_order_menu_item -> {
                Analytics.trackEvent(Analytics.Builder("Hamburger", "Create A New Order", "Tap").build())
                mCreateNewOrderFromHamburger = CustomerUtil.isCustomerWithOrderHistory(session)
                // The fragment decides whether a new order view is needed. Otherwise the tap only
                // records analytics and the flag.
                if (mHomeFragment.isNavigateToNewOrderRequired()) {
                    mHomeFragment.processCreateNewOrder()
                }
            }
            R.id.drawer_coupons_menu_item -> goToNewStoreLocator()
            R.id.drawer_tracker_menu_item -> goToTracker()
            R.id.drawer_digital_wallet_menu_item -> goToDigitalWallet()
            R.id.drawer_pizza_profile_menu_item -> {
                Analytics.trackEvent(Analytics.Builder("Hamburger", "Pizza Profile", "Tap").build())
                goToPizzaProfile()
            }
            R.id.drawer_spanish_menu_item -> showSpanishDialog()
            R.id.drawer_settings_menu_item -> goToSettings()
            R.id.drawer_accessibility_menu_item -> showAccessibilityPage()
            R.id.drawer_privacy_menu_item -> showPrivacyPage()
            R.id.drawer_legal_menu_item -> showLegalPage()
            R.id.drawer_do_not_sell_my_info_menu_item -> goToCCPAOptOut()
            R.id.drawer_customer_support_menu_item -> goToCustomerSupport()
            R.id.drawer_fundraising_real_estate_menu_item -> showRealEstatePage()
            R.id.drawer_buy_gift_card_menu_item -> goToGiftCards()
        }
        mDrawerLayout.closeDrawers()
        return false
    }

    /**
     * Runs on every return to the screen, because sign-in state, cart contents and order history
     * can all change in other activities.
     */
    public override fun onStart() {
        super.onStart()
        onUpdateNavigationHeader(CustomerUtil.isProfiledCustomer(session))
        // Besides toggling the order item, this starts view model fetches whose results arrive
        // through the observers set in setHomeViewModel.
        updateNavigationDrawer()
        setUpCartButton()
        updateToolbar()
    }

    public override fun onPostResume() {
        super.onPostResume()
        // handleBranchIODeepLinksIfExists(false) in onAfterViews sets links up without running
        // code 0. A pending code-0 action set up then is run here, after resume has completed.
        DeepLinkActionHandler.getInstance().executePendingActionKt(0, this)
    }

    private fun setHomeViewModel() {
        // The provider keeps one HomeViewModel per activity scope. Each observer is bound to this
        // activity's lifecycle and is removed when it is destroyed.
        mHomeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        mHomeViewModel.checkOrdersStatus.observe(this, ::onCheckOrdersStatusChanged)
        mHomeViewModel.showDigitalWalletMenu.observe(this, ::setDigitalWalletMenuItemVisible)
        mHomeViewModel.showCounterDigitalWalletMenu.observe(this, ::setupDigitalWalletMenuItem)
        mHomeViewModel.showAutoEnrolledDialog.observe(this, ::setupLoyaltyAutoEnrolledDialog)
        mHomeViewModel.onHomeCouponBannerClicked.observe(this, ::onHomeCouponBannerClicked)
    }

    /**
     * Only toggles visibility. The counter badge is handled separately by
     * setupDigitalWalletMenuItem.
     */
    private fun setDigitalWalletMenuItemVisible(showDigitalWalletMenu: Boolean) {
        val navigationView = getViewById<NavigationView>(R.id.nav_drawer)
        val navigationViewMenu = navigationView.menu
        val drawerLookupMenuItem = navigationViewMenu.findItem(R.id.drawer_digital_wallet_menu_item)
        drawerLookupMenuItem.isVisible = showDigitalWalletMenu
    }

    /**
     * A false value does nothing. An already-shown dialog is not dismissed here.
     */
    private fun setupLoyaltyAutoEnrolledDialog(showLoyaltyAutoEnrolledDialog: Boolean) {
        if(showLoyaltyAutoEnrolledDialog) {
            val autoEnrollmentDialog = LoyaltyAutoEnrolledDialog.newInstance()
            autoEnrollmentDialog.show(supportFragmentManager, "LoyaltyAutoEnrolledDialog")
        }
    }

    /**
     * A null count removes the action view, so no badge shows. A number inflates the badge layout
     * and writes it as text; for example, 3 shows "3".
     */
    private fun setupDigitalWalletMenuItem(couponCount: Int?) {
        val navigationView = getViewById<NavigationView>(R.id.nav_drawer)
        val navigationViewMenu = navigationView.menu
        val drawerLookupMenuItem = navigationViewMenu.findItem(R.id.drawer_digital_wallet_menu_item)
        if (couponCount == null) {
            drawerLookupMenuItem.setActionView(null)
        } else {
            drawerLookupMenuItem.setActionView(R.layout.menu_digital_wallet)
            // actionView is non-null straight after setActionView with a layout id, which is what
            // the !! relies on.
            val coupon = drawerLookupMenuItem.actionView!!.findViewById<TextView>(R.id.counter_coupon_text_view)
            coupon.text = couponCount.toString()
        }
    }

    /**
     * An empty product list hides both the cart icon and the order image. Otherwise the icon is
     * bound to the added quantity, made visible and clickable, and given a spoken description.
     * Nothing here makes the order image visible again.
     */
    private fun setUpCartButton() {
        val products = session.orderProducts
        val cartIcon = getViewById<CartIconView>(R.id.ab_cart_icon)
        val orderImage = getViewById<ImageView>(R.id.home_shopping_cart_image_view)
        cartIcon.markComponentAsButton()
        if (!products.isEmpty()) {
            val quantity = OrderUtil.getAddedProductQuantity(products)
            cartIcon.bind(quantity)
            cartIcon.visibility = View.VISIBLE
            cartIcon.isEnabled = true
            cartIcon.setOnClickListener(::onCartButtonClicked)
            // The quantity string picks the singular or plural description: "1" uses the singular
            // resource, and "2" or more uses the plural one.
            val qty = Integer.parseInt(quantity)
            if (qty < 2) {
                cartIcon.contentDescription = getString(R.string.home_cart_button_singular, quantity)
            } else {
                cartIcon.contentDescription = getString(R.string.home_cart_button, quantity)
            }
        } else {
            cartIcon.visibility = View.GONE
            orderImage.visibility = View.GONE
        }
    }

    /**
     * A timeout is only reported to analytics; no navigation happens here.
     */
    override fun onSessionTimedOut() {
        Analytics.trackError("Home Page", "Session Timed Out")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home button shows the drawer icon (see setUpToolbar), so tapping it opens
        // the drawer instead of navigating up.
        if (id == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //Navigation view
    private fun setUpNavigationDrawer() {
        mDrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val mNavDrawerContainer = findViewById<View>(R.id.nav_drawer) as NavigationView
        // This activity receives item taps through onNavigationItemSelected.
        mNavDrawerContainer.setNavigationItemSelectedListener(this)
        // Remote feature flags are applied before the menu is resized, so resizeMenuItems also
        // covers any items they reveal.
        handleNavigationKillSwitches(mNavDrawerContainer)
        // The header comes from the nav_drawer_header view, which is a different NavigationView id
        // from nav_drawer, which holds the menu.
        val navigationHeaderLayout = findViewById<NavigationView>(R.id.nav_drawer_header).getHeaderView(0)
        mHeaderAnonymousView = navigationHeaderLayout.findViewById(R.id.header_anonymous_layout)
        mHeaderProfiledView = navigationHeaderLayout.findViewById(R.id.header_profiled_layout)

        val drawerPreferences = navigationHeaderLayout.findViewById<LinearLayout>(R.id.drawer_header_settings_layout)

        // The click listener is attached only when the header layout contains the settings row.
        if (drawerPreferences != null) {
            drawerPreferences.setOnClickListener(::onHeaderClicked)
        }

        resizeMenuItems(mNavDrawerContainer.menu)

        // The drawer listener only reports open and close to analytics and resets the hamburger
        // order flag. Slide and state changes are ignored.
        mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                Analytics.trackEvent(Analytics.Builder("Home Page", "Hamburger Open", "Tap").build())
            }

            override fun onDrawerClosed(drawerView: View) {
                Analytics.trackEvent(Analytics.Builder("Home Page", "Hamburger Close", "Tap").build())
                if (mCreateNewOrderFromHamburger) {
                    mCreateNewOrderFromHamburger = false
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    private fun onCartButtonClicked(view: View) {
        returnToCart()
    }

    /**
     * Walks the menu's top-level items. Items in the right_sub_menu group get a title span of 0.8
     * and a base size of 14; all others get a base size of 18. Each item is then passed to
     * FontUtil with its base size.
     */
    private fun resizeMenuItems(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val baseFontSize: Int
            //Items of the sub menu group get a smaller font
            if (item.groupId == R.id.right_sub_menu) {
                updateBottomNavMenuItemSize(item)
                baseFontSize = 14
            } else {
                baseFontSize = 18
            }
            FontUtil.applyDominosFontToMenuItem(this, baseFontSize, item)
        }
    }

    /**
     * The drawer is closed before navigating. Profiled customers go to the profile; everyone else
     * gets a plain login intent, whose result is not observed.
     */
    private fun onHeaderClicked(view: View) {
        mDrawerLayout.closeDrawers()
        if (CustomerUtil.isProfiledCustomer(session)) {
            Analytics.trackEvent(Analytics.Builder("Hamburger", "Pizza Profile Header", "Tap").build())
            goToPizzaProfile()
        } else {
            Analytics.trackEvent(Analytics.Builder("Hamburger", "Sign In Header", "Tap").build())
            val intent = LoginActivity.getLoginActivityIntent(this, false, false, false, "NavMenu_SignIn")
            startActivity(intent)
        }
    }

    private fun openPreferencesFromToolbar(view: View): Boolean {
        startActivity(Intent(this, PreferenceActivity::class.java))
        return true
    }

    private fun setUpToolbar() {
        val toolbar = getViewById<Toolbar>(R.id.home_toolbar)
        // Screen readers reach the toolbar after settings_bar_image_view.
        toolbar.setAccessibilityTraversalAfter(R.id.settings_bar_image_view)
        setSupportActionBar(toolbar)
        // The title is hidden and the up indicator is replaced with the drawer icon, which
        // onOptionsItemSelected turns into a drawer toggle.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_drawer_menu_icon)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    /**
     * Records both an event and an alert view before showing the Spanish information dialog.
     */
    private fun showSpanishDialog() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Espanol", "Tap").build())
        Analytics.trackAlert("Home Page", "Spanish Information")
        val alert = generateSimpleAlertDialog(AlertType.DISPLAY_ESPANOL)
        alert.show(supportFragmentManager)
    }

    /**
     * The branch depends only on whether the session has a store profile.
     */
    private fun goToNewStoreLocator() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Coupons", "Tap").build())
        if (session.storeProfile == null) {
            // Go to new store locator if user does not have a store id
            HomeCouponFlowActivity.openActivity(this)
        } else {
            // Go to coupons if store does have a store id
            val action =
                DeepLinkNavigateToLocalCouponsAction()
            action.execute(this)
        }
    }

    private fun showRealEstatePage() {
        // Opens in an external browser rather than in TextWebActivity.
        openOnlyBrowserImplicitIntent(this, CUSTOMER_REAL_ESTATE_URL)
    }

    private fun goToGiftCards() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Buy Gift Cards", "Tap").build())
        // The gift card page also opens in an external browser.
        openOnlyBrowserImplicitIntent(this, GIFT_CARD_URL)
    }

    private fun goToTracker() {
        // Opens the phone tracker screen; no analytics event is sent for this item.
        startActivity(PhoneTrackerActivity.newIntent(this))
    }

    /**
     * Opens the wallet directly with no sign-in check, unlike the wallet deep link path in
     * handleEmergencyPizzaBranchDeepLink.
     */
    private fun goToDigitalWallet() {
        Analytics.trackEvent(Analytics.Builder("Home Page")
            .eventName("My Deals & Rewards")
            .build())
        val intent = Intent(this, DigitalWalletActivity::class.java)
        startActivity(intent)
    }

    private fun goToCustomerSupport() {
        // The support URL carries a {lang} placeholder and goes through HttpUtil.getLocalizedUrl
        // before being opened in the browser.
        val url = HttpUtil.getLocalizedUrl(CUSTOMER_SUPPORT_URL)
        openOnlyBrowserImplicitIntent(this, url)
    }

    /**
     * The accessibility, privacy and legal pages take their URLs from the session's application
     * configuration, localize them, and show them in TextWebActivity inside the app.
     */
    private fun showAccessibilityPage() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Accessibility Policy", "Tap").build())
        val url =
            HttpUtil.getLocalizedUrl(session.applicationConfiguration.adaPolicyUrl)
        TextWebActivity.openActivity(this, url)
    }

    private fun showPrivacyPage() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Privacy", "Tap").build())
        val url =
            HttpUtil.getLocalizedUrl(session.applicationConfiguration.privacyPolicyUrl)
        TextWebActivity.openActivity(this, url)
    }

    private fun showLegalPage() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Legal", "Tap").build())
        val url =
            HttpUtil.getLocalizedUrl(session.applicationConfiguration.legalUrl)
        TextWebActivity.openActivity(this, url)
    }

    private fun goToCCPAOptOut() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Do Not Sell My Info", "Tap").build())
        // Reachable only when the FEATURE_CCPA flag has made the menu item visible.
        CCPAOptOutActivity.openActivity(this)
    }

    /**
     * Both branches launch through launchLoginAndGoToProfile, so onLoginResultGoToProfile handles
     * whatever result code either activity returns.
     */
    private fun goToPizzaProfile() {
        if (OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_FULL, session)) {
            val intent = Intent(this, ProfileActivity::class.java)
            launchLoginAndGoToProfile.launch(intent)
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            launchLoginAndGoToProfile.launch(intent)
        }
    }

    private fun goToSettings() {
        Analytics.trackEvent(Analytics.Builder("Hamburger", "Settings", "Tap").build())
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * An open store goes to the cart. A closed one goes to order timing, so the customer can
     * choose a time first.
     */
    private fun returnToCart() {
        Analytics.trackEvent(Analytics.Builder("Home Page", "Cart", "Tap").build())
        if (session.storeProfile.isOpen) {
            //Bring the cart activity forward if it is already running
            CartMainActivity.openWithClearTop(this)
        } else {
            val intent = Intent(this, OrderTimingActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * This only turns items on. When a flag is off, the items keep whatever visibility the menu
     * layout gives them. The CCPA flag also shows the bottom consent bar.
     */
    private fun handleNavigationKillSwitches(navigationView: NavigationView) {
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_CCPA)) {
            val drawerCCPAMenuItem = navigationView.menu.findItem(R.id.drawer_do_not_sell_my_info_menu_item)
            drawerCCPAMenuItem.isVisible = true
            val bottomConsentBar = getViewById<View>(R.id.consent_gradient_container)
            bottomConsentBar.visibility = View.VISIBLE
        }

        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_CUSTOMER_SUPPORT_MENU_LINK)) {
            val drawerCustomerSupportMenuItem = navigationView.menu.findItem(R.id.drawer_customer_support_menu_item)
            drawerCustomerSupportMenuItem.isVisible = true
        }
    }

    /**
     * Runs on every onStart and sets the same values each time.
     */
    private fun updateToolbar() {
        //space out toolbar icons slightly
        val toolbarIcons = getViewById<LinearLayout>(R.id.toolbar_right_content)
        val params = toolbarIcons.layoutParams as ViewGroup.MarginLayoutParams
        // 15 dp is converted to pixels for the current screen density and rounded. At a density of
        // 2.625 this gives 39.375, which rounds to 39 px.
        val pixelValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            15f, resources.displayMetrics).roundToInt()
        params.rightMargin = pixelValue
        toolbarIcons.layoutParams = params
        //Display toolbar logo
        getViewById<View>(R.id.home_toolbar_image).visibility = View.VISIBLE
    }

    /**
     * The order item shows only for customers with order history. Both view model calls report
     * back through the LiveData observers, not through return values.
     */
    private fun updateNavigationDrawer() {
        val showViewMyOrder = CustomerUtil.isCustomerWithOrderHistory(session)
        val navigationView = getViewById<NavigationView>(R.id.nav_drawer)
        val navigationViewMenu = navigationView.menu
        val drawerOrderMenuItem = navigationViewMenu.findItem(R.id.drawer_order_menu_item)
        drawerOrderMenuItem.isVisible = showViewMyOrder
        mHomeViewModel.fetchDigitalWalletMenuPresence(session)
        mHomeViewModel.checkToShowLoyaltyAutoEnrolledDialog(session)
    }

    private fun updateBottomNavMenuItemSize(item: MenuItem) {
        val tabTitle = item.title.toString()
        val tabTitleSpannable = SpannableString(tabTitle)
        // The 0.8 span covers the whole title, from 0 to its length, scaling the text relative to
        // the size FontUtil applies afterwards.
        tabTitleSpannable.setSpan(RelativeSizeSpan(0.8f),0,tabTitle.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        item.title = tabTitleSpannable
    }

    /**
     * The StringBuilder collects a spoken description for the header's settings row. It holds
     * either a greeting plus the view-profile hint, or the sign-in text plus its hint, and both
     * end with the tap-to-close text.
     */
    private fun onUpdateNavigationHeader(profileVisible: Boolean) {
        val builder = StringBuilder()
        if (profileVisible) {
            mHeaderProfiledView.visibility = View.VISIBLE
            mHeaderAnonymousView.visibility = View.GONE

            val headerTitle = mHeaderProfiledView.findViewById<TextView>(R.id.header_profiled_title)
            val customer = CustomerAgent.getCustomer(session)
            // The first name is upper-cased with Locale.US, so for example "Ana" becomes "ANA",
            // whatever the device locale.
            val greeting = getString(R.string.home_hi, customer.firstName.uppercase(Locale.US))
            headerTitle.text = greeting
            builder.append(greeting)
            builder.append(getString(R.string.home_access_view_profile))
        } else {
            mHeaderAnonymousView.visibility = View.VISIBLE
            mHeaderProfiledView.visibility = View.GONE
            builder.append(getString(R.string.home_sign_in))
            builder.append(getString(R.string.home_access_sign_in_msg))
        }
        builder.append(getString(R.string.home_access_tap_to_close))
        val drawerNavigation = findViewById<NavigationView>(R.id.nav_drawer_header)
        val drawerNavigationHeader = drawerNavigation.getHeaderView(0)

        val drawerPreferences = drawerNavigationHeader.findViewById<View>(R.id.drawer_header_settings_layout)

        // The description goes on the same row that setUpNavigationDrawer makes clickable, so
        // screen readers announce what a tap on it will do.
        drawerPreferences.contentDescription = builder.toString()

    }

    override fun onSignInClicked() {
        val intent = Intent(this, LoginActivity::class.java)
        // The result goes to onLoginResultGoToProfileOrLogin.
        launchLogin.launch(intent)
    }

    override fun onAwarenessTileSignInClicked() {
        // The awareness tile opens login with startActivity, so no result handling follows it.
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun onAwarenessTileSignUpClicked() {
        Analytics.trackEvent(Analytics.Builder("Rewards Learn More Interstitial Anonymous", "Rewards Enroll", "Tap").build())
        // The profile-creation intent is tagged with the "LoyaltyBanner" source.
        val createProfileIntent = CreateProfileActivity.getCreateProfileActivityIntent(this, false, true,
            "LoyaltyBanner", null, false)
        startActivity(createProfileIntent)
    }

    /**
     * Checking recent orders is skipped entirely when the configuration turns auto-tracking off.
     * Otherwise the outcome arrives later through checkOrdersStatus.
     */
    private fun handleLoginSuccess() {
        //Do not auto track orders if disabled
        if (!session.applicationConfiguration.isAutoTrackingEnabled) {
            return
        }
        LogUtil.d(TAG, "--- handleLoginSuccess, User signed in")
        mHomeViewModel.checkOrdersPlacedInLastTwoHours(session)
    }

    /**
     * IN_PROGRESS shows the spinner. Every other status passes the order status, which may be
     * null, to the overload below.
     */
    private fun onCheckOrdersStatusChanged(resource: Pair<LoadingDataStatus, TrackerOrderStatus?>) {
        if (resource.first == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
        } else {
            val status = resource.second
            handleLoginSuccess(status)
        }
    }

    private fun handleLoginSuccess(status: TrackerOrderStatus?) {
        // The spinner is hidden first, whether or not an order was found.
        hideLoading()
        if (status == null) {
            LogUtil.d(TAG, "--- handleLoginSuccess, No orders found to auto-track")
        } else {
            LogUtil.d(TAG, "--- handleLoginSuccess, found an active order navigating to tacker")
            // TrackerInfo is built from four fields of the status, and the full status is also put
            // on the tracker intent.
            val trackerInfo = TrackerInfo(status.orderKey, status.storeId, status.pulseOrderGuid, status.serviceMethod)
            val trackerIntent = TrackerActivity.IntentBuilder(this, trackerInfo)
                .putTrackerOrderStatus(status)
                .build()
            startActivity(trackerIntent)
        }
    }

    private fun onHomeCouponBannerClicked(shouldCreateNewOrder: Boolean) {
        if(shouldCreateNewOrder) {
            goToCreateNewOrder(true, false)
            // The banner flag is reset after handling. LiveData re-delivers its last value to a
            // new observer, so without the reset a recreated activity would start the new order
            // again.
            mHomeViewModel.resetHomeCouponBannerClicked()
        }
    }

    /**
     * The steps run in order: the coupon-added alert if requested, then either the fragment's new
     * order view or just closing the drawer, then optionally the wallet, behind a sign-in for
     * non-profiled customers.
     */
    fun goToCreateNewOrder(couponAdded: Boolean, digitalWalletCouponSelectedDialog: Boolean) {
        if (couponAdded) {
            val simpleAlertDialog = generateSimpleAlertDialog(AlertType.NEW_ORDER_COUPON_ADDED)
            simpleAlertDialog.show(supportFragmentManager)
        }
        if (mHomeFragment.isNavigateToNewOrderRequired()) {
            mHomeFragment.goToCreateNewOrderView()
        } else {
            mDrawerLayout.closeDrawers()
        }
        if (digitalWalletCouponSelectedDialog) {
            if (CustomerUtil.isProfiledCustomer(session)) {
                DigitalWalletActivity.startDigitalWalletActivity(this, true)
            } else {
                launchLoginAndGoToDigitalWallet.launch(Intent(this, LoginActivity::class.java))
            }
        }
    }

    private fun goToCreateNewOrderFromIntent(showDigitalWalletCouponSelectedDialog: Boolean, fromEmgPizza: Boolean) {
        goToCreateNewOrder(showDigitalWalletCouponSelectedDialog, fromEmgPizza)
    }

    private fun handleDeepLinksAfterNewIntent() {
        // Passing true lets an SMS-coupon link found now run at once.
        handleBranchIODeepLinksIfExists(true)
    }

    private fun handleDeepLinksOnLaunch() {
        // Passing false leaves any SMS-coupon action for onPostResume.
        handleBranchIODeepLinksIfExists(false)
    }

    /**
     * Checks run in a fixed order: the rewards path, then pending action 12, then order type, then
     * the SMS coupon. The first two return at once. Order type and SMS coupon can both be set up
     * in one call. For example, an order type with no coupon returns true, which suppresses the
     * in-app message in onAfterViews.
     */
    private fun handleBranchIODeepLinksIfExists(executeAction: Boolean): Boolean {
        val isDeeplinkUsedForDigitalWallet = handleEmergencyPizzaBranchDeepLink()
        if(isDeeplinkUsedForDigitalWallet) {
            return true
        }
        val yellowTailDeeplinkUsed = handleYellowTailDeepLink()
        if (yellowTailDeeplinkUsed){
            return true
        }
        val isOrderTypeHandled = handleOrderType()
        if (isOrderTypeHandled) {
            // A newly set-up order-type link runs its pending action with code 2 at once, whatever
            // executeAction is.
            DeepLinkActionHandler.getInstance().executePendingActionKt(2, this)
        }
        val isSmsCampaignHandled = handleSmsCampaignCoupon()

        if (isSmsCampaignHandled && executeAction) {
            DeepLinkActionHandler.getInstance().executePendingActionKt(0, this)
        }
        return isOrderTypeHandled || isSmsCampaignHandled
    }

    private fun handleEmergencyPizzaBranchDeepLink():Boolean{
        val branchIOPath = BranchDeeplinkHelper.getPath()
        // The path is compared case-insensitively, so "MY_REWARDS" matches as well.
        if (branchIOPath != null && StringUtil.equalsIgnoreCase(branchIOPath, "my_rewards")) {
            if(CustomerUtil.isProfiledCustomer(session)){
                startActivity(Intent(this, DigitalWalletActivity::class.java))
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                launchLoginAndGoToDigitalWallet.launch(intent)
            }
            return true
        }
        return false
    }

    private fun handleYellowTailDeepLink(): Boolean {
        // With action 12 pending and order history present, a customer without an easy order runs
        // action 12. One with an easy order has the action list cleared and a new order built from
        // that easy order. Without order history the list is cleared and false lets the later
        // checks run.
        if (DeepLinkManager.getInstance()
                .containsAction(12)
        ) {
            if (CustomerUtil.isCustomerWithOrderHistory(session)) {
                if (CustomerUtil.getEasyOrder(session) == null) {
                    DeepLinkActionHandler.getInstance().executePendingActionKt(
                        12,
                        this
                    )
                } else {
                    DeepLinkManager.getInstance().clearActionList()
                    mHomeViewModel.createNewOrderFromHistoricalOrder(
                        session,
                        CustomerUtil.getEasyOrder(session)
                    )
                }
                return true
            } else {
                DeepLinkManager.getInstance().clearActionList()
                return false
            }
        } else {
            return false
        }
    }

    private fun handleOrderType(): Boolean {
        // Once the session flag is set, the payload is ignored until onNewIntent clears it. A
        // blank order type leaves the flag unset, so the next call checks again.
        if (!session.isOrderTypeHandled) {
            val orderType = BranchDeeplinkHelper.getOrderType()
            if (!StringUtil.isBlank(orderType)) {

                // The order type is turned into a deep link URI and handed to DeepLinkManager,
                // which executePendingActionKt later acts on.
                DeepLinkManager.getInstance()
                    .setup(DeepLinkUriParser.parseOrderTypeToDeepLinkUri(orderType))

                //Mark that order type Branch.io deeplink was handled
                session.setOrderTypeHandled(true)

                return true
            }
        }

        return false
    }

    private fun handleSmsCampaignCoupon(): Boolean {
        // Works like handleOrderType, but for the SMS campaign coupon, with its own session flag.
        if (!session.isSmsCampaignCouponHandled) {
            val smsCampaignCoupon = BranchDeeplinkHelper.getOrSmsCampaignCoupon()
            if (!StringUtil.isBlank(smsCampaignCoupon)) {

                DeepLinkManager.getInstance()
                    .setup(DeepLinkUriParser.parseCouponCodeToDeepLinkUri(smsCampaignCoupon))

                //Mark that coupon Branch.io deeplink was handled
                session.setSmsCampaignCouponHandled(true)

                return true
            }
        }

        return false
    }

    private fun onLoginResultGoToProfile(result: ActivityResult) {
        // Either sign-in result from login leads on to the profile; any other result stays on the
        // home screen.
        if ((result.resultCode == ActivityConstant.RESULT_USER_LOGGED_IN || result.resultCode == ActivityConstant.RESULT_USER_AUTHENTICATION_SUCCESS)) {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
    }

    private fun onLoginResultGoToDigitalWallet(result: ActivityResult) {
        // Either sign-in result opens the wallet with its flag set to true; any other result
        // leaves the customer on the home screen.
        if (result.resultCode == ActivityConstant.RESULT_USER_LOGGED_IN || result.resultCode == ActivityConstant.RESULT_USER_AUTHENTICATION_SUCCESS) {
            DigitalWalletActivity.startDigitalWalletActivity(this, true)
        }
    }

    private fun onLoginResultGoToProfileOrLogin(result: ActivityResult) {
        // The authentication view's result goes to the profile, while the login view's runs the
        // recent-order check instead.
        if (result.resultCode == ActivityConstant.RESULT_USER_AUTHENTICATION_SUCCESS) {
             startActivity(Intent(this, ProfileActivity::class.java))
        } else if (result.resultCode == ActivityConstant.RESULT_USER_LOGGED_IN) {
            handleLoginSuccess()
        }
    }


    companion object {

        /**
         * The URL constants are opened by the drawer's support, real estate and gift card items.
         * The support URL is localized first.
         */
        private const val CUSTOMER_SUPPORT_URL = "https://www.pizzeria.example/{lang}/pages/content/customer-service/faq"
        private const val CUSTOMER_REAL_ESTATE_URL = "https://biz.pizzeria.example/services/real-estate"
        private const val EXTRA_DIGITAL_WALLET_COUPON_SELECTED_DIALOG = "DIGITAL_WALLET_COUPON_SELECTED_DIALOG"
        private const val GIFT_CARD_URL = "https://www.pizzeria.example/en/pages/giftcard/?utm_source=Android"

        private const val TAG = "HomeActivity"
        /**
         * The extra keys are written by the factories below and read back in onNewIntent.
         */
        private const val EXTRA_NEW_ORDER = "com.bralenor.intent.extra.NEW_ORDER"
        private const val EXTRA_FROM_EMG_PIZZA = "EXTRA_FROM_EMG_PIZZA"
        private const val EXTRA_FROM_INITIAL_LAUNCH = "EXTRA_FROM_INITIAL_LAUNCH"

        @JvmStatic
        fun openActivity(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        @JvmStatic
        fun openActivityNewOrder(context: Context, newOrder: Boolean, digitalWalletCouponSelectedDialog: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_NEW_ORDER, newOrder)
            intent.putExtra(EXTRA_DIGITAL_WALLET_COUPON_SELECTED_DIALOG, digitalWalletCouponSelectedDialog)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openActivityEmgPizza(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_NEW_ORDER, true)
            intent.putExtra(EXTRA_FROM_EMG_PIZZA, true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openActivityFromInitialLaunch(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_FROM_INITIAL_LAUNCH, true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openActivityNewOrder(context: Context, newOrder: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_NEW_ORDER, newOrder)
            context.startActivity(intent)
        }
    }

}
