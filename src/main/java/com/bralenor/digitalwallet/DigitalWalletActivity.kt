/*
 * Shows a wallet feed supplied by the view model and turns the view model's emitted states into
 * navigation, dialogs and scroll highlighting. onAfterViews subscribes to the feed flow and to two
 * LiveData effect streams, and only then asks the view model to build the feed. Each non-empty
 * feed installs a fresh adapter and, when there are enough sections, a section bar, after which
 * the view model may emit a highlight state that scrolls to a row and shakes it. Effects that need
 * a signed-in customer open a login dialog and rerun the view model call only when login succeeds.
 */
package com.bralenor.digitalwallet

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.activities.ClaimPointsWebActivity
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.coupon.homecoupon.HomeCouponFlowActivity
import com.bralenor.deeplink.DeepLinkHelper
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.deeplink.DeepLinkNavigateToLocalCouponsAction
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.digitalwallet.adapter.DigitalWalletAdapter
import com.bralenor.digitalwallet.components.DigitalWalletSectionViewContext
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletLoyaltyClaimPointsState
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletOpenLoyaltyEnrollmentScreen
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltyProductsOpenTerms
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletLoyaltyRedeemError
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletRedeemSuccess
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletRedeemSuccessBypass
import com.bralenor.digitalwallet.model.section.DigitalWalletSectionVO
import com.bralenor.digitalwallet.model.state.DigitalWalletCouponState
import com.bralenor.digitalwallet.model.state.DigitalWalletHighlightOfferState
import com.bralenor.digitalwallet.model.state.DigitalWalletState
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.highlightVibrating
import com.bralenor.utils.smoothScrollTo
import com.vallerel.R
import com.vallerel.databinding.DigitalWalletBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The inherited session is passed to the view model when the feed is built and on every loyalty
 * claim, redemption or redemption record.
 */
class DigitalWalletActivity : SessionBaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onAfterViews.
     */
    private val binding: DigitalWalletBinding by lazy { DigitalWalletBinding.inflate(layoutInflater) }
    internal val viewModel: DigitalWalletViewModel by viewModels()

    override fun onAfterViews() {
        setContentView(binding.root)
        setUpToolBar(R.drawable.ic_action_back)

        observeFeed()
        observeLoyaltyEffects()
        observeWalletEffects()

        // A null intent, missing extras or an absent key all give false, and only
        // startDigitalWalletActivity with true writes the key.
        val shouldScrollDown = intent?.extras?.getBoolean(SHOULD_SCROLL_DOWN, false) ?: false
        viewModel.buildFeed(session, shouldScrollDown)
    }

    /**
     * Collection starts once the activity is CREATED and restarts if the lifecycle falls below
     * that state and rises again. Empty lists are skipped, so the loading view stays visible until
     * the first non-empty feed arrives.
     */
    private fun observeFeed(): Job {
        return lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.feedState.collect { feed ->
                    if (feed.isNotEmpty()) {
                        setupFeed(feed)
                        setupSection(feed)
                    }
                }
            }
        }
    }

    private fun observeLoyaltyEffects() {
        // Observed with the activity as owner, so effects run only while it is started, and a
        // newly attached observer receives the latest value.
        viewModel.loyaltyState.observe(this) { it.runEffect() }
    }

    private fun observeWalletEffects() {
        viewModel.walletState.observe(this) { it.runEffect() }
    }

    /**
     * Maps each loyalty state to exactly one screen action, and any state not listed falls to the
     * login-then-claim branch.
     */
    private fun DigitalWalletLoyaltyState.runEffect() {
        when (this) {
            is DigitalWalletLoyaltyClaimPointsState -> goToClaimPointsPage()
            is DigitalWalletRedeemSuccess -> successRedemption(coupon)
            is DigitalWalletRedeemSuccessBypass -> successRedemptionBypass(coupon)
            is DigitalWalletLoyaltyRedeemError -> showLoyaltyRedemptionError(this)
            is DigitalWalletOpenLoyaltyEnrollmentScreen -> {
                // Finishing after starting the rewards screen removes the wallet from the back
                // stack.
                goToLoyaltyPage()
                finish()
            }

            is DigitalWalletLoyaltyProductsOpenTerms -> {
                showHtml(this.url)
            }

            else -> {
                // The claim request is sent only from the login dialog's success callback, never
                // directly from this branch.
                popLoginDialog { viewModel.claimLoyaltyPoints(session) }
            }
        }
    }

    /**
     * Coupon states drive navigation or coupon application, and the highlight state scrolls the
     * feed list to the given adapter position.
     */
    private fun DigitalWalletState.runEffect() {
        when (this) {
            is DigitalWalletCouponState.OpenCouponScreen -> openCouponScreen()
            is DigitalWalletCouponState.OpenCouponScreenByHomeFlow -> openCouponScreenByHomeFlow()
            is DigitalWalletCouponState.ApplyCoupon -> applyCoupon(promoCode)
            is DigitalWalletCouponState.ApplyCouponBypass -> applyCouponBypass(promoCode)
            is DigitalWalletCouponState.OpenPizzaProfileScreen -> openPizzaProfileScreen(isLogged)
            is DigitalWalletHighlightOfferState -> highlightOffer(binding.feedRv, position)
        }
    }

    private fun openCouponScreen() {
        DeepLinkNavigateToLocalCouponsAction().execute(this)
    }

    private fun openCouponScreenByHomeFlow() {
        HomeCouponFlowActivity.openActivity(this)
    }

    private fun applyCoupon(promoCode: String) {
        // Queues the promo code as a profile-origin coupon deep link, then opens home for a new
        // order and finishes this screen.
        DeepLinkManager.getInstance().setUpAndExecute(promoCode, DeepLinkManager.CouponDeeplinkFrom.PROFILE, null)
        HomeActivity.openActivityNewOrder(this, true, true)
        finish()
    }

    private fun applyCouponBypass(promoCode: String) {
        DeepLinkManager.getInstance().apply {
            // A pending action is left queued, while without one the list is cleared before the
            // coupon is added and navigation happens.
            if (containsPendingAction().not()) {
                clearActionList()
            }
        }
        DeepLinkHelper.addCouponToOrderAndNavigate(this, promoCode)
    }

    private fun openPizzaProfileScreen(isLogged: Boolean) {
        // When logged in the profile opens at once, otherwise only after a successful login.
        if (isLogged) openPizzaProfileScreen()
        else popLoginDialog { openPizzaProfileScreen() }
    }

    /**
     * Only success and failure are handled: success runs the callback and failure shows a sign-in
     * alert, while guest, sign-out and cancel do nothing. The dialog is added by tag without a
     * container view.
     */
    private fun popLoginDialog(onLogged: () -> Unit) {
        val fragment =  LoginDialogFragment.newInstance(null, null,
            false, false, object : LoginDialogFragment.OnActionListener {
                override fun onContinueAsGuest() {}
                override fun onSignOut() {}

                override fun onLoginSuccess() {
                    onLogged()
                }
                override fun onLoginFailed() {
                    generateSimpleAlertDialog(AlertType.SIGN_IN_FAILURE).show(supportFragmentManager)
                }
                override fun onCanceled() {}
            })
        supportFragmentManager.beginTransaction().add(fragment, "LoginDialogFragment").commit()
    }

    private fun openPizzaProfileScreen() {
        startActivity(Intent(this, ProfileActivity::class.java))
        finish()
    }

    private fun goToLoyaltyPage() {
        val intent = ProfileActivity.IntentBuilder(this).navigateToRewards().build()
        startActivity(intent)
    }

    private fun goToClaimPointsPage() {
        // The claim page address is the configured root URL with a fixed path appended, shown
        // under the claim-points title.
        val intent: Intent = ClaimPointsWebActivity.IntentBuilder(this)
            .putTitle(getString(R.string.drawerClaimPoints))
            .putUrl(ConfigProvider.getRootURL() + "en/pages/customer/#/customer/claim-rewards/?utm_source=Android")
            .build()
        startActivity(intent)
    }

    /**
     * Records the redemption, then opens home for a new order without finishing, so the wallet
     * stays behind it.
     */
    private fun successRedemption(coupon: Coupon) {
        viewModel.setLoyaltyProductRedemption(session, coupon)
        HomeActivity.openActivityNewOrder(this, true)
    }

    /**
     * Records the redemption like successRedemption, but opens the cart with clear-top and
     * finishes this screen.
     */
    private fun successRedemptionBypass(coupon: Coupon) {
        viewModel.setLoyaltyProductRedemption(session, coupon)
        CartMainActivity.openWithClearTop(this)
        finish()
    }

    private fun redemptionLimitDialog(error: DigitalWalletLoyaltyRedeemError.RedemptionLimitViolated) {
        // Without an alert type the method returns early, so neither the dialog nor either
        // analytics call happens.
        val alertType = error.alertType ?: return
        error.openModalAnalytics()
        generateSimpleAlertDialog(alertType)
            .setDismissListener {
                error.dismissModalAnalytics()
            }
            .show(supportFragmentManager)
    }

    private fun showHtml(url: String) {
        TextWebActivity.openActivity(this, HttpUtil.getLocalizedUrl(url))
    }

    /**
     * An auth error retries the redemption with the same coupon code after login, the coupon-limit
     * error adds its per-order limit to the alert text, and all other errors show only their
     * analytics and alert.
     */
    private fun showLoyaltyRedemptionError(error: DigitalWalletLoyaltyRedeemError){
        when(error) {
            is DigitalWalletLoyaltyRedeemError.CustomerAuthRequired -> popLoginDialog {
                viewModel.redeemLoyalty(session, error.coupon.code)
            }

            is DigitalWalletLoyaltyRedeemError.RedemptionLimitViolated -> {
                redemptionLimitDialog(error)
            }

            is DigitalWalletLoyaltyRedeemError.RedemptionCouponLimit -> {
                runAlertErrorEffects(error.analytics, error.alertType, error.limitPerOrder)
            }
            else -> {
                runAlertErrorEffects(error.analytics, error.alertType)
            }
        }
    }

    /**
     * Both parts are optional, so each is skipped independently when its argument is null.
     */
    private fun runAlertErrorEffects(analytics: String? = null, alertType: AlertType? = null, extraInfo: String? = null) {
        analytics?.let { Analytics.trackError(AnalyticsUtil.getPageName(analytics.javaClass.simpleName), analytics) }
        alertType?.let { generateSimpleAlertDialog(it, extraInfo).show(supportFragmentManager) }
    }

    /**
     * Waits for the next layout pass so adapter rows exist, then removes itself so it fires once.
     * Scrolling begins 500 ms after that pass.
     */
    private fun highlightOffer(recyclerView: RecyclerView, offerPosition: Int) {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                lifecycleScope.launch {
                    delay(500)
                    scrollAndHighlight(recyclerView, offerPosition)
                }
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * After the smooth scroll completes it waits 800 ms, then shakes the row for 700 ms. If the
     * row is no longer bound to a view holder at that position, nothing is highlighted.
     */
    internal fun scrollAndHighlight(recyclerView: RecyclerView, position: Int) {
        val scrollRate = 35f
        val highlightDelay = 800L
        val highlightDuration = 700L
        val highlightIntensity = 40f

        recyclerView.smoothScrollTo(position, scrollRate = scrollRate) {
            lifecycleScope.launch {
                delay(highlightDelay)
                recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.highlightVibrating(
                    intensity = highlightIntensity,
                    duration = highlightDuration
                )
            }
        }
    }

    /**
     * Every non-empty emission replaces both the layout manager and the adapter, which resets the
     * scroll position, then passes the feed back so the view model can decide which offer to
     * highlight.
     */
    internal fun setupFeed(feed: List<DigitalWalletFeedElement>) {
        binding.feedRv.layoutManager = LinearLayoutManager(this)
        binding.feedRv.adapter = DigitalWalletAdapter(this, feed)
        binding.loadingView.visibility = View.GONE

        viewModel.highlightOffers(feed)
    }

    internal fun setupSection(feed: List<DigitalWalletFeedElement>) {
        // The section bar needs at least two section entries, so a feed with one section leaves it
        // untouched, while a feed with three makes it visible and binds it to the list.
        if (feed.count { it is DigitalWalletSectionVO } < 2)
            return

        binding.sectionView.visibility = View.VISIBLE
        binding.sectionView.bind(DigitalWalletSectionViewContext(feed, binding.feedRv))
    }

    companion object {
        /**
         * Extra key read in onAfterViews to decide whether buildFeed should scroll down.
         */
        private const val SHOULD_SCROLL_DOWN = "SCROLL_DOWN"

        /**
         * The extra is only put when shouldScrollDown is true, and the reader treats its absence
         * as false.
         */
        fun startDigitalWalletActivity(context: Context, shouldScrollDown: Boolean = false) {
            val intent = Intent(context, DigitalWalletActivity::class.java).apply {
                if (shouldScrollDown) { putExtra(SHOULD_SCROLL_DOWN, true) }
            }
            context.startActivity(intent)
        }
    }
}
