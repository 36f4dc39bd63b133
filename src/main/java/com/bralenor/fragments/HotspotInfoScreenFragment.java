/*
 * Shows the hotspot delivery info screen and records a page view for it. A tap on the find-nearby
 * button records an analytics event, then tells the host through HotspotInfoListener, if the host
 * implements it.
 */
package com.bralenor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;

public class HotspotInfoScreenFragment extends BaseFragment {
    private HotspotInfoListener mListener;

    public interface HotspotInfoListener {
        void onFindNearbyHotspotClicked();
    }

    private void onDeliverToMeClicked(View view) {
        // The tap event is recorded before the listener check, so it is logged even when no host
        // listens.
        Analytics.trackEvent(new Analytics.Builder("PinPoint Delivery Info", "Drop A Pizza Pin", "Button", "Tap", "deliverToMe").build());
        if (mListener != null) {
            mListener.onFindNearbyHotspotClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotspot_info, container, false);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        Analytics.Builder builder = new Analytics.Builder("PinPoint Delivery Info", "/hotspot_info");
        Analytics.trackPageView(builder.build());
        // The page view is recorded each time the views are set up.
        getViewById(R.id.btn_find_nearby_hotdrop).setOnClickListener(this::onDeliverToMeClicked);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used as the listener only when it implements HotspotInfoListener.
        if (context instanceof HotspotInfoListener) {
            mListener = (HotspotInfoListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach so that the button cannot reach a detached host.
        mListener = null;
        super.onDetach();
    }
}
