package com.bralenor.fragments.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;

/**
 * "Add an address": one row per address type (AddressBaseFragment's types); a tap hands the type to the host's
 * OnAddressClickListener, which opens that type's address form (no saved address yet, so no id).
 */
public class AddressTypeFragment extends BaseFragment {

    private OnAddressClickListener mListener;

    /** The host that opens the address form of the picked type. */
    public interface OnAddressClickListener {
        void onAddressTypeClick(int addressType, String selectedAddressID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAddressClickListener) {
            mListener = (OnAddressClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_type, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        LinearLayout rows = getViewById(R.id.address_type_ll_main_container);
        String[] labels = AddressBaseFragment.ADDRESS_TYPES;
        for (int type = 0; type < labels.length; type++) {
            final int addressType = type;
            View row = LayoutInflater.from(getContext()).inflate(R.layout.view_address_type_row, rows, false);
            ((TextView) row.findViewById(R.id.addressTypeName)).setText(labels[type]);
            row.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAddressTypeClick(addressType, null);
                }
            });
            rows.addView(row);
        }
    }
}
