/*
 * Lets the user pick a future order date and time from two spinners, then hands the time in API
 * form to the host's listener. onAfterViews binds the views and builds both spinners. Each date
 * selection refills the shared time list from the store manager, trims slots when the store delays
 * future orders, and restores the saved future order time on the first pass only. Entry 0 of the
 * time list is a label rather than a slot. Only when that label is string 2131821672 (today, with
 * the store accepting orders) can it be chosen, and choosing it sends an empty time. The listener
 * is the host context, set in onAttach and cleared in onDetach.
 */
package com.bralenor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.adapters.DateTimeAdapter;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.util.DateTimeUtil;
import com.bralenor.ecommerce.order.util.StoreUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.AlertHelper;
import com.bralenor.utils.AlertType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderTimingFragment
        extends BaseFragment
        implements AdapterView.OnItemSelectedListener {

    private static String TAG = OrderTimingFragment.class.getSimpleName();
    /**
     * Index of the label entry at the head of the time list.
     */
    private static final int DEFAULT_TIME_SPINNER_POSITION = 0;
    private Spinner mDateSpinner;
    private Spinner mTimeSpinner;
    private Button mUseFutureOrderBtn;
    private TextView mNoticeMessage;
    /**
     * Set only when the time spinner lands on a selectable entry. useFutureOrderingClick formats
     * it together with mDateSelected.
     */
    private String mTimeSelected;
    private String mDateSelected;
    private DateTimeAdapter mTimeAdapter;
    /**
     * Backs mTimeAdapter. It is cleared and refilled in place on each date selection, followed by
     * notifyDataSetChanged, rather than being replaced.
     */
    private ArrayList<String> mTimeList;
    /**
     * Reset in updateViews. Once set, later date changes fall back to the default time position
     * instead of reapplying the saved time.
     */
    private boolean mIsTimeSpinnerPreSelected;
    private boolean mIsMilitaryTime;
    /**
     * Fed into removeTheNextFewHours on each delayed-store date selection and replaced by its
     * return value, so the count carries over from one selection to the next. It starts at 0.
     */
    private int mRemainingTimeSlotsToRemove;
    private OrderTimingFragmentListener mListener;

    /**
     * Interface providing hook outs for this fragment to inform parent activity of interaction
     */
    public interface OrderTimingFragmentListener {
        void onUseFutureOrderingClicked(String orderTime);
    }

    /**
     * Case-insensitive linear search. A blank item or no match returns 0, so an unknown value
     * selects the first entry. Example: "7:30 PM" in ["label", "7:00 PM", "7:30 PM"] gives 2.
     */
    private int getSpinnerIndex(String selectionItem, List<String> timeList) {
        int spinnerIndex = 0;
        if (StringUtil.isNotBlank(selectionItem)) {
            for (int i = 0; i < timeList.size(); ++i) {
                if (StringUtil.equalsIgnoreCase(selectionItem, timeList.get(i))) {
                    spinnerIndex = i;
                    break;
                }
            }
        }
        return spinnerIndex;
    }

    /**
     * Returns 2131821672 only when the date, converted to API form, is today by the store's as-of
     * time and the store accepts orders for the current service method. Otherwise it returns
     * 2131821676.
     */
    private String getTimeIndexZeroField(String selectedDate) {
        String apiDate = DateTimeUtil.formatToApiDate(selectedDate);
        ServiceMethod serviceMethod = mOrderHelper.getServiceMethod();
        String asOfTime = mSession.getStoreProfile().getStoreAsOfTime();
        return DateTimeUtil.isSelectedDateToday(apiDate, asOfTime) && StoreUtil.isStoreAcceptingOrdersCurrently(serviceMethod, mSession.getStoreProfile()) ? getString(2131821672) : getString(2131821676);
    }

    /**
     * Sets up initial spinners.
     */
    private void setUpDefaultSpinners() {
        // set up date spinner
        List<String> dates = DominosSDK.getManagerFactory().getStoreManager(mSession)
                .getFutureOrderDates();
        ArrayList<String> dateList = new ArrayList<>();

        // With no future dates, a single placeholder keeps the spinner non-empty. onItemSelected
        // then passes this text on as the selected date.
        if (dates.isEmpty()) {
            dateList.add(getString(2131821675));
        } else {
            dateList.addAll(dates);
        }

        // When future ordering is disabled, the business date is removed from the list and the
        // notice names it.
        if (com.bralenor.android.sdk.common.StoreUtil.isStoreWithFutureOrderDisabled(mSession.getStoreProfile(), getContext())) {
            Calendar calendar = DateTimeUtil.convertDateStringToCalendar(mSession.getStoreProfile().getBusinessDate());
            String currentDate = DateTimeUtil.formatDateToLocal(calendar);
            com.bralenor.android.sdk.common.StoreUtil.removeCurrentDate(dateList, currentDate);
            com.bralenor.android.sdk.common.StoreUtil.removeBusinessDateForFutureOrderBlackout(mSession);
            mNoticeMessage.setVisibility(View.VISIBLE);
            mNoticeMessage.setText(getString(2131821218, currentDate));

            Analytics.trackEvent(new Analytics.Builder("Order Timing", "Future Order Delayed", "None", "None", "None")
                    .group("All Day")
                    .build());
        }

        DateTimeAdapter dateAdapter = new DateTimeAdapter(getLifecycleActivity(), dateList);
        mDateSpinner.setAdapter(dateAdapter);
        // Starts holding only the 2131821676 label. Real slots arrive when the date spinner
        // reports a selection.
        mTimeList = new ArrayList<>();
        mTimeList.add(getString(2131821676));
        mTimeAdapter = new DateTimeAdapter(getLifecycleActivity(), mTimeList);
        mTimeSpinner.setAdapter(mTimeAdapter);

        //handles pre-select date
        String preSelectedDate = mOrderHelper.getFutureOrderTime();
        if (StringUtil.isNotBlank(preSelectedDate)) {
            // The saved time is expected as "date time" separated by a space. The index is looked
            // up in dateList, which holds the dates the spinner shows.
            String apiDate = DateTimeUtil.formatToApiDate(preSelectedDate.split(" ")[0]);
            // If the saved date is not in dateList, for example because it was removed above, the
            // index falls back to 0.
            int spinnerIndex = getSpinnerIndex(apiDate, dateList);
            mDateSpinner.setSelection(spinnerIndex);
        }

        // Listeners are attached only after the adapters and the preselected date are in place.
        mDateSpinner.setOnItemSelectedListener(this);
        mTimeSpinner.setOnItemSelectedListener(this);
    }

    private void toggleViewRestriction() {

        AlertType alertType = AlertType.ORDER_TIMING_VIEW_RESTRICTION;

        showAlert(alertType, AlertHelper.createAlertInfo(alertType, null, getContext()), TAG);

        Analytics.trackAlert("Order Timing", "Future order timing restrictions");
    }

    private void updateViews() {
        //This is manage if selected date has default selected time slot.
        mIsTimeSpinnerPreSelected = false;
        // This one reading decides both the slot format requested from the store manager and how
        // saved and chosen times are formatted.
        mIsMilitaryTime = DateFormat.is24HourFormat(getLifecycleActivity());
        setUpDefaultSpinners();
    }

    private void useFutureOrderingClick() {
        String selectedTime = "";
        // Choosing the 2131821672 label sends an empty string instead of a formatted date and
        // time.
        if (!StringUtil.equalsIgnoreCase(mTimeSelected, getString(2131821672))) {
            selectedTime = mIsMilitaryTime ? DateTimeUtil.formatMilitaryDateTimeToApi(mDateSelected, mTimeSelected) :
                    DateTimeUtil.formatDateTimeToApi(mDateSelected, mTimeSelected);
        }
        // Without a listener the click has no effect beyond the formatting.
        if (mListener != null) {
            mListener.onUseFutureOrderingClicked(selectedTime);
        }
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        mDateSpinner = getViewById(R.id.daySpinner);
        mTimeSpinner = getViewById(R.id.timeSpinner);
        mUseFutureOrderBtn = getViewById(R.id.use_future_ordering_btn);
        mNoticeMessage = getViewById(R.id.future_order_notice_message_tv);
        TextView restrictionView = getViewById(R.id.future_order_view_restriction_btn);
        restrictionView.setText(2131821681);
        restrictionView.setOnClickListener(view -> toggleViewRestriction());
        mUseFutureOrderBtn.setOnClickListener(view -> useFutureOrderingClick());

        updateViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface.
        if (context instanceof OrderTimingFragmentListener) {
            setListener((OrderTimingFragmentListener)context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493075, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            setListener(null);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.daySpinner) {
            mDateSelected = (String) parent.getItemAtPosition(position);
            // The label is rebuilt for each date because it depends on whether that date is today.
            mTimeList.clear();

            String stringBuilder = getTimeIndexZeroField(mDateSelected);
            mTimeList.add(stringBuilder);

            List<String> timeItems = DominosSDK.getManagerFactory().getStoreManager(mSession)
                    .getFutureOrderTimings(mDateSelected, mIsMilitaryTime);

            StoreProfile storeProfile = mSession.getStoreProfile();
            boolean disableFutureOrder = com.bralenor.android.sdk.common.StoreUtil.isStoreWithFutureOrderDelayed(storeProfile, getContext());

            if (disableFutureOrder) {
                // The store util call trims timeItems in place, judging by how timeItems is used
                // afterwards, and returns the count still to remove for the next date.
                mRemainingTimeSlotsToRemove = com.bralenor.android.sdk.common.StoreUtil.removeTheNextFewHours(storeProfile, timeItems, mSession.getOrderData().getServiceMethod(), mRemainingTimeSlotsToRemove, getContext());

                String futureOrderDelayMessage;
                String group = "All Day";

                // Empty slots mean the notice names the whole date under the "All Day" group.
                // Otherwise the notice names the first remaining slot, and the group becomes
                // "<delay> Hours", for example a delay of 2 gives "2 Hours".
                if (timeItems.isEmpty()) {
                    futureOrderDelayMessage = getString(2131821218, mDateSelected);
                } else {
                    futureOrderDelayMessage = getString(2131821219, timeItems.get(0));
                    group = storeProfile.getFutureOrderDelayInHours() + " Hours";
                }

                if (StringUtil.isNotBlank(futureOrderDelayMessage)) {

                    Analytics.trackEvent(new Analytics.Builder("Order Timing", "Future Order Delayed", "None", "None", "None")
                            .group(group)
                            .build());

                    mNoticeMessage.setVisibility(View.VISIBLE);
                    mNoticeMessage.setText(futureOrderDelayMessage);
                }
            }

            // Slots go after the label, so slot i of timeItems sits at index i+1 of mTimeList.
            mTimeList.addAll(timeItems);
            mTimeAdapter.notifyDataSetChanged();
            //handles pre-select timming
            String preSelectedDate = mOrderHelper.getFutureOrderTime();
            if ((!mIsTimeSpinnerPreSelected) && StringUtil.isNotBlank(preSelectedDate)) {
                mIsTimeSpinnerPreSelected = true;
                // The saved value is split on a space: part 0 is the date and part 1 the time. The
                // time is formatted to the 12- or 24-hour form the list uses so that
                // getSpinnerIndex can match it.
                String apiDate = DateTimeUtil.formatToApiDate(preSelectedDate.split(" ")[0]);
                if (StringUtil.equalsIgnoreCase(apiDate, mDateSelected)) {
                    String selectionItem = mIsMilitaryTime ?
                            DateTimeUtil.formatTimeToMilitaryTime(preSelectedDate.split(" ")[1]) :
                            DateTimeUtil.formatTimeToLocal(preSelectedDate.split(" ")[1]);
                    int timeIndex = getSpinnerIndex(selectionItem, mTimeList);
                    mTimeSpinner.setSelection(timeIndex);
                } else {
                    mTimeSpinner.setSelection(DEFAULT_TIME_SPINNER_POSITION);
                }
            } else {
                mTimeSpinner.setSelection(DEFAULT_TIME_SPINNER_POSITION);
            }

            // After a date change, the button is enabled only when the label is the selectable
            // 2131821672 entry. Otherwise a real slot must be chosen first.
            if (StringUtil.equalsIgnoreCase(stringBuilder, getString(2131821672))) {
                mUseFutureOrderBtn.setEnabled(true);
            } else {
                mUseFutureOrderBtn.setEnabled(false);
            }
        } else if (parent.getId() == R.id.timeSpinner) {
            String selectedItem = (String) parent.getItemAtPosition(position);
            //The first entry is only selectable when it is the ASAP option
            if (StringUtil.equalsIgnoreCase(selectedItem, getString(2131821672)) || (position > 0)) {
                mTimeSelected = selectedItem;
                mUseFutureOrderBtn.setEnabled(true);
            } else {
                mUseFutureOrderBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }

    /**
     * Called from onAttach with the host context and from onDetach with null.
     */
    public void setListener(OrderTimingFragmentListener listener) {
        this.mListener = listener;
    }

}
