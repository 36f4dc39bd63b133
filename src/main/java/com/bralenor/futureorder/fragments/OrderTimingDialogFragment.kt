/*
 * Shows a dialog where the user picks when to place an order (NOW or LATER) and which ordering
 * option to continue with. The companion show() methods pack the caller's values into the
 * arguments bundle, and onCreate reads them back into fields. The onAfterViews hook then builds
 * one option row per ordering type, wires the radio buttons, applies estimated-time text, and
 * picks the order view or the error view. The orderTime field is shared state: the radio handlers
 * write it, and the continue path and the analytics read it. A click on a row dismisses the dialog
 * and reports the choice. With a null service method the choice goes out as a fragment result;
 * otherwise it goes to the host listener and to the session's order data.
 */
package com.bralenor.futureorder.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.config.ConfigKey
import com.bralenor.dsl.extension.sdk.shouldShowEstimatedTime
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.factory.Factory
import com.bralenor.futureorder.OrderingType
import com.bralenor.futureorder.viewmodel.OrderTimingViewModel
import com.bralenor.futureorder.views.OrderTimingDialogOptionsLayout
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.utils.showJunkFee
import com.vallerel.R
import com.vallerel.databinding.OrderTimingDialogBinding

/**
 * A dialog that manages the set up of an order. It collects timing and service method info.
 */
class OrderTimingDialogFragment : BaseDialogFragment() {

    /**
     * The bundle keys are only used to carry show() parameters into onCreate. ORDER_TIME_NOW and
     * ORDER_TIME_LATER are the only values orderTime takes, and they are compared
     * case-sensitively.
     */
    companion object {
        private const val BUNDLE_KEY_ALERT_ADDRESS = "dominos/dialogs/bundle_key_alert/address"
        private const val BUNDLE_KEY_ALERT_MESSAGE = "dominos/dialogs/bundle_key_alert/message"
        private const val BUNDLE_KEY_FUTURE_ALLOWED = "dominos/dialogs/bundle_key_alert/future"
        private const val BUNDLE_KEY_ALERT_DUC = "dominos/dialogs/bundle_key_alert/duc"
        private const val BUNDLE_KEY_ALERT_PUW = "dominos/dialogs/bundle_key_alert/puw"
        private const val ORDER_TIME_NOW = "NOW"
        private const val ORDER_TIME_LATER = "LATER"

        /**
         * Key in the fragment result bundle, posted under the class name as request key, and only
         * when serviceMethod is null. The value is true when NOW was selected and false when LATER
         * was.
         */
        const val ORDER_TIMING_FUTURE_ERROR_RESULT_KEY_NOW = "OrderTimingDialogFragment_result_key"

        fun show(
            activity: FragmentActivity,
            address: String?,
            serviceMethod: String?,
            isAllowDuc: Boolean,
            isAllowPuw: Boolean,
            isFutureAllowed: Boolean,
        ) {
            show(activity.supportFragmentManager, address, serviceMethod, isAllowDuc, isAllowPuw, isFutureAllowed)
        }

        /**
         * Overload that relies on the defaults of the FragmentManager version: DUC and PUW off,
         * future ordering allowed.
         */
        fun show(
            activity: FragmentActivity,
            address: String?,
            serviceMethod: String?,
        ) {
            show(activity.supportFragmentManager, address, serviceMethod)
        }

        /**
         * Always creates a new instance and passes everything through arguments, so onCreate can
         * read the values again if the fragment is recreated.
         */
        fun show(
            manager: FragmentManager,
            address: String?,
            serviceMethod: String?,
            isAllowDuc: Boolean = false,
            isAllowPuw: Boolean = false,
            isFutureAllowed: Boolean = true,
        ) {
            val dialog = OrderTimingDialogFragment()
            dialog.arguments = bundleOf(
                BUNDLE_KEY_ALERT_ADDRESS to address,
                BUNDLE_KEY_ALERT_MESSAGE to serviceMethod,
                BUNDLE_KEY_FUTURE_ALLOWED to isFutureAllowed,
                BUNDLE_KEY_ALERT_DUC to isAllowDuc,
                BUNDLE_KEY_ALERT_PUW to isAllowPuw
            )
            dialog.show(manager, "OrderTimingDialogFragment")
        }
    }

    /**
     * Scoped to this fragment. It supplies the ordering options, the default option and the
     * multiple-options LiveData.
     */
    private val viewModel: OrderTimingViewModel by viewModels()

    /**
     * Set only when the host context implements OrderTimingDialogListener. When it is null, a row
     * click still dismisses the dialog and updates the session, but skips analytics and the
     * now/later callbacks.
     */
    private var listener: OrderTimingDialogListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below assumes it runs
     * inside that window.
     */
    private var binding: OrderTimingDialogBinding? = null

    private var address: String? = null
    private var serviceMethod: String? = null
    /**
     * Either NOW or LATER once onAfterViews has run. It stays unchanged when LATER is refused
     * because future ordering is disabled.
     */
    private var orderTime: String? = null
    /**
     * These defaults apply only when arguments are missing. show() always supplies every key, and
     * isFutureAllowed defaults to true there.
     */
    private var isFutureAllowed = false
    private var isAllowDuc: Boolean = false
    private var isAllowPuw: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            OrderTimingDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing boolean key reads as false and a missing string key as null, so a partial
        // bundle makes the dialog behave as if DUC, PUW and future ordering are all off.
        arguments?.let {
            address = it.getString(BUNDLE_KEY_ALERT_ADDRESS)
            serviceMethod = it.getString(BUNDLE_KEY_ALERT_MESSAGE)
            isAllowDuc = it.getBoolean(BUNDLE_KEY_ALERT_DUC)
            isAllowPuw = it.getBoolean(BUNDLE_KEY_ALERT_PUW)
            isFutureAllowed = it.getBoolean(BUNDLE_KEY_FUTURE_ALLOWED)
        }
    }

    /**
     * Removes the title bar and sets the window background color. Together with the outside-touch
     * rule, this dialog can only be left through its buttons or back navigation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Sets it so the user can't click outside of the dialog to dismiss it
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window
        window?.setBackgroundDrawableResource(R.color.window_background)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null for hosts that don't implement the interface, instead
        // of throwing.
        listener = context as? OrderTimingDialogListener
    }

    /**
     * Option rows are built before the click listeners and setupAB, because the radio handlers
     * iterate over those rows and setupAB overwrites the NOW texts.
     */
    override fun onAfterViews() {
        setOptionsButtons()
        setOnClickListeners()

        val currentSession = Factory.appManager.session
        setupAB(currentSession)

        // Set Dialog Views
        when {
            // Null or blank shows the error view. A non-blank value other than exactly CARRYOUT or
            // DELIVERY matches neither branch, so the layout keeps its default views.
            serviceMethod?.isNotBlank() == true -> {
                if (serviceMethod.equals("CARRYOUT", ignoreCase = false)) {
                    showOrderView(R.string.carryout)
                } else if (
                    serviceMethod.equals("DELIVERY", ignoreCase = false)
                ) {
                    showOrderView(R.string.delivery)
                    // The fee message is shown only for DELIVERY.
                    binding!!.dtTvJunkFeeMessage.showJunkFee(currentSession)
                }
            }
            else -> showErrorView()
        }

        // Set default values
        binding!!.dtRbNow.isChecked = true
        // NOW is set directly instead of through handleNowClick, so no NOW analytics fire and no
        // rows are re-enabled or rebuilt here.
        orderTime = ORDER_TIME_NOW
        // Without future ordering, the radio group and its texts are hidden, and orderTime stays
        // NOW for the whole dialog.
        if (!isFutureAllowed) hideTimingViews()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // the binding!! calls inside handleMultipleOptionsVisibility valid. A null value is
        // treated like false.
        viewModel.shouldShowMultipleOptionsLiveData.observe(viewLifecycleOwner) { show ->
            handleMultipleOptionsVisibility(
                this@OrderTimingDialogFragment,
                viewModel,
                show
            )
        }
    }

    /**
     * Runs on every start, so Page Load can be logged more than once per dialog. The window is
     * also stretched to full width with height wrapping the content.
     */
    override fun onStart() {
        super.onStart()
        publishAnalytics("Page Load")
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Dropping the host reference here means a detached fragment no longer calls into the old
     * activity.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Clearing the binding releases the destroyed view hierarchy, and any later binding!! access
     * throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setOnClickListeners() {
        val binding = this.binding!!
        // Both handlers receive the binding captured now. Each one unchecks the other radio button
        // itself.
        binding.dtRbNow.setOnClickListener { handleNowClick(this@OrderTimingDialogFragment, binding, it) }
        binding.dtRbLater.setOnClickListener { handleLaterClick(this@OrderTimingDialogFragment, binding, it) }
    }

    private fun showOrderView(serviceMethodNameId: Int) {
        val binding = this.binding!!
        with(binding) {
            orderTimingServiceMethodAddressTextView.text = address
            orderTimingServiceMethodTitleTextView.text = getString(serviceMethodNameId)
            dtBtnContinue.text = getString(R.string.continu)
        }
    }

    /**
     * Swaps the service method header for the error title and description, and relabels the prompt
     * and the continue button.
     */
    private fun showErrorView() {
        val binding = this.binding!!
        with(binding) {
            orderTimingServiceMethodImageView.setViewGone()
            orderTimingServiceMethodTitleTextView.setViewGone()
            orderTimingServiceMethodAddressTextView.setViewGone()
            orderTimingErrorDescriptionTextView.setViewVisible()
            orderTimingErrorTitleTextView.setViewVisible()
            orderTimingPlaceOrderTextView.text = getString(R.string.error_dialog_button_text)
            dtBtnContinue.text = getString(R.string.btn_back)
        }
    }

    /**
     * Returns early unless shouldShowEstimatedTime holds. Only the exact value DELIVERY uses the
     * delivery estimate; anything else, including null, uses the carryout estimate. For example,
     * with a carryout average of 15, the NOW text is formatted with 15 and abtest_1 is tracked as
     * "15".
     */
    private fun setupAB(session: MobileAppSession) {
        val order = session.orderData
        val storeProfile = session.storeProfile

        if (order.shouldShowEstimatedTime(storeProfile).not()) return

        val averageWaitMinutes: Int = if (serviceMethod == "DELIVERY") {
            session.storeProfile.serviceMethodEstimatedWaitMinutes.delivery.averageWaitMinutes
        } else {
            session.storeProfile.serviceMethodEstimatedWaitMinutes.carryout.averageWaitMinutes
        }

        binding!!.orderTimingNowTextView.text = String.format(
            getString(R.string.order_timing_now_clarification_estimated),
            averageWaitMinutes
        )
        binding!!.dtRbNow.text = getString(R.string.order_timing_later_clarification)

        Analytics.trackEvent(
            Analytics.Builder("Your Order Settings")
                .custom("abtest_1", averageWaitMinutes.toString())
                .build()
        )
    }

    /**
     * A null service method gets a single FUTURE_TIME_ERROR row. Otherwise one row is built per
     * type the view model returns, each with its own listener instance. A blank but non-null
     * service method takes the view model path even though onAfterViews shows the error view for
     * it.
     */
    private fun setOptionsButtons() {
        if (serviceMethod == null) {
            val optionsLayout = OrderTimingDialogOptionsLayout(requireContext())
            optionsLayout.bind(OrderTimingDialogOptionsListener(), OrderingType.FUTURE_TIME_ERROR)
            binding!!.orderTimingOptionsLayout.addView(optionsLayout)
            return
        }
        val orderingOptions = viewModel.getAllOrderTimingOptions(
            serviceMethod.orEmpty(),
            isAllowDuc,
            isAllowPuw
        )
        for (type in orderingOptions) {
            val optionsLayout = OrderTimingDialogOptionsLayout(requireContext())
            optionsLayout.bind(OrderTimingDialogOptionsListener(), type)
            binding!!.orderTimingOptionsLayout.addView(optionsLayout)
        }
    }

    /**
     * Inner, so it can read serviceMethod, orderTime and listener from the fragment. Info clicks
     * are ignored.
     */
    inner class OrderTimingDialogOptionsListener :
        OrderTimingDialogOptionsLayout.OrderTimingDialogOptionsListener {
        override fun onInfoClicked(type: OrderingType) {}

        override fun onButtonClicked(type: OrderingType) {
            // Error path: it posts only the now/later flag, then returns before any analytics,
            // listener call or session change.
            if (serviceMethod == null) {
                parentFragmentManager.setFragmentResult(
                    OrderTimingDialogFragment::class.java.name,
                    bundleOf(
                        ORDER_TIMING_FUTURE_ERROR_RESULT_KEY_NOW to
                            orderTime.equals(ORDER_TIME_NOW, ignoreCase = false)
                    )
                )
                dismiss()
                return
            }
            dismiss()
            // publishAnalytics resolves to the fragment's own method here. Example: a
            // DRIVE_UP_CARRYOUT row logs "Drive_Up_Carryout", and any other row logs "Continue
            // Button".
            listener?.run {
                publishAnalytics(
                    when (type) {
                        OrderingType.DRIVE_UP_CARRYOUT -> "Drive_Up_Carryout"
                        else -> "Continue Button"
                    }
                )
                // A case-sensitive match. Any value other than exactly NOW, including null, leads
                // to onLaterTimeSelected.
                if (orderTime.equals(ORDER_TIME_NOW, ignoreCase = false)) {
                    onNowSelected()
                } else {
                    onLaterTimeSelected()
                }
            }
            val currentSession = Factory.appManager.session
            // Resetting the flag first means only a PICK_UP_WINDOW_CARRYOUT click leaves it true.
            // DRIVE_UP_CARRYOUT instead switches the service method to CARSIDE, and other types
            // leave the service method as it was.
            currentSession.orderData.isDriveThruCarryoutOrder = false
            when (type) {
                OrderingType.DRIVE_UP_CARRYOUT ->
                    currentSession.orderData.serviceMethod = ServiceMethod.CARSIDE
                OrderingType.PICK_UP_WINDOW_CARRYOUT ->
                    currentSession.orderData.isDriveThruCarryoutOrder = true
                else -> Unit
            }
        }
    }

    /**
     * The host implements this to learn the chosen timing. It is called only on the non-error
     * continue path.
     */
    interface OrderTimingDialogListener {
        fun onNowSelected()

        fun onLaterTimeSelected()
    }

    /**
     * Used only when future ordering is not allowed. It hides the alarm icon, the prompt, the
     * radio group and both timing texts.
     */
    private fun hideTimingViews() {
        val binding = this.binding!!
        with(binding) {
            orderTimingAlarmImageView.setViewGone()
            orderTimingPlaceOrderTextView.setViewGone()
            orderTimingRadioGroup.setViewGone()
            orderTimingNowTextView.setViewGone()
            orderTimingLaterTextView.setViewGone()
        }
    }

    /**
     * Runs from the NOW radio click. It sets NOW and logs the tap before the null check, so the
     * error variant still records the choice and the event.
     */
    private fun handleNowClick(
        dialogFragment: OrderTimingDialogFragment,
        binding: OrderTimingDialogBinding,
        v: View
    ) {
        dialogFragment.orderTime = ORDER_TIME_NOW
        publishAnalytics("Radio Button NOW")
        binding.dtRbLater.isChecked = false
        if (dialogFragment.serviceMethod == null) return

        // With the DCD flag on, the carryout option list may be rebuilt. With it off, every row is
        // re-enabled, which undoes any disabling from a LATER click. The cast holds because only
        // OrderTimingDialogOptionsLayout rows are ever added.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE)) {
            handleMultipleOptionsCarryoutNowSelected()
        } else {
            for (i in 0 until binding.orderTimingOptionsLayout.childCount) {
                (binding.orderTimingOptionsLayout.getChildAt(i) as OrderTimingDialogOptionsLayout)
                    .setEnabled(true)
            }
        }
    }

    private fun handleLaterClick(
        dialogFragment: OrderTimingDialogFragment,
        binding: OrderTimingDialogBinding,
        view: View
    ) {
        // In the error variant, LATER is accepted without checking remote configuration and
        // without analytics.
        if (dialogFragment.serviceMethod == null) {
            dialogFragment.orderTime = ORDER_TIME_LATER
            binding.dtRbNow.isChecked = false
            return
        }

        // FUTURE_ORDER is read with a default of true.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FUTURE_ORDER, true)) {
            dialogFragment.orderTime = ORDER_TIME_LATER
            dialogFragment.publishAnalytics("Radio Button LATER")
            binding.dtRbNow.isChecked = false

            if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE)
            ) {
                handleMultipleOptionsCarryoutLaterSelected()
            } else {
                for (i in 0 until binding.orderTimingOptionsLayout.childCount) {
                    val optionsLayout =
                        binding.orderTimingOptionsLayout.getChildAt(i) as OrderTimingDialogOptionsLayout
                    // Without the DCD flag, each row stays enabled only if it supports future
                    // ordering.
                    optionsLayout.setEnabled(optionsLayout.isFutureOrderingAvailable)
                }
            }
        } else {
            // Future ordering is disabled, so show the disabled message and keep NOW selected
            val feedSpResultTextView = binding.orderTimingTvFutureOrderDisabledMsg
            with(binding) {
                // The message swap happens only the first time. Later taps just force NOW back on,
                // and orderTime is not changed.
                if (orderTimingTvFutureOrderDisabledMsg.visibility == View.GONE) {
                    orderTimingLaterTextView.setViewGone()
                    orderTimingTvFutureOrderDisabledMsg.setViewVisible()
                }
                dtRbLater.isChecked = false
                dtRbNow.isChecked = true
            }
            // Reads the disabled message aloud, since the radio selection visibly snaps back to
            // NOW.
            view.announceForAccessibility(feedSpResultTextView.text)
        }
    }

    /**
     * For carryout orders with more than one timing option, shows every option when NOW is selected.
     */
    private fun handleMultipleOptionsCarryoutNowSelected() {
        val binding = this.binding!!
        // With one or no options in the view model, nothing is rebuilt and the rows from
        // setOptionsButtons stay as they are.
        if (serviceMethod == "CARRYOUT" &&
            viewModel.orderTimingOptions.count() > 1
        ) {
            binding.orderTimingOptionsLayout.removeAllViews()
            binding.orderTimingServiceMethodImageView.setViewGone()
            binding.orderTimingOptionsDividerView.setViewVisible()
            viewModel.orderTimingOptions.forEach {
                OrderTimingDialogOptionsLayout(requireContext()).also { layout: OrderTimingDialogOptionsLayout ->
                    layout.bind(OrderTimingDialogOptionsListener(), it)
                    binding.orderTimingOptionsLayout.addView(layout)
                }
            }
        }
    }

    /**
     * For carryout orders with more than one timing option, shows only the plain carryout option when LATER
     * is selected.
     */
    private fun handleMultipleOptionsCarryoutLaterSelected() {
        val binding = this.binding!!
        // Same guard as the NOW variant. Selecting NOW again restores the full list and hides the
        // alarm icon.
        if (serviceMethod == "CARRYOUT" &&
            viewModel.orderTimingOptions.count() > 1
        ) {
            binding.orderTimingOptionsLayout.removeAllViews()
            val orderTimingDialogOptionsLayout = OrderTimingDialogOptionsLayout(requireContext())
            orderTimingDialogOptionsLayout.bind(
                OrderTimingDialogOptionsListener(),
                OrderingType.CARRYOUT
            )
            binding.orderTimingOptionsLayout.addView(orderTimingDialogOptionsLayout)
            binding.orderTimingOptionsDividerView.setViewGone()
            binding.orderTimingServiceMethodImageView.setImageResource(R.drawable.ic_alarm_green)
            binding.orderTimingServiceMethodImageView.setViewVisible()
        }
    }

    /**
     * True shows the divider only when future ordering is allowed, and clears and hides the
     * service method image. False or null only sets the default option's icon when there is one,
     * leaving visibility unchanged.
     */
    private fun handleMultipleOptionsVisibility(
        fragment: OrderTimingDialogFragment,
        model: OrderTimingViewModel,
        showMultipleOptions: Boolean?
    ) {
        if (showMultipleOptions == true) {
            if (fragment.isFutureAllowed) {
                fragment.binding!!.orderTimingOptionsDividerView.setViewVisible()
            }
            fragment.binding!!.orderTimingServiceMethodImageView.setImageDrawable(null)
            fragment.binding!!.orderTimingServiceMethodImageView.setViewGone()
        } else {
            model.getDefaultOption()?.iconId?.let { id ->
                fragment.binding!!.orderTimingServiceMethodImageView.setImageResource(id)
            }
        }
    }

    /**
     * A null or blank service method logs under "Order Timing Check". Otherwise events are logged
     * under "Your Order Settings" with group "Future Order", except drive-up, which uses group
     * "Drive Up Carryout". An unknown label logs nothing.
     */
    private fun publishAnalytics(button: String) {
        if (serviceMethod.isNullOrBlank()) {
            when (button) {
                "Page Load" -> Analytics.trackPageView(
                    Analytics.Builder(
                        "Order Timing Check",
                        "/order_timing_check"
                    ).build()
                )
                "Radio Button LATER" -> Analytics.trackEvent(
                    Analytics.Builder()
                        .pageName("Order Timing Check")
                        .eventName("Later")
                        .eventCategory("Radio Button")
                        .eventAction("Tap")
                        .eventLabel("None")
                        .build()
                )
                "Radio Button NOW" -> Analytics.trackEvent(
                    Analytics.Builder()
                        .pageName("Order Timing Check")
                        .eventName("Now")
                        .eventCategory("Radio Button")
                        .eventAction("Tap")
                        .eventLabel("None")
                        .build()
                )
                "Continue Button" -> Analytics.trackEvent(
                    Analytics.Builder(
                        "Order Timing Check",
                        "Continue",
                        "Tap"
                    ).orderTiming(orderTime).build()
                )
                "Drive_Up_Carryout" -> Analytics.trackEvent(
                    Analytics.Builder(
                        "Order Timing Check",
                        "Continue",
                        "Tap"
                    ).group("Drive Up Carryout")
                        .orderTiming(orderTime)
                        .build()
                )
            }
        } else {
            // Continue events in both branches carry the current orderTime.
            when (button) {
                "Page Load" -> Analytics.trackPageView(
                    Analytics.Builder(
                        "Your Order Settings",
                        "/your_order_settings"
                    ).group("Future Order").build()
                )
                "Radio Button LATER" -> Analytics.trackEvent(
                    Analytics.Builder(
                        "Your Order Settings",
                        "Later",
                        "Radio Button",
                        "Tap",
                        "None"
                    )
                        .group("Future Order")
                        .build()
                )
                "Radio Button NOW" -> Analytics.trackEvent(
                    Analytics.Builder(
                        "Your Order Settings",
                        "Now",
                        "Radio Button",
                        "Tap",
                        "None"
                    )
                        .group("Future Order")
                        .build()
                )
                "Continue Button" -> Analytics.trackEvent(
                    Analytics.Builder(
                        "Your Order Settings",
                        "Continue",
                        "Tap"
                    )
                        .group("Future Order")
                        .orderTiming(orderTime)
                        .build()
                )
                "Drive_Up_Carryout" -> Analytics.trackEvent(
                    Analytics.Builder(
                        "Your Order Settings",
                        "Drive_Up_Carryout",
                        "Tap"
                    )
                        .group("Drive Up Carryout")
                        .orderTiming(orderTime)
                        .build()
                )
            }
        }
    }
}
