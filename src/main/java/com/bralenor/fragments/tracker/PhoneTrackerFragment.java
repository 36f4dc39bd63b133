/*
 * Looks up orders placed under a phone number and extension, and hands the chosen order to the
 * host activity. trackOrder runs fetchOrders on a loader's background thread, which queries the
 * tracker manager and adds store address and phone details from a cache of store profiles. The
 * result leads to a not-found path, straight to a status lookup for a single order, or to a list
 * when there are several. Tapping a row, or the single-order path, calls
 * fetchTrackerOrderStatusAndNavigate, whose success builds a TrackerInfo in navigateToTracker and
 * passes it to the PhoneTrackerListener obtained in onAttach.
 */
package com.bralenor.fragments.tracker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.HttpUtil;
import com.bralenor.common.EditableFragment;
import com.bralenor.deeplink.DeepLinkActionHandler;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.loader.LoaderClient;
import com.bralenor.model.TrackerInfo;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.PhoneTextWatcher;
import com.bralenor.views.TrackerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Track an order based on a phone number
 *
 */
public class PhoneTrackerFragment extends EditableFragment {

    public static final String TAG = "PhoneTrackerFragment";

    // Argument keys used by newInstance
    private static final String KEY_PHONE_NUMBER = "key_phone_number";
    /**
     * Holds the extension that onAfterViews copies into the extension field and passes to an
     * automatic trackOrder call.
     */
    private static final String KEY_PHONE_EXTENSION = "key_phone_extension";
    /**
     * When true, onAfterViews starts tracking as soon as the views are ready, without waiting for
     * a button tap.
     */
    private static final String KEY_AUTO_TRACK = "key_auto_track";
    private static final String KEY_SHOW_NO_ORDER = "key_show_no_order";

    /**
     * Minimum number of characters in the phone field's text before the track button is enabled.
     */
    private static final int VALID_PHONE_LENGTH = 10;

    private EditText mPhoneEditText;
    private EditText mExtensionEditText;
    private Button mTrackButton;
    private ListView mListView;
    private TrackerAdapter mAdapter;

    /**
     * Cache of store profiles shared by fetchOrders, which fills it on the background thread, and
     * navigateToTracker, which only reads from it. Entries are added and never removed, so a store
     * loaded once is reused by later searches in this fragment.
     */
    private List<StoreProfile> mStoreProfileList = new ArrayList<>();

    private PhoneTrackerListener mListener;

    /**
     * Collects the outcome of the order-info response when it is executed. Only the success
     * callback stores anything, so mOrderInfoList stays null after the other two callbacks.
     */
    private class PhoneTrackerResponse implements TrackerOrderInfoCallback {
        List<TrackerOrderInfo> mOrderInfoList;

        @Override
        public void onTrackerSuccess(List<TrackerOrderInfo> orderInfoList) {
            mOrderInfoList = orderInfoList;
        }

        @Override
        public void onTrackerNoOrdersFound() {

        }

        @Override
        public void onTrackerFailure() {

        }
    }

    /**
     * Detaches the current adapter so rows from an earlier search cannot be tapped while a new
     * search is running.
     */
    private void clearOrderList() {
        if (mListView.getAdapter() != null) {
            mListView.setAdapter(null);
        }
    }

    /**
     * Loads the orders placed with the given phone number and attaches the store details to each.
     *
     * @param phone Contact phone of the order
     * @param extension Phone extension
     * @return the order items, an empty list if no orders were found, or null if the request failed
     */
    private List<TrackerAdapter.OrderItem> fetchOrders(String phone, String extension) {
        // get the orders from a phone number
        Response<TrackerOrderInfoCallback> response = DominosSDK.getManagerFactory()
                .getTrackerManager(mSession).getOrderTrackInfoByPhoneV2(phone, extension);

        // if the request failed, null is returned
        if(response.getStatus() == -1) {
            return null;
        } else if (response.getStatus() == -2) {
            return new ArrayList<>();
        }

        // The callback must be set before execute so that execute can deliver the order list into
        // trackerResponse.
        PhoneTrackerResponse trackerResponse = new PhoneTrackerResponse();
        response.setCallback(trackerResponse).execute();

        List<TrackerAdapter.OrderItem> orderItemList = new ArrayList<>();
        for (TrackerOrderInfo item : trackerResponse.mOrderInfoList) {
            TrackerAdapter.OrderItem orderItem = new TrackerAdapter.OrderItem(item);
            // Each order's store is first looked up in the cache by store id. Only on a miss is it
            // loaded from the data source, and a non-null result is cached. For example, three
            // orders from stores A, A and B cause two loads: A on the first order and B on the
            // third.
            StoreProfile storeProfile = null;
            for (StoreProfile profile : mStoreProfileList) {
                if (StringUtil.equals(profile.getStoreId(), item.getStoreId())) {
                    storeProfile = profile;
                    break;
                }
            }
            if (storeProfile == null) {
                storeProfile = DataProvider.getPowerDataSource().loadStoreProfile(mSession.getMarket(), mSession.getLocale(), item.getStoreId());
                if (storeProfile != null) {
                    mStoreProfileList.add(storeProfile);
                }
            }
            // If no profile could be found or loaded, the item is still added, only without the
            // store address and phone number.
            if (storeProfile != null) {
                orderItem.setStoreAddressDescription(storeProfile.getAddressDescription());
                orderItem.setStorePhoneNumber(storeProfile.getPhoneNumber());
            }
            orderItemList.add(orderItem);
        }
        return orderItemList;
    }

    /**
     * Gets and shows the order status (for instance, if multiple orders
     * were placed against the same phone number, you can tap on one of the
     * orders to see the status)
     *
     */
    private void fetchTrackerOrderStatusAndNavigate(final TrackerAdapter.OrderItem item) {
        // Queries the status of the selected order in the background, then hands the result on
        // from the loader's result callback.
        LoaderClient<Response<TrackerOrderStatusCallback>> client = new LoaderClient<>();
        client.load(this, new LoaderClient.LoaderClientCallback<Response<TrackerOrderStatusCallback>>() {

            @Override
            public Response<TrackerOrderStatusCallback> onLoadInBackground() {
                return DominosSDK.getManagerFactory()
                        .getTrackerManager(mSession)
                        .trackOrderByTrackInfoV2(item.getTrackerOrderInfo());
            }

                @Override
                public void onResult(Response<TrackerOrderStatusCallback> response) {
                    // Hides any progress indicator before handing the response on, whichever
                    // callback it leads to.
                    hideLoading();

                    response.setCallback(new TrackerOrderStatusCallback() {
                        @Override
                        public void onTrackerSuccess(TrackerOrderStatus trackerOrderStatus) {
                            // navigate to tracker
                            navigateToTracker(trackerOrderStatus);
                        }

                        @Override
                        public void onTrackerFailure() {
                            showShortToast(getString(R.string.error_request_failed_default));
                        }
                    }).execute();
                }
        });
    }

    /**
     * Navigates to tracker page
     *
     * @param trackerOrderStatus Tracker status
     */
    final void navigateToTracker(TrackerOrderStatus trackerOrderStatus) {

        Analytics.trackEvent(new Analytics.Builder("Pizza Tracker Search",
                "Order Selected", "Tap")
                .build());

        TrackerInfo trackerInfo = new TrackerInfo(trackerOrderStatus.getPhone(),
                trackerOrderStatus.getOrderId(),
                trackerOrderStatus.getStoreId());

        trackerInfo.setOrderKey(trackerOrderStatus.getOrderKey());
        trackerInfo.setServiceMethod(trackerOrderStatus.getServiceMethod().name());

        // Only the cache filled by fetchOrders is searched here, so the listener can receive a
        // null profile when that store's profile could not be loaded.
        StoreProfile storeProfile = null;
        for (StoreProfile profile : mStoreProfileList) {
            if (StringUtil.equals(profile.getStoreId(), trackerOrderStatus.getStoreId())) {
                storeProfile = profile;
                break;
            }
        }

        // track it
        if (mListener != null) {
            mListener.onOrderSelected(trackerInfo, trackerOrderStatus, storeProfile);
        }
    }

    /**
     * Packs the search values into the fragment's arguments, so that onAfterViews can read them
     * once the views exist.
     */
    public static PhoneTrackerFragment newInstance(String phoneNumber,
                                                   String phoneExtension,
                                                   boolean autoTrack,
                                                   boolean showNoOrderMessage) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE_NUMBER, phoneNumber);
        bundle.putString(KEY_PHONE_EXTENSION, phoneExtension);
        bundle.putBoolean(KEY_AUTO_TRACK, autoTrack);
        bundle.putBoolean(KEY_SHOW_NO_ORDER, showNoOrderMessage);

        PhoneTrackerFragment fragment = new PhoneTrackerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always records the not-found analytics page. The alert is shown only when asked for, so
     * automatic tracking passes false and stays quiet.
     */
    private void orderNotFound(boolean showNoOrderMessage) {
        Analytics.trackAnalyticInfo("Order Not Found", "/pizza_tracker_search/not_found");

        // show no order under that phone number message
        if (showNoOrderMessage) {
            showAlert(AlertType.ORDER_NOT_FOUND, TAG);
        }
    }

    /**
     * Sets the TextWatcher of phone text field
     */
    private void setPhoneEditTextFilter() {
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher(getActivity());

        // set the watcher
        mPhoneEditText = (EditText) getViewById(R.id.phone);
        mPhoneEditText.addTextChangedListener(phoneTextWatcher);

        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing as of now
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTrackerButtonState();
            }
        });
    }

    private void showOrderList(List<TrackerAdapter.OrderItem> orderItemList) {
        // Keeps the adapter in mAdapter because the row click listener reads items from it by
        // position.
        mAdapter = new TrackerAdapter(getContext(), orderItemList);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Initiates request call to track the order based on phone number
     *
     * @param phone Contact phone of the order
     * @param showNoOrderMessage Show no order message or not
     */
    private void trackOrder(final String phone, final String extension, final boolean showNoOrderMessage) {
        LoaderClient<List<TrackerAdapter.OrderItem>> client = new LoaderClient<>();

        // show the progressbar
        showLoading();

        client.load(this, new LoaderClient.LoaderClientCallback<List<TrackerAdapter.OrderItem>>() {
            @Override
            public List<TrackerAdapter.OrderItem> onLoadInBackground() {
                return fetchOrders(phone, extension);
            }

            @Override
            public void onResult(List<TrackerAdapter.OrderItem> orderItemList) {
                hideLoading();
                if (orderItemList == null) {
                    // failed request of order track info
                    showShortToast(getString(R.string.error_request_failed_default));
                    return;
                }
                DeepLinkManager manager = DeepLinkManager.getInstance();

                // show the corresponding orders
                if (orderItemList.isEmpty()) { // no order found
                    orderNotFound(showNoOrderMessage);
                    if (manager.containsAction(10)) {
                        DeepLinkActionHandler.getInstance().executePendingAction(10, getBaseActivity());
                    }
                } else if (orderItemList.size() == 1) {
                    // With exactly one match the list is skipped and the status is fetched
                    // immediately, as if the user had tapped that row.
                    fetchTrackerOrderStatusAndNavigate(orderItemList.get(0));
                } else { // show list of orders
                    showOrderList(orderItemList);
                }

                // Runs after every non-null result, whichever branch was taken. It calls getAction
                // for id 10 whenever the manager still reports that id.
                if (manager.containsAction(10)) {
                    manager.getAction(10);
                }
            }
        });
    }

    private void updateTrackerButtonState() {
        String phone = mPhoneEditText.getText().toString();
        // Counts the characters of the displayed text, including any the phone formatter inserts.
        // A 9-character entry leaves the button disabled, and 10 or more enable it.
        mTrackButton.setEnabled(phone.length() >= VALID_PHONE_LENGTH);
    }

    // ------------------------------------------------
    // Base Methods:  Overrides
    // ------------------------------------------------

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        // set the formatter
        setPhoneEditTextFilter();

        // Find UI components
        mExtensionEditText = (EditText) getViewById(R.id.extension);
        // mTrackButton must be assigned before the phone text is set from the arguments. Setting
        // that text fires the watcher, which calls updateTrackerButtonState and would hit a null
        // button otherwise.
        mTrackButton = (Button) getViewById(R.id.trackOrder);
        mListView = (ListView) getViewById(R.id.list_view);
        TextView termsText = (TextView) getViewById(R.id.tracker_info);
        // The terms text is rendered as HTML, and tapping it opens the localized terms URL from
        // the application configuration.
        termsText.setText(Html.fromHtml(getResources().getString(R.string.tracker_info)));
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String termsHtmlUrl = HttpUtil.getLocalizedUrl(mSession.getApplicationConfiguration().getTermsUrl());
                showHtmlText(termsHtmlUrl);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is read from mAdapter, the adapter most recently installed by
                // showOrderList.
                TrackerAdapter.OrderItem adapterItem = (TrackerAdapter.OrderItem) mAdapter.getItem(position);
                fetchTrackerOrderStatusAndNavigate(adapterItem);
            }
        });

        // extract the arguments
        Bundle args = getArguments();

        // Arguments are absent when the fragment was created without newInstance. In that case the
        // fields start empty and nothing is tracked automatically.
        if (args != null) {
            String phoneNumber = args.getString(KEY_PHONE_NUMBER);
            String extension = args.getString(KEY_PHONE_EXTENSION);
            boolean autoTrack = args.getBoolean(KEY_AUTO_TRACK);

            // set the values in the EditText
            mPhoneEditText.setText(phoneNumber);
            mExtensionEditText.setText(extension);

            if (autoTrack) {
                // Automatic tracking uses the argument values directly rather than the field
                // contents, and suppresses the not-found alert.
                trackOrder(phoneNumber, extension, false);
            }
        }

        mTrackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(new Analytics.Builder("Pizza Tracker Search",
                        "Track Order", "Tap")
                        .build());
                getBaseActivity().dismissKeyboard();

                // Clears the old results before reading the fields, so a list from a previous
                // search is not shown while the new one loads.
                clearOrderList();

                String phone = mPhoneEditText.getText().toString();
                String extension = mExtensionEditText.getText().toString();
                // The entered phone and extension are saved to preferences only for users without
                // a profile.
                if (!mProfileManager.isProfiledUser()) {
                    // store the phone number
                    PreferenceProvider.getPreferencesHelper().setTrackerPhoneNumberAndExtension(phone, extension);
                }

                // A manual search passes true, so an empty result shows the not-found alert.
                trackOrder(phone, extension, true);
            }
        });
        // Sets the initial enabled state for the case where no arguments filled the phone field,
        // since no text change has fired the watcher yet.
        updateTrackerButtonState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the host context only when that context implements the
        // interface, and is otherwise left null.
        if (context instanceof PhoneTrackerListener) {
            mListener = (PhoneTrackerListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_phone_tracker, container, false);
    }

    @Override
    public void onDetach() {
        // Cleared on detach so that a late loader result cannot call back into a host the fragment
        // has left.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.trackAnalyticInfo("Pizza Tracker Search", "/pizza_tracker_search");
    }

    @Override
    public boolean isTextModified() {
        // even though entry can be done, there is no sense of discard changes
        return false;
    }

    @Override
    public void showDiscardChangesAlert() {

    }

    /**
     * Contract for the host activity, which receives the built TrackerInfo, the fetched status,
     * and the cached store profile, which may be null.
     */
    public interface PhoneTrackerListener {

        void onOrderSelected(TrackerInfo trackerInfo, TrackerOrderStatus trackerOrderStatus, StoreProfile storeProfile);
    }
}
