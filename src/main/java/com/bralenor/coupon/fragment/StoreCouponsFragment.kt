/*
 * Shows the store's local coupons, built synchronously from menu data when the views are ready
 * instead of being loaded through the view model. onAfterViews picks the featured code first, then
 * keeps the valid coupons from the "All" menu category, reorders them around that code and hands
 * both to the adapter. The parent-scoped CouponsViewModel is assigned in onAfterViews and then
 * receives every tap and typed code. Which search bar is bound depends on the same eligibility
 * check as the national list.
 */
package com.bralenor.coupon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ConfigKey
import com.bralenor.config.model.CouponConfig
import com.bralenor.coupon.adapter.CouponsAdapter
import com.bralenor.coupon.viewmodel.CouponsViewModel
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.factory.Factory
import com.bralenor.helper.CouponWizardHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.OrderHelper
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.CouponSearchBar

class StoreCouponsFragment : BaseFragment(), CouponSearchBar.OnSubmitButtonClicked {

    /**
     * Assigned at the start of onAfterViews. The click and submit handlers use it, so it must be
     * set before any view is bound to them.
     */
    private lateinit var activityViewModel: CouponsViewModel

    companion object {
        /**
         * Code of the menu category whose product codes list every coupon the store offers.
         */
        private const val SEE_ALL_CATEGORY_CODE = "All"
    }

    private val menuHelper: MenuHelper by lazy { MenuHelper(session) }
    private val orderHelper: OrderHelper by lazy { OrderHelper(session) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.store_coupons_fragment, container, false)

    override fun onAfterViews() {
        val requireParentFragment = requireParentFragment()
        activityViewModel = ViewModelProvider(
            requireParentFragment,
            requireParentFragment.defaultViewModelProviderFactory
        )[CouponsViewModel::class.java]

        // When eligible, the full bar is shown and bound and the minified one is hidden. Otherwise
        // only the minified bar is bound, and both visibilities stay as the layout sets them.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_APP50) &&
            (!CustomerUtil.isProfiledCustomer(session) && CustomerUtil.isCustomerEligibleApp50() || session.isApp50EligibleProfiledUser())
        ) {
            Analytics.trackEvent(Analytics.Builder("Coupons").eventName("Coupon code field at the top").build())
            requireView().findViewById<CouponSearchBar>(R.id.coupon_search_bar).apply {
                visibility = View.VISIBLE
                bind(this@StoreCouponsFragment)
            }
            requireView().findViewById<CouponSearchBar>(R.id.coupon_search_bar_minified).visibility = View.GONE
        } else {
            requireView().findViewById<CouponSearchBar>(R.id.coupon_search_bar_minified).bind(this)
        }

        val (listOfCoupons, featuredCouponCode) = getStoreCouponsList()

        requireView().findViewById<RecyclerView>(R.id.coupons_list_view).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            ViewCompat.setNestedScrollingEnabled(this, false)

            val couponConfig = Factory.remoteConfiguration
                .getJsonValue(ConfigKey.PRIORITY_COUPON_CONFIG, CouponConfig::class.java)

            // Stricter than the national list: the config's code must equal the chosen featured
            // code, not just appear somewhere in the list. If no featured code was found, a config
            // with a non-null code fails this check.
            val showPriorityCoupon =
                couponConfig.let { config -> config != null && config.showInLocalCoupons && featuredCouponCode == config.couponCode }
            val priorityCoupon = if (showPriorityCoupon) couponConfig else null

            adapter = CouponsAdapter(
                listOfCoupons,
                isNationalCouponsUi = false,
                couponConfig = priorityCoupon,
                featuredCouponCode = featuredCouponCode,
                clickListener = { promoCoupon ->
                    run {
                        // Lets onCouponClick tell a tap on the featured coupon apart from any
                        // other tap for analytics.
                        val isFeaturedCoupon = (promoCoupon.code == featuredCouponCode)
                        onCouponClick(promoCoupon, isFeaturedCoupon)
                    }
                },
            )
        }
    }

    /**
     * The featured code is chosen first because both validation and reordering take it as input.
     */
    private fun getStoreCouponsList(): Pair<List<Coupon>, String?> {
        val featuredCouponCode = getFeaturedCouponToShow()
        val storeCouponsList = getAllValidCoupons(featuredCouponCode)

        // An empty list skips reordering and is returned as it is.
        if (storeCouponsList.isNotEmpty()) {
            CouponUtil.reorderCoupons(storeCouponsList, featuredCouponCode)
        }

        return Pair(storeCouponsList, featuredCouponCode)
    }

    private fun getFeaturedCouponToShow(): String? {
        // A priority coupon from CouponUtil takes precedence. Otherwise the configured featured
        // codes are tried in order, the first that exists in the menu and passes isCouponValid is
        // returned, and null means neither source produced one.
        val priorityCoupon = CouponUtil.getPriorityCoupon(menuHelper, orderHelper, session, false)

        if (priorityCoupon != null) {
            return priorityCoupon.code
        }

        val featuredCoupons = ConfigUtil.getFeaturedCoupons(session)
        if (featuredCoupons != null) {
            for (couponCode in featuredCoupons) {
                val coupon = menuHelper.getCoupon(couponCode)
                val isMixAndMatch = !CouponUtil.isJustMixAndMatchCoupon(couponCode)
                if (coupon != null && CouponUtil.isCouponValid(coupon, orderHelper, session, isMixAndMatch)) {
                    return couponCode
                }
            }
        }

        return null
    }

    /**
     * Keeps coupons in the "All" category's order, passing isCouponValid the flag of whether each
     * code is the featured one.
     */
    private fun getAllValidCoupons(featuredCouponCode: String?): List<Coupon> {
        val allCouponsCodeList = getAllCategoryCoupons().toMutableList()
        val allCouponsList = ArrayList<Coupon>()

        if (allCouponsCodeList.isEmpty()) {
            // With no "All" codes the whole result comes from CouponWizardHelper, and this method
            // neither filters it nor uses featuredCouponCode.
            return CouponWizardHelper(session).getCouponsFromMenu(orderHelper)
        }

        for (couponCode in allCouponsCodeList) {
            val couponData = menuHelper.getCoupon(couponCode)
            val isFeaturedCoupon = (couponCode == featuredCouponCode)

            if (CouponUtil.isCouponValid(
                    couponData,
                    orderHelper,
                    session,
                    isFeaturedCoupon
                )
            ) {
                allCouponsList.add(couponData)
            }
        }

        return allCouponsList
    }

    /**
     * Returns the product codes of the first category coded "All". An empty result makes
     * getAllValidCoupons take its menu fallback.
     */
    private fun getAllCategoryCoupons(): List<String> {
        for (category: Category in menuHelper.getCouponCategoryList()) {
            if (category.code == SEE_ALL_CATEGORY_CODE) {
                return category.getProductsCodes()
            }
        }
        return emptyList()
    }

    private fun onCouponClick(promoCoupon: Coupon, isFeaturedCoupon: Boolean) {
        // A featured code "ABC" is logged as "Featured Coupon Selected - ABC". Any other coupon is
        // logged as "Coupon Added".
        val analyticsValue = if (isFeaturedCoupon) "Featured Coupon Selected - ${promoCoupon.code}" else "Coupon Added"
        Analytics.trackEvent(
            Analytics.Builder("Coupons", analyticsValue, "Tap")
                .eventLabel("Local Coupons")
                .build()
        )
        activityViewModel.handleCouponSelected(session, promoCoupon.code)
    }

    /**
     * As in the national list, typed codes pass true where taps do not.
     */
    override fun onSubmitClicked(formatPromoCode: String) {
        activityViewModel.handleCouponSelected(session, formatPromoCode, true)
    }
}
