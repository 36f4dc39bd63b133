package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;

public class P4PScanTimeOutFragment extends BaseFragment {

    /**
     * Set in onAttach only if the host implements Listener and cleared in onDetach, so both click
     * handlers check for null.
     */
    protected Listener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_timeout, container, false);
    }

    @Override
    protected void onAfterViews(final Bundle savedInstanceState) {
        FirebaseLogger.logEvent(getContext(), "p4p_scan_timeout_screen");

        // Computed once and reused for the page view and for both tap events.
        String p4PCustomerGroup = P4PUtil.getP4PCustomerGroup();
        Analytics.trackPageView(new Analytics.Builder("P4P Couldn't Recognize Pizza")
                .group(p4PCustomerGroup)
                .build());

        getViewById(R.id.retry_btn).setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder("P4P Couldn't Recognize Pizza", "Retry", "Tap")
                    .group(p4PCustomerGroup)
                    .build());
            if (mListener != null) {
                mListener.onRetryPizzaScan();
            }
        });

        final TextView doneTv = getViewById(R.id.im_done_tv);
        // ORs in the underline flag, so the paint flags the TextView already has are kept.
        doneTv.setPaintFlags(doneTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        doneTv.setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder("P4P Couldn't Recognize Pizza", "I'm Done", "Tap")
                    .group(p4PCustomerGroup)
                    .build());
            if (mListener != null) {
                mListener.onExitP4P();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    public interface Listener {
        void onExitP4P();

        void onRetryPizzaScan();
    }
}
