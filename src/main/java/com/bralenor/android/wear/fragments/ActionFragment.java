/*
 * Shows one Action as a tappable icon with a title and reports taps to the contract listener.
 * newInstance parcels the Action into the arguments, onAfterViews reads it back and binds both
 * views, and a tap on the icon goes through onActionClicked to the ActionListener that getContract
 * returns.
 */
package com.bralenor.android.wear.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenor.android.wear.model.PageInfo.Action;
import com.vallerel.R;

public class ActionFragment extends ContractFragment<ActionFragment.ActionListener> {
    /**
     * Bundle key under which newInstance stores the Action and onAfterViews reads it back, so both
     * must use this same key.
     */
    private static final String ARG_ACTION = "action.fragment.action";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_action, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        // Precondition: the fragment was created through newInstance, because the Action to bind
        // comes only from its arguments.
        final Action action = getArguments().getParcelable(ARG_ACTION);

        ImageView actionCircledView = (ImageView) getViewById(R.id.actionCircledView);
        TextView actionTextView = (TextView) getViewById(R.id.actionTextView);

        actionCircledView.setImageResource(action.getIcon());
        // Only the icon reacts to taps; the title text has no listener.
        actionCircledView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked(action);
            }
        });

        actionTextView.setText(action.getTitle());
    }

    private void onActionClicked(Action action) {
        getContract().onActionClicked(action);
    }

    public static ActionFragment newInstance(Action action) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACTION, action);

        ActionFragment fragment = new ActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface ActionListener {
        void onActionClicked(Action action);
    }
}
