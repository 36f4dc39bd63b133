/*
 * Shows an untitled dialog that names the current dinner bell group and lets the member pick an
 * attendance answer. The answer goes back to the parent fragment manager as a fragment result.
 * Each of the three choice rows posts one MemberAttendance value and then dismisses. The close
 * button dismisses without posting, so a listener gets no result in that case.
 */
package com.bralenor.dinnerbell.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bralenor.R;
import com.bralenor.common.kt.BaseDialogFragment;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.model.MemberAttendance;

public class DinnerBellCheckInDialog extends BaseDialogFragment {
    public static final String TAG = "DinnerBellCheckInDialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside tap does not close this dialog, but the back key still can, because
        // setCancelable is not turned off here as it is in the invite dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_dinner_bell_check_in, container, false);
    }

    @Override
    public void onAfterViews() {
        TextView header = getView().findViewById(R.id.title);

        // The header reads the group name from the manager singleton's current group order, so
        // that order must already be set before the views are filled.
        header.setText(DinnerBellManager.getInstance()
                .getDinnerBellGroupOrder()
                .getCustomerGroupName());

        getView().findViewById(R.id.close_button).setOnClickListener(v -> dismiss());

        // Row ids and results do not share names: sending posts ATTENDING, picking_up posts LATE
        // and later posts DECLINE.
        getView().findViewById(R.id.sending).setOnClickListener(view -> onAttendingClick(this, view));
        getView().findViewById(R.id.picking_up).setOnClickListener(view -> onLateClick(this, view));
        getView().findViewById(R.id.later).setOnClickListener(view -> onDeclineClick(this, view));

        ((ImageView) getView().findViewById(R.id.check_sending)).setColorFilter(ContextCompat.getColor(getContext(), R.color.dinner_bell_check_tint), PorterDuff.Mode.SRC_IN);
        ((ImageView) getView().findViewById(R.id.check_picking_up)).setColorFilter(ContextCompat.getColor(getContext(), R.color.dinner_bell_check_tint), PorterDuff.Mode.SRC_IN);
        ((ImageView) getView().findViewById(R.id.check_later)).setColorFilter(ContextCompat.getColor(getContext(), R.color.dinner_bell_check_tint), PorterDuff.Mode.SRC_IN);
    }

    /**
     * TAG serves as both the request key and the bundle key, so a listener registered for TAG
     * reads the enum back with getSerializable(TAG). A second post made before the listener runs
     * replaces the first.
     */
    private void setFragmentResult(MemberAttendance result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, result);
        getParentFragmentManager().setFragmentResult(TAG, bundle);
    }

    /**
     * The result is posted before dismissing, while this fragment still has a parent fragment
     * manager to hand it to.
     */
    public static void onLateClick(DinnerBellCheckInDialog dinnerBellCheckInDialog, View view) {
        dinnerBellCheckInDialog.setFragmentResult(MemberAttendance.LATE);
        dinnerBellCheckInDialog.dismiss();
    }

    public static void onAttendingClick(DinnerBellCheckInDialog dinnerBellCheckInDialog, View view) {
        dinnerBellCheckInDialog.setFragmentResult(MemberAttendance.ATTENDING);
        dinnerBellCheckInDialog.dismiss();
    }

    public static void onDeclineClick(DinnerBellCheckInDialog dinnerBellCheckInDialog, View view) {
        dinnerBellCheckInDialog.setFragmentResult(MemberAttendance.DECLINE);
        dinnerBellCheckInDialog.dismiss();
    }
}
