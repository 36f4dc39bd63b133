/*
 * Modal dialog with three actions: close, start the points experience, or go to ordering. onCreate
 * applies a no-title themed style, onCreateView inflates the layout, and onAfterViews logs a page
 * view and wires the three buttons. Each tap records an Analytics event, and the two action
 * buttons also log a FirebaseLogger event before acting. Every button ends by dismissing the
 * dialog. showDialog is the entry point.
 */
package com.bralenor.pizzapoints.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bralenor.R;
import com.bralenor.loadingscreen.HomeActivity;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;

public class P4PHomeModalDialog extends BaseDialogFragment {

    /**
     * Returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so if an instance is already in the
     * task, the activities above it are finished. The NEW_ORDER extra is set to true, and then the
     * dialog is dismissed.
     */
    private void navigateToCreateNewOrder()
    {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.bralenor.intent.extra.NEW_ORDER", true);
        startActivity(intent);
        dismiss();
    }

    public static void showDialog(FragmentManager fragmentManager)
    {
        // Each call creates a fresh instance, and the class's simple name is used as the fragment
        // tag.
        new P4PHomeModalDialog().show(fragmentManager, P4PHomeModalDialog.class.getSimpleName());
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState)
    {
        // Analytics
        Analytics.trackPageView(new Analytics.Builder("P4P Home Modal").build());
        FirebaseLogger.logEvent(getContext(), "home_dialog");

        getViewById(R.id.home_dialog_close).setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder("P4P Home Modal", "Close","Tap").build());
            dismiss();
        });

        getViewById(R.id.home_dialog_earn_points).setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder("P4P Home Modal", "Earn Points Now","Tap").build());

            // Starts the points experience with the current session's application configuration;
            // the dismiss below runs straight after, whatever this call opens.
            P4PUtil.startP4PExperience(getContext(), mSession.getApplicationConfiguration(), false);

            FirebaseLogger.logEvent(getContext(), "home_dialog_earn_points");
            dismiss();
        });

        getViewById(R.id.home_dialog_order_now).setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder("P4P Home Modal", "Order Now","Tap").build());
            FirebaseLogger.logEvent(getContext(), "home_dialog_order_now");
            navigateToCreateNewOrder();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before onCreateDialog builds the dialog; STYLE_NO_TITLE removes
        // the title area.
        setStyle(STYLE_NO_TITLE, R.style.P4PDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog no longer cancel it, so the user closes it through its
        // buttons or another cancel path.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home_dialog, container, false);
    }
}
