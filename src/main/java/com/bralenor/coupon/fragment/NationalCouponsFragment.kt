/*
 * Shows the national coupon list inside a parent fragment and shares one CouponsViewModel with it.
 * onAfterViews sets up the optional search bar, the list and the local-coupons button, and starts
 * observing the view model's list response. onResume asks the view model to load only once per
 * fragment instance, and every later emission rebuilds the adapter. Coupon taps and typed codes
 * both end in handleCouponSelected.
 */
package com.bralenor.coupon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.config.model.CouponConfig
import com.bralenor.coupon.adapter.CouponsAdapter
import com.bralenor.coupon.viewmodel.CouponsViewModel
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.factory.Factory
import com.bralenor.helper.OrderHelper
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.CouponSearchBar

class NationalCouponsFragment : BaseFragment(), CouponSearchBar.OnSubmitButtonClicked {

    /**
     * Lives on the fragment instance rather than its view, so coming back to this fragment does
     * not request the list a second time.
     */
    private var couponLoaded = false

    /**
     * Scoped to the parent fragment, so StoreCouponsFragment gets the same instance when it
     * resolves the view model the same way. requireParentFragment throws unless this fragment is
     * nested.
     */
    private val activityViewModel: CouponsViewModel by lazy {
        val requireParentFragment = requireParentFragment()
        ViewModelProvider(
            requireParentFragment,
            requireParentFragment.defaultViewModelProviderFactory
        )[CouponsViewModel::class.java]
    }

    private val orderHelper: OrderHelper by lazy { OrderHelper(session) }

    companion object {
        /**
         * The result carries an empty Bundle, so a listener on the parent fragment manager learns
         * only that the local list was asked for.
         */
        const val FRAGMENT_RESULT = "FRAGMENT_RESULT"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.national_coupons_fragment, container, false)

    override fun onAfterViews() {
        // && binds tighter than ||, so this reads as flag on AND ((not profiled AND eligible) OR
        // profiled-and-eligible). For example, a profiled customer for whom
        // isApp50EligibleProfiledUser is false leaves the bar in its layout default state.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_APP50) &&
            (!CustomerUtil.isProfiledCustomer(session) && CustomerUtil.isCustomerEligibleApp50() || session.isApp50EligibleProfiledUser())
        ) {
            requireView().findViewById<CouponSearchBar>(R.id.national_coupons_search_bar).apply {
                visibility = View.VISIBLE
                // Registers this fragment as the submit listener, so onSubmitClicked receives the
                // entered code.
                bind(this@NationalCouponsFragment)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.national_coupons_list).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Turning nested scrolling off leaves scrolling to the enclosing container.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        requireView().findViewById<Button>(R.id.national_coupons_local_button).apply {
            setOnClickListener {
                Analytics.trackEvent(Analytics.Builder("Coupons", "See Local Coupons", "Tap").build())
                parentFragmentManager.setFragmentResult(FRAGMENT_RESULT, Bundle())
            }
        }

        // Each value pairs a loading status with a nullable list. Any status other than
        // IN_PROGRESS hides the loader, but the adapter is replaced only when the list is
        // non-null, so a null list keeps whatever was shown before.
        activityViewModel.loadNationalCouponListResponse.observe(viewLifecycleOwner) {
            val status = it.first
            when (status) {
                LoadingDataStatus.IN_PROGRESS -> showLoading()
                else -> {
                    hideLoading()
                    val couponList = it.second
                    couponList?.let { list ->
                        setCouponList(list)
                    }
                }
            }
        }
    }

    private fun onCouponClick(promoCoupon: Coupon) {
        Analytics.trackEvent(
            Analytics.Builder("National Coupons", "Featured Coupon Selected - ${promoCoupon.code}", "Tap")
                .eventLabel("National Coupons").build()
        )
        activityViewModel.handleCouponSelected(session, promoCoupon.code)
    }

    private fun setCouponList(couponList: List<Coupon>) {

        // Read again on every emission, so the adapter always gets the current remote value, and
        // null when none is set.
        val couponConfig = Factory.remoteConfiguration
            .getJsonValue(ConfigKey.PRIORITY_COUPON_CONFIG, CouponConfig::class.java)

        // The priority coupon is only shown when it is part of the national list
        val showPriorityCoupon =
            couponConfig.let { config -> config != null && config.showInNationalCoupons && couponList.any { config.couponCode == it.code } }
        // For example, with config code "X" and showInNationalCoupons true, a list without "X"
        // passes null and the adapter gets no priority coupon.
        val priorityCoupon = if (showPriorityCoupon) couponConfig else null

        requireView().findViewById<RecyclerView>(R.id.national_coupons_list).apply {

            // A new adapter per emission replaces the whole list rather than updating items.
            adapter = CouponsAdapter(
                couponList,
                isNationalCouponsUi = true,
                couponConfig = priorityCoupon,
                clickListener = { promoCoupon -> onCouponClick(promoCoupon) },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (!couponLoaded) {
            couponLoaded = true
            activityViewModel.loadNationalCouponList(session, orderHelper)
        }
    }

    /**
     * Typed codes pass true as the third argument, while taps in onCouponClick use the call
     * without it.
     */
    override fun onSubmitClicked(formatPromoCode: String) {
        activityViewModel.handleCouponSelected(session, formatPromoCode, true)
    }
}
