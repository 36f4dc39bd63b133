package com.bralenor.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import android.app.AlertDialog;

import com.bralenor.R;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.AlertType;

/**
 * The confirmation before deleting a saved address or card: the simple alert (title, message and
 * its keep button) with a delete button below; delete is reported as the positive button.
 */
public class DeleteDialogFragment extends SimpleAlertDialog {

    public static DeleteDialogFragment newInstance(AlertInfo info, AlertType alertTypeTo, String callerTag) {
        DeleteDialogFragment dialog = new DeleteDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_ALERT_INFO, info);
        args.putSerializable(EXTRA_ALERT_TYPE, alertTypeTo);
        args.putString(EXTRA_CALLER_TAG, callerTag);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public AlertDialog.Builder getBuilder() {
        AlertDialog.Builder builder = super.getBuilder();
        Button deleteButton = new Button(getActivity());
        deleteButton.setText(R.string.button_delete);
        deleteButton.setOnClickListener(view -> onDeleteClick(this, view));
        builder.setView(deleteButton);
        return builder;
    }

    static void onDeleteClick(DeleteDialogFragment fragment, View view) {
        if (fragment.mAlertType != null && fragment.mOnAlertDialogListener != null) {
            fragment.mOnAlertDialogListener.onSimpleAlertPositiveButtonClicked(fragment.mAlertType, fragment.mData);
        }
        fragment.dismiss();
    }
}
