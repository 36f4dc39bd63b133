package com.bralenor.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;

/**
 * The pizza profile's rewards: the customer's loyalty points as the session holds them (vested and pending);
 * ProfileActivity refreshes them through updateLoyaltyViews once the loyalty products dialog reports back.
 */
public class LoyaltyDetailsFragment extends BaseFragment {

    public static final String TAG = "LoyaltyDetailsFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loyalty_details, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        updateLoyaltyViews();
    }

    /** Shows the session's current loyalty points. */
    public void updateLoyaltyViews() {
        if (getView() == null) {
            return;
        }
        CustomerLoyalty loyalty = mSession.getLoyaltyData() == null ? null : mSession.getLoyaltyData().getCustomerLoyalty();
        TextView points = getViewById(R.id.loyalty_details_points);
        TextView pending = getViewById(R.id.loyalty_details_pending_points);
        points.setText(getString(R.string.loyalty_points, loyalty == null ? 0 : loyalty.getVestedPointBalance()));
        pending.setText(getString(R.string.loyalty_pending_points, loyalty == null ? 0 : loyalty.getPendingPointBalance()));
    }
}
