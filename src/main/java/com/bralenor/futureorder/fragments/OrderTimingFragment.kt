package com.bralenor.futureorder.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.adapters.DateTimeAdapter
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.android.sdk.common.StoreUtil
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.DateTimeUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.futureorder.viewmodel.StoreServiceViewModel
import com.bralenor.futureorder.views.FutureOrderOptionsLayout
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.showJunkFee

class OrderTimingFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Listener notified when the user confirms a future order time.
     */
    interface OrderTimingFragmentListener {

        /**
         * Event handler that's triggered when user selects the 'Use Future ordering' button
         *
         * @param dateTime user's selected Date/Time for future ordering
         */
        fun onUseFutureOrderingClicked(dateTime: String)
    }

    private lateinit var mDateSpinner: Spinner
    private lateinit var mTimeSpinner: Spinner
    private lateinit var mUseFutureOrderBtn: Button
    private lateinit var mTimeAdapter: DateTimeAdapter
    private var mDateSelected: String? = null
    private var mTimeSelected: String? = null
    private lateinit var mTimeList: ArrayList<String>
    private lateinit var mNoticeMessage: TextView
    private lateinit var mFutureOrderOptionsLayout: LinearLayout
    private lateinit var mStoreServiceViewModel: StoreServiceViewModel
    private lateinit var mFutureOrderOptionsContainer: LinearLayout
    private var mListener: OrderTimingFragmentListener? = null

    /**
     * onAfterViews
     * @param savedInstanceState the previously saved state of this fragment.
     *
     * called once the view is created.
     */
    override fun onAfterViews(savedInstanceState: Bundle?) {

        // instantiate local vars
        mDateSpinner =
            getViewById<View>(R.id.spinner_Date) as Spinner
        mTimeSpinner =
            getViewById<View>(R.id.spinner_Time) as Spinner
        mUseFutureOrderBtn =
            getViewById<View>(R.id.btn_choose_future_service_method) as Button
        mNoticeMessage = (getViewById<View>(R.id.text_future_order_notice) as TextView)
        mFutureOrderOptionsLayout = getViewById<View>(R.id.layout_future_order_options) as LinearLayout
        mFutureOrderOptionsContainer = getViewById<View>(R.id.container_future_order_options) as LinearLayout
        mStoreServiceViewModel = ViewModelProvider(this)[StoreServiceViewModel::class.java]
        getViewById<View>(R.id.tv_view_restriction).apply {
            (this as TextView).let {
                it.setText(R.string.view_restrictions)
                it.setOnClickListener { toggleViewRestriction() }
            }
        }

        // Observed before updateViews so status changes from the first date load are not missed.
        mStoreServiceViewModel.intervalLoadingStatusLiveData.observe(viewLifecycleOwner) {
            handleFutureOrderTimes(it)
        }
        // call helper method to update the views
        updateViews()
    }

    /**
     * called when fragment is attached to the parent activity.
     *
     * @param context the context for the activity that the fragment
     * is being attached to.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // assign passed in context as OrderTimingFragmentListener if possible
        if (context is OrderTimingFragmentListener) {
            // The listener is only set when the host implements the interface; otherwise
            // setListener must be called directly.
            setListener(context)
        }
    }

    /**
     * called when fragment is being created, initialize our views.
     *
     * @param inflater is the layout inflater.
     * @param container is the container that the view is inside.
     * @param savedInstanceState is the previous saved instance state.
     * @return View that this fragment will display.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_timing, container, false)
    }

    /**
     * Called when entire fragment is done
     */
    override fun onDetach() {
        super.onDetach()
        // clean up
        if (mListener != null) {
            // Dropping the reference stops a detached fragment from calling back into its old
            // host.
            setListener(null)
        }
    }

    /**
     * Callback method to be invoked when an item in this view has been
     * selected.
     *
     * @param parent AdapterView<?> view clicked
     * @param view View view of adapter
     * @param position Int position of view.
     * @param id is the row id of the item that is selected.
     */
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int, id: Long
    ) {
        if (parent.id == R.id.spinner_Date) {
            mDateSelected = parent.getItemAtPosition(position) as String
            // Selecting a date starts an async load; handleFutureOrderTimes rebuilds the time list
            // when the status LiveData changes.
            mStoreServiceViewModel.loadFutureOrderAvailability(mSession.storeProfile.storeId, mDateSelected!!)
            mDateSpinner.contentDescription = (
                    (mDateSpinner.selectedItem.toString()) + ", " +
                            context!!.getString(R.string.future_date_selector))

        } else if (parent.id == R.id.spinner_Time) {
            mTimeSelected = parent.selectedItem.toString()
            handleServiceMethodOptions(parent.selectedItem.toString())
            mTimeSpinner.contentDescription = (mTimeSpinner.selectedItem.toString()) + ", " +
                    context!!.getString(R.string.future_time_selector)
        }
    }

    /**
     * Callback method to be invoked when the selection disappears from this view. The
     * selection can disappear for instance when touch is activated or when
     * the adapter becomes empty.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}

    /**
     * Gets index of a value from an array of values
     *
     * @param strValue String value to search for in the array
     * @param values values to search against
     * @return Int the index of the found item
     */
    private fun getSpinnerIndex(strValue: String, values: List<String>?): Int {
        if (StringUtil.isNotBlank(strValue)) {
            // values must be non-null when strValue is not blank, or the !! throws.
            for (index in values!!.indices) {
                if (StringUtil.equalsIgnoreCase(strValue, values[index])) {
                    return index
                }
            }
        }

        // Falls back to the first entry when the value is blank or not found.
        return 0
    }

    /**
     * Helper method that handles currently selected order method and updates the relevant fields
     *
     * @param timeSelected String text of selected order method
     */
    private fun handleServiceMethodOptions(timeSelected: String) {
        mFutureOrderOptionsLayout.removeAllViews()

        // The placeholder string is compared by text, so it must match the entry added in
        // handleFutureOrderTimes exactly or the button stays enabled.
        if (timeSelected == getString(R.string.message_no_future_order_time_available)) {
            mFutureOrderOptionsContainer.visibility = View.GONE
            mUseFutureOrderBtn.isEnabled = false
            return
        }

        // Carryout with the flag on shows per-method option buttons instead of the single button;
        // every other case only enables the single button.
        if(OrderUtil.isCarryOutOrder(mSession.orderData.serviceMethod) && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE)) {

            val currentlyAvailableCarryoutServiceMethods: MutableList<ServiceMethod> = mutableListOf()
            // "Now" is looked up through a separate view model call because it is not one of the
            // dated intervals.
            val availabilities = if (timeSelected == getString(R.string.now)) {
                mStoreServiceViewModel.getAvailabilityForNow(timeSelected)
            } else mStoreServiceViewModel.getAvailabilityForSelectedTime(timeSelected)

            mFutureOrderOptionsContainer.visibility = View.VISIBLE

            if (availabilities?.carryout == true) {
                currentlyAvailableCarryoutServiceMethods.add(ServiceMethod.CARRYOUT)
            }

            if (availabilities?.carside == true) {
                currentlyAvailableCarryoutServiceMethods.add(ServiceMethod.CARSIDE)
            }

            if (availabilities?.pickupWindow == true) {
                currentlyAvailableCarryoutServiceMethods.add(ServiceMethod.DRIVE_THRU)
            }

            // Each available method gets an equal-width option (weight 1 with zero width), so with
            // three methods each takes a third of the row.
            for (i in currentlyAvailableCarryoutServiceMethods.indices) {
                val futureOrderOptionsLayout = FutureOrderOptionsLayout(context!!)
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                futureOrderOptionsLayout.layoutParams = params
                futureOrderOptionsLayout.bind(listener = object : FutureOrderOptionsLayout.FutureOrderOptionsListener { override fun onButtonClicked() = useFutureOrderingClick() }, serviceMethod = currentlyAvailableCarryoutServiceMethods[i])
                mFutureOrderOptionsLayout.addView(futureOrderOptionsLayout)
            }
        }
        else {
            mUseFutureOrderBtn.isEnabled = true
        }
    }

    /**
     * Helper method that handles displaying the blackout message as well as partial closure message when user changes the date.
     *
     * @param keyList Array of the times of the selected date.
     */
    private fun handleTimedOrderMessage(keyList: ArrayList<String>) {
        val selectedStoreProfile = mSession.storeProfile
        if (StoreUtil.isStoreWithFutureOrderDelayed(
                selectedStoreProfile,
                context
            )
        ) {
            var hasPartialDayDelay = false
            var messageStoreIsClosed = resources!!.getString(
                R.string.message_store_currently_not_open,
                mDateSelected
            )
            // A non-empty list means the store opens later that day, so the message names the
            // first available time instead of the whole date.
            if (!keyList.isEmpty()) {
                messageStoreIsClosed = resources.getString(
                    R.string.message_store_currently_not_open_partial_day,
                    keyList[0]
                )
                hasPartialDayDelay = true
            }
            val analyticsLabel =
                if (hasPartialDayDelay) (selectedStoreProfile.futureOrderDelayInHours.toString() + " Hours") else "All Day"
            val analyticsBuilder: Analytics.Builder = Analytics.Builder("Order Timing", "Future Order Delayed", "None", "None", "None").group(analyticsLabel)
            Analytics.trackEvent(analyticsBuilder.build())
            mNoticeMessage.visibility = View.VISIBLE
            mNoticeMessage.text = messageStoreIsClosed
        }
    }

    /**
     * Helper method to set up the default Date/Time spinners for the Order Timing fragment.
     */
    private fun setUpDefaultSpinners() {
        val dateList =
            DominosSDK.getManagerFactory().getStoreManager(mSession).futureOrderDates

        val daysList = ArrayList<String>()
        // An empty date list still gets one entry so the spinner is never empty.
        if (dateList.isEmpty()) {
            daysList.add(getString(R.string.message_no_future_order_date_available))
        } else {
            daysList.addAll(dateList)
        }

        if (StoreUtil.isStoreWithFutureOrderDisabled(mSession.storeProfile, context)) {
            // FoDB: remove the current date of the store from date list
            val currentDate = DateTimeUtil.formatDateToLocal(
                DateTimeUtil.convertDateStringToCalendar(mSession.storeProfile.businessDate)
            )
            StoreUtil.removeCurrentDate(daysList, currentDate)
            // FoDB: If blackout set it so it will trigger none available
            StoreUtil.removeBusinessDateForFutureOrderBlackout(mSession)
            mNoticeMessage.visibility = View.VISIBLE
            mNoticeMessage.text = resources.getString(
                R.string.message_store_currently_not_open,
                currentDate
            )
            val analyticsBuilder = Analytics.Builder("Order Timing", "Future Order Delayed", "None", "None", "None").group("All Day").build()
            Analytics.trackEvent(analyticsBuilder)
        }

        val dateAdapter =
            DateTimeAdapter(activity, daysList)
        mDateSpinner.adapter = dateAdapter

        // time spinner
        mTimeList = ArrayList()
        mTimeAdapter =
            DateTimeAdapter(activity, mTimeList)
        mTimeSpinner.adapter = mTimeAdapter

        // set date existing value
        val bundle = mOrderHelper.futureOrderTime
        if (StringUtil.isNotBlank(bundle)) {
            // The stored time is split on a space; the first token is treated as the date part.
            val date = bundle.split(" ").toTypedArray()
            val selectDayIndex =
                getSpinnerIndex(DateTimeUtil.formatToApiDate(date[0]), daysList)

            // select the previously chosen date
            mDateSpinner.setSelection(selectDayIndex)
        }

        // Listeners are attached after setSelection so restoring the saved date here does not go
        // through this listener.
        mDateSpinner.onItemSelectedListener = this
        mTimeSpinner.onItemSelectedListener = this
    }

    /**
     * Helper method to set up the default use future order button
     */
    private fun setUpUseFutureOrderButton() {

        // The button is shown for delivery orders,
        // or for any order when the future order feature flag is disabled
        if (mSession.orderData.serviceMethod != ServiceMethod.DELIVERY &&
            Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE)) {
            // Hidden only for non-delivery orders while the feature flag is on; those orders use
            // the per-method options from handleServiceMethodOptions instead.
            mUseFutureOrderBtn.visibility = View.GONE
            return
        }

        mUseFutureOrderBtn.visibility = View.VISIBLE
        mFutureOrderOptionsContainer.visibility = View.GONE

        mUseFutureOrderBtn.setOnClickListener { useFutureOrderingClick() }
    }

    private fun setupJunkFee() {
        val junkFeeHeader = getViewById<View>(R.id.junk_fee_header) as TextView
        if (mSession.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            junkFeeHeader.showJunkFee(mSession)
        }
    }

    /**
     * set View Restriction Click action
     * will display alert message
     */
    private fun toggleViewRestriction() {
        val alertType = AlertType.ORDER_TIMING_VIEW_RESTRICTION
        val alertMessage = AlertHelper.createAlertInfo(alertType, null, context)
        showAlert(alertType, alertMessage, TAG)
        Analytics.trackAlert("Order Timing", "Future order timing restrictions")
    }

    /**
     * Helper method to update the views.
     */
    private fun updateViews() {
        setUpDefaultSpinners()
        setUpUseFutureOrderButton()
        setupJunkFee()
    }

    /**
     * Event handler that's triggered when user selects the 'Use Future ordering' button.
     * Passes an empty string when "now" is selected, otherwise the selected date and time in API format.
     */
    private fun useFutureOrderingClick() {
        var timeSelected = ""
        // Comparison ignores case; "now" sends an empty string so the listener can treat it as an
        // immediate order.
        if (!StringUtil.equalsIgnoreCase(mTimeSelected, getString(R.string.now))) {
            timeSelected =
                DateTimeUtil.formatDateTimeToApi(mDateSelected, mTimeSelected) // Convert to Api format.
        }

        // fragment listener
        mListener?.onUseFutureOrderingClicked(timeSelected)
    }

    /**
     * Refreshes the time list for the selected date according to the loading status of the
     * store's interval availability.
     */
    private fun handleFutureOrderTimes(status: LoadingDataStatus) {
        if (status == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
            return
        }
        hideLoading()
        mTimeList.clear()
        // On FAILED or any other status the list stays empty apart from the placeholder added
        // below.
        if (status == LoadingDataStatus.SUCCESS) {
            val serviceMethod = mSession.orderData.serviceMethod
            when {
                OrderUtil.isCarryOutOrder(serviceMethod) -> mTimeList.addAll(mStoreServiceViewModel.carryoutTimeAvailabilities)
                serviceMethod === ServiceMethod.DELIVERY -> mTimeList.addAll(mStoreServiceViewModel.deliveryTimeAvailabilities)
            }
        } else if (status == LoadingDataStatus.FAILED) {
            showAlert(AlertType.GENERIC_ERROR, TAG)
        }

        // Optional message if place is delayed
        handleTimedOrderMessage(mTimeList)
        // The "no time available" entry is inserted at index 0 after the delay message is built,
        // so keyList[0] there is the first real time, and the spinner always has at least one item
        // even when loading failed.
        mTimeList.add(0, getString(R.string.message_no_future_order_time_available))

        mTimeAdapter.notifyDataSetChanged()
        // Forcing position 0 selects the placeholder, which goes through
        // handleServiceMethodOptions and disables the button until the user picks a real time.
        mTimeSpinner.setSelection(0)
    }

    /**
     * setListener
     *
     * @param listener listener to set.
     */
    fun setListener(listener: OrderTimingFragmentListener?) {
        mListener = listener
    }

    companion object {

        private const val TAG = "OrderTimingFragment"

        /**
         * a new instance of the fragment.
         *
         * @return a new instance of the fragment OrderTimingFragment.
         */
        @JvmStatic
        fun newInstance(): OrderTimingFragment {
            return OrderTimingFragment()
        }
    }
}
