/*
 * Shows pickup details at checkout: the formatted pickup time when one is given, then either the
 * chosen hotspot's name and description or, for an order that OrderUtil.isDtmOrder accepts, a
 * fixed pickup message block in their place. All the work happens in bindView, which looks up its
 * views on every call because onAfterViews does nothing.
 */
package com.bralenor.views.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.util.StringUtil;

public class CheckoutHotspotInfoView extends BaseLinearLayout {
    public CheckoutHotspotInfoView(Context context) {
        super(context);
    }

    public CheckoutHotspotInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutHotspotInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.checkout_hotspot_info_view;
    }

    @Override
    public void onAfterViews() {
    }

    public void bindView(String pickupTime, Hotspot selectedHotspot) {
        TextView pickupTimeTV = getViewById(R.id.pickup_time_tv);
        TextView hotspotTV = getViewById(R.id.hotspot_name_tv);
        TextView hotspotDescriptionTV = getViewById(R.id.hotspot_address_tv);
        // A blank time hides the row. Nothing in this class makes it visible again, so a later
        // bind with a time still leaves it hidden.
        if (StringUtil.isNotBlank(pickupTime)) {
            pickupTimeTV.setText(String.format(getString(R.string.pickup_time_890165), pickupTime));
        } else {
            pickupTimeTV.setVisibility(View.GONE);
        }
        // This branch hides the hotspot name and address, shows the DTM time row, hides the
        // location row and returns before any hotspot field is read.
        if (OrderUtil.isDtmOrder(selectedHotspot)) {
            hotspotTV.setVisibility(View.GONE);
            hotspotDescriptionTV.setVisibility(View.GONE);
            getViewById(R.id.dtm_pickup_time_tv).setVisibility(View.VISIBLE);
            getViewById(R.id.dtm_pickup_location).setVisibility(View.GONE);
            TextView dtmMessageTV = getViewById(R.id.dtm_pickup_message);
            dtmMessageTV.setText(getString(R.string.checkout_dtm_pickup_message_890193));
            TextView dtmLocationTV = getViewById(R.id.dtm_pickup_location_message);
            dtmLocationTV.setText(getString(R.string.checkout_dtm_pickup_location_message_890190));
            return;
        }
        // Reached only for non-DTM orders; the hotspot name is upper-cased for display.
        hotspotTV.setText(selectedHotspot.getName().toUpperCase());
        hotspotDescriptionTV.setText(selectedHotspot.getDescription());
    }
}
