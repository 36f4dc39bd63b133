/*
 * Collects the vehicle colour, make, model, preferred pickup spot and SMS opt-in phone number for
 * a drive-up order, gathering them into ducOrder as the user edits. The hosting activity must
 * implement CustomerVehicleInputListener, which receives the switch answers, info button taps and
 * auto check-in toggles. onAfterViews reads the arguments built by newInstance and a remote config
 * flag, then wires each field: autocomplete fields report through the inner listener, while model
 * and phone use text watchers. The host then calls getValidationResult to gather error messages,
 * and may call setPhoneNumber later to prefill the number if the user has not touched it.
 */
package com.bralenor.storecheckin.duc.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.DucOrder
import com.bralenor.ecommerce.order.models.order.Vehicle
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.fragments.checkout.DominosFormValidationResult
import com.bralenor.storecheckin.duc.geofence.DCDHelper
import com.bralenor.storecheckin.duc.views.CustomerVehicleAutoCompleteView
import com.bralenor.storecheckin.duc.views.CustomerVehicleField
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.CustomerCheckoutVehicleInputBinding

class CustomerCheckoutVehicleInputFragment : BaseFragment() {

    private var _binding: CustomerCheckoutVehicleInputBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var listener: CustomerVehicleInputListener? = null

    /**
     * Read only once, in onAfterViews, so onContactlessOrderSelected must be called before the
     * views are built to change the location options.
     */
    private var isContactless = false
    /**
     * Driven by the phone field's focus listener; while true, setPhoneNumber leaves the field
     * alone.
     */
    private var isManuallyEdited = false
    /**
     * When true, the phone and SMS views are hidden, and both prefill and phone/SMS validation are
     * skipped.
     */
    private var hideSmsOptIn: Boolean = false
    /**
     * One shared instance, filled piece by piece by the field listeners and read by the host after
     * validation.
     */
    val ducOrder: DucOrder = DucOrder()

    fun onContactlessOrderSelected(isContactless: Boolean){
        this.isContactless = isContactless
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement
        // CustomerVehicleInputListener.
        listener = context as CustomerVehicleInputListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomerCheckoutVehicleInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAfterViews() {
        val session = Factory.appManager.session
        val remoteConfiguration = Factory.remoteConfiguration
        // Must be assigned before the prefill on the next line, since setPhoneNumber checks
        // hideSmsOptIn.
        hideSmsOptIn = remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_HIDE_SMS_OPT_IN)
        // Runs before the focus listener exists, so isManuallyEdited is still false and any
        // non-null argument is written into the field.
        arguments?.getString(PHONE_NUMBER)?.let { setPhoneNumber(it)}

        val preferredLocationField = binding.preferredLocationField

        val autoCompleteListener = CustomerVehicleAutoCompleteListener()
        // For contactless orders the first location entry is removed, so a four-entry array offers
        // three choices.
        val options = if (isContactless) {
            resources.getStringArray(R.array.duc_preferred_locations).drop(1).toTypedArray()
        } else {
            resources.getStringArray(R.array.duc_preferred_locations)
        }
        // allowKeyboard is false, so the location is picked from the list rather than typed.
        preferredLocationField.bind(
            listener = autoCompleteListener,
            labelId = R.string.duc_preferred_location,
            array = options,
            field = CustomerVehicleField.ORDER_PLACEMENT,
            allowKeyboard = false
        )

        bind(binding.colorField, R.string.duc_color_hint, R.array.duc_colors, CustomerVehicleField.COLOR)
        bind(binding.makeField, R.string.duc_make_hint, R.array.duc_makes, CustomerVehicleField.MAKE)
        // Model is free text, so a plain watcher copies every edit into ducOrder.model; an empty
        // field stores an empty string.
        binding.modelField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                ducOrder.model = editable?.toString()
            }
        })

        binding.vehicleInfoButton.setOnClickListener { listener?.onCustomerVehicleInfoButtonClicked() }

        // The !! throws if the fragment has no arguments, so create it through newInstance.
        if (arguments?.getBoolean(IS_SWITCH)!!) {
            // The requirement details stay hidden until the user answers yes; answering no hides
            // them again.
            binding.switchOptions.setViewVisible()
            binding.ducRequirementContainer.setViewGone()
            binding.noSwitchButton.setOnClickListener { view ->
                listener?.onNoToSwitchToCarSideOption()

                binding.ducRequirementContainer.setViewGone()
            }
            binding.yesSwitchButton.setOnClickListener { view ->
                listener?.onYesToSwitchToCarSideOption()

                binding.ducRequirementContainer.setViewVisible()
            }
        }

        // Auto check-in is offered only when the helper allows it and the order has no future
        // time, meaning a blank or null time counts as ordering now.
        if (DCDHelper.isAutoCheckInAllowed() && StringUtil.isBlank(session.orderData.futureOrderTime)) {
            binding.autoCheckInCheckBox.setViewVisible()
            // Each toggle notifies the host first, then logs a checked or unchecked analytics
            // event.
            binding.autoCheckInCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->

                //Notify listeners
                listener?.onDcdAutoCheckInOptIn(isChecked)

                //Analytics.
                handleAnalyticsAutoCheckInCheckBox(isChecked)
            }
        } else {
            binding.autoCheckInCheckBox.setViewGone()
        }

        // For profiled customers, saving the vehicle is switched on and any stored vehicle
        // prefills the four fields.
        if(CustomerUtil.isProfiledCustomer(session)){
            binding.saveVehicleInfoLabel.setViewVisible()
            ducOrder.saveVehicleInfo = true
            CustomerUtil.getVehicle(session)?.let { setVehicleInfo(it) }
        }

        if (hideSmsOptIn) {
            binding.smsAcknowledgementCheckBox.setViewGone()
            binding.requirementsToggleText.setViewGone()
            binding.smsOptInLabel.setViewGone()
            binding.phoneNumberLayout.setViewGone()
        } else {
            // Only checking the box is logged; the checked state itself is read later in
            // getValidationResult.
            binding.smsAcknowledgementCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    Analytics.trackEvent(
                        Analytics.Builder()
                            .pageName("Checkout")
                            .eventName("Sms_Acknowledgement")
                            .eventCategory("Checkbox")
                            .eventAction("Tap")
                            .group("Drive Up Carryout")
                            .build()
                    )
                }
            }

            // Flips the details panel and swaps the toggle text to match the new state.
            binding.requirementsToggleText.setOnClickListener {
                with(binding){
                    if(requirementsDetails.isVisible){
                        requirementsDetails.setViewGone()
                        requirementsToggleText.setText(R.string.checkout_sms_show_requirements)
                    }else {
                        requirementsDetails.setViewVisible()
                        requirementsToggleText.setText(R.string.checkout_sms_hide_requirements)
                    }
                }
            }

            // The flag stays true while the field has focus, and also after focus leaves if text
            // remains; leaving an empty field resets it and allows prefill again.
            binding.phoneNumberInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                isManuallyEdited = hasFocus || binding.phoneNumberInput.getText().toString().isNotBlank()
            }
            binding.phoneNumberInput.addPhoneTextWatcher { phoneNumber: String ->
                ducOrder.optInPhoneNumber = phoneNumber
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Checks every field and appends a message for each failure instead of stopping at the first.
     * requireContext and binding mean it must be called while the view exists.
     */
    fun getValidationResult(): DominosFormValidationResult {
        val validationResult = DominosFormValidationResult()

        ducOrder.apply {
            if(isTooShort(color)) validationResult.appendMessage(requireContext().getString(R.string.duc_error_color))
            if (isTooShort(make)) validationResult.appendMessage(requireContext().getString(R.string.duc_error_make))
            if (isTooShort(model)) validationResult.appendMessage(requireContext().getString(R.string.duc_error_model))
            if (isTooShort(orderPlacement)) validationResult.appendMessage(requireContext().getString(R.string.duc_error_order_placement))
            if(!hideSmsOptIn){
                // A blank number gives only the missing-number message; otherwise the trimmed
                // length must be exactly 10, so "555123456" (9 chars) gives the length message.
                if (isTooShort(optInPhoneNumber?.trim())) {
                    validationResult.appendMessage(getString(R.string.duc_phone_number_error))
                }else if(optInPhoneNumber?.trim()?.length != MIN_PHONE_NUMBER_LENGTH_REQUIRED){
                    validationResult.appendMessage(getString(R.string.duc_phone_number_length_error))
                }
                // With SMS opt-in shown, the acknowledgement box must be checked for the form to
                // pass.
                if(!binding.smsAcknowledgementCheckBox.isChecked) {
                    validationResult.appendMessage(requireContext().getString(R.string.duc_error_sms_acknowledgment))
                }
            }
        }

        return validationResult
    }

    private fun isTooShort(value: String?): Boolean {
        // The elvis operator binds tighter than the comparison, so this is (trimmed length, or 0
        // for null) < 1: null, "" and "  " are too short, "a" is not.
        return value?.trim()?.length ?: 0 < MIN_INPUT_LENGTH_REQUIRED
    }

    /**
     * Fills the visible fields from a saved vehicle; the preferred location goes into the location
     * field.
     */
    private fun setVehicleInfo(vehicle: Vehicle): Vehicle {
        binding.colorField.setText(vehicle.color)
        binding.makeField.setText(vehicle.make)
        binding.modelField.setText(vehicle.model)
        binding.preferredLocationField.setText(vehicle.preferredLocation)
        return vehicle
    }

    /**
     * Checked and unchecked states are logged as separate event names under the same page and
     * group.
     */
    private fun handleAnalyticsAutoCheckInCheckBox(isChecked: Boolean){
        if (isChecked) {
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName("Checkout")
                    .eventName("Auto_Check_In_Checkbox_Checked")
                    .group("Drive Up Carryout")
                    .build()
            )
        } else {
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName("Checkout")
                    .eventName("Auto_Check_In_Checkbox_Unchecked")
                    .group("Drive Up Carryout")
                    .build()
            )
        }
    }

    /**
     * Skipped once the user has edited the field or when SMS opt-in is hidden. The watcher is
     * removed before setText and re-added afterwards, and the value is written into ducOrder
     * directly.
     */
    fun setPhoneNumber(phoneNumber: String){
        with(binding.phoneNumberInput){
            if(!isManuallyEdited && !hideSmsOptIn) {
                removePhoneTextWatcher()
                setText(phoneNumber)
                ducOrder.optInPhoneNumber = phoneNumber
                addPhoneTextWatcher { text: String -> ducOrder.optInPhoneNumber = text }
            }
        }
    }

    /**
     * Creates a new listener for each field; unlike the location field, the keyboard is allowed by
     * default.
     */
    private fun bind(
        view: CustomerVehicleAutoCompleteView,
        labelId: Int,
        arrayId: Int,
        field: CustomerVehicleField,
        enableKeyboard: Boolean = true
    ) = view.bind(
        listener = CustomerVehicleAutoCompleteListener(),
        labelId = labelId,
        array = view.resources.getStringArray(arrayId),
        field = field,
        allowKeyboard = enableKeyboard
    )

    /**
     * Callbacks the host must implement; the cast in onAttach enforces this.
     */
    interface CustomerVehicleInputListener {
        fun onYesToSwitchToCarSideOption()
        fun onNoToSwitchToCarSideOption()
        fun onCustomerVehicleInfoButtonClicked()
        fun onCellPhoneLegalInfoButtonClicked()
        fun onDcdAutoCheckInOptIn(optedInd: Boolean)
    }

    /**
     * An inner class, so it writes straight into the outer fragment's ducOrder: for each field it
     * logs that field's event, then stores the value.
     */
    internal inner class CustomerVehicleAutoCompleteListener : CustomerVehicleAutoCompleteView.CustomerVehicleAutoCompleteListener{
        override fun onValueChanged(field: CustomerVehicleField, value: String){
            ducOrder.apply {
                when(field){
                    CustomerVehicleField.COLOR -> {
                        Analytics.trackEvent(
                            Analytics.Builder()
                                .pageName("Checkout")
                                .eventName("Vehicle_Color")
                                .group("Drive Up Carryout")
                                .build()
                        )
                        color = value
                    }
                    CustomerVehicleField.MODEL -> {
                        Analytics.trackEvent(
                            Analytics.Builder()
                                .pageName("Checkout")
                                .eventName("Vehicle_Model")
                                .group("Drive Up Carryout")
                                .build()
                        )
                        model = value
                    }
                    CustomerVehicleField.MAKE -> {
                        Analytics.trackEvent(
                            Analytics.Builder()
                                .pageName("Checkout")
                                .eventName("Vehicle_Make")
                                .group("Drive Up Carryout")
                                .build()
                        )
                        make = value
                    }
                    CustomerVehicleField.ORDER_PLACEMENT -> {
                        Analytics.trackEvent(
                            Analytics.Builder()
                                .pageName("Checkout")
                                .eventName("Order_Placement")
                                .group("Drive Up Carryout")
                                .build()
                        )
                        orderPlacement = value
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Compared as an exact length against the trimmed input, not as a minimum.
         */
        private const val MIN_PHONE_NUMBER_LENGTH_REQUIRED = 10

        /**
         * A value of 1 means any non-blank text passes isTooShort.
         */
        const val MIN_INPUT_LENGTH_REQUIRED = 1
        private const val PHONE_NUMBER = "PHONE_NUMBER"
        private const val IS_SWITCH = "SWITCH"

        /**
         * A null initialPhoneNumber is stored as null, so getString returns null in onAfterViews
         * and no prefill happens.
         */
        fun newInstance(initialPhoneNumber: String?=null, showSwitchToCarSideOption: Boolean) : CustomerCheckoutVehicleInputFragment {
            val fragment = CustomerCheckoutVehicleInputFragment()
            fragment.arguments = bundleOf(
                PHONE_NUMBER to initialPhoneNumber,
                IS_SWITCH to showSwitchToCarSideOption
            )
            return fragment
        }
    }

}
