/*
 * Lists the user's recent orders on the watch. Once the data connection succeeds and a device is
 * paired, it sends request 18 with no payload, and onDataResult parses the JSON reply into
 * HistoricalOrder objects. A non-empty list fills the ListView below a non-selectable header. An
 * empty or unparsable reply, a warning or a failure routes to one of the inherited message screens
 * instead. Tapping a row stores that order's id in OrderPrefs and opens OrderDetailActivity with
 * its business date.
 */
package com.bralenor.android.wear.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.bralenor.android.wear.OrderPrefs;
import com.bralenor.android.wear.adapters.RecentListAdapter;
import com.bralenor.android.wear.common.LogUtil;
import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.android.wear.model.PageInfo;
import com.bralenor.android.wear.views.HeaderView;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.vallerel.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecentListActivity extends DataClientActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "RecentListActivity";

    private OrderPrefs mOrderPrefs;
    private ListView mRecentListView;
    private ProgressBar mProgressBar;

    /**
     * Set only when a parsed reply holds at least one order; list rows map one-to-one onto it.
     */
    private List<HistoricalOrder> mOrderRecentOrders;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // Both views are bound here because showRecentOrders later hides the spinner and fills the
        // list.
        mRecentListView = getViewById(R.id.recentListView);
        mProgressBar = getViewById(R.id.progressBar);

        mOrderPrefs = OrderPrefs.getInstance();
    }

    @Override
    public void onConnectionSuccess() {
        // Request code 18 is matched again in onDataResult; without a paired device the screen
        // reports it and closes.
        if (isDevicePaired()) {
            requestData(18, null);
        } else {
            showNotConnected();
            finish();
        }
    }

    @Override
    public void onConnectionFailed() {
        super.onConnectionFailed();
        showNotConnected();
        finish();
    }

    @Override
    public void onDataResult(int requestCode, String data, ResponseStatus status, ResponseErrorCode errorCode) {
        // Replies carrying any other request code are ignored.
        if (requestCode == 18) {
            List<HistoricalOrder> historicalOrders;
            switch (status) {
                case SUCCESS:           // data is list of historical orders
                    historicalOrders = parseHistoricalOrderList(data);

                    // A null list comes from malformed JSON, and Gson also gives null for null or
                    // empty input; an empty array gives an empty list. Both show the no-orders
                    // page, and unlike the other failure paths this one does not call finish.
                    if (historicalOrders == null || historicalOrders.isEmpty()) {
                        showNoRecentOrders();
                    } else {
                        mOrderRecentOrders = historicalOrders;
                        showRecentOrders();
                    }

                    break;
                case WARNING:
                    // Two warning codes get their own pages and every other code falls to
                    // showUnknownFailure; each warning then closes the screen.
                    if (errorCode == ResponseErrorCode.UNAUTHORIZED_USER) {
                        showNotSignedIn();
                    } else if (errorCode == ResponseErrorCode.NO_HISTORICAL_ORDER) {
                        showNoRecentOrders();
                    } else {
                        showUnknownFailure();
                    }

                    finish();
                    break;
                case FAILURE:
                    showNoServerConnection();
                    finish();
                    break;
            }
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<HistoricalOrder>, which
     * erasure would drop from a class literal. A syntax error is caught and returned as null, so
     * callers treat bad JSON like no orders.
     */
    private static List<HistoricalOrder> parseHistoricalOrderList(String jsonString) {
        List<HistoricalOrder> list;
        try {
            Type listType = new TypeToken<ArrayList<HistoricalOrder>>() {
            }.getType();
            list = new Gson().fromJson(jsonString, listType);
        } catch (JsonSyntaxException e) {
            list = null;
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_list;
    }

    /**
     * The header is added with isSelectable false, so it takes position 0 but does not act as a
     * list item. It is added before setAdapter, which older ListView versions require.
     */
    protected void showRecentOrders() {
        mProgressBar.setVisibility(View.GONE);

        RecentListAdapter adapter = new RecentListAdapter(RecentListActivity.this, mOrderRecentOrders);

        final HeaderView headerView = new HeaderView(this);
        headerView.setHeaderText(getString(R.string.recent_orders_header));
        mRecentListView.addHeaderView(headerView, null, false);

        mRecentListView.setAdapter(adapter);
        mRecentListView.setOnItemClickListener(this);
    }

    /**
     * Positions include the header row, so tapping the first order gives position 1 and list index
     * 0. mOrderRecentOrders is non-null here because this listener is only set in
     * showRecentOrders.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header view
        HistoricalOrder historicalOrder = mOrderRecentOrders.get(position - 1);

        // The order id goes through OrderPrefs; only the business date is passed in the intent.
        mOrderPrefs.setHistoricalOrderId(historicalOrder.getOrderId());

        Intent intent = new OrderDetailActivity.IntentBuilder(this)
                .recentOrderBusinessData(historicalOrder.getBusinessDate())
                .build();
        startActivity(intent);
    }

    /**
     * Builds a page with a header, a message and one action carrying the open-on-phone action id,
     * then hands it to navigateToInformativeActivity.
     */
    protected void showNoRecentOrders() {
        LogUtil.d(TAG, "Showing no recent orders view pages");

        PageInfo pageInfo = new PageInfo(
                getString(R.string.header_no_recent_orders),
                getString(R.string.error_no_recent_orders));

        PageInfo.Action action = new PageInfo.Action(R.drawable.ic_go_to_phone,
                getString(R.string.label_continue_on_phone),
                InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
        pageInfo.addAction(action);

        navigateToInformativeActivity(pageInfo);
    }
}
