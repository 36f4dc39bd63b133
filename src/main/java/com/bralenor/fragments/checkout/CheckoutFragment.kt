/*
 * Provides the shared base for checkout screens: it embeds a PaymentFragment, a tips view, an ADA
 * opt-in view, a holdout-offer view and an SMS-terms toggle. onAfterViews binds the views that
 * session flags allow, then replaces any tagged PaymentFragment with a new one. The host activity
 * drives payment, tips and promotion updates through the public methods. Tip, holdout and loyalty
 * events flow back through the CheckoutFragmentInterface captured in onAttach. Several methods use
 * !! on mPaymentFragment or mBreadTwistHoldoutView, so they must not run before those are created.
 */
package com.bralenor.fragments.checkout

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.android.sdk.common.StoreUtil
import com.bralenor.checkout.CheckoutViewModel
import com.bralenor.common.BaseFragment
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.PaymentType
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.helper.PaymentHelper
import com.bralenor.interfaces.CheckoutFragmentInterface
import com.bralenor.loyalty.view.LoyaltyProductsInfoDialog
import com.bralenor.storecheckin.duc.fragments.CustomerCheckoutVehicleInputFragment
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.GiftCardUtil
import com.bralenor.utils.PaymentUtil
import com.bralenor.utils.ViewUtil
import com.bralenor.views.LoyaltyEnrollCheckoutView
import com.bralenor.views.checkout.AdaOptInView
import com.bralenor.views.checkout.BreadTwistHoldoutView
import com.bralenor.views.checkout.TipsAtCheckoutView
import com.vallerel.R

/**
 * Subclasses supply customerVehicleInputView and must set mCouponContainer before
 * togglePromotionViewVisibility is called, since that lateinit field is never assigned here.
 */
abstract class CheckoutFragment : BaseFragment(), LoyaltyEnrollCheckoutView.EventListener, BreadTwistHoldoutView.BreadTwistHoldoutListener, TipsAtCheckoutView.Listener {
    // DUC
    @JvmField
    protected var mCustomerConvertVehicleInputContainer: FrameLayout? = null

    @JvmField
    protected var mPaymentFragment: PaymentFragment? = null
    @JvmField
    protected var mCheckoutFragmentListener: CheckoutFragmentInterface? = null
    
    protected lateinit var mCouponContainer: FrameLayout

    // BreadTwist
    @JvmField
    protected var mBreadTwistHoldoutView: BreadTwistHoldoutView? = null

    @JvmField
    protected var mLoyaltyEnrollView: View? = null
    protected lateinit var mCheckoutViewModel: CheckoutViewModel
    private var mTipsAtCheckoutView: TipsAtCheckoutView? = null
    private var mAdaOptInView: AdaOptInView? = null
    abstract val customerVehicleInputView: CustomerCheckoutVehicleInputFragment
    /**
     * Gives 0.0 whenever the tips view was never bound, for example when tips at checkout are not
     * allowed for the session.
     */
    val addedTipAmount: Double
        get() = if (mTipsAtCheckoutView != null) {
            mTipsAtCheckoutView!!.getTipsAmount()
        } else {
            0.0
        }

    override fun onAfterViews(bundle: Bundle?) {
        // Throws if the fragment is not attached to an activity.
        val activity: FragmentActivity = getActivity()!!

        // Activity-scoped, so contactlessType is the value shared with the activity and its other
        // fragments.
        mCheckoutViewModel = ViewModelProvider(activity)[CheckoutViewModel::class.java]

        // At setup, the tips view is bound and given ascending tip options based on the
        // contactless type and the current order total.
        if (OrderUtil.isTipsAtCheckoutAllowed(mSession)) {
            mTipsAtCheckoutView = getViewById(R.id.tipsAtCheckoutView)
            mTipsAtCheckoutView!!.setViewListener(this)
            mTipsAtCheckoutView!!.setViewForAscendingTips(
                mCheckoutViewModel.contactlessType,
                mSession.orderData.amountsBreakdown.total
            )
        }

        if (OrderUtil.isPiePassPickupEnabled(mSession.orderData)) {
            mAdaOptInView = getViewById(R.id.ada_opt_in)
            mAdaOptInView!!.visibility = View.VISIBLE
        }

        // Runs on every view setup; a PaymentFragment left under the same tag is removed before
        // a new one is added.
        parentFragmentManager.findFragmentByTag("PaymentFragment")?.let {
            parentFragmentManager.beginTransaction().remove(it).commit()
        }
        // Runs after the removal is queued, so the old instance is taken out before the new one is
        // added under the same tag.
        showPaymentView()
    }

    fun handleDucSwitchInput(isShown: Boolean) {
        if (mCustomerConvertVehicleInputContainer != null) {
            if (isShown) {
                mCustomerConvertVehicleInputContainer!!.visibility = View.VISIBLE
            } else {
                mCustomerConvertVehicleInputContainer!!.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the tips view lazily if it was not bound at setup and tips are now allowed, then
     * refreshes it for the given payment type. This path skips the ascending-tips setup done in
     * onAfterViews.
     */
    fun handleDucSwitchTipsInput(paymentType: PaymentType?) {
        if (mTipsAtCheckoutView == null && OrderUtil.isTipsAtCheckoutAllowed(mSession)) {
            mTipsAtCheckoutView = getViewById(R.id.tipsAtCheckoutView)
            mTipsAtCheckoutView!!.setViewListener(this)
        }
        if (mTipsAtCheckoutView != null) {
            handleTipsUpdate(paymentType)
        }
    }

    fun handlePaymentsChangesForTips(paymentType: PaymentType?) {
        if (mTipsAtCheckoutView != null) {
            handleTipsUpdate(paymentType)
        }
    }

    fun handleAdaCheckBox(isShown: Boolean) {
        if (mAdaOptInView != null) {
            if (isShown) {
                mAdaOptInView!!.visibility = View.VISIBLE
            } else {
                mAdaOptInView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses gift-card or card tip options by payment type, and the visibility follows from that
     * choice. Callers must ensure mTipsAtCheckoutView is non-null.
     */
    private fun handleTipsUpdate(selectedPayment: PaymentType?) {
        if (selectedPayment === PaymentType.GIFT_CARD) {
            // The balance left after the order is paid: cards worth 30.0 on a 25.0 total leave 5.0
            // and show gift-card tips, while 20.0 gives -5.0 and hides the tips view.
            val giftCardBalance =
                GiftCardUtil.getGiftCardsTotalBalance(GiftCardUtil.getGiftCardPaymentList(mSession)) -
                        mSession.orderData.amountsBreakdown.total
            if (giftCardBalance > 0) {
                mTipsAtCheckoutView!!.setViewForGiftCardTips(
                    giftCardBalance,
                    mSession.orderData.amountsBreakdown.total,
                    GiftCardUtil.getGiftCardPaymentList(mSession)
                )
                mTipsAtCheckoutView!!.setTipsViewVisibility(true)
            } else {
                mTipsAtCheckoutView!!.setTipsViewVisibility(false)
            }
        } else {
            mTipsAtCheckoutView!!.showBraintreePaymentMsg(selectedPayment)
            mTipsAtCheckoutView!!.setViewForCreditCardTips(
                mCheckoutViewModel.contactlessType,
                mSession.orderData.amountsBreakdown.total
            )
            // With a non-gift-card payment the view shows; with no payment selected (null) it is
            // configured but hidden.
            mTipsAtCheckoutView!!.setTipsViewVisibility(selectedPayment != null)
        }
    }

    /**
     * True only if the view was bound, is currently visible and is checked; hiding it through
     * handleAdaCheckBox(false) makes it count as unchecked.
     */
    val isAdaOptInChecked: Boolean
        get() = mAdaOptInView != null && mAdaOptInView!!.visibility == View.VISIBLE && mAdaOptInView!!.isChecked

    /**
     * && binds tighter than ||. The result is true for a carryout order that is not drive-thru at
     * a store with drive-up carryout, or for any future carryout order.
     */
    fun checkDucSwitchAvailable(): Boolean =
        !mSession.orderData.isDriveThruCarryoutOrder && mSession.orderData.serviceMethod === ServiceMethod.CARRYOUT && StoreUtil.isDriveUpCarryoutAvailable(mSession.storeProfile) ||
                mSession.orderData.serviceMethod === ServiceMethod.CARRYOUT && mOrderHelper.isFutureOrder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements the interface; otherwise the
        // tip, holdout and removal callbacks do nothing.
        if (context is CheckoutFragmentInterface) {
            mCheckoutFragmentListener = context
        }
    }

    override fun onDetach() {
        // Cleared so the detached fragment no longer holds the activity.
        mCheckoutFragmentListener = null
        super.onDetach()
    }

    override fun onTipAmountChanged(tipsAmount: Double, percentageType: Boolean) {
        if (mCheckoutFragmentListener != null) {
            mCheckoutFragmentListener!!.onTipsAmountChanged(tipsAmount, percentageType)
        }
    }

    override fun onTipError(isFocused: Boolean) {
        if (mCheckoutFragmentListener != null) {
            mCheckoutFragmentListener!!.onTipError(isFocused)
        }
    }

    override fun onHoldoutOfferSelected(specialItemName: String) {
        if (mCheckoutFragmentListener != null) {
            mCheckoutFragmentListener!!.addProductAndCouponToOrder(specialItemName, mSession.targetedPromotion.promoCode)
        }
    }

    override fun onLoyaltyCheckBoxClick() {
        Analytics.trackCheckboxEvent("Checkout", "Rewards Enroll Checkbox")
    }

    override fun onLoyaltyInfoClick() {
        Analytics.trackEvent(Analytics.Builder("Checkout", "Rewards Enroll ?", "Tap").build())
        LoyaltyProductsInfoDialog.show(parentFragmentManager)
    }

    override fun onLoyaltyTermsClick() {
        showHtmlText(HttpUtil.getLocalizedUrl(ConfigUtil.getLoyaltyTC(mSession.applicationConfiguration)))
    }

    /**
     * Looks the fragment up by tag rather than using mPaymentFragment, so it also removes an
     * instance this object did not create.
     */
    open fun removePaymentFragment() {
        val paymentFragment = parentFragmentManager.findFragmentByTag("PaymentFragment")
        if (paymentFragment != null) {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.remove(paymentFragment)
            transaction.commit()
        }
    }

    /**
     * Removes the tracked instance and adds a new one; both commits are queued in that order on
     * the same manager.
     */
    fun reAttachPaymentFragment() {
        if (mPaymentFragment != null) {
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            fragmentTransaction.remove(mPaymentFragment!!)
            fragmentTransaction.commit()
        }
        showPaymentView()
    }

    private fun showPaymentView() {
        // The control group of the previous-payment test gets null, so the new PaymentFragment
        // starts with no payment preselected.
        val paymentToBuildRefill = if (!Factory.remoteConfiguration.isControlExperience(mSession, ConfigABTestKey.TEST_DEFAULT_PREVIOUS_PAYMENT)) {
            PaymentUtil.getDefaultPayment(mSession, PaymentHelper(mSession))
        } else null
        mPaymentFragment = PaymentFragment.newInstance(paymentToBuildRefill)
        val transaction = parentFragmentManager.beginTransaction()
        // The "PaymentFragment" tag is what onAfterViews and removePaymentFragment search for. It
        // is added through parentFragmentManager, so it sits beside this fragment, not inside it.
        transaction.add(R.id.paymentContainer, mPaymentFragment!!, "PaymentFragment")
        transaction.commit()
    }

    fun addTryAgainObserver() {
        if (mPaymentFragment != null) {
            // Posting to the main looper defers the call until messages already queued have run,
            // such as a just-committed transaction.
            Handler(Looper.getMainLooper()).post { mPaymentFragment!!.addTryAgainObserver() }
        }
    }

    /**
     * This method and the three after it require showPaymentView to have run, or the !! throws.
     */
    fun refreshPayments() {
        mPaymentFragment!!.refreshPaymentUI()
    }

    fun refreshAnonymousPayments() {
        mPaymentFragment!!.showAnonymousPaymentViews()
    }

    fun unSelectPayment() {
        mPaymentFragment!!.clearSelectedPayment(false)
    }

    fun refreshAndValidateGiftCardAmount() {
        mPaymentFragment!!.refreshAndValidateGiftCardAmount()
    }

    fun togglePromotionViewVisibility() {
        if (CouponUtil.isTargetedPromotionLoaded(mSession)) {
            // Created and added only once; later calls only toggle the container's visibility.
            if (mBreadTwistHoldoutView == null) {
                mBreadTwistHoldoutView = BreadTwistHoldoutView(
                    requireContext()
                )
                mBreadTwistHoldoutView!!.setListener(this)
                mCouponContainer.addView(mBreadTwistHoldoutView)
            }
            mCouponContainer.visibility = View.VISIBLE
        } else {
            mCouponContainer.visibility = View.GONE
        }
    }

    fun updateBreadTwistAndHoldouts(effectiveTotal: Double) {
        if (mBreadTwistHoldoutView != null && CouponUtil.isOrderWithHoldoutCoupon(mSession)) {
            val orderProducts = mSession.orderProducts
            // Treats the last product in the order as the free holdout item, which assumes the
            // product list is not empty.
            val freeProductName = orderProducts[orderProducts.size - 1].name
            if (StringUtil.isNotBlank(freeProductName)) {
                // The shown total is the order total plus effectiveTotal, e.g. 20.0 + 3.5 = 23.5,
                // formatted by FormatUtil.formatPrice.
                val newTotal = FormatUtil.formatPrice(mSession.orderData.amountsBreakdown.total + effectiveTotal)
                mBreadTwistHoldoutView!!.showNewTotalView(freeProductName, newTotal)
            }
        }
    }

    override fun removeHoldoutCouponAndProduct() {
        if (mCheckoutFragmentListener != null) {
            mCheckoutFragmentListener!!.removeHoldoutProductAndCouponFromOrder()
            // Assumes togglePromotionViewVisibility has already created the holdout view.
            mBreadTwistHoldoutView!!.showOfferView()
        }
    }

    fun showHotspotSendSMSCheckBoxView(isDtmOrder: Boolean) {
        // The views are looked up on every tap. Whether the terms text is currently shown decides
        // if the tap collapses or expands it, with the label and caret set to match.
        getViewById<View>(R.id.sms_checkbox_header).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val txtSMSCheckBox = getViewById<View>(R.id.txtSMSCheckBox) as TextView
                val imgCaretAnimator = getViewById<View>(R.id.imgCaretAnimator) as ImageView
                val cckboxSmsTermsContentText = getViewById<View>(R.id.cckboxSmsTermsContentText) as TextView
                if (isDtmOrder) {
                    // For DTM orders the terms text is swapped for the corporate version before
                    // the toggle, so it appears on the first expand.
                    cckboxSmsTermsContentText.text = getString(R.string.corporate_sms_terms_text)
                }
                if (cckboxSmsTermsContentText.isShown) {
                    ViewUtil.collapseView(cckboxSmsTermsContentText)
                    txtSMSCheckBox.setText(R.string.resources_txt_checkbox_arrow_text)
                    imgCaretAnimator.setBackgroundResource(R.drawable.ic_arrow_down)
                } else {
                    ViewUtil.expandView(cckboxSmsTermsContentText)
                    txtSMSCheckBox.setText(R.string.sms_details)
                    imgCaretAnimator.setBackgroundResource(R.drawable.ic_arrow_up)
                }
            }
        })
    }
}
