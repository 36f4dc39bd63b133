/*
 * Shows the delivery checklist in the shared hotspot message layout, choosing the message text
 * from the deliver-to-me argument, and turns each of the three buttons into one string answer.
 * Every click handler goes through answer, which puts the action string in a bundle under TAG,
 * posts it as the fragment result for TAG and dismisses. The host therefore tells accept, decline
 * and close apart by the bundle value, not by the request key.
 */
package com.bralenor.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralenor.R;

/**
 * The delivery checklist before a hotspot (or deliver-to-me) order is created. The answer goes to
 * the fragment result TAG, under the key TAG: KEY_ON_HOTSPOT_TERMS_ACCEPTED, KEY_ON_CLOSE_HOTSPOT_TERMS_DIALOG
 * or KEY_ON_CHANGE_SERVICE_METHOD_FOR_HOTSPOT (decline), as HotspotLocatorFragment reads it.
 */
public class HotspotTermsDialogFragment extends DialogFragment {
    public static final String TAG = "HotspotTermsDialogFragment";
    /**
     * Argument key for the deliver-to-me flag; within this code, newInstance is the only place
     * that sets it.
     */
    private static final String ARG_DELIVER_TO_ME = "arg.hotspotTerms.deliverToMe";

    public static HotspotTermsDialogFragment newInstance(boolean isDeliverToMe) {
        HotspotTermsDialogFragment fragment = new HotspotTermsDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_DELIVER_TO_ME, isDeliverToMe);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments bundle the flag is false, and the plain hotspot message is shown.
        boolean deliverToMe = getArguments() != null && getArguments().getBoolean(ARG_DELIVER_TO_ME);
        View view = inflater.inflate(R.layout.dialog_hotspot_message, container, false);
        ((TextView) view.findViewById(R.id.txt_hotspot_dialog_title)).setText(R.string.hotspot_terms_title);
        ((TextView) view.findViewById(R.id.txt_hotspot_dialog_message)).setText(
                deliverToMe ? R.string.hotspot_terms_message_deliver_to_me : R.string.hotspot_terms_message);
        TextView primary = view.findViewById(R.id.btn_hotspot_dialog_primary);
        primary.setText(R.string.hotspot_terms_accept);
        primary.setOnClickListener(new HotspotTermsClickListener(this, 0));
        TextView secondary = view.findViewById(R.id.btn_hotspot_dialog_secondary);
        secondary.setText(R.string.hotspot_terms_change_service_method);
        secondary.setOnClickListener(new HotspotTermsClickListener(this, 1));
        view.findViewById(R.id.btn_hotspot_dialog_close).setOnClickListener(new HotspotTermsClickListener(this, 2));
        return view;
    }

    /**
     * Each handler passes a fixed literal; the host compares the bundle value against these exact
     * strings, so renaming one here silently breaks that branch on the host side.
     */
    static void onAcceptTermsClick(HotspotTermsDialogFragment fragment, View view) {
        fragment.answer("KEY_ON_HOTSPOT_TERMS_ACCEPTED");
    }

    static void onDeclineTermsClick(HotspotTermsDialogFragment fragment, View view) {
        fragment.answer("KEY_ON_CHANGE_SERVICE_METHOD_FOR_HOTSPOT");
    }

    static void onCloseTermsClick(HotspotTermsDialogFragment fragment, View view) {
        fragment.answer("KEY_ON_CLOSE_HOTSPOT_TERMS_DIALOG");
    }

    /**
     * Both the request key and the bundle key are TAG, so one listener on TAG receives all three
     * answers. The result is set before dismiss, while the parent fragment manager is still
     * reachable.
     */
    private void answer(String action) {
        Bundle result = new Bundle();
        result.putString(TAG, action);
        getParentFragmentManager().setFragmentResult(TAG, result);
        dismiss();
    }
}
