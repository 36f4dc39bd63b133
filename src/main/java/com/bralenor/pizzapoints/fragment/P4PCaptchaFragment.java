/*
 * Screen where the user ticks a "not a robot" box to begin a points session. Ticking first checks
 * loyalty enrolment and shows a LoyaltyInfoFragment if the customer is not enrolled. Once
 * enrolled, the PromotionP4PViewModel runs captcha verification, and the token it produces feeds
 * loadPointsForPies. Three observers link the view model back here: one for the captcha token, one
 * for the points response (routed to the host Listener, an alert or a login dialog), and one for a
 * loading flag. The box is cleared on resume and on most failures so the user can retry.
 */
package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dialogs.LoginDialogFragment;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.fragments.LoyaltyInfoFragment;
import com.bralenor.pizzapoints.manager.callback.PointsForPieCallback;
import com.bralenor.pizzapoints.models.PizzaPoints;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.pizzapoints.viewmodel.PromotionP4PViewModel;
import com.bralenor.utils.AlertType;

public class P4PCaptchaFragment extends BaseFragment implements LoyaltyInfoFragment.ActivateRewardsListener {

    /**
     * Implemented by the host activity; onAttach picks it up only when the context implements it.
     */
    public interface Listener {
        void onP4pSessionInitialized();

        void onShowP4PErrorScreen();

        void onPhoneVerificationNeeded();
    }

    static final String TAG = P4PCaptchaFragment.class.getSimpleName();

    /**
     * Null before onAttach, after onDetach, or when the host does not implement Listener.
     */
    Listener mListener;

    private PromotionP4PViewModel mViewModel;

    private LottieAnimationView mLottieAnimationView;

    CheckBox mCheckBox;

    /**
     * Receives the captcha token posted by the view model's verification; a usable token triggers
     * the points request for the current session.
     */
    private Observer<String> mCaptchaObserver = captcha -> {
        // A blank token means the captcha verification did not complete.
        if (StringUtil.isBlank(captcha)) {
            // Analytics
            FirebaseLogger.logError(getContext(), "captcha");

            // Unticking lets the user try again. The check listener returns early on unchecked, so
            // this does not re-run verification.
            mCheckBox.setChecked(false);
            return;
        }

        mViewModel.loadPointsForPies(mSession, captcha);
    };

    /**
     * Registers a fresh PointsForPieCallback on each response and then executes it. Forbidden,
     * not-found and generic failure all share handleFailure.
     */
    private Observer<Response<PointsForPieCallback>> mObserverP4p = response -> response.setCallback(new PointsForPieCallback() {
        @Override
        public void onBadRequest() {
            if (mListener != null)
                mListener.onShowP4PErrorScreen();
        }

        @Override
        public void onFailure()
        {
            handleFailure();
        }

        @Override
        public void onForbidden() {
            handleFailure();
        }

        @Override
        public void onNotFound() {
            handleFailure();
        }

        @Override
        public void onSuccess(PizzaPoints pizzaPoints)
        {
            // A null available-status counts as an unusable result: the generic error alert is
            // shown with this fragment as its listener, and that alert's neutral button finishes
            // the activity.
            if (pizzaPoints.getPointsAvailableStatus() == null)
            {
                showAlert(AlertType.P4P_ERROR_GENERIC_THANKS,TAG).setOnAlertDialogListener(P4PCaptchaFragment.this);
            }
            else if(pizzaPoints.isPhoneVerification())
            {
                // Phone already verified, so the host can start the session.
                mListener.onP4pSessionInitialized();
            }
            else
            {
                // Otherwise the host must run phone verification first.
                mListener.onPhoneVerificationNeeded();
            }
        }

        @Override
        public void onUnauthorized()
        {
            // The box is cleared before the login dialog opens, so the user ticks it again after
            // signing in.
            mCheckBox.setChecked(false);
            popLoginDialog();
        }
    }).execute();

    private Observer<Boolean> mLoadingObserver = isLoading -> {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    };

    /**
     * Returns true when the customer is enrolled. Otherwise it shows the activation info dialog
     * with this fragment as target (request code 1) and returns false so callers stop. This
     * fragment implements ActivateRewardsListener through onActivationSuccess and
     * onActivationFailed.
     */
    private boolean checkCustomerLoyaltyEnrolment() {
        if (DominosSDK.getManagerFactory().getCustomerManager(mSession).isCustomerEnrolledInLoyalty())
            return true;

        LoyaltyInfoFragment loyaltyInfoFragment = LoyaltyInfoFragment.newInstance(LoyaltyInfoFragment.InfoType.ACTIVATE_P4P);
        loyaltyInfoFragment.setTargetFragment(this,1);
        loyaltyInfoFragment.show(getActivity().getSupportFragmentManager(),LoyaltyInfoFragment.TAG);

        return false;
    }

    /**
     * Shared handling for the forbidden, not-found and failure responses: unticks the box and
     * shows the generic error alert.
     */
    final void handleFailure() {
        mCheckBox.setChecked(false);

        showAlert(AlertType.P4P_ERROR_GENERIC_THANKS,TAG);
    }

    /**
     * Shows a login dialog after an unauthorized response. Only login success (a toast) and login
     * failure (a sign-in alert) are handled; cancel, guest and sign-out do nothing.
     */
    final void popLoginDialog() {
        LoginDialogFragment loginDialogFragment = LoginDialogFragment.newInstance(null, null, false, false, new LoginDialogFragment.OnActionListener() {
            @Override
            public void onCanceled() {

            }

            @Override
            public void onContinueAsGuest() {

            }

            @Override
            public void onLoginSuccess() {
                showShortToast(getString(R.string.login_successful));
            }

            @Override
            public void onLoginFailed() {
                showAlert(AlertType.SIGN_IN_FAILURE,TAG);
            }

            @Override
            public void onSignOut() {

            }
        });

        loginDialogFragment.show(getFragmentManager());
    }

    @Override
    public void onActivationFailed() {
        // A ticked box means the activation dialog came from the check listener, so failure just
        // unticks it. Otherwise it came from onAfterViews, which skipped the intro animation, so
        // the animation plays now.
        if (mCheckBox.isChecked())
        {
            mCheckBox.setChecked(false);
        }
        else
        {
            mLottieAnimationView.playAnimation();
        }
    }

    @Override
    public void onActivationSuccess() {
        // With the box ticked, the user was mid-flow, so verification resumes. Otherwise, as with
        // failure, the deferred animation plays.
        if (mCheckBox.isChecked())
            mViewModel.runCaptchaVerification(getContext());
        else
            mLottieAnimationView.playAnimation();
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState)
    {
        // Analytics
        Analytics.trackPageView(new Analytics.Builder("P4P Captcha").build());
        FirebaseLogger.logEvent(getContext(), "p4p_captcha_screen");

        // Scoped to this fragment, so the view model and its LiveData survive this fragment's
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(PromotionP4PViewModel.class);

        mViewModel.getP4PLiveData().observe(this, mObserverP4p);
        mViewModel.getCaptchaVerify().observe(this, mCaptchaObserver);
        mViewModel.getLoadingStatus().observe(this, mLoadingObserver);

        mCheckBox = (CheckBox) getViewById(R.id.p4pCheckBox);

        // Only a tick starts the flow. Unticking, including the programmatic resets in the failure
        // paths and onResume, returns at once.
        mCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!isChecked)
                return;

            // Analytics
            Analytics.trackEvent(new Analytics.Builder("P4P Captcha", "Not a robot", "Tap").build());

            if (!checkCustomerLoyaltyEnrolment())
                return;

            mViewModel.runCaptchaVerification(getContext());
        });

        mLottieAnimationView = (LottieAnimationView) getViewById(R.id.lottieAnimationView);

        // Also shows the activation dialog on entry for a customer who is not enrolled. Only
        // enrolled customers get the animation here, after ANIMATION_DELAY; for others the
        // activation callbacks play it.
        if (!checkCustomerLoyaltyEnrolment())
            return;

        new Handler().postDelayed(() -> mLottieAnimationView.playAnimation(), P4PUtil.ANIMATION_DELAY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Listener for the session callbacks to arrive.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_p4p_captcha, container, false);
    }

    @Override
    public void onDetach() {
        // Cleared so responses that arrive after detach do not reach the old activity.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen starts with the box unticked. Because the check listener
        // ignores unticks, this triggers nothing.
        mCheckBox.setChecked(false);
    }

    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType type, Object data)
    {
        // Only the generic error alert ends the flow, by finishing the hosting activity; other
        // alert types are ignored here.
        if(AlertType.P4P_ERROR_GENERIC_THANKS == type)
        {
            getActivity().finish();
        }
    }
}
