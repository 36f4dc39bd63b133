/*
 * Shows a banner telling the user how many more qualifying items they need to reach three, based
 * on points returned by an eligibility check. Construction registers an observer on the view
 * model's eligibility result, so the delegate must exist before showBanner is called for results
 * to be handled. showBanner reuses the cached points, or asks the view model to fetch them. Each
 * result caches the points, then matches the coupon's first product group against the session's
 * order products to pick the banner text and reveal its container.
 */
package com.bralenor.delegates

import android.view.View
import android.widget.TextView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.activities.CouponWizardActivity
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.couponwizard.CouponWizardViewModel
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.CouponWizardHelper
import com.bralenor.utils.setViewVisible
import java.util.Locale

class CouponDelegateWLC(
  val activity: CouponWizardActivity,
  val viewModel: CouponWizardViewModel,
  val mSession: MobileAppSession,
  val mCouponLine: OrderCoupon,
  val couponWizardHelper: CouponWizardHelper
) {

  /**
   * Null until a result with data arrives; while null, showBanner triggers a fetch instead of
   * redrawing.
   */
  private var availablePoints: Int? = null

  init {
    startListeners()
  }

  private fun startListeners() {
    viewModel.apply {
      eligibilityWLC.observe(activity) { result ->
        val status = result.first
        val data = result.second

        // An in-progress status only shows the loader and skips the rest of the handler.
        if (status == LoadingDataStatus.IN_PROGRESS) {
          activity.showLoading()
          return@observe
        }

        activity.hideLoading()

        // If loading ends with no payload, the loader is hidden and the cached points and banner
        // stay unchanged.
        data?.let {
          // Only the first campaign customer's points are read.
          availablePoints = it.data!!.attributes.campaignCustomers!![0].pointsAvailable
          displayWLC()
        }
      }
    }
  }

  fun showBanner(){
    if (availablePoints != null) {
      displayWLC()
    } else {
      viewModel.checkUserEligibilityWLC(this.mSession, this.mCouponLine)
    }
  }

  private fun displayWLC() {
    val pointsAvailable = availablePoints
    pointsAvailable?.let { points ->
      val mCoupon = couponWizardHelper.getCoupon()
      // Only the first product group of the coupon is compared against the cart.
      val group: CouponProductGroup = mCoupon.productGroups[0] as CouponProductGroup

      val productCodes: List<String> = group.productCodes
      val orderProducts: List<OrderProduct> = mSession.orderProducts

      displayBannerWLC(productCodes, orderProducts, points)
    }
  }

  private fun displayBannerWLC(
    groupCodes: List<String>,
    products: List<OrderProduct>,
    pointsAvailable: Int
  ) {
    val productsAdded = qtyCartProductsInCouponList(groupCodes, products)
    val banner: TextView = activity.findViewById<TextView>(R.id.wlc_container_title)
    val points: String?

    when (pointsAvailable) {
      20 -> {
        Analytics.trackEvent(Analytics.Builder("Coupon Wizard").custom("abtest_1", "LTY WLC Upsell Experience C").build())
        points = activity.getString(R.string.twenty_wlc).toUpperCase(Locale.ROOT)
      }
      10 -> {
        Analytics.trackEvent(Analytics.Builder("Coupon Wizard").custom("abtest_1", "LTY WLC Upsell Experience B").build())
        points = activity.getString(R.string.ten_wlc).toUpperCase(Locale.ROOT)
      }
      0 -> {
        // No points available: only track the experience, the banner stays hidden
        Analytics.trackEvent(Analytics.Builder("Coupon Wizard").custom("abtest_1", "LTY WLC Upsell Experience A").build())
        return
      }
      else -> {
        points = ""
      }
    }

    // The target is three items. For example, 0 matching gives add_more with 3, 2 matching gives
    // one_more_item, and 3 or more give quantity_completed.
    val moreLeft = 3 - productsAdded
    if (moreLeft == 3) {
      banner.text = activity.getString(R.string.add_more, moreLeft, points)
    } else if (moreLeft == 1) {
      banner.text = activity.getString(R.string.one_more_item, points)
    } else if (moreLeft < 1) {
      banner.text = activity.getString(R.string.quantity_completed, points)
    } else {
      banner.text = activity.getString(R.string.add_up_1_more_items, moreLeft, points)
    }

    // This is reached only after the text is set, so the container never appears empty.
    val wlcContainer = activity.findViewById<View>(R.id.wlc_container)
    wlcContainer.setViewVisible()
  }

  private fun qtyCartProductsInCouponList(
    productCodes: List<String>,
    orderProductList: List<OrderProduct>
  ): Int {
    // Counts quantities, not lines: two matching lines with quantities 2 and 1 count as 3, and
    // non-matching variants add 0.
    return orderProductList.indices.sumBy { i ->
      if (productCodes.contains(orderProductList[i].variantCode)) orderProductList[i].quantity else 0
    }
  }

}
