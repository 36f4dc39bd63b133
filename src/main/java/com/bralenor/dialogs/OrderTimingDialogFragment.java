/*
 * Asks the user whether an order is for now or for later. It is opened through the static show
 * method with an address and a service method string. The service method chooses the layout: empty
 * shows an error state, carryout or delivery fills in the address, icon and titles, and any other
 * value leaves the views as inflated. Two radio buttons set mOrderTime and uncheck each other.
 * Continue dismisses the dialog and calls the matching listener method on the host activity. Every
 * interaction is logged under one of two page names, chosen by whether the service method is
 * empty.
 */
package com.bralenor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;

public class OrderTimingDialogFragment extends BaseDialogFragment {
    public static final String TAG = "OrderTimingDialogFragment";

    /**
     * Carries the service method string: show stores its message argument under this key, and
     * onCreate reads it into mServiceMethod.
     */
    private static final String BUNDLE_KEY_ALERT_MESSAGE = "dominos/dialogs/bundle_key_alert/message";
    private static final String BUNDLE_KEY_ALERT_ADDRESS = "dominos/dialogs/bundle_key_alert/address";

    /**
     * Values of mOrderTime; on Continue they are compared case-insensitively to choose the
     * listener call.
     */
    private static final String ORDER_TIME_NOW = "NOW";
    private static final String ORDER_TIME_LATER = "LATER";

    private TextView mTitle;
    private TextView mPlaceOrderForTitle;
    private TextView mServiceMethodTitle;
    private TextView mAddressTextView;
    private RadioButton mTimeNow;
    private RadioButton mTimeLater;
    private Button mContinueButton;
    private ImageView mOrderServiceMethodImage;
    private LinearLayout mAddressContainer;
    private LinearLayout mErrorContainer;

    private String mServiceMethod;
    private String mAddress;
    /**
     * Null until onAfterViews sets it to NOW; afterwards only the radio button clicks change it.
     */
    private String mOrderTime;

    public interface OrderTimingDialogListener {
        void onNowSelected();

        void onLaterTimeSelected();
    }

    /**
     * Set only when the host activity implements the interface; with no listener, Continue just
     * dismisses.
     */
    private OrderTimingDialogListener mOrderTimingDialogListener;

    /**
     * Does nothing when the activity is null or isFragmentCommitAllowed returns false. Any dialog
     * already registered under TAG is removed in its own transaction before the new one is shown
     * with the same tag.
     */
    public static void show(BaseActivity activity, String address, String message) {
        if (activity != null && activity.isFragmentCommitAllowed()) {
            Fragment dialogFragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (dialogFragment != null) {
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(dialogFragment);
                fragmentTransaction.commit();
            }
            OrderTimingDialogFragment orderTimingDialogFragment = new OrderTimingDialogFragment();
            Bundle args = new Bundle();
            // The message argument is read as the service method. For example, "delivery" in any
            // letter case selects the delivery layout, and an empty string selects the error view.
            args.putString(BUNDLE_KEY_ALERT_ADDRESS, address);
            args.putString(BUNDLE_KEY_ALERT_MESSAGE, message);
            orderTimingDialogFragment.setArguments(args);
            orderTimingDialogFragment.show(activity.getSupportFragmentManager(), TAG);
        }
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        // Matching ignores case against the enum names. A value that is neither empty, CARRYOUT
        // nor DELIVERY matches no branch, so titles, icon and address keep their inflated content.
        if (StringUtil.isEmpty(mServiceMethod)) {
            displayErrorView();
        } else if (StringUtil.equalsIgnoreCase(mServiceMethod, ServiceMethod.CARRYOUT.name())) {
            displayCarryoutView();
        } else if (StringUtil.equalsIgnoreCase(mServiceMethod, ServiceMethod.DELIVERY.name())) {
            displayDeliveryView();
        }
        // NOW is the default whenever the views are set up. setChecked does not fire the click
        // listeners, so mOrderTime is assigned directly and no analytics event is logged here.
        mTimeNow.setChecked(true);
        mOrderTime = ORDER_TIME_NOW;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses the deprecated Activity overload, so only a host activity can become the listener.
        if (activity instanceof OrderTimingDialogListener) {
            mOrderTimingDialogListener = (OrderTimingDialogListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by show; if they are missing, getArguments() returns null and
        // these calls throw.
        mAddress = getArguments().getString(BUNDLE_KEY_ALERT_ADDRESS);
        mServiceMethod = getArguments().getString(BUNDLE_KEY_ALERT_MESSAGE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar and keeps the dialog open on outside taps, so the choice is made
        // through Continue. The back key is not affected by setCanceledOnTouchOutside.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.layout_border_dialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the views that the display methods, click listeners and onAfterViews use.
        View view = inflater.inflate(R.layout.fragment_order_timing_dialog, container, false);
        mTitle = (TextView) view.findViewById(R.id.tv_order_timing_title);
        mAddressTextView = (TextView) view.findViewById(R.id.tv_order_address);
        mServiceMethodTitle = (TextView) view.findViewById(R.id.tv_service_method_title);
        mPlaceOrderForTitle = (TextView) view.findViewById(R.id.tv_place_order_for_title);
        mTimeLater = (RadioButton) view.findViewById(R.id.rb_order_timing_time_later);
        mTimeNow = (RadioButton) view.findViewById(R.id.rb_order_timing_time_now);
        mContinueButton = (Button) view.findViewById(R.id.bt_order_timing_continue);
        mOrderServiceMethodImage = (ImageView) view.findViewById(R.id.iv_order_service_method);
        mAddressContainer = (LinearLayout) view.findViewById(R.id.ll_address_container);
        mErrorContainer = (LinearLayout) view.findViewById(R.id.ll_error_container);
        setOnClickListeners();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOrderTimingDialogListener = null;
    }

    /**
     * The carryout and delivery views differ only in icon, place-order text and service method
     * title; both use order_summary_carryout as the dialog title.
     */
    private void displayCarryoutView() {
        mAddressTextView.setText(mAddress);
        mOrderServiceMethodImage.setImageResource(R.drawable.ic_carry_out_big);
        mPlaceOrderForTitle.setText(getString(R.string.place_order_for_carryout));
        mServiceMethodTitle.setText(getResources().getString(R.string.carryout));
        mTitle.setText(getString(R.string.order_summary_carryout));
    }

    private void displayDeliveryView() {
        mAddressTextView.setText(mAddress);
        mOrderServiceMethodImage.setImageResource(R.drawable.ic_delivery_big);
        mPlaceOrderForTitle.setText(getString(R.string.place_order_for_delivery));
        mServiceMethodTitle.setText(getResources().getString(R.string.delivery));
        mTitle.setText(getString(R.string.order_summary_carryout));
    }

    /**
     * Hides the address block and shows the error block; only this path toggles the two
     * containers.
     */
    private void displayErrorView() {
        mAddressContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.VISIBLE);
        mPlaceOrderForTitle.setText(getString(R.string.order_timing_error_title));
        mTitle.setText(getString(R.string.personalize_specific_your_store));
    }

    private void setOnClickListeners() {
        // Each radio click records the choice, logs it and unchecks the other button, so only one
        // stays checked.
        mTimeLater.setOnClickListener(view -> {
            mOrderTime = ORDER_TIME_LATER;
            publishAnalytics("Radio Button LATER");
            if (mTimeNow.isChecked()) {
                mTimeNow.setChecked(false);
            }
        });
        mTimeNow.setOnClickListener(view -> {
            mOrderTime = ORDER_TIME_NOW;
            publishAnalytics("Radio Button NOW");
            if (mTimeLater.isChecked()) {
                mTimeLater.setChecked(false);
            }
        });
        // Dismisses before notifying. Without a listener, neither the Continue event nor a
        // callback is sent. A LATER choice calls onLaterTimeSelected.
        mContinueButton.setOnClickListener(view -> {
            dismiss();
            if (mOrderTimingDialogListener != null) {
                publishAnalytics("Continue Button");
                if (StringUtil.equalsIgnoreCase(mOrderTime, ORDER_TIME_NOW)) {
                    mOrderTimingDialogListener.onNowSelected();
                } else if (StringUtil.equalsIgnoreCase(mOrderTime, ORDER_TIME_LATER)) {
                    mOrderTimingDialogListener.onLaterTimeSelected();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a dialog that is stopped and started again logs a second page
        // view.
        publishAnalytics("Page Load");
    }

    /**
     * Maps an interaction name to one analytics call. An empty service method, which is the error
     * view, logs under Order Timing Check; otherwise it logs under Your Order Settings. All events
     * share the Future Order group, and Continue also sends mOrderTime. For example, choosing
     * LATER for delivery and then Continue logs Later, then Continue with timing LATER, both under
     * Your Order Settings.
     */
    private void publishAnalytics(String interactionType) {
        if (StringUtil.isEmpty(mServiceMethod)) {
            // The case labels must match exactly the strings passed by onStart and
            // setOnClickListeners; an unmatched name logs nothing.
            switch (interactionType) {
                case "Page Load":
                    Analytics.trackPageView(new Analytics.Builder("Order Timing Check", "/order_timing_check")
                            .group("Future Order").build());
                    break;
                case "Radio Button LATER":
                    // The setter-based builder here sends the same page, event, category, action
                    // and label fields as the five-argument constructor in the other branch.
                    Analytics.trackEvent(new Analytics.Builder().pageName("Order Timing Check").eventName("Later")
                            .eventCategory("Radio Button").eventAction("Tap").eventLabel("None")
                            .group("Future Order").build());
                    break;
                case "Radio Button NOW":
                    Analytics.trackEvent(new Analytics.Builder().pageName("Order Timing Check").eventName("Now")
                            .eventCategory("Radio Button").eventAction("Tap").eventLabel("None")
                            .group("Future Order").build());
                    break;
                case "Continue Button":
                    Analytics.trackEvent(new Analytics.Builder("Order Timing Check", "Continue", "Tap")
                            .group("Future Order").orderTiming(mOrderTime).build());
                    break;
                default:
                    break;
            }
        } else {
            switch (interactionType) {
                case "Page Load":
                    Analytics.trackPageView(new Analytics.Builder("Your Order Settings", "/your_order_settings")
                            .group("Future Order").build());
                    break;
                case "Radio Button LATER":
                    Analytics.trackEvent(new Analytics.Builder("Your Order Settings", "Later", "Radio Button",
                            "Tap", "None").group("Future Order").build());
                    break;
                case "Radio Button NOW":
                    Analytics.trackEvent(new Analytics.Builder("Your Order Settings", "Now", "Radio Button",
                            "Tap", "None").group("Future Order").build());
                    break;
                case "Continue Button":
                    Analytics.trackEvent(new Analytics.Builder("Your Order Settings", "Continue", "Tap")
                            .group("Future Order").orderTiming(mOrderTime).build());
                    break;
                default:
                    break;
            }
        }
    }
}
