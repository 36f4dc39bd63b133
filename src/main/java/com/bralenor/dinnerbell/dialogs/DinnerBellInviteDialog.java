/*
 * Shows a dialog telling the member who invited them and to which group; showDialog passes the
 * invite in as a serialized argument. When views are filled, the dialog logs a page view. Close
 * only logs and dismisses, while Join logs, dismisses and opens the activity that joins the
 * invited group.
 */
package com.bralenor.dinnerbell.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.dinnerbell.DinnerBellActivity;
import com.bralenor.dinnerbell.model.DinnerBellMemberInvite;

public class DinnerBellInviteDialog extends BaseDialogFragment {
    /**
     * This is the argument key for the invite, written by showDialog and read back in
     * onAfterViews.
     */
    private static final String EXTRA_ARG = "EXTRA_ARG";

    private DinnerBellMemberInvite mInvite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Turning off cancelable on the fragment also blocks the back key, so the member has to
        // choose Close or Join.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_dinner_bell_invite, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        Analytics.trackPageView(
                new Analytics.Builder(
                        "Dinner Bell You Were Invited",
                        "/dinner_bell/invited")
                        .dinnerBellCustomer("Member").build());

        getViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(new Analytics.Builder("Dinner Bell You Were Invited", "Close", "Tap").build());
                dismiss();
            }
        });

        // The arguments must come from showDialog; creating the dialog any other way leaves
        // getArguments null here, and the cast expects a DinnerBellMemberInvite.
        mInvite = (DinnerBellMemberInvite) this.getArguments().getSerializable(EXTRA_ARG);
        ((TextView) getViewById(R.id.txtName)).setText(mInvite.getOwnerName());
        ((TextView) getViewById(R.id.txtGroupName)).setText(mInvite.getGroupName());

        getViewById(R.id.btnJoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(new Analytics.Builder("Dinner Bell You Were Invited", "Join", "Tap").build());
                dismiss();
                // The stored invite is passed on, so the joining activity gets the same owner and
                // group shown in this dialog.
                DinnerBellActivity.openActivityToJoinGroup(getContext(), mInvite);
            }
        });
    }

    /**
     * The invite is wrapped in the arguments bundle so it survives fragment recreation, and the
     * dialog is shown under a fixed tag that the FragmentManager can look up.
     */
    public static void showDialog(@NonNull FragmentManager manager, DinnerBellMemberInvite invite) {
        Bundle args = new Bundle();
        args.putSerializable(DinnerBellInviteDialog.EXTRA_ARG, invite);

        DinnerBellInviteDialog dinnerBellInviteDialog = new DinnerBellInviteDialog();
        dinnerBellInviteDialog.setArguments(args);
        dinnerBellInviteDialog.show(manager, "DinnerBellInviteDialog");
    }
}
