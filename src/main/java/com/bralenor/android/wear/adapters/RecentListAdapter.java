/*
 * Binds HistoricalOrder objects to item_recent_order rows and reuses a recycled row when the list
 * view offers one. The date is the business date read as yyyy-MM-dd and shown in the MMM d, yyyy
 * pattern, or as given if it does not parse. The total is shown as dollars with two decimals.
 */
package com.bralenor.android.wear.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralenor.android.wear.common.ExtrasUtil;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.vallerel.R;

import java.util.List;

/**
 * Rows of the recent orders list: the order's date and its total.
 */
public class RecentListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<HistoricalOrder> mOrders;

    public RecentListAdapter(Context context, List<HistoricalOrder> orders) {
        mContext = context;
        mOrders = orders;
    }

    @Override
    public int getCount() {
        return mOrders.size();
    }

    @Override
    public HistoricalOrder getItem(int position) {
        return mOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they stay tied to an order only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds both text views, so only their text needs resetting.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_recent_order, parent, false);
        HistoricalOrder order = getItem(position);
        ((TextView) view.findViewById(R.id.recentOrderDateText)).setText(ExtrasUtil.getFormattedDate(order.getBusinessDate()));
        ((TextView) view.findViewById(R.id.recentOrderTotalText)).setText(ExtrasUtil.formatPrice(order.getTotal()));
        return view;
    }
}
