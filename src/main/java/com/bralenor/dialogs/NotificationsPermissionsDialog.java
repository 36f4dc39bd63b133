/*
 * Shows a non-cancelable prompt before the notification permission request and returns the
 * customer's choice as a fragment result. Each of the two buttons calls answer, which posts a
 * Boolean under RESULT_KEY to the parent fragment manager for REQUEST_KEY and then dismisses the
 * dialog.
 */
package com.bralenor.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralenor.R;

/**
 * Asks whether to turn notifications on before the system permission request. The answer goes to
 * the fragment result "NotificationsPermissionsDialog" under "NotificationsPermissionsDialog_Key"
 * (true: enable, false: skip).
 */
public class NotificationsPermissionsDialog extends DialogFragment {

    /**
     * A host registers for REQUEST_KEY on the same fragment manager that shows this dialog and
     * reads RESULT_KEY from the Bundle.
     */
    static final String REQUEST_KEY = "NotificationsPermissionsDialog";
    static final String RESULT_KEY = "NotificationsPermissionsDialog_Key";

    public static NotificationsPermissionsDialog newInstance() {
        return new NotificationsPermissionsDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the dialog, so it only goes away through a
        // button, after a result has been posted.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_notifications_permissions, container, false);
        view.findViewById(R.id.btn_enable).setOnClickListener(new NotificationsPermissionsClickListener(this, 0));
        view.findViewById(R.id.btn_skip).setOnClickListener(new NotificationsPermissionsClickListener(this, 1));
        return view;
    }

    static void onEnableClick(NotificationsPermissionsDialog dialog, View view) {
        dialog.answer(true);
    }

    static void onSkipClick(NotificationsPermissionsDialog dialog, View view) {
        dialog.answer(false);
    }

    private void answer(boolean enable) {
        Bundle result = new Bundle();
        result.putBoolean(RESULT_KEY, enable);
        // The result is posted before dismiss. If no listener is registered yet, the fragment
        // manager keeps the result until one registers for REQUEST_KEY.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
        dismiss();
    }
}
