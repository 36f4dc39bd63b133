/*
 * Shows a dialog where the user picks "now" or "later" and then taps one of the service options,
 * and reports that choice to the host activity and to the session's order data. The companion's
 * show packs the address, service method and option flags into arguments, and onCreate reads them
 * back. onAfterViews builds one option row per view-model option, shows either the order view or
 * the error view, and wires the radio buttons. Each row calls back through the inner listener,
 * which dismisses the dialog, logs analytics, notifies the activity listener captured in onAttach
 * and sets the carside or drive-thru flag. orderTime is shared state: radio clicks write it, and
 * analytics and the button handler read it.
 */
package com.bralenor.futureorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.bralenor.analytics.Analytics.Builder
import com.bralenor.analytics.Analytics.trackEvent
import com.bralenor.analytics.Analytics.trackPageView
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.config.ConfigKey
import com.bralenor.contactless.ContactlessType
import com.bralenor.contactless.DynamicDialog
import com.bralenor.contactless.checkConditionAndGetContactlessData
import com.bralenor.contactless.dto.DialogData
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.factory.Factory
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.OrderTimingBinding

/**
 * Displays our Now/Later options dialog fragment
 */
class OrderTimingDialogFragment : BaseDialogFragment() {
    // listener back to subscriber activity
    private var listener: OrderTimingDialogListener? = null

    /**
     * Starts null and is set to ORDER_TIME_NOW in onAfterViews; any value other than exactly
     * ORDER_TIME_NOW makes a button tap call onLaterTimeSelected.
     */
    private var orderTime: String? = null

    /**
     * Compared with ServiceMethod enum names; null or blank selects the error view and the "Order
     * Timing Check" analytics page.
     */
    private var serviceMethod: String? = null

    /**
     * Shown as given in the address text view; null leaves that text empty.
     */
    private var address: String? = null

    /**
     * Passed to the view model, which uses it to decide whether the drive-up option is offered.
     */
    private var isAllowDuc: Boolean = false

    /**
     * Passed to the view model, which uses it to decide whether the pick-up-window option is
     * offered.
     */
    private var isAllowPuw: Boolean = false

    /**
     * When false, the now/later controls are hidden and the options divider is never made visible.
     */
    private var isFutureAllowed: Boolean = false

    /**
     * Scoped to this fragment through viewModels().
     */
    private val viewModel: OrderTimingViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes it runs
     * inside that window.
     */
    private var binding: OrderTimingBinding? = null

    /**
     * Holds no state, so the separate instances created for each row and each contactless binding
     * all behave the same.
     */
    private inner class OrderTimingDialogOptionsListener : OrderTimingDialogOptionsLayout.OrderTimingDialogOptionsListener {
        override fun onInfoClicked(type: OrderingType) {
        }

        /**
         * The dialog is dismissed first; if no host listener exists, analytics and the now/later
         * callback are skipped but the session flags are still updated.
         */
        override fun onButtonClicked(type: OrderingType) {
            dismiss()
            listener?.run {
                // Only drive-up gets its own analytics identifier; pick-up-window and every other
                // type log as "Continue Button".
                val analyticsEvent = if (type == OrderingType.DRIVE_UP_CARRYOUT) {
                    "Drive_Up_Carryout"
                } else {
                    "Continue Button"
                }
                publishAnalytics(analyticsEvent)
                // For example, orderTime "LATER" leads to onLaterTimeSelected, and only "NOW"
                // leads to onNowSelected.
                if (orderTime == ORDER_TIME_NOW) {
                    onNowSelected()
                } else {
                    onLaterTimeSelected()
                }
            }
            // update model's current order
            val session = Factory.appManager.session
            // Both flags are cleared before one is set, so at most one ends up true and a plain
            // option wipes a flag left by an earlier choice.
            session.orderData.apply {
                isDriveThruCarryoutOrder = false
                isCarsideOrder = false
                when (type) {
                    OrderingType.DRIVE_UP_CARRYOUT -> isCarsideOrder = true
                    OrderingType.PICK_UP_WINDOW_CARRYOUT -> isDriveThruCarryoutOrder = true
                    else -> Unit
                }
            }
        }

        /**
         * Shows a DynamicDialog for the contactless data on the parent fragment manager, tagged
         * with this class's simple name.
         */
        override fun onLearnMoreClicked(type: DialogData) {
            val dynamicDialog = DynamicDialog.newInstance(type)
            dynamicDialog.show(parentFragmentManager, OrderTimingDialogFragment::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing boolean reads as false and a missing string reads as null, so absent arguments
        // lead to the error view and hide the timing controls.
        arguments?.run {
            // get bundled arguments
            address = getString(BUNDLE_KEY_ALERT_ADDRESS)
            // The service method is carried under the "message" key, matching show.
            serviceMethod = getString(BUNDLE_KEY_ALERT_MESSAGE)
            isAllowDuc = getBoolean(BUNDLE_KEY_ALERT_DUC)
            isAllowPuw = getBoolean(BUNDLE_KEY_ALERT_PUW)
            isFutureAllowed = getBoolean(BUNDLE_KEY_FUTURE_ALLOWED)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)

        // no title bar
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Taps outside the card do not close it, so the user must choose an option or leave some
        // other way.
        d.setCanceledOnTouchOutside(false)

        // window background
        d.window?.setBackgroundDrawableResource(R.drawable.card_dialog_testing)

        return d
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderTimingBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Released so the view hierarchy is not kept after it is destroyed; any binding!! use
        // after this point throws.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Cleared so the detached activity is not held and no callback reaches it.
        listener = null
        super.onDetach()
    }

    /**
     * Rows are added before the radio listeners are set up; those listeners walk the rows when
     * clicked, not when they are installed.
     */
    override fun onAfterViews() {
        setOptionsButtons()
        setOnClickListeners()

        // service method (delivery/carryout), error view if we cant get service method
        when (serviceMethod?.takeUnless { it.isBlank() }) {
            null -> showErrorView()
            ServiceMethod.CARRYOUT.name -> showOrderView(R.string.carryout_header)
            ServiceMethod.DELIVERY.name -> showOrderView(R.string.delivery_header)
        }

        // default radio button to "now"
        binding!!.apply {
            // Setting isChecked in code does not fire the click listener, so orderTime is set by
            // hand to match and no "Radio Button NOW" event is logged.
            orderTimingNowRadioButton.isChecked = true
            orderTime = ORDER_TIME_NOW
        }

        if (!isFutureAllowed) {
            // Only the controls are hidden; the rows stay enabled because no radio click will
            // disable them.
            hideTimingViews()
        }

        // With several options, the divider is shown if future orders are allowed and the single
        // service icon is removed; with false or null, the default option's icon is shown.
        viewModel.shouldShowMultipleOptionsLiveData.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow == true) {
                if (isFutureAllowed) {
                    binding!!.orderTimingOptionsDividerView.setViewVisible()
                }
                // The drawable is cleared before the view is hidden, so no stale icon remains if
                // it is shown again.
                binding!!.orderTimingServiceMethodImageView.setImageDrawable(null)
                binding!!.orderTimingServiceMethodImageView.setViewGone()
            } else {
                // A null default option or a null iconId leaves the image view unchanged.
                viewModel.getDefaultOption()?.iconId?.let { iconId ->
                    binding!!.orderTimingServiceMethodImageView.setImageResource(iconId)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so bringing the dialog back to the foreground logs another page
        // view.
        publishAnalytics("Page Load")

        // set dialog params
        dialog?.window?.run {
            // Full screen width and height fitted to content, applied to the dialog window on each
            // start.
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }
    }

    interface OrderTimingDialogListener {
        fun onNowSelected()
        fun onLaterTimeSelected()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a host context that implements the interface is kept; otherwise button taps skip
        // analytics and the now/later callbacks.
        listener = if (context is OrderTimingDialogListener) {
            context
        } else {
            null
        }
    }

    /**
     * Hide Now and Later Radio Buttons
     */
    private fun hideTimingViews() {
        binding!!.apply {
            orderTimingAlarmImageView.setViewGone()
            orderTimingPlaceOrderTextView.setViewGone() // This text is only if timing options are available.
            orderTimingRadioGroup.setViewGone()
            orderTimingNowTextView.setViewGone()
            orderTimingLaterTextView.setViewGone()
        }
    }

    /**
     * Publish analytics for the given identifier, based on whether a service method is set
     */
    private fun publishAnalytics(identifier: String) {
        // Without a service method, events go to "Order Timing Check" and have no group; with one,
        // they go to "Your Order Settings" and most carry the "Future Order" group. An unknown
        // identifier logs nothing.
        val pageName: String
        if (serviceMethod.isNullOrBlank()) {
            pageName = "Order Timing Check"
            when (identifier) {
                "Page Load" -> trackPageView(
                    Builder(pageName, "/order_timing_check").build())
                "Radio Button NOW" -> trackEvent(
                    Builder().pageName(pageName).eventName("Now").eventCategory("Radio Button").eventAction("Tap").eventLabel("None").build())
                "Radio Button LATER" -> trackEvent(
                    Builder().pageName(pageName).eventName("Later").eventCategory("Radio Button").eventAction("Tap").eventLabel("None").build())
                "Drive_Up_Carryout" -> trackEvent(
                    Builder(pageName, "Continue", "Tap").group("Drive Up Carryout").orderTiming(orderTime).build())
                "Continue Button" -> trackEvent(
                    Builder(pageName, "Continue", "Tap").orderTiming(orderTime).build())
            }
        } else {
            // In this branch the drive-up event is named "Drive_Up_Carryout", while the other
            // branch names it "Continue".
            pageName = "Your Order Settings"
            when (identifier) {
                "Page Load" -> trackPageView(
                    Builder(pageName, "/your_order_settings").group("Future Order").build())
                "Radio Button NOW" -> trackEvent(
                    Builder(pageName, "Now", "Radio Button", "Tap", "None").group("Future Order").build())
                "Radio Button LATER" -> trackEvent(
                    Builder(pageName, "Later", "Radio Button", "Tap", "None").group("Future Order").build())
                "Drive_Up_Carryout" -> trackEvent(
                    Builder(pageName, "Drive_Up_Carryout", "Tap").group("Drive Up Carryout").orderTiming(orderTime).build())
                "Continue Button" -> trackEvent(
                    Builder(pageName, "Continue", "Tap").group("Future Order").orderTiming(orderTime).build())
            }
        }
    }

    /**
     * Event listener for our now/later buttons
     */

    private fun setOnClickListeners() {
        binding!!.apply {
            orderTimingLaterRadioButton.setOnClickListener {
                // When the remote future-order feature is on, choosing later leaves only the rows
                // whose isFutureOrderingAvailable is true enabled; when it is off, the choice is
                // reverted to now and a disabled message is shown.
                if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FUTURE_ORDER, true)) {
                    // user has selected to order for "later"
                    orderTime = ORDER_TIME_LATER
                    publishAnalytics("Radio Button LATER")

                    // make sure other buttons are false
                    orderTimingNowRadioButton.isChecked = false

                    // enable each of the pick up/delivery buttons that allows future ordering
                    orderTimingOptionsLayout.apply {
                        // The cast relies on every child of the options layout being an
                        // OrderTimingDialogOptionsLayout, which holds because setOptionsButtons
                        // adds nothing else.
                        for (i in 0 until childCount) {
                            (getChildAt(i) as OrderTimingDialogOptionsLayout).apply {
                                isEnabled = isFutureOrderingAvailable
                            }
                        }
                    }
                } else {
                    // The texts are swapped on the first rejected tap only; later taps just reset
                    // the checks and repeat the announcement.
                    if (orderTimingTvFutureOrderDisabledMsg.isGone) {
                        orderTimingLaterTextView.setViewGone()

                        orderTimingTvFutureOrderDisabledMsg.setViewVisible()
                    }

                    orderTimingLaterRadioButton.isChecked = false
                    orderTimingNowRadioButton.isChecked = true
                    // Announced so accessibility users learn why their selection jumped back to
                    // now.
                    it.announceForAccessibility(orderTimingTvFutureOrderDisabledMsg.text)
                }
            }

            orderTimingNowRadioButton.setOnClickListener {
                // user has selected to order for "now"
                orderTime = ORDER_TIME_NOW
                publishAnalytics("Radio Button NOW")

                // make sure other buttons are false
                orderTimingLaterRadioButton.isChecked = false

                // enable each of the pick up/delivery buttons
                orderTimingOptionsLayout.apply {
                    // Choosing now enables every row again, undoing any rows disabled by choosing
                    // later.
                    for (i in 0 until childCount) {
                        (getChildAt(i) as OrderTimingDialogOptionsLayout).apply {
                            isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds nothing when serviceMethod is null, so the error view has no rows; a blank string
     * still reaches the view model.
     */
    private fun setOptionsButtons() {
        serviceMethod?.let { serviceMethod ->
            viewModel.getAllOrderTimingOptions(serviceMethod, isAllowDuc, isAllowPuw).forEach {
                binding!!.orderTimingOptionsLayout.run {
                    val orderTimingDialogOptionsLayout = OrderTimingDialogOptionsLayout(this@OrderTimingDialogFragment.context)
                    orderTimingDialogOptionsLayout.bind(OrderTimingDialogOptionsListener(), it)
                    // Contactless details are attached before the row is added to the layout.
                    setupContactless(orderTimingDialogOptionsLayout)

                    this.addView(orderTimingDialogOptionsLayout)
                }
            }
        }
    }

    private fun setupContactless(orderTimingDialogOptionsLayout: OrderTimingDialogOptionsLayout) {
        // Only delivery rows can carry contactless information.
        if (ServiceMethod.DELIVERY.name != serviceMethod) {
            return
        }

        // The pair's first value is the contactless type and its second holds the data; a null
        // result, or a type with blank text or no dialog data, leaves the row without contactless
        // details.
        checkConditionAndGetContactlessData()?.run {
            val contactlessData = second

            if (first == ContactlessType.AVAILABLE) {
                val orderSettingsText = contactlessData.orderSettingsTextAvailable
                if (!orderSettingsText.isNullOrBlank() && contactlessData.dialogAvailableData != null) {
                    orderTimingDialogOptionsLayout.bindContactless(
                        OrderTimingDialogOptionsListener(),
                        contactlessData.dialogAvailableData,
                        orderSettingsText
                    )
                }
            } else if (first == ContactlessType.REQUIRED) {
                val orderSettingsText = contactlessData.orderSettingsTextRequired
                if (!orderSettingsText.isNullOrBlank() && contactlessData.dialogRequiredData != null) {
                    orderTimingDialogOptionsLayout.bindContactless(
                        OrderTimingDialogOptionsListener(),
                        contactlessData.dialogRequiredData,
                        orderSettingsText
                    )
                }
            } else if (first == ContactlessType.REQUIRED_CASHLESS) {
                // REQUIRED_CASHLESS uses the same text as REQUIRED but its own dialog data.
                val orderSettingsText = contactlessData.orderSettingsTextRequired
                if (!orderSettingsText.isNullOrBlank() && contactlessData.dialogRequiredCashlessData != null) {
                    orderTimingDialogOptionsLayout.bindContactless(
                        OrderTimingDialogOptionsListener(),
                        contactlessData.dialogRequiredCashlessData,
                        orderSettingsText
                    )
                }
            }
        }
    }

    /**
     * Show error view (if no service method was provided)
     */
    @SuppressLint("SetTextI18n")
    private fun showErrorView() {
        // Hides the address and service-method views, shows the error texts, and relabels the
        // place-order text with the "done" string.
        binding!!.apply {
            // NO address/service method
            orderTimingServiceMethodImageView.setViewGone()
            orderTimingServiceMethodTitleTextView.setViewGone()
            orderTimingServiceMethodAddressTextView.setViewGone()

            // error views
            orderTimingErrorDescriptionTextView.setViewVisible()
            orderTimingErrorTitleTextView.setViewVisible()
            orderTimingPlaceOrderTextView.text = getString(R.string.done)

            // default title text
            orderTimingTitleTextView.text = getString(R.string.address_error_title)
        }
    }

    /**
     * Update our order view based on service method
     */
    private fun showOrderView(@StringRes serviceMethodId: Int) {
        // Only sets the texts; which views are visible is left as inflated.
        binding!!.apply {
            // display address
            orderTimingServiceMethodAddressTextView.text = address

            // display corresponding text for service method
            orderTimingServiceMethodTitleTextView.text = getString(serviceMethodId)

            // update title
            orderTimingTitleTextView.text = getString(R.string.how_do_you_want_to_enjoy_your_pizza)
        }
    }

    companion object {
        /**
         * These keys must stay identical between show and onCreate, or the values read back as
         * null or false.
         */
        private const val BUNDLE_KEY_ALERT_ADDRESS = "dominos/dialogs/bundle_key_alert/address"
        private const val BUNDLE_KEY_ALERT_MESSAGE = "dominos/dialogs/bundle_key_alert/message"
        private const val BUNDLE_KEY_ALERT_DUC = "dominos/dialogs/bundle_key_alert/duc"
        private const val BUNDLE_KEY_ALERT_PUW = "dominos/dialogs/bundle_key_alert/puw"
        private const val BUNDLE_KEY_FUTURE_ALLOWED = "dominos/dialogs/bundle_key_alert/future"
        /**
         * Compared by equality with orderTime; ORDER_TIME_LATER is only written, while the checks
         * test for ORDER_TIME_NOW.
         */
        private const val ORDER_TIME_NOW = "NOW"
        private const val ORDER_TIME_LATER = "LATER"

        /**
         * Show the order timing dialog
         *
         * @param activity      host activity (nothing is shown if null)
         * @param address       address as String (nullable)
         * @param serviceMethod optional service method (selected already or nullable)
         * @param isAllowDuc    Is Allow Drive up carryout Service.
         * @param isAllowPuw    Is Allow Puw Service
         * @param isFutureAllowed whether to allow user to place a future order
         */
        fun show(activity: FragmentActivity?, address: String?, serviceMethod: String?, isAllowDuc: Boolean, isAllowPuw: Boolean, isFutureAllowed: Boolean) = activity?.run {
            // Shown with the activity's support fragment manager and tagged with the class simple
            // name; when activity is null nothing happens and null is returned.
            val fm = supportFragmentManager
            OrderTimingDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_KEY_ALERT_ADDRESS to address,
                    BUNDLE_KEY_ALERT_MESSAGE to serviceMethod,
                    BUNDLE_KEY_FUTURE_ALLOWED to isFutureAllowed,
                    BUNDLE_KEY_ALERT_DUC to isAllowDuc,
                    BUNDLE_KEY_ALERT_PUW to isAllowPuw
                )
            }.show(fm, OrderTimingDialogFragment::class.java.simpleName)
        }

        /**
         * Show the order timing dialog without drive up or pick up window options, allowing future orders
         */
        fun show(activity: FragmentActivity?, address: String?, serviceMethod: String?) = activity?.run {
            // Calls the full overload with drive-up and pick-up-window set to false and future
            // orders set to true.
            show(this, address, serviceMethod, false, false, true)
        }
    }
}
