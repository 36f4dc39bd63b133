/*
 * Lets the customer choose a future order time. setUpViews builds the screen from the session's
 * store profile: it shows a notice when the store is not accepting orders now or when future
 * ordering is disabled in remote config, and it adds the timing fragment only when the feature is
 * enabled. onStart rebuilds the views only when the store's as-of time differs from the one last
 * used. An optional reload through OrderTimingViewModel, requested with EXTRA_FETCH_STORE_PROFILE,
 * rebuilds them again on success. Choosing a time updates the order and sets
 * RESULT_ACTIVITY_FINISHED, then either runs a pending deep-link action or opens the cart.
 */
package com.bralenor.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.ecommerce.order.util.StoreUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.futureorder.fragments.OrderTimingFragment
import com.bralenor.futureorder.viewmodel.OrderTimingViewModel
import com.bralenor.utils.ActivityConstant
import com.bralenor.views.StoreInfoView

class OrderTimingActivity : BaseActivity(), OrderTimingFragment.OrderTimingFragmentListener {
    /**
     * The as-of time the views were last built from; it starts null, so views are built on the
     * first onStart whose store time compares unequal to it.
     */
    private var mStoreAsOfTime: String? = null

    private var mFetchStoreProfile = false

    /**
     * When the feature is off, this only sets the unavailable text and returns false; making the
     * notice visible is left to setUpViews.
     */
    private fun checkFutureOrderEnabled(tvFutureNotSupported: TextView): Boolean {
        var futureOrderPresent = true
        if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FUTURE_ORDER, true)) {
            futureOrderPresent = false
            tvFutureNotSupported.setText(R.string.future_order_unavailable)
        }
        return futureOrderPresent
    }

    /**
     * A null status, or any status besides IN_PROGRESS and SUCCESS, hides loading and leaves the
     * views as they are.
     */
    private fun invokeLoadStoreStatus(status: LoadingDataStatus?) {
        if (status === LoadingDataStatus.IN_PROGRESS) {
            showLoading()
        } else if (status === LoadingDataStatus.SUCCESS) {
            hideLoading()
            LogUtil.d(TAG, "Store Load Success: refreshing views")
            setUpViews()
        } else {
            hideLoading()
            LogUtil.d(TAG, "Store Load Failed: Not refreshing views")
        }
    }

    private fun loadStoreProfile() {
        val viewModelProvider = ViewModelProvider(this)
        val loadTimingStoreProfileViewModel =
            viewModelProvider[OrderTimingViewModel::class]
        // The observer is attached before the load starts, so status updates from this load reach
        // invokeLoadStoreStatus.
        loadTimingStoreProfileViewModel.loadStoreProfile.observe(
            this,
            ::invokeLoadStoreStatus
        )
        loadTimingStoreProfileViewModel.loadStoreProfile(mSession)
    }

    private fun setUpViews() {
        val tvFutureNotSupported = getViewById(R.id.future_not_supported) as TextView
        val storeInfoView = getViewById(R.id.storeinfo_view) as StoreInfoView
        val futureOrdersSupported = checkFutureOrderEnabled(tvFutureNotSupported)
        // Either condition shows the notice. With the store accepting orders but the feature off,
        // the notice shows the unavailable text and no fragment is added. With the store closed
        // and the feature on, the notice keeps its layout text and the fragment is still added.
        if (!StoreUtil.isStoreAcceptingOrdersCurrently(
                mSession.orderData.serviceMethod, mSession.storeProfile
            ) || !futureOrdersSupported
        ) {
            tvFutureNotSupported.visibility = View.VISIBLE
        }
        // Each call replaces any fragment already in the container, so setUpViews running more
        // than once keeps a single timing fragment.
        if (futureOrdersSupported) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_layout, OrderTimingFragment.newInstance(), null)
            transaction.commit()
        }
        storeInfoView.setStoreInfo(mSession.storeProfile)
    }

    override fun onAfterViews(savedInstanceState: Bundle?) {
        // The layout must be set before setUpViews or loadStoreProfile look up views.
        setContentView(R.layout.activity_order_timing)
        setTitle(R.string.when_would_you_like_your_order)
        toolbarView.setHomeButtonVisible(false)
        val extras = intent.extras
        if (extras != null && extras.containsKey(EXTRA_FETCH_STORE_PROFILE)) {
            mFetchStoreProfile = extras.getBoolean(EXTRA_FETCH_STORE_PROFILE)
        }
        // The profile is reloaded only when the launch extra is true; a missing key keeps it
        // false.
        if (mFetchStoreProfile) {
            loadStoreProfile()
        }
    }

    override fun onStart() {
        super.onStart()
        val asOfTime = mSession.storeProfile.storeAsOfTime
        // Returning from another screen with the same as-of time skips the rebuild, while the page
        // view below is still tracked on every start.
        if (!StringUtil.equalsIgnoreCase(mStoreAsOfTime, asOfTime)) {
            mStoreAsOfTime = asOfTime
            setUpViews()
        }

        Analytics.trackPageView(
            Analytics.Builder(
                "Order Timing",
                "/order_timing"
            ).group("Future Order")
                .build()
        )
    }

    override fun onUseFutureOrderingClicked(futureOrderDate: String) {
        // The order time is updated before the result is set, so the caller sees the new time.
        mOrderHelper.updateOrderTime(futureOrderDate)
        AnalyticsUtil.postUseFutureTimeTap(
            futureOrderDate,
            mSession.storeProfile.storeAsOfTime
        )
        // Tells the caller that a future time was chosen.
        setResult(ActivityConstant.RESULT_ACTIVITY_FINISHED)
        // A pending action with id 1 runs instead of opening the cart; only the cart branch calls
        // finish() here.
        if (mDeepLinkManager.containsAction(1)) {
            DeepLinkActionHandler.getInstance().executePendingAction(1, this)
        } else {
            CartMainActivity.openWithClearTop(this)
            finish()
        }
    }

    companion object {
        private const val TAG = "OrderTimingActivity"
        /**
         * Public so that callers can put it in the launch intent.
         */
        const val EXTRA_FETCH_STORE_PROFILE = "mFetchStoreProfile"
    }
}
