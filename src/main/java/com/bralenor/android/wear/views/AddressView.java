/*
 * Fills an order-summary row with the order's address as "street, city, region", plus a label and
 * icon that depend on the service method. getLayoutId names the layout to inflate. onAfterViews
 * looks up the three child views, and bind writes to them. These fields are set only in
 * onAfterViews, so bind must run after it.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

import java.util.Locale;

public class AddressView extends BaseRelativeLayout {

    /***
     * UI References
     */
    private TextView addressLocationText;
    private TextView addressMethodText;
    private ImageView addressLocationIcon;

    public AddressView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_address;
    }

    @Override
    protected void onAfterViews() {
        addressLocationText = getViewById(R.id.addressLocationText);
        addressMethodText = getViewById(R.id.addressMethodText);
        addressLocationIcon = getViewById(R.id.addressLocationIcon);
    }

    public void bind(OrderDTO order) {
        CustomerAddress address = order.getAddress();
        // String.format writes a null part as the text "null". For example, street "12 Main St",
        // city "Springfield" and region "IL" give "12 Main St, Springfield, IL".
        String addressStreet = String.format(Locale.getDefault(), "%s, %s, %s",address.getStreet(), address.getCity(), address.getRegion());
        String addressMethod;
        // getServiceMethod must not return null here, because equalsIgnoreCase is called on it.
        // CARRYOUT and CARSIDE both take the carryout label and icon. Any other value, including
        // an unknown one, falls through to the delivery branch.
        if(order.getServiceMethod().equalsIgnoreCase(ServiceMethod.CARRYOUT.name())
                || order.getServiceMethod().equalsIgnoreCase(ServiceMethod.CARSIDE.name())) {
            // Carryout
            addressMethod = getResources().getString(R.string.carryout_from);
            // Change icon
            addressLocationIcon.setImageResource(R.drawable.ic_method_carryout);
        } else {
            // Delivery
            addressMethod = getResources().getString(R.string.delivery_to);
            // Change icon
            addressLocationIcon.setImageResource(R.drawable.ic_method_delivery);
        }

        if(StringUtil.isNotBlank(addressStreet)){
            addressLocationText.setText(addressStreet);
        }
        // The label is always set, whichever branch chose it.
        addressMethodText.setText(addressMethod);
    }
}
