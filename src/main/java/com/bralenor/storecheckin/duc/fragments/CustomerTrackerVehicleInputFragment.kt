/*
 * Collects a customer's vehicle color, make, model and order placement for a carside check-in and
 * sends them to a view model shared with the activity. Each store profile emission from the
 * tracker activity binds the input views, creates the check-in DTO from the fragment arguments,
 * picks the starting screen from the order status and wires the Here button. Input listeners write
 * into the DTO as the user types or picks. A tap checks that all four values are present, then
 * shows progress and calls checkIn, whose result switches the screen to the hazard message or back
 * to the Here button with a failure dialog.
 */
package com.bralenor.storecheckin.duc.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.contactless.isDucContactless
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import com.bralenor.ecommerce.order.models.tracker.FulfillmentState
import com.bralenor.fragments.checkout.DominosFormValidationResult
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment
import com.bralenor.storecheckin.duc.dto.DucImpromptuArrivedAlertDto
import com.bralenor.storecheckin.duc.views.CustomerVehicleAutoCompleteView
import com.bralenor.storecheckin.duc.views.CustomerVehicleField
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewInvisible
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.CustomerTrackerVehicleInputBinding

class CustomerTrackerVehicleInputFragment : BaseFragment(), DucDialogFragment.DucDialogListener {

    companion object {
        private const val PULSE_ORDER_GUID = "PULSE_ORDER_GUID"
        private const val STORE_ID = "STORE_ID"
        private const val CHECK_IN_STATUS = "CHECK_IN_STATUS"

        /**
         * Null ids and a null order are allowed; the ids are read back later with orEmpty, so a
         * missing id becomes an empty string in the DTO.
         */
        fun newInstance(
            pulseOrderGuid: String?,
            storeId: String?,
            carsideOrderStatus: CarsideOrder?
        ): CustomerTrackerVehicleInputFragment {
            return CustomerTrackerVehicleInputFragment().apply {
                arguments = bundleOf(
                    PULSE_ORDER_GUID to pulseOrderGuid,
                    STORE_ID to storeId,
                    CHECK_IN_STATUS to carsideOrderStatus
                )
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access is only valid
     * between those two calls.
     */
    private var binding: CustomerTrackerVehicleInputBinding? = null

    /**
     * Created on first access, which is the checkedInLiveData observer registered at the end of
     * onAfterViews, so the fragment is attached by then.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Filled by the input listeners and read by validation and checkIn; reading it before the
     * first store profile emission throws UninitializedPropertyAccessException.
     */
    private lateinit var ducImpromptuArrivedAlertDto: DucImpromptuArrivedAlertDto
    private var carsideOrderStatus: CarsideOrder? = null
    private var storeProfile: StoreProfile? = null

    /**
     * Order placement passes its own listener and disables the keyboard; color and make go through
     * the extension below with the keyboard allowed, and model is a plain text field copied into
     * the DTO after every edit.
     */
    private fun bind(isContactless: Boolean) : TextWatcher {
        binding!!.ducOrderPlacementAutoCompleteTextView.bind(
            listener = CustomerVehicleAutoCompleteListener(),
            labelId = R.string.customer_tracker_vehicle_input_order_placement_label,
            array = when {
                // Contactless stores leave out the first order placement option
                isContactless -> resources.getStringArray(R.array.order_placements).drop(1).toTypedArray()
                else -> resources.getStringArray(R.array.order_placements)
            },
            field = CustomerVehicleField.ORDER_PLACEMENT,
            allowKeyboard = false
        )
        binding!!.ducVehicleColorAutoCompleteTextView.bind(
            R.string.customer_tracker_vehicle_input_color_label,
            R.array.car_colors,
            CustomerVehicleField.COLOR
        )
        binding!!.ducVehicleMakeAutoCompleteTextView.bind(
            R.string.customer_tracker_vehicle_input_make_label,
            R.array.car_makes,
            CustomerVehicleField.MAKE
        )
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }

            override fun afterTextChanged(s: Editable?) {
                ducImpromptuArrivedAlertDto.customerVehicle.model = s.toString()
            }

        }
        binding!!.ducVehicleModelTextInputEditText.addTextChangedListener(watcher)
        return watcher
    }

    /**
     * Resolves the string array resource and forwards to the view's own bind with a new listener,
     * so each call site only names the label, the array and the field.
     */
    private fun CustomerVehicleAutoCompleteView.bind(
        labelId: Int,
        arrayId: Int,
        field: CustomerVehicleField,
        allowKeyboard: Boolean = true
    ) {
        bind(CustomerVehicleAutoCompleteListener(), labelId, resources.getStringArray(arrayId), field, allowKeyboard)
    }

    /**
     * True only when every value still has text after trimming; for example a model of "  " trims
     * to length 0, counts as too short, and the whole check fails.
     */
    private fun isAllFieldsFilled(): Boolean {
        return !(ducImpromptuArrivedAlertDto.orderPlacement.isTooShort()
                || ducImpromptuArrivedAlertDto.customerVehicle.color.isTooShort()
                || ducImpromptuArrivedAlertDto.customerVehicle.make.isTooShort()
                || ducImpromptuArrivedAlertDto.customerVehicle.model.isTooShort())
    }

    /**
     * A null value counts as length 0, so null, empty and whitespace-only strings are all too
     * short, while a single character such as "A" passes.
     */
    private fun String?.isTooShort() = (this?.trim()?.length ?: 0) < 1

    /**
     * The LiveData holds a nullable Boolean; null leaves the screen as it is, so only a real true
     * or false result changes it.
     */
    private fun observeCheckIn () {
        viewModel.checkedInLiveData.observe(viewLifecycleOwner) { isSuccess ->
            when (isSuccess) {
                true -> showHazardMessage()
                // Returns to the Here button state so the user can try again, then shows the
                // failure dialog on top.
                false -> {
                    showHereButton()
                    DucDialogFragment.show(
                        childFragmentManager,
                        R.string.customer_tracker_here_failed_title,
                        R.string.customer_tracker_here_failed_content,
                        DucDialogFragment.DucDialogType.HERE_CALL_FAILED
                    )
                }
                null -> {}
            }
        }
    }

    /**
     * Uses the same four checks as isAllFieldsFilled, so the dialog names exactly the values that
     * blocked the tap, in the order color, make, model, placement.
     */
    private fun onMissingFields() {
        val dialog = generateSimpleAlertDialog(
            AlertType.MISSING_CHECKOUT_FIELDS,
            DominosFormValidationResult().apply {
                ducImpromptuArrivedAlertDto.customerVehicle.let { customerVehicleDto ->
                    if (customerVehicleDto.color.isTooShort()) {
                        appendMessage(requireContext().getString(R.string.customer_tracker_vehicle_input_color_missing))
                    }
                    if (customerVehicleDto.make.isTooShort()) {
                        appendMessage(requireContext().getString(R.string.customer_tracker_vehicle_input_make_missing))
                    }
                    if (customerVehicleDto.model.isTooShort()) {
                        appendMessage(requireContext().getString(R.string.customer_tracker_vehicle_input_model_missing))
                    }
                }
                if (ducImpromptuArrivedAlertDto.orderPlacement.isTooShort()) {
                    appendMessage(requireContext().getString(R.string.customer_tracker_vehicle_input_order_placement_missing))
                }
            }.getMessage()
        )
        dialog.show(childFragmentManager)
    }

    /**
     * In a Spanish locale the Spanish text is used and English is the fallback when it is missing;
     * with no translations or no instruction text the two views keep their current visibility.
     */
    private fun showCarsideParkingInstructions() {
        binding!!.ducParkingInstructionsTextView.let { textView ->
            storeProfile?.languageTranslations?.let { translations ->
                val languageSpecificTranslations = if(LocalizationUtil.isSpanishLocale()) {
                    translations.es ?: translations.en
                } else {
                    translations.en
                }

                languageSpecificTranslations?.carsideParkingInstruction?.let { instructions ->
                    textView.text = instructions
                    binding!!.ducParkingInstructionsTitleTextView.setViewVisible()
                    textView.setViewVisible()
                }
            }
        }
    }

    /**
     * Shown after a successful check-in and for orders that are not DUC eligible; it hides the
     * input content, the progress bar and the parking instructions.
     */
    private fun showHazardMessage() {
        binding!!.apply {
            ducContentConstraintLayout.setViewGone()
            ducHazardContainerConstraintLayout.setViewVisible()
            ducProgressBar.setViewInvisible()
            ducParkingInstructionsTitleTextView.setViewGone()
            ducParkingInstructionsTextView.setViewGone()
        }
    }

    /**
     * The only state that can show the parking instructions, which are added after the input
     * content is made visible.
     */
    private fun showHereButton() {
        binding!!.apply {
            ducContentConstraintLayout.setViewVisible()
            ducHazardContainerConstraintLayout.setViewGone()
            ducProgressBar.setViewInvisible()
        }

        showCarsideParkingInstructions()
    }

    /**
     * Shown while the check-in call runs; the hazard container is made invisible rather than gone,
     * so it keeps its layout space.
     */
    private fun showProgressBar() {
        binding!!.apply {
            ducContentConstraintLayout.setViewGone()
            ducHazardContainerConstraintLayout.setViewInvisible()
            ducProgressBar.setViewVisible()
            ducParkingInstructionsTitleTextView.setViewGone()
            ducParkingInstructionsTextView.setViewGone()
        }
    }

    /**
     * Scoped to the activity, so this fragment gets the same instance as anything else asking the
     * activity's provider for TrackerDucViewModel.
     */
    private fun createViewModel(): TrackerDucViewModel {
        requireActivity().run {
            val factory = defaultViewModelProviderFactory
            return ViewModelProvider(this, factory).get(TrackerDucViewModel::class.java)
        }
    }

    override fun onAfterViews() {
        (activity as TrackerActivity).trackerViewModel.storeProfileData.observe(viewLifecycleOwner) {
            storeProfile = it
            // Runs on every store profile emission, so each emission rebinds the fields and adds
            // another model text watcher. The DTO is only created once, so earlier input is kept.
            // The profile must be non-null here or this throws.
            bind(it!!.isDucContactless())
            requireArguments().let { args ->
                if (!::ducImpromptuArrivedAlertDto.isInitialized) ducImpromptuArrivedAlertDto = DucImpromptuArrivedAlertDto(
                    pulseOrderGuid = args.getString(PULSE_ORDER_GUID).orEmpty(),
                    storeId = args.getString(STORE_ID).orEmpty()
                )
                // Read as a nullable CarsideOrder; a missing argument gives null, which the status
                // check below treats as not eligible.
                carsideOrderStatus = args.get(CHECK_IN_STATUS) as CarsideOrder?
            }

            // Only DUC_ELIGIBLE shows the input form; any other status, or a null order, goes
            // straight to the hazard message.
            if (carsideOrderStatus?.status == FulfillmentState.DUC_ELIGIBLE) {
                showHereButton()
            } else {
                showHazardMessage()
            }

            // The listener is replaced on each emission, so the button keeps exactly one click
            // handler.
            binding!!.ducHereButton.setOnClickListener {
                when (isAllFieldsFilled()) {
                    true -> {
                        // The progress state is set before the call, so the screen changes at once
                        // and the observer then moves it to hazard or back to the form.
                        showProgressBar()
                        viewModel.checkIn(ducImpromptuArrivedAlertDto)
                    }
                    false -> onMissingFields()
                }
            }
        }
        // Registered once per view with viewLifecycleOwner, outside the profile observer.
        observeCheckIn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        val view = inflater.inflate(R.layout.customer_tracker_vehicle_input, container, false)
        binding = CustomerTrackerVehicleInputBinding.bind(view)
        return view
    }

    /**
     * An inner class so it can write to the fragment's DTO; any field other than MAKE, COLOR and
     * MODEL is stored as the order placement.
     */
    internal inner class CustomerVehicleAutoCompleteListener : CustomerVehicleAutoCompleteView.CustomerVehicleAutoCompleteListener {
        override fun onValueChanged(field: CustomerVehicleField, value: String) {
            ducImpromptuArrivedAlertDto.customerVehicle.let { customerVehicleDto ->
                when (field) {
                    CustomerVehicleField.MAKE -> customerVehicleDto.make = value.orEmpty()
                    CustomerVehicleField.COLOR -> customerVehicleDto.color = value.orEmpty()
                    CustomerVehicleField.MODEL -> customerVehicleDto.model = value.orEmpty()
                    else -> ducImpromptuArrivedAlertDto.orderPlacement = value.orEmpty()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no reference to views that are being
        // destroyed.
        binding = null
        super.onDestroyView()
    }
}
