/*
 * Builds the limited-area notice from the shared hotspot message layout and gives the primary,
 * secondary and close buttons click listeners built with this dialog and the indices 0 to 2. Only
 * onConfirmClick posts a result, an empty bundle under REQUEST_KEY; onDismissClick and
 * onCancelClick only dismiss, so the host hears nothing when the customer stays on the map.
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
 * Hotspot delivery is offered in a limited area only. Confirm answers the fragment result
 * "LimitedPPDDialog" (the host then takes the customer to choose another service method); dismiss
 * and cancel (the close button) keep the customer on the hotspot map.
 */
public class LimitedPPDDialog extends DialogFragment {
    /**
     * The host listens on the parent fragment manager for this key; the bundle is empty, so the
     * key alone signals the choice.
     */
    static final String REQUEST_KEY = "LimitedPPDDialog";

    public static LimitedPPDDialog newInstance() {
        return new LimitedPPDDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hotspot_message, container, false);
        ((TextView) view.findViewById(R.id.txt_hotspot_dialog_title)).setText(R.string.limited_ppd_title);
        ((TextView) view.findViewById(R.id.txt_hotspot_dialog_message)).setText(R.string.limited_ppd_message);
        TextView primary = view.findViewById(R.id.btn_hotspot_dialog_primary);
        primary.setText(R.string.limited_ppd_change_service_method);
        primary.setOnClickListener(new LimitedPpdClickListener(this, 0));
        TextView secondary = view.findViewById(R.id.btn_hotspot_dialog_secondary);
        secondary.setText(R.string.limited_ppd_continue);
        secondary.setOnClickListener(new LimitedPpdClickListener(this, 1));
        view.findViewById(R.id.btn_hotspot_dialog_close).setOnClickListener(new LimitedPpdClickListener(this, 2));
        return view;
    }

    /**
     * The result is posted before dismiss, so the parent fragment manager is still reachable when
     * it is delivered.
     */
    static void onConfirmClick(LimitedPPDDialog dialog, View view) {
        dialog.getParentFragmentManager().setFragmentResult(REQUEST_KEY, new Bundle());
        dialog.dismiss();
    }

    static void onDismissClick(LimitedPPDDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Has the same effect as onDismissClick: the dialog closes and no result is sent.
     */
    static void onCancelClick(LimitedPPDDialog dialog, View view) {
        dialog.dismiss();
    }
}
