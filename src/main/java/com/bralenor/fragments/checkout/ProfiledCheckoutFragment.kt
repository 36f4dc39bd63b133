/*
 * Extends CheckoutFragment with the checkout sections that depend on a signed-in customer's
 * profile. onAfterViews builds the optional sections from the session's service method, hotspot
 * state and loyalty status. It also subscribes to the checkout ViewModel's enrolment,
 * verification-error and driver-safety LiveData, each routed to a handler that updates its view.
 * The host reads the typed values through the public getters and calls validateUserInput before
 * placing the order, which writes the delivery instructions and the hotspot SMS notifications into
 * the order. showLoyaltyVerification adds the code field on demand, and its resend and checkbox
 * callbacks call back into the ViewModel.
 */
package com.bralenor.fragments.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import com.bralenor.R
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.kt.model.Result
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.Notifications
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.storecheckin.duc.fragments.CustomerCheckoutVehicleInputFragment
import com.bralenor.views.LoyaltyEnrollCheckoutView
import com.bralenor.views.checkout.LoyaltyVerificationView

/**
 * Checkout screen for a signed-in customer (CheckoutActivity adds it under the tag
 * "ProfiledCheckoutFragment"). The customer's contact details are known, so it shows the delivery
 * instructions, saving the order as an easy order, rewards enrolment for a customer not yet in the
 * program, the loyalty verification code when the place order asks for one, hotspot SMS consent and
 * the carside vehicle input, above the payments (CheckoutFragment).
 */
class ProfiledCheckoutFragment : CheckoutFragment(), LoyaltyVerificationView.LoyaltyVerificationListener {

    /** What the profiled checkout tells its host (CheckoutActivity). */
    interface ProfiledCheckoutListener {
        fun onLoyaltyCustomerEnrolled()
        fun onCustomerSignOut()
    }

    private var mListener: ProfiledCheckoutListener? = null
    private var mCustomerCheckoutVehicleInputFragment: CustomerCheckoutVehicleInputFragment? = null
    private var mLoyaltyEnrollCheckoutView: LoyaltyEnrollCheckoutView? = null
    private var mLoyaltyVerificationView: LoyaltyVerificationView? = null
    private var mIsHotspotOrder = false

    /**
     * Non-null assertion: reading this throws when no vehicle input was created, which happens for
     * an order that is neither carside nor eligible for the carside switch.
     */
    override val customerVehicleInputView: CustomerCheckoutVehicleInputFragment
        get() = mCustomerCheckoutVehicleInputFragment!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profiled_checkout, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null, so enrolment and sign-out
        // events are dropped; onDetach clears it again.
        mListener = context as? ProfiledCheckoutListener
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    override fun onAfterViews(bundle: Bundle?) {
        super.onAfterViews(bundle)
        mCouponContainer = getViewById(R.id.layout_coupons_container)
        val customer = CustomerAgent.getCustomer(mSession)

        // Prefilled from the order helper; setDeliveryInstructions writes the edited text back.
        if (mOrderHelper.serviceMethod == ServiceMethod.DELIVERY) {
            getViewById<View>(R.id.profiled_delivery_instructions_layout).visibility = View.VISIBLE
            getViewById<EditText>(R.id.profiled_delivery_instructions).setText(mOrderHelper.deliveryInstructions)
        }

        // The fully qualified name keeps the ecommerce OrderUtil apart from the imported SDK
        // OrderUtil used on the next lines.
        mIsHotspotOrder = com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(mSession)
        if (mIsHotspotOrder) {
            getViewById<View>(R.id.hotspot_sms_container).visibility = View.VISIBLE
            showHotspotSendSMSCheckBoxView(OrderUtil.isDtmOrder(mSession.orderData.deliveryHotspot))
        }

        // Customers not yet in the rewards program may join with this order.
        val loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(mSession)
        // The enrolment view is built only when the program is available and the customer is not
        // yet enrolled; it is also handed to the base class as mLoyaltyEnrollView.
        if (loyaltyManager.isLoyaltyAvailable && !DominosSDK.getManagerFactory().getCustomerManager(mSession).isCustomerEnrolledInLoyalty) {
            mLoyaltyEnrollCheckoutView = LoyaltyEnrollCheckoutView(requireContext()).also { it.bind(this) }
            val container = getViewById<FrameLayout>(R.id.loyalty_enroll_container)
            container.addView(mLoyaltyEnrollCheckoutView)
            container.visibility = View.VISIBLE
            mLoyaltyEnrollView = mLoyaltyEnrollCheckoutView
        }
        // The casts assume the LiveData value types; a value of any other type throws here.
        mCheckoutViewModel.enrollCustomerInLoyaltyStatus.observe(viewLifecycleOwner) { handleLoyaltyEnrollStatus(it as Result<*>) }
        mCheckoutViewModel.loyaltyError.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            handleLoyaltyVerificationState(it as Pair<String, Boolean>)
        }
        mCheckoutViewModel.showDriverSafety.observe(viewLifecycleOwner) { handleDriverSafetyChange(it as Boolean) }
        // The driver safety check runs only for delivery and is keyed by the customer's e-mail, or
        // "" when there is none.
        if (mSession.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            mCheckoutViewModel.shouldShowDriverSafety(mSession, customer.email.orEmpty())
        }

        // Carside orders always show the vehicle input; a carryout that may switch to carside gets it hidden.
        if (mSession.orderData.serviceMethod == ServiceMethod.CARSIDE) {
            mCustomerCheckoutVehicleInputFragment = CustomerCheckoutVehicleInputFragment.newInstance(customer.phone, false)
            getViewById<View>(R.id.customer_carside_vehicle_input_container).visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .replace(R.id.customer_carside_vehicle_input_container, mCustomerCheckoutVehicleInputFragment!!).commit()
        } else if (checkDucSwitchAvailable()) {
            mCustomerConvertVehicleInputContainer = getViewById(R.id.customer_convert_vehicle_input_container)
            mCustomerCheckoutVehicleInputFragment = CustomerCheckoutVehicleInputFragment.newInstance(customer.phone, true)
            mCustomerConvertVehicleInputContainer!!.visibility = View.GONE
            childFragmentManager.beginTransaction()
                .replace(R.id.customer_convert_vehicle_input_container, mCustomerCheckoutVehicleInputFragment!!).commit()
        }
    }

    /** The CVV typed for the selected saved card ("" when none). */
    val selectedCCCvvIfAny: String
        get() = mPaymentFragment?.selectedCCCvvIfAny.orEmpty()

    /** The code typed into the loyalty verification field, null while it is not shown. */
    val loyaltyVerificationCode: String?
        get() = mLoyaltyVerificationView?.getCode()

    val isSaveAsEasyOrder: Boolean
        get() = getViewById<CheckBox>(R.id.save_easy_order_checkbox).isChecked

    /**
     * Returned untrimmed; it may be empty while the box is checked.
     */
    val easyOrderName: String?
        get() = if (isSaveAsEasyOrder) getViewById<EditText>(R.id.easy_order_name).text.toString() else null

    /**
     * Only delivery orders take instructions; for any other method the order helper is left
     * unchanged.
     */
    fun setDeliveryInstructions() {
        if (mOrderHelper.serviceMethod == ServiceMethod.DELIVERY) {
            mOrderHelper.deliveryInstructions = getViewById<EditText>(R.id.profiled_delivery_instructions).text.toString()
        }
    }

    /**
     * A profiled hotspot order must consent to the order's SMS; on success the delivery instructions
     * and the SMS opt-in (to the customer's phone) are set on the order.
     */
    fun validateUserInput(): DominosFormValidationResult {
        val validationResult = DominosFormValidationResult()
        // Asks the parent to focus the unchecked box so the customer sees which field failed.
        if (mIsHotspotOrder && !getViewById<CheckBox>(R.id.send_sms_checkbox_hotspot).isChecked) {
            val sendSMSCheckbox = getViewById<View>(R.id.send_sms_checkbox_hotspot)
            sendSMSCheckbox.parent.requestChildFocus(sendSMSCheckbox, sendSMSCheckbox)
            validationResult.appendMessage(getString(R.string.terms_checkbox_validation_error))
        }
        // Instructions and notifications are written only when validation passed, so a failed
        // check leaves the order unchanged.
        if (!validationResult.hasError()) {
            setDeliveryInstructions()
            if (mIsHotspotOrder) {
                val notifications = Notifications()
                notifications.setOptIn(true)
                notifications.setSmsPhoneNumber(CustomerAgent.getCustomer(mSession).phone)
                DominosSDK.getManagerFactory().getOrderManager(mSession).setNotifications(notifications)
            }
        }
        return validationResult
    }

    fun scrollToCvv() {
        mPaymentFragment?.scrollToCvvText(context)
    }

    /** Shows the verification code field (the place order asked for one), with the customer's e-mail. */
    fun showLoyaltyVerification() {
        // Repeated requests keep the one existing view instead of adding a second code field.
        if (mLoyaltyVerificationView != null) return
        val container = getViewById<FrameLayout>(R.id.loyalty_verification_container)
        mLoyaltyVerificationView = LoyaltyVerificationView(requireContext()).also {
            it.bind(this, CustomerAgent.getCustomer(mSession).email.orEmpty())
            container.addView(it)
        }
        container.visibility = View.VISIBLE
    }

    override fun onResendClicked() {
        mCheckoutViewModel.resendLoyaltyCode(mSession)
    }

    override fun onLoyaltyCheckBoxClick() {
        super.onLoyaltyCheckBoxClick()
        (CustomerAgent.getCustomer(mSession) as? AuthorizedCustomer)?.let {
            mCheckoutViewModel.enrollCustomerInLoyalty(mSession, it)
        }
    }

    private fun handleLoyaltyEnrollStatus(result: Result<*>) {
        if (result is Result.InProgress) {
            showLoading()
            return
        }
        hideLoading()
        // The enrolment answers status 0 when the customer joined the program.
        if (result is Result.OnSuccess<*> && (result.value as? Response<*>)?.status == 0) {
            // Only a success with status 0 hides the offer and tells the host; failures and other
            // statuses just end the loading state.
            getViewById<View>(R.id.loyalty_enroll_container).visibility = View.GONE
            mListener?.onLoyaltyCustomerEnrolled()
        }
    }

    private fun handleLoyaltyVerificationState(error: Pair<String, Boolean>) {
        // Errors that arrive before the code field exists are ignored. An empty message leaves the
        // field as it is, and true in the second slot hides the resend option.
        val view = mLoyaltyVerificationView ?: return
        if (error.first.isNotEmpty()) view.bindError(error.first)
        if (error.second) view.hideResend()
    }

    private fun handleDriverSafetyChange(showDriverSafety: Boolean) {
        getViewById<View>(R.id.driver_safety_message).visibility = if (showDriverSafety) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProfiledCheckoutFragment = ProfiledCheckoutFragment()
    }
}
