/*
 * Finds its listener in onAttach by checking whether the host context implements
 * PermissionListener, then gives the allow and deny buttons click listeners built with this dialog
 * and an index. Both handlers dismiss first and then call the listener. A host that does not
 * implement the interface gets no callback, but the dialog still closes.
 */
package com.bralenor.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralenor.R;

/**
 * Heads-up shown before the system asks for the location permission: allow hands over to the host
 * activity (which then makes the request), deny closes the dialog and tells the host.
 */
public class LocationPermissionDialog extends DialogFragment {

    /**
     * This stays null when the host context does not implement PermissionListener; it is assigned
     * only in onAttach.
     */
    private PermissionListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PermissionListener) {
            mListener = (PermissionListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_location_permission, container, false);
        view.findViewById(R.id.btn_allow).setOnClickListener(new LocationPermissionClickListener(this, 0));
        view.findViewById(R.id.btn_deny).setOnClickListener(new LocationPermissionClickListener(this, 1));
        return view;
    }

    /**
     * The listener is read from the fragment's field, so the callback still runs after dismiss has
     * been called.
     */
    static void onAllowClick(LocationPermissionDialog dialog, View view) {
        dialog.dismiss();
        if (dialog.mListener != null) {
            dialog.mListener.onAllowPermissionClicked();
        }
    }

    static void onDenyClick(LocationPermissionDialog dialog, View view) {
        dialog.dismiss();
        if (dialog.mListener != null) {
            dialog.mListener.onPermissionDialogDismissed();
        }
    }

    /**
     * Implemented by the host activity: onAllowPermissionClicked is where the host makes the
     * system request, and onPermissionDialogDismissed reports a deny.
     */
    public interface PermissionListener {
        void onAllowPermissionClicked();

        void onPermissionDialogDismissed();
    }
}
