/*
 * Shows a store's address, id, delivery and carryout hours, optional drive-up hours and holidays,
 * with buttons to call the store or close. newInstance puts the LocatorStore in the arguments;
 * onAfterViews reads it back, fills and hides views, and wires both buttons. A call press posts an
 * analytics event, dismisses, then passes the phone number to the host if the host implements
 * StoreInfoDialogClickListener.
 */
package com.bralenor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.AddressUtil;
import com.bralenor.android.sdk.common.DeviceCapabilities;
import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.common.kt.BaseDialogFragment;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import com.bralenor.ecommerce.order.util.StringUtil;

/**
 * Dialog showing a store's address, service hours and holidays.
 */
public class StoreInfoDialog extends BaseDialogFragment
{
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays null
     * and a call press does not reach the host.
     */
    private StoreInfoDialogClickListener mListener;
    private static final String BUNDLE_EXTRA_STORE_LOCATOR_KEY = "key-locator-store-locator";

    public interface StoreInfoDialogClickListener
    {
        void onCallStoreClicked(String storePhone);
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof StoreInfoDialogClickListener)
        {
            this.mListener = (StoreInfoDialogClickListener) context;
        }
    }

    public StoreInfoDialog()
    {
    }

    /**
     * The store must be non-null, since onAfterViews dereferences it without a check.
     */
    public static StoreInfoDialog newInstance(LocatorStore locatorStore)
    {
        Bundle args = new Bundle();
        StoreInfoDialog fragment = new StoreInfoDialog();
        args.putSerializable(BUNDLE_EXTRA_STORE_LOCATOR_KEY, locatorStore);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar and clears the window background, so only the inflated layout's
        // own background shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dialog_store_info, container, false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAfterViews()
    {
        TextView address = (TextView) requireView().findViewById(R.id.store_address);
        TextView deliveryHours = (TextView) requireView().findViewById(R.id.delivery_hours);
        TextView carryoutHours = (TextView) requireView().findViewById(R.id.carryout_hours);
        TextView storeDriveUpHoursLabel = (TextView) requireView().findViewById(R.id.drive_up_hours);
        TextView callStoreLbl = requireView().findViewById(R.id.callStoreLbl);
        TextView storeIdTextView = requireView().findViewById(R.id.store_id);
        TextView storeDriveUpHoursTitle = requireView().findViewById(R.id.storeDriveUpHoursTitle);
        TextView storeTypeTitle = requireView().findViewById(R.id.storeTypeTitle);
        View driveUpHoursHeaderContainer = requireView().findViewById(R.id.drive_up_hours_title_container);
        // Read back from the arguments written by newInstance; the same object is captured by the
        // call button's lambda.
        LocatorStore locatorStore = (LocatorStore) getArguments().getSerializable(BUNDLE_EXTRA_STORE_LOCATOR_KEY);
        address.setText(AddressUtil.formatLocatorAddress(locatorStore));

        // Without a service hours description, the hours rows, phone row and store type header are
        // hidden, and drive-up hours are skipped below.
        if (locatorStore.getServiceHoursDescription() != null)
        {
            deliveryHours.setText(LocalizationUtil.translateDayName(locatorStore.getServiceHoursDescription().getDelivery()));
            carryoutHours.setText(LocalizationUtil.translateDayName(locatorStore.getServiceHoursDescription().getCarryout()));
        }
        else
        {
            deliveryHours.setVisibility(View.GONE);
            carryoutHours.setVisibility(View.GONE);

            requireView().findViewById(R.id.phone_icon).setVisibility(View.GONE);
            requireView().findViewById(R.id.callStoreLblHolder).setVisibility(View.GONE);
            requireView().findViewById(R.id.storeTypeTitle).setVisibility(View.GONE);
            requireView().findViewById(R.id.store_type_icon).setVisibility(View.GONE);
        }

        // The text shown here is the formatted store_id string, which onGotItClick later reports
        // as is.
        storeIdTextView.setText(getString(R.string.store_id, locatorStore.getId()));

        // Sent each time this method runs, not once per store.
        Analytics.trackPageView(new Analytics.Builder(
                "Store Details",
                "/store_details")
            .storeId(locatorStore.getId())
            .build()
        );

        boolean canCall = DeviceCapabilities.hasTelephonyCapabilities(getContext());
        // On devices without telephony the call label is hidden; its click listener is still set
        // but cannot fire while it is hidden.
        if (!canCall)
        {
            callStoreLbl.setVisibility(View.GONE);
        }

        callStoreLbl.setOnClickListener(view -> onCallStoreClick(locatorStore, view));
        requireView().findViewById(R.id.gotit).setOnClickListener(view -> onGotItClick(storeIdTextView, view));

        // Drive-up rows appear only when the store allows drive-up and hours exist; the store type
        // header then shows the drive-up hours title.
        if (locatorStore.isAllowDuc() && locatorStore.getServiceHoursDescription() != null)
        {
            driveUpHoursHeaderContainer.setVisibility(View.VISIBLE);
            storeDriveUpHoursLabel.setVisibility(View.VISIBLE);
            storeDriveUpHoursTitle.setVisibility(View.VISIBLE);
            storeTypeTitle.setText(R.string.drive_up_store_hours);
            storeDriveUpHoursLabel.setText(LocalizationUtil.translateDayName(locatorStore.getServiceHoursDescription().getDriveUpCarryout()));
        }

        // Holiday rows appear only for a non-empty description.
        if (!StringUtil.isEmpty(locatorStore.getHolidaysDescription()))
        {
            TextView storeHolidaysTitle = (TextView) requireView().findViewById(R.id.store_holidays_title);
            storeHolidaysTitle.setVisibility(View.VISIBLE);
            TextView storeHolidaysValue = (TextView) requireView().findViewById(R.id.store_holidays_value);
            storeHolidaysValue.setVisibility(View.VISIBLE);
            storeHolidaysValue.setText(locatorStore.getHolidaysDescription());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Runs every time the dialog starts, so the window always fills the width and wraps its
        // height.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    private void onGotItClick(TextView storeIdTextView, View view)
    {
        // Reports the displayed formatted text rather than the raw store id.
        Analytics.postStoreListEvent("Got It. Thanks", storeIdTextView.getText().toString());
        dismiss();
    }

    private void onCallStoreClick(LocatorStore locatorStore, View view)
    {
        // Dismisses before notifying the host, so the host's call handling runs after this dialog
        // has closed.
        Analytics.postStoreListEvent("Call Store", locatorStore.getPhone());
        dismiss();
        if (mListener != null)
        {
            mListener.onCallStoreClicked(locatorStore.getPhone());
        }
    }
}
