/*
 * Shows an order's opt-in panel for arrival alerts and sends the customer's choice through
 * GpsOptInViewModel. onAfterViews reads the OrderDTO from the arguments, gets the activity-scoped
 * view models, starts observing tracker status and opt-in loading status, switches to the SMS
 * layout when a push check fails, and then wires the UI in setupUi. A click on the opt-in button
 * logs analytics and builds an OptInGpsPushSmsRequest from the minutes text and the phone field.
 * The view model's optedInStatus then drives the loading state, a retry snackbar, or the opted-in
 * layout. Tracker status updates can remove the fragment from the activity.
 */
package com.bralenor.tracker.fragment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.dismissSoftKeyBordIfAny
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.models.dto.OrderDTO
import com.bralenor.ecommerce.order.models.tracker.DeliveryStatus
import com.bralenor.ecommerce.order.models.tracker.OptInGpsPushSmsRequest
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.helper.PushHelper
import com.bralenor.tracker.viewmodel.GpsOptInViewModel
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.vallerel.R
import com.vallerel.databinding.FragmentTrackerOptInPushSmsBinding
import com.google.android.material.snackbar.Snackbar

class GpsOptInFragment : BaseFragment() {
    /**
     * Blocks a leading 0 or 1 in the phone field, and enables the opt-in button only while the
     * field holds exactly ten characters.
     */
    private val phoneTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val phone = s

            // Only one-character content is checked, so this catches the first digit as it is
            // typed. For example, typing "0" shows the phone-code snackbar and empties the field.
            when (s.length) {
                1 -> {
                    when (phone.toString()) {
                        ZERO -> {
                            Snackbar.make(
                                activity!!.findViewById(R.id.sideMenuRoot), R.string.LABEL_PHONE_CODE,
                                Snackbar.LENGTH_LONG,
                            ).apply {
                                setAction(
                                    getString(R.string.LABEL_OK),
                                    ::dismissZeroWarning,
                                )
                            }
                                .show()
                            // Clearing the Editable re-enters afterTextChanged with length 0,
                            // which falls through and leaves the button disabled.
                            phone.clear()
                        }

                        ONE -> {
                            Snackbar.make(
                                activity!!.findViewById(R.id.sideMenuRoot), R.string.LABEL_PHONE_COUNTRY_CODE,
                                Snackbar.LENGTH_LONG,
                            ).apply {
                                setAction(
                                    getString(R.string.LABEL_OK),
                                    ::dismissOneWarning,
                                )
                            }
                                .show()
                            phone.clear()
                        }
                    }
                }
            }

            // The button is enabled only for a full ten-digit phone number
            binding!!.optInButton.isEnabled = s.length == 10
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // DO NOTHING
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // DO NOTHING
        }

        // The snackbar actions need a View-taking function, and these do nothing beyond the
        // snackbar's own dismissal on action click.
        private fun dismissZeroWarning(view: View) {}
        private fun dismissOneWarning(view: View) {}
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes it runs
     * inside that window.
     */
    private var binding: FragmentTrackerOptInPushSmsBinding? = null

    /**
     * Set in onAfterViews from the arguments; registerToGpsOptIn dereferences it with !!, so it
     * must be present before a click.
     */
    private var orderDTO: OrderDTO? = null

    private lateinit var trackerViewModel: TrackerViewModel
    private lateinit var gpsOptInViewModel: GpsOptInViewModel

    private fun goToBottomSheetDialog(minutesList: List<String>) {
        val bottomSheetFragment = GpsOptInBottomSheet.newInstance(minutesList)
        bottomSheetFragment.show(parentFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Because && binds tighter than ||, LEFT_STORE removes the fragment in any state. COMPLETE and
     * DRIVER_IN remove it only while optInGroup is still visible, that is, before switchToEnable
     * has run.
     */
    private fun handleTrackerStatus(trackerStatus: TrackerOrderStatus) {
        if (binding!!.optInGroup.visibility == View.VISIBLE &&
            (
                trackerStatus.deliveryStatus == DeliveryStatus.COMPLETE ||
                    trackerStatus.deliveryStatus == DeliveryStatus.DRIVER_IN
                ) ||
            trackerStatus.deliveryStatus == DeliveryStatus.LEFT_STORE
        ) {
            requireActivity().supportFragmentManager.commit {
                remove(this@GpsOptInFragment)
            }
        }
        // A cancelled order removes the fragment whatever its visibility.
        if (trackerStatus.orderStatus == OrderStatus.CANCELLED) {
            requireActivity().supportFragmentManager.commit {
                remove(this@GpsOptInFragment)
            }
        }
    }

    /**
     * Null and any unlisted status are ignored. FAILED offers a retry that rebuilds the request
     * from the current field values.
     */
    private fun handleLoadingStatus(status: LoadingDataStatus?) {
        when (status) {
            LoadingDataStatus.IN_PROGRESS -> showLoading()
            LoadingDataStatus.FAILED -> {
                Snackbar.make(
                    requireActivity().findViewById(R.id.sideMenuRoot), R.string.placeHolderServerError,
                    Snackbar.LENGTH_LONG,
                ).apply {
                    setAction(
                        getString(R.string.LABEL_RETRY),
                        ::onRegisterClick,
                    )
                }
                    .show()
                hideLoading()
            }

            LoadingDataStatus.SUCCESS -> {
                hideLoading()
                switchToEnable()
            }

            else -> {}
        }
    }

    /**
     * Adapts registerToGpsOptIn to the View parameter a snackbar action expects.
     */
    private fun onRegisterClick(view: View) {
        registerToGpsOptIn()
    }

    private fun registerToGpsOptIn() {
        val notifications = OptInGpsPushSmsRequest.OptInGpsPushSmsNotifications()
        notifications.setOptIn(true)
        // The field holds whole minutes and the request takes seconds, so "15" becomes 900. The
        // text must be a plain integer, because toInt throws otherwise.
        notifications.setSecondsBeforeArrive(binding!!.minutesText.text.toString().toInt() * 60)
        var phoneNumber = ""
        // A phone number is sent only in the SMS layout, where the phone field is visible.
        if (binding!!.fragmentOptEtPhone.visibility == View.VISIBLE) {
            phoneNumber = binding!!.fragmentOptEtPhone.text.toString()
        }
        notifications.setSmsPhoneNumber(phoneNumber)

        val request = OptInGpsPushSmsRequest()
        request.apply {
            setCustomerId(orderDTO!!.customerId)
            setNotifications(notifications)
            setOrderId(orderDTO!!.orderId)
            setPulseOrderGuid(orderDTO!!.pulseOrderGUID)
            setStoreId(orderDTO!!.storeId)
            setStoreOrderId(orderDTO!!.storeOrderID)
        }
        // session comes from BaseFragment. The outcome comes back through optedInStatus, which
        // handleLoadingStatus observes.
        gpsOptInViewModel.registerGpsOptIn(request, session)
    }

    /**
     * The phone is prefilled before the watcher is attached, so the prefilled value skips the
     * leading-digit check and the length-based button update.
     */
    private fun setupSms() {
        with(binding!!) {
            fragmentOptEtPhone.visibility = View.VISIBLE
            titleText.setText(R.string.LABEL_TURN_ON_TEXT_MESSAGE)
            optInButton.setText(R.string.LABEL_GET_TRACKING_UPDATES_BY_TEXT)
            fragmentOptEtPhone.setText(orderDTO?.phone)
            fragmentOptEtPhone.addTextChangedListener(phoneTextWatcher)
            messageText.setText(R.string.LABEL_GPS_OPT_IN_MSG)
            agreementText.setText(R.string.LABEL_GPS_OPT_IN_AGREE_MSG)
            termsText.visibility = View.VISIBLE
        }
    }

    private fun setupUi() {
        // Seeds the minutes with the configured default, and the observer below then copies each
        // value into minutesText.
        gpsOptInViewModel.saveMinute(appConfiguration.gpsOptInMinutesDefault.toString())
        gpsOptInViewModel.minutes.observe(this) { setMinuteText(it) }

        with(binding!!) {
            termsText.apply {
                // Renders the HTML markup in the terms string with legacy parsing.
                text = Html.fromHtml(
                    this@GpsOptInFragment.resources.getString(R.string.LABEL_GPS_TERMS),
                    Html.FROM_HTML_MODE_LEGACY,
                )
                setOnClickListener { showTermsDialog(it) }
            }
            minutesText.setOnClickListener { openMinutesSheet(it) }
            minutesButton.setOnClickListener { onMinutesButtonClick(it) }

            // The analytics label concatenates a nullable name, so it reads "Current tracker stage
            // null" before any tracker status arrives.
            optInButton.setOnClickListener {
                Analytics.trackEvent(
                    Analytics.Builder(
                        "Order Confirmation",
                    )
                        .eventName(optInButton.text.toString())
                        .eventCategory(gpsOptInViewModel.minutes.value)
                        .eventLabel(
                            "Current tracker stage " + (
                                trackerViewModel.trackerStatusData
                                    .value?.orderStatus?.name
                                ),
                        )
                        .build(),
                )

                // Hides the keyboard before sending, so the loading state and the result snackbar
                // are not covered.
                dismissSoftKeyBordIfAny(requireActivity())
                registerToGpsOptIn()
            }
        }
    }

    /**
     * Logs the terms tap with the current tracker stage, then shows the SMS terms alert through
     * the parent fragment manager.
     */
    private fun showTermsDialog(view: View) {
        Analytics.trackEvent(
            Analytics.Builder(
                "Order Confirmation",
            )
                .eventName("Terms & Conditions")
                .eventLabel(
                    "Current tracker stage " + (
                        trackerViewModel.trackerStatusData
                            .value?.orderStatus?.name
                        ),
                )
                .build(),
        )
        val termsType = AlertType.GPS_OPT_IN_SMS_TERMS
        val dialog = SimpleAlertDialog.newInstance(
            AlertHelper.createAlertInfo(termsType, requireContext()), termsType, null,
        )
        dialog.show(parentFragmentManager.beginTransaction(), SimpleAlertDialog::class.java.simpleName)
    }

    private fun openMinutesSheet(view: View) {
        // orEmpty passes an empty list to the sheet when the configuration has no minute options.
        goToBottomSheetDialog(appConfiguration.gpsOptInMinutes.orEmpty())
    }

    /**
     * Opens the same sheet as a tap on minutesText.
     */
    private fun onMinutesButtonClick(v: View) {
        goToBottomSheetDialog(appConfiguration.gpsOptInMinutes.orEmpty())
    }

    private fun setMinuteText(minute: String) {
        binding!!.minutesText.setText(minute)
    }

    /**
     * Hiding optInGroup also stops COMPLETE and DRIVER_IN from removing the fragment in
     * handleTrackerStatus.
     */
    private fun switchToEnable() {
        with(binding!!) {
            fragmentOptEtPhone.visibility = View.GONE
            optInGroup.visibility = View.GONE
            optedInGroup.visibility = View.VISIBLE
            termsText.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tracker_opt_in_push_sms, container, false)
        // Stores the binding so the other methods can reach the views until onDestroyView.
        binding = FragmentTrackerOptInPushSmsBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no later callback touches views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    /**
     * Order matters here: orderDTO and both view models must be set before setupUi, and the
     * observers and SMS setup reference them.
     */
    override fun onAfterViews() {
        orderDTO =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the order is read through ArgumentReader. Older versions use
                // the deprecated getSerializable with a safe cast, which yields null for a missing
                // or mismatched value.
                ArgumentReader.getPlaceOrderInfo(requireArguments()) as OrderDTO?
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARG_EXTRA_ORDER_DTO) as? OrderDTO
            }

        val fragmentActivity = activity!!
        // Scoping to the activity means any other component of the same activity that asks for
        // these classes gets the same instances and state.
        gpsOptInViewModel = ViewModelProvider(fragmentActivity)[GpsOptInViewModel::class.java]
        trackerViewModel = ViewModelProvider(fragmentActivity)[TrackerViewModel::class.java]

        trackerViewModel.trackerStatusData.observe(this) { handleTrackerStatus(it) }
        gpsOptInViewModel.optedInStatus.observe(this) { handleLoadingStatus(it) }
        // The SMS layout is used when either the app-level or the device-level notification check
        // returns false.
        if (!PushHelper.isNotificationSettingEnabled() || !PushHelper.isDeviceNotificationSettingsEnabled(requireContext())) {
            setupSms()
        }

        setupUi()
    }

    /**
     * newInstance stores the order under ARG_EXTRA_ORDER_DTO as a Serializable, and onAfterViews
     * reads it back from there on older APIs.
     */
    companion object {
        private const val ONE = "1"
        private const val ZERO = "0"
        private const val ARG_EXTRA_ORDER_DTO = "placeOrderInfo"

        fun newInstance(orderDTO: OrderDTO): GpsOptInFragment {
            return GpsOptInFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_EXTRA_ORDER_DTO, orderDTO)
                }
            }
        }
    }
}
