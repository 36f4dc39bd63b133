/*
 * Builds the away alert from the shared hotspot message layout, setting the title, the message and
 * two button labels. The primary, secondary and close buttons each get a click listener built with
 * this dialog and an index. Only onPrimaryClick posts a fragment result, an empty bundle under
 * REQUEST_KEY, and then dismisses; onSecondaryClick only dismisses.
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
 * Deliver-to-me: the chosen point is 15 minutes or more away. The primary button answers the
 * fragment result "AwayAlertPpdDialog" (the host then lets the customer set a new location); the
 * secondary button keeps the point.
 */
public class AwayAlertPpdDialog extends DialogFragment {
    /**
     * The host registers its listener on the parent fragment manager under this key; the bundle
     * carries no data, so receiving the key is the whole answer.
     */
    static final String REQUEST_KEY = "AwayAlertPpdDialog";

    public static AwayAlertPpdDialog newInstance() {
        return new AwayAlertPpdDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hotspot_message, container, false);
        ((TextView) view.findViewById(R.id.txt_hotspot_dialog_title)).setText(R.string.away_alert_ppd_title);
        ((TextView) view.findViewById(R.id.txt_hotspot_dialog_message)).setText(R.string.away_alert_ppd_message);
        TextView primary = view.findViewById(R.id.btn_hotspot_dialog_primary);
        primary.setText(R.string.away_alert_ppd_set_new_location);
        primary.setOnClickListener(new AwayAlertPpdClickListener(this, 0));
        TextView secondary = view.findViewById(R.id.btn_hotspot_dialog_secondary);
        secondary.setText(R.string.away_alert_ppd_keep_location);
        secondary.setOnClickListener(new AwayAlertPpdClickListener(this, 1));
        view.findViewById(R.id.btn_hotspot_dialog_close).setOnClickListener(new AwayAlertPpdClickListener(this, 1));
        return view;
    }

    /**
     * The result is posted before dismiss, while getParentFragmentManager can still reach the
     * host.
     */
    static void onPrimaryClick(AwayAlertPpdDialog dialog, View view) {
        dialog.getParentFragmentManager().setFragmentResult(REQUEST_KEY, new Bundle());
        dialog.dismiss();
    }

    /**
     * Keeping the point posts no result, so the host's listener never fires for this choice.
     */
    static void onSecondaryClick(AwayAlertPpdDialog dialog, View view) {
        dialog.dismiss();
    }
}
