/*
 * Error screen for the points flow. It logs a "fragment_404" error when shown and forwards its
 * single OK tap to the host activity's Listener, if the host implements one.
 */
package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;

public class P4PErrorFragment extends BaseFragment {

    public interface Listener {
        void onErrorScreenOkay();
    }

    private Listener mListener;

    @Override
    protected void onAfterViews(Bundle savedInstanceState)
    {
        // Analytics
        FirebaseLogger.logError(getContext(), "fragment_404");

        // The null check covers a host without a Listener and a tap after onDetach has cleared it.
        getViewById(R.id.okayBtn).setOnClickListener(v -> {
            if (mListener != null) mListener.onErrorScreenOkay();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_p4p_error, container, false);
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the fragment keeps no reference to the old activity.
        mListener = null;
        super.onDetach();
    }
}
