/*
 * Builds two vertical coupon lists on one screen: local coupons taken from the menu's "All"
 * category plus a few fixed extra codes kept only if valid, and national coupons from CouponUtil.
 * onCreateView creates the binding, and onAfterViews then takes a CouponsViewModel from the parent
 * fragment before calling setupViews. setupViews uses requireView and the binding, so it must run
 * after the view exists. An A/B experience decides which recycler gets which list and how the
 * surrounding views are shown. Both coupon taps and search-bar submissions end in the view model's
 * handleCouponSelected.
 */
package com.bralenor.coupon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.e_2
import androidx.core.view.d0_2
import androidx.lifecycle.l0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2

import b2.q_2

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.config.ConfigKey
import com.bralenor.coupon.adapter.CouponsAdapterAB
import com.bralenor.coupon.viewmodel.CouponsViewModel
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.helper.CouponWizardHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.OrderHelper
import com.bralenor.utils.ConfigUtil
import com.bralenor.views.CouponSearchBar

import q5.j_2

class CombinedCouponsFragment : BaseFragment(), CouponSearchBar.OnSubmitButtonClicked {

    /**
     * Assigned in onAfterViews, so onCouponClick and onSubmitClicked throw if they are reached
     * before that.
     */
    private lateinit var activityViewModel: CouponsViewModel

    /**
     * Non-null only between onCreateView and onDestroyView, and every !! below relies on that
     * window.
     */
    private var binding: q_2? = null

    /**
     * Lazy, so session is read on first use rather than when the fragment is constructed.
     */
    private val menuHelper: MenuHelper by lazy { MenuHelper(session) }

    private val orderHelper: OrderHelper by lazy { OrderHelper(session) }
    companion object {
        private const val SEE_ALL_CATEGORY_CODE = "All"
        private const val EXTRA_DCD_AWARENESS_COUPON = "com.bralenor.coupon.fragment.DCD_AWARENESS_COUPON"
        /**
         * The argument value may be null and is stored as given under the extra key.
         */
        fun newInstance(dcdAwarenessCoupon: String?): CombinedCouponsFragment = CombinedCouponsFragment().apply {
            arguments = androidx.core.os.d_2.a(j_2(EXTRA_DCD_AWARENESS_COUPON, dcdAwarenessCoupon))
        }
    }

    /**
     * Matches the category code exactly and case-sensitively. A missing category and a null
     * productsCodes both give an empty list.
     */
    private fun getAllCategoryCoupons(): List<String> {
        val couponCategoryList: List<Category> = menuHelper.couponCategoryList
        return couponCategoryList.firstOrNull { category -> category.code == SEE_ALL_CATEGORY_CODE }?.productsCodes
            ?: emptyList()
    }

    /**
     * An empty "All" list switches wholly to the wizard helper's menu coupons, skipping the
     * awareness coupon and the extra codes. Otherwise the order is the category codes in sequence,
     * then MBRBOGO, MBR50 and 5OFF.
     */
    private fun getAllValidCoupons(): List<Coupon> {
        val allCategoryCoupons = getAllCategoryCoupons()
        if (allCategoryCoupons.isEmpty()) {
            return CouponWizardHelper(session).getCouponsFromMenu(orderHelper)
        }

        val dcdAwareness = CouponUtil.getDCDAwarenessForStoreList(session, orderHelper)
        // The awareness coupon is used only when d() returns exactly true, so a null result or any
        // other value leaves it null.
        val dcdAwarenessCoupon = if (dcdAwareness != null && dcdAwareness.d() == true) dcdAwareness.c() else null

        val couponList = mutableListOf<Coupon>()

        allCategoryCoupons.forEach {
            // A matching code adds the awareness coupon directly, with no isCouponValid check.
            if (dcdAwarenessCoupon != null && it == dcdAwarenessCoupon.code) {
                couponList.add(dcdAwarenessCoupon)
            } else {
                val coupon = menuHelper.getCoupon(it)
                if (CouponUtil.isCouponValid(coupon, orderHelper, session, false)) {
                    couponList.add(coupon)
                }
            }
        }

        // The extra codes are appended without removing duplicates, so a code that is also in the
        // "All" category appears twice.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.HIGH_ENGAGEMENT_BOGO_COUPON)) {
            menuHelper.getCoupon("MBRBOGO")?.let { coupon ->
                if (CouponUtil.isCouponValid(coupon, orderHelper, session, false)) {
                    couponList.add(coupon)
                }
            }
        }

        // Unlike the other two extra codes, MBR50 depends on no feature flag.
        menuHelper.getCoupon("MBR50")?.let { coupon ->
            if (CouponUtil.isCouponValid(coupon, orderHelper, session, false)) {
                couponList.add(coupon)
            }
        }

        menuHelper.getCoupon("5OFF")?.let { coupon ->
            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.HIGH_ENGAGEMENT_5_OFF_COUPON) &&
                CouponUtil.isCouponValid(coupon, orderHelper, session, false)) {
                couponList.add(coupon)
            }
        }

        return couponList
    }

    /**
     * Records the tap event before passing the coupon to the view model.
     */
    private fun onCouponClick(coupon: Coupon) {
        val couponEvent = Analytics.Builder(
            "Coupons",
            "Coupon Added",
            "Tap").build()
        Analytics.trackEvent(couponEvent)

        when {
            // Only the first matching branch runs, so 9213 always gets "PC". Codes that match no
            // branch skip this call.
            coupon.code == "9213" -> e_2.w("Coupons", "PC")
            CouponUtil.isMixAndMatchCoupon(coupon.code) -> e_2.w("Coupons", "M&M")
            CouponUtil.isWeekLongCarryoutCoupon(coupon.code) -> e_2.w("Coupons", "WLC")
        }

        activityViewModel.handleCouponSelected(
            session,
            coupon.code)
    }

    /**
     * With combineCoupons true the national list fills coupons_recycler_view and the local list
     * fills more_coupons_recycler_view. With it false the two are swapped.
     */
    private fun setupViews() {
        //Coupon search bar
        binding!!.e.bind(this)

        val combineCoupons = Factory.remoteConfiguration
            .isUserOnThisTestExperience(
                session,
                ConfigABTestKey.TEST_COMBINE_NATIONAL_LOCAL_COUPONS,
                ABExperiences.B)

        val localCouponList: List<Coupon> = getAllValidCoupons()
        val nationalCouponList = CouponUtil.getNationalCouponsList(session, orderHelper)

        // Filter out coupon 9220 on non-carryout orders
        if (!OrderUtil.isCarryOutOrder(session.orderData.serviceMethod)) {
            // This runs before the emptiness check, so a list holding only 9220 ends up empty and
            // its recycler is hidden.
            nationalCouponList.removeAll { coupon -> StringUtil.equalsIgnoreCase(coupon.code, "9220") }
        }

        if (combineCoupons) {
            binding!!.c.text = getString(R.string.applicable_offers)
            binding!!.b.text = getString(R.string.more_coupons)
        } else {
            // INVISIBLE keeps the view's layout space, whereas GONE below removes it.
            binding!!.c.visibility = View.INVISIBLE
            binding!!.d.visibility = View.VISIBLE
        }

        // Recycler view ids for National Coupons and Local Coupons
        val nationalCouponsRecyclerId =  if (combineCoupons) R.id.coupons_recycler_view else R.id.more_coupons_recycler_view
        val localCouponsRecyclerId = if (combineCoupons) R.id.more_coupons_recycler_view else R.id.coupons_recycler_view

        // An empty national list hides its recycler, along with c when combined and b otherwise.
        if (nationalCouponList.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(nationalCouponsRecyclerId).run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                setHasFixedSize(true)
                addItemDecoration(d_2(context))
                d0_2.q0(this)
                adapter = CouponsAdapterAB(nationalCouponList, ::onCouponClick)
            }
        } else {
            requireView().findViewById<RecyclerView>(nationalCouponsRecyclerId).visibility = View.GONE
            if (combineCoupons) {
                binding!!.c.visibility = View.GONE
            } else {
                binding!!.b.visibility = View.GONE
            }
        }

        //Setup Local Coupons recycler view
        requireView().findViewById<RecyclerView>(localCouponsRecyclerId).run {
            // The local recycler is always set up, even when its list is empty.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(d_2(context))
            d0_2.q0(this)
            adapter = CouponsAdapterAB(localCouponList, ::onCouponClick)
        }
    }


    /**
     * The view model is assigned before setupViews so that coupon taps handled by the adapters can
     * reach it. requireParentFragment throws if this fragment has no parent fragment.
     */
    override fun onAfterViews() {
        val rootFragment = requireParentFragment()
        activityViewModel = l0_2(rootFragment).a(CouponsViewModel::class.java)

        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = q_2.b(inflater, container)
        return binding!!.a()
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held past its lifetime.
        binding = null
        super.onDestroyView()
    }

    /**
     * The typed code goes to the same handler as a tap, but with true as the extra argument.
     */
    override fun onSubmitClicked(formatPromoCode: String) {
        activityViewModel.handleCouponSelected(
            session,
            formatPromoCode,
            true)
    }
}
