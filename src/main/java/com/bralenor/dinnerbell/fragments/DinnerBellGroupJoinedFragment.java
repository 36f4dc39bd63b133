/*
 * Confirmation screen shown after joining a group. It displays the member name held by the
 * DinnerBellManager singleton and reports the Got It tap to the host through Listener. The host is
 * reached only if it implements Listener, and the reference is dropped on detach.
 */
package com.bralenor.dinnerbell.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.manager.DinnerBellManager;

public class DinnerBellGroupJoinedFragment extends BaseFragment {

    public static final String TAG = DinnerBellGroupJoinedFragment.class.getSimpleName();

    public interface Listener {
        void onDinnerBellGroupJoinedDone();
    }

    /**
     * Set in onAttach only when the host implements Listener, and null before attach and after
     * onDetach, when taps are ignored.
     */
    private Listener mListener;

    /**
     * Takes no arguments, because everything displayed is read from the manager.
     */
    public static DinnerBellGroupJoinedFragment newInstance() {
        return new DinnerBellGroupJoinedFragment();
    }

    @Override
    protected void onAfterViews(@Nullable Bundle savedInstanceState) {

        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Group Joined", "/dinner_bell/group_joined").build());

        getViewById(R.id.db_group_joined_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(new Analytics.Builder("Dinner Bell Group Joined", "Got It", "Tap").build());
                if (mListener != null) {
                    mListener.onDinnerBellGroupJoinedDone();
                }
            }
        });

        TextView dinnerBellMember = getViewById(R.id.db_group_joined_member);
        // Reads the customer the manager already holds, so that customer must be stored before
        // this view is built.
        dinnerBellMember.setText(DinnerBellManager.getInstance().getDinnerBellCustomer().getName());


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dinner_bell_group_joined, container, false);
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
}
