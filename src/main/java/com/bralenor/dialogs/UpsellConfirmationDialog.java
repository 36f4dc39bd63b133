/*
 * Confirms an upsell item was added and shows the order's new total, service method and
 * destination before checkout. onCreate takes the session from the application and the product
 * name from the arguments. onCreateView then binds the views and fills them through
 * setCheckoutTotalText, determineTitle and buildAddressText, which read that session. Checkout
 * notifies the hosting activity's listener and dismisses, cancel only dismisses, and both log a
 * tap event.
 */
package com.bralenor.dialogs;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenor.App;
import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.OrderUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.OrderHelper;
import com.bralenor.utils.FormatUtil;

public class UpsellConfirmationDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = UpsellConfirmationDialog.class.getSimpleName();
    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private final static String PRODUCT_NAME_KEY = "product_name";

    private String mProductName;
    private TextView mAddress;
    private TextView mNewTotal;
    private TextView mServiceMethod;
    private ImageView mServiceMethodImg;
    private Button mCheckout;

    /**
     * Set only when the attaching activity implements the interface, and cleared in onDetach.
     */
    private UpsellConfirmationListener mUpsellConfirmationListener;
    private OrderHelper mOrderHelper;
    private MobileAppSession mSession;

    public static UpsellConfirmationDialog newInstance(String productName) {
        UpsellConfirmationDialog dialog = new UpsellConfirmationDialog();
        Bundle b = new Bundle();
        b.putString(PRODUCT_NAME_KEY, productName);
        dialog.setArguments(b);
        return dialog;
    }

    public interface UpsellConfirmationListener {
        public void onUpsellConfirmationCheckout();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof UpsellConfirmationListener) {
            mUpsellConfirmationListener = (UpsellConfirmationListener) activity;
        }
    }

    @Override
    public void onDetach() {
        mUpsellConfirmationListener = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, 0);

        // The session comes from the application object. The OrderHelper built on it supplies the
        // service method for the title and the address.
        App app = (App) getActivity().getApplicationContext();
        mSession = app.getSession();
        mOrderHelper = new OrderHelper(mSession);

        String productName = getArguments().getString(PRODUCT_NAME_KEY);

        // A null or blank name leaves mProductName at its null default.
        if (StringUtil.isNotBlank(productName)) {
            mProductName = productName;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.upsell_confirmation_dialog, container, false);
        mServiceMethodImg = rootView.findViewById(R.id.service_method_img);
        mServiceMethod = rootView.findViewById(R.id.service_method_label);
        mNewTotal = rootView.findViewById(R.id.checkout_total_amount_wording);
        mAddress = rootView.findViewById(R.id.checkout_total_address);
        mCheckout = rootView.findViewById(R.id.checkout);
        TextView confirmationTextView = rootView.findViewById(R.id.upsell_confirmation_text);
        Button cancel = rootView.findViewById(R.id.cancel);

        mCheckout.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // The product name fills the placeholder in the confirmation string resource.
        confirmationTextView.setText(String.format(getResources().getString(R.string.upsell_confirmation_dialog_top), mProductName));
        // These helpers need mSession and mOrderHelper from onCreate and the view fields assigned
        // above, so they must run after both.
        setCheckoutTotalText();
        determineTitle();
        buildAddressText();

        View separator = rootView.findViewById(R.id.separator);
        // The separator is hidden for delivery hotspot orders and shown otherwise.
        separator.setVisibility(OrderUtil.isDeliveryHotspotOrder(mSession) ? View.GONE : View.VISIBLE);

        return rootView;
    }

    private void setCheckoutTotalText() {
        // Takes the total from the session's amounts breakdown, formats it with FormatUtil, and
        // inserts it into the amount_wording string.
        String orderTotal = FormatUtil.formatPrice(mSession.getOrderData().getAmountsBreakdown().getTotal());
        String checkoutText = String.format(getResources().getString(R.string.amount_wording), orderTotal);
        mNewTotal.setText(checkoutText);
    }

    /**
     * Based on the current service method, builds the correct title
     */
    private void determineTitle() {
        ServiceMethod sm = mOrderHelper.getServiceMethod();

        String title;
        String orderType;

        // Any method other than carryout is shown as delivery. For analytics, the order type
        // becomes the HOTSPOT enum name when the order has a delivery hotspot, otherwise
        // "Delivery".
        if (sm == ServiceMethod.CARRYOUT) {
            title = getString(R.string.carryout);
            mServiceMethodImg.setImageResource(R.drawable.icon_carryout);
            orderType = "Carryout";
        } else {
            title = getString(R.string.delivery);
            mServiceMethodImg.setImageResource(R.drawable.icon_delivery);
            orderType = mSession.getOrderData().getDeliveryHotspot() != null ? ServiceMethod.HOTSPOT.name() : "Delivery";
        }

        // Logs a page view each time the view is built, because onCreateView calls this method.
        Analytics.trackPageView(new Analytics.Builder("Upsell Confirmation", "/cart/upsell/confirmation")
                .orderType(orderType)
                .build());

        // Passing the title through Html.fromHtml renders any markup in the string resource.
        mServiceMethod.setText(Html.fromHtml(title));
    }

    /**
     * Build the full text for the address.
     */
    private void buildAddressText() {

        StringBuilder address = new StringBuilder();

        // Carryout shows the store's address description. Delivery shows the current delivery
        // address's street and city on separate lines.
        if (mOrderHelper.getServiceMethod() == ServiceMethod.CARRYOUT) {
            address.append(mSession.getStoreProfile().getAddressDescription());
            address.append("\n");
        } else {
            CustomerAddress customerAddress = mSession.getCurrentDeliveryAddress();
            address.append(customerAddress.getStreet());
            address.append("\n");
            address.append(customerAddress.getCity());

            // If they have delivery instructions
            if (StringUtil.isNotBlank(customerAddress.getDeliveryInstructions())) {
                // The layout is street, newline, city, then a blank line, the instructions label,
                // a newline and the instructions text.
                address.append("\n");
                address.append("\n");
                address.append(getResources().getString(R.string.delivery_instructions));
                address.append("\n");
                address.append(customerAddress.getDeliveryInstructions());
            }
        }

        mAddress.setText(address.toString());
    }

    @Override
    public void onClick(View v) {

        String linkName;
        // Compares view ids to tell checkout from cancel, and any other clicked view is treated as
        // cancel.
        if (v.getId() == mCheckout.getId()) {
            // The listener is called before the event is logged and the dialog dismissed.
            mUpsellConfirmationListener.onUpsellConfirmationCheckout();
            linkName = "Checkout";
        } else {
            linkName = "Cancel";
        }

        Analytics.trackEvent(new Analytics.Builder("Upsell Confirmation", linkName, "Button", "Tap", "Pop up").build());

        // Dismisses in both branches after logging the tap.
        dismiss();
    }

}
