/*
 * Runs the intro step before a group is created. Tapping "Get Started" first checks that a tracker
 * phone number, when one is given, belongs to the signed-in customer. It then checks
 * authorization, and only then reports done. When the customer is not authorized, a sign-in dialog
 * is shown. Its answer returns as a child fragment result and either reports sign-in at once or
 * starts the login screen through an activity-result launcher. A phone mismatch shows an alert
 * whose neutral button tells the host that no group can be created.
 */
package com.bralenor.dinnerbell.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.bralenor.R;
import com.bralenor.activities.LoginActivity;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.dialogs.DinnerBellSignInDialog;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.ActivityConstant;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.OAuthScope;
import com.bralenor.utils.OAuthUtil;

public class DinnerBellWelcomeFragment extends BaseFragment {

    public static final String TAG = "DinnerBellWelcomeFragment";

    /**
     * Bundle keys written by newInstance and read through getArguments on later calls.
     */
    private static final String ARG_PHONE_TRACKER_NUMBER = "ARG_PHONE_TRACKER_NUMBER";
    private static final String ARG_ORIGIN = "ARG_ORIGIN";

    private Listener mListener;

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> activityForResultLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> {
                // Only RESULT_USER_LOGGED_IN from the login screen counts as a sign-in; the
                // listener call is posted to the main looper so it runs after result delivery
                // finishes.
                if (result.getResultCode() == ActivityConstant.RESULT_USER_LOGGED_IN) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        if (mListener != null) {
                            mListener.onDinnerBellWelcomeSignInAction();
                        }
                    });
                }
            });

    /**
     * pOrigin picks the analytics group, "Origin: Nolo" when true and "Origin: App" when false.
     * pTrackerPhoneNumber may be blank, which skips the ownership check.
     */
    public static DinnerBellWelcomeFragment newInstance(String pTrackerPhoneNumber, boolean pOrigin) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_TRACKER_NUMBER, pTrackerPhoneNumber);
        args.putBoolean(ARG_ORIGIN, pOrigin);
        DinnerBellWelcomeFragment f = new DinnerBellWelcomeFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.dinner_bell_fragment_welcome_view, group, false);
    }

    @Override
    protected void onAfterViews(Bundle bundle) {
        // Like the phone number, this needs the arguments set by newInstance.
        boolean origin = getArguments().getBoolean(ARG_ORIGIN);
        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Intro", "/dinner_bell")
                                        .dinnerBellCustomer("Owner")
                                        .group(origin ? "Origin: Nolo" : "Origin: App")
                                        .build());
        // Validate In case of user is not sign in or session expired!!
        validateCustomerAuthorized();

        // Get Started Click
        getViewById(R.id.do_dinner_bell_get_started).setOnClickListener(v -> {
            Analytics.trackEvent(new Analytics.Builder("Dinner Bell Intro", "Get Started", "Tap").build());
            // The phone check runs before authorization. A visitor who is not signed in passes
            // here and is stopped by the next check instead.
            if (!isValidOrderPhoneNumberToCreateGroup()) {
                return;
            }
            // Checked again on tap because the session can lapse after the view opened. A failure
            // shows the sign-in dialog again.
            if (!validateCustomerAuthorized()) {
                return;
            }
            if (mListener != null) {
                mListener.onDinnerBellWelcomeDone();
            }
        });

        // The listener is tied to the view lifecycle. Results are delivered only while the view is
        // at least started, and the listener is removed when the view is destroyed.
        getChildFragmentManager().setFragmentResultListener(
                DinnerBellSignInDialog.TAG,
                getViewLifecycleOwner(),
                this::onSignInResult
        );

    }

    /**
     * Handles the two values the dialog may put under its TAG key. Any other value matches no case
     * and is ignored.
     */
    private void onSignInResult(String requestKey, Bundle result) {
        String value = result.getString(DinnerBellSignInDialog.TAG);
        switch (value) {
            case "key_on_remember_sing_in_success" -> {
                if (mListener != null) {
                    mListener.onDinnerBellWelcomeSignInAction();
                }
            }
            case "key_on_sign_in" -> {
                final var intent = LoginActivity.getLoginActivityIntent(
                        getActivity(),
                        true,
                        false,
                        false,
                        "DinnerBell"
                );
                // The login outcome arrives in the launcher callback above, not here.
                activityForResultLauncher.launch(intent);
            }
        }
    }

    /**
     * Authorization means OAuthUtil accepts mSession for the PROFILE_FULL scope. It also runs once
     * from onAfterViews, so the dialog can appear as soon as the screen opens.
     */
    private boolean validateCustomerAuthorized() {
        // Session Expired
        if (!OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_FULL, mSession)) {
            // Open Sign In Dialog
            new DinnerBellSignInDialog().show(getChildFragmentManager(), "DinnerBellSignInDialog");
            return false;
        }
        return true;
    }

    /**
     * Returns true when no tracker number was given, when the customer is not an
     * AuthorizedCustomer, or when the numbers are equal. For example, tracker "A" with a signed-in
     * customer whose phone is "B" shows the stealing-order alert and returns false.
     */
    private boolean isValidOrderPhoneNumberToCreateGroup() {
        String trackerPhone = getArguments().getString(ARG_PHONE_TRACKER_NUMBER);
        // No tracker phone number given
        if (StringUtil.isBlank(trackerPhone)) {
            return true;
        }
        // Customer is not signed in
        Customer lCustomer = CustomerAgent.getCustomer(mSession);
        if (!(lCustomer instanceof AuthorizedCustomer)) {
            return true;
        }
        // logged in customer tries to create group for his number
        if (trackerPhone.equals(lCustomer.getPhone())) {
            return true;
        }
        // Stealing Order
        showAlert(AlertType.DINNER_BELL_STEALING_ORDER, TAG)
                .setOnAlertDialogListener(this);
        return false;
    }

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        if (pContext instanceof Listener) {
            mListener = (Listener) pContext;
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType pAlertType, Object pObject) {
        // Only the stealing-order alert is handled here; every other alert type falls through to
        // the base class.
        if (AlertType.DINNER_BELL_STEALING_ORDER.equals(pAlertType)) {
            if (mListener != null) {
                mListener.onDinnerBellCannotCreateGroup();
            }
        }
        else {
            super.onSimpleAlertNeutralButtonClicked(pAlertType, pObject);
        }
    }

    /**
     * The host activity implements this to continue, to react to sign-in, or to end the flow when
     * the order's phone is not the customer's.
     */
    public interface Listener {
        void onDinnerBellWelcomeDone();

        void onDinnerBellWelcomeSignInAction();

        void onDinnerBellCannotCreateGroup();
    }

}
