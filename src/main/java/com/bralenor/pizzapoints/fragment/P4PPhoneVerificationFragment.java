/*
 * Runs a two-step phone verification screen: the user enters a ten-digit number and taps send,
 * then enters a six-digit code and taps verify. Both taps call the view model's verifyPhone, with
 * a null code on the first step. The response observer then either advances to the code step,
 * reports success, or shows an error alert. The send button's current label is the shared state
 * that tells the click handler and onSuccess which step is active. Some alerts send the user back
 * to the host activity through Listener, which routes to home or captcha.
 */
package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dialogs.LoginDialogFragment;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.pizzapoints.activity.P4PMainActivity;
import com.bralenor.pizzapoints.api.P4PPhoneVerifyError;
import com.bralenor.pizzapoints.manager.callback.PhoneVerificationCallback;
import com.bralenor.pizzapoints.models.PhoneVerification;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.pizzapoints.viewmodel.PromotionP4PViewModel;
import com.bralenor.utils.AlertType;
import com.bralenor.views.custom.Tooltip;

public class P4PPhoneVerificationFragment extends BaseFragment {

    /**
     * Passed as the tag to every showAlert call in this screen.
     */
    static final String TAG = "P4PPhoneVerificationFragment";
    /**
     * Typing the tenth digit enables the send button, and deleting back to nine digits disables it
     * again.
     */
    private static final int MAX_PHONE_LENGTH = 10;
    private static final int MAX_CODE_LENGTH = 6;
    /**
     * A phone number may not start with this digit, nor with ZERO; PhoneTextWatcher clears such a
     * first character and shows a toast.
     */
    private static final String ONE = "1";
    private static final String ZERO = "0";

    private EditText mPhoneEditText, mCodeEditText;
    private TextView mPhoneLegal, mResendCodeText;
    private ImageView mInfoImageView;
    /**
     * Its label doubles as the step flag: the send-code string means the phone step, anything else
     * means the code step.
     */
    Button mSendVerifyButton;

    private PromotionP4PViewModel mViewModel;

    /**
     * Set only when the host context implements Listener and cleared on detach, so every use
     * checks it for null.
     */
    Listener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_56_p4p_phone_verification, container, false);
    }

    /**
     * Registers the observers, binds the views and wires the listeners, then calls
     * showPhoneVerification so the screen always opens on the phone step.
     */
    @Override
    protected void onAfterViews(@Nullable Bundle savedInstanceState) {
        FirebaseLogger.logEvent(getContext(), "p4p_phone_verifi_screen");
        // Scoped to this fragment, so the loading and verification LiveData live as long as this
        // screen.
        mViewModel = new ViewModelProvider(this).get(PromotionP4PViewModel.class);
        mViewModel.getLoadingStatus().observe(this, mLoadingObserver);
        mViewModel.getPhoneVerificationLiveDate().observe(this, mPhoneVeryObserver);

        mPhoneEditText = getViewById(R.id.phone_number_input);
        mCodeEditText = getViewById(R.id.verification_code_input);
        mPhoneLegal = getViewById(R.id.phone_legal);
        mSendVerifyButton = getViewById(R.id.send_verification_button);
        mResendCodeText = getViewById(R.id.resend_code);

        mPhoneEditText.addTextChangedListener(new PhoneTextWatcher());
        mCodeEditText.addTextChangedListener(new CodeWatcher());
        // Read once here and captured by the click lambdas below, so all taps on this screen
        // report the same group.
        final String eventGroup = P4PUtil.getP4PCustomerGroup();

        mInfoImageView = getViewById(R.id.phone_info);
        mInfoImageView.setOnClickListener(view -> {
            // Inform analytics of the user selecting to view the phone verification info.
            Analytics.trackEvent(new Analytics.Builder("P4P Enter Phone Number",
                    "Info", "Tap")
                    .group(eventGroup)
                    .build());
            new Tooltip(getContext()).showTooltip(mInfoImageView,
                    getString(R.string.p4p_phone_verification_info_title), getString(R.string.p4p_phone_verification_info_content));
        });

        mSendVerifyButton.setOnClickListener(view -> {
            // Chooses the step by comparing the button label with the send-code string. After
            // showVerifyCode relabels the button to verify, taps go to the else branch.
            if (getString(R.string.p4p_send_verification_code).equals(mSendVerifyButton.getText().toString())) {
                Analytics.trackEvent(new Analytics.Builder("P4P Enter Phone Number",
                        "Send", "Tap")
                        .group(eventGroup)
                        .build());
                // A null code asks the server to send a code to this number; the code is only
                // submitted from the verify branch.
                mViewModel.verifyPhone(mSession, mPhoneEditText.getText().toString(), null);
            } else {
                Analytics.trackEvent(new Analytics.Builder("P4P Enter Verification Code",
                        "Verify", "Tap")
                        .group(eventGroup)
                        .build());
                mViewModel.verifyPhone(mSession, mPhoneEditText.getText().toString(), mCodeEditText.getText().toString());
            }
        });

        // ORing in the underline flag keeps the TextView's existing paint flags.
        mResendCodeText.setPaintFlags(mResendCodeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mResendCodeText.setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder("P4P Enter Verification Code",
                    "Resend Code", "Tap")
                    .group(eventGroup)
                    .build());
            // Returns to the phone step with the number still in the field, so
            // showPhoneVerification takes its else branch and disables the button. The next two
            // lines re-enable it and show the legal text for the filled field.
            showPhoneVerification();
            mSendVerifyButton.setEnabled(true);
            mPhoneLegal.setVisibility(View.VISIBLE);
        });

        showPhoneVerification();

        LottieAnimationView lottieAnimationView = getViewById(R.id.p4p_phone_verification_lottie);
        // Starts the animation after P4PUtil.ANIMATION_DELAY on the thread's looper instead of
        // during view setup.
        new Handler().postDelayed(lottieAnimationView::playAnimation, P4PUtil.ANIMATION_DELAY);
    }


    /**
     * Uses the given view's window token, so the view must be attached for the keyboard to close.
     */
    private void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length == 0) {
                mPhoneLegal.setVisibility(View.INVISIBLE);
            } else if (length == 1) {
                // A first character of "0" or "1" is removed at once, so a number can only start
                // with 2 to 9.
                if (editable.toString().equalsIgnoreCase(ZERO)) {
                    Toast.makeText(getContext(), R.string.leading_zeros, Toast.LENGTH_SHORT).show();
                    editable.clear();
                } else if (editable.toString().equalsIgnoreCase(ONE)) {
                    Toast.makeText(getContext(), R.string.leading_one, Toast.LENGTH_SHORT).show();
                    editable.clear();
                } else {
                    mPhoneLegal.setVisibility(View.VISIBLE);
                }
            } else if (length == MAX_PHONE_LENGTH) {
                mSendVerifyButton.setEnabled(true);
                hideKeyBoard(mPhoneEditText);
            } else if (length == (MAX_PHONE_LENGTH - 1)) {
                mSendVerifyButton.setEnabled(false);
            }
        }
    }

    private class CodeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        /**
         * Same rule as the phone watcher, applied to the code: the sixth digit enables verify and
         * hides the keyboard, and deleting back to five disables it.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length == MAX_CODE_LENGTH) {
                mSendVerifyButton.setEnabled(true);
                hideKeyBoard(mCodeEditText);
            } else if (length == (MAX_CODE_LENGTH - 1)) {
                mSendVerifyButton.setEnabled(false);
            }
        }
    }

    /**
     * Switches the shared views to the code step and reports the page view. Relabelling the button
     * to verify flips the step flag read by the click handler and onSuccess. The code field is
     * cleared and the button disabled until six digits are typed.
     */
    final void showVerifyCode() {
        P4PMainActivity.updatePageName("P4P Enter Verification Code");
        Analytics.trackPageView(new Analytics.Builder("P4P Enter Verification Code")
                .group(P4PUtil.getP4PCustomerGroup())
                .build());

        TextView headerText = getViewById(R.id.p4p_phone_verification_header_text);
        headerText.setText(R.string.p4p_verification_code_top_header);

        TextView contentText = getViewById(R.id.p4p_phone_verification_content_text);
        contentText.setText(R.string.p4p_verification_code_top_content);

        TextView legalText = getViewById(R.id.p4p_phone_verification_legal_text);
        legalText.setText(R.string.p4p_verification_code_legal);

        mInfoImageView.setVisibility(View.GONE);
        mPhoneLegal.setVisibility(View.GONE);
        mPhoneEditText.setVisibility(View.GONE);
        mCodeEditText.setVisibility(View.VISIBLE);
        mCodeEditText.setText(null);
        mSendVerifyButton.setEnabled(false);
        mSendVerifyButton.setText(R.string.verify);
        mResendCodeText.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the shared views back to the phone step. Setting the send-code label makes later
     * taps and responses count as the phone step again. The code field is cleared so an old code
     * is not resent.
     */
    private void showPhoneVerification() {
        P4PMainActivity.updatePageName("P4P Enter Phone Number");
        Analytics.trackPageView(new Analytics.Builder("P4P Enter Phone Number")
                .group(P4PUtil.getP4PCustomerGroup())
                .build());

        TextView headerText = getViewById(R.id.p4p_phone_verification_header_text);
        headerText.setText(R.string.p4p_phone_verification_top_header);

        TextView contentText = getViewById(R.id.p4p_phone_verification_content_text);
        contentText.setText(R.string.p4p_phone_verification_top_content);

        TextView legalText = getViewById(R.id.p4p_phone_verification_legal_text);
        legalText.setText(R.string.p4p_phone_verification_legal);

        mInfoImageView.setVisibility(View.VISIBLE);
        mPhoneLegal.setVisibility(View.INVISIBLE);
        mPhoneEditText.setVisibility(View.VISIBLE);
        mCodeEditText.setVisibility(View.GONE);
        mCodeEditText.setText(null);
        mResendCodeText.setVisibility(View.GONE);
        mSendVerifyButton.setText(R.string.p4p_send_verification_code);

        // Prefills the customer's stored phone only into an empty field. Setting it fires
        // PhoneTextWatcher once with the full length, so a stored ten-digit number enables the
        // button right away.
        String previousPhone = CustomerAgent.getCustomer(mSession).getPhone();

        if (StringUtil.isNotBlank(previousPhone) && StringUtil.isBlank(mPhoneEditText.getText().toString())) {
            // if customer has a phone already, prefill it in the edit text
            mPhoneEditText.setText(previousPhone);
        } else {
            // otherwise disable the button
            mSendVerifyButton.setEnabled(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives success and failure navigation only if it implements
        // Listener; otherwise those events are dropped.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * Receives neutral clicks only from alerts that registered this fragment as listener, which
     * handleVerificationFailure does for the max-limit and timeout alerts. Every other alert type
     * is ignored here.
     */
    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object customData) {
        // Leave the screen after a max limit or timeout alert
        if (alertType == AlertType.P4P_MAX_LIMIT_EXCEEDED) {
            if (mListener != null) {
                mListener.onPhoneVerificationFailureGoToHome();
            }
        } else if (alertType == AlertType.P4P_TIMEOUT_ERROR) {
            if (mListener != null) {
                mListener.onPhoneVerificationFailureGoToCaptcha();
            }
        }
    }

    /**
     * Each emitted Response gets a fresh callback and is then run with execute(). onSuccess reads
     * the button label at that moment, so a success in the phone step opens the code step. A
     * success in the verify step is checked with isVerified before the host is told.
     */
    private Observer<Response<PhoneVerificationCallback>> mPhoneVeryObserver = response -> response.setCallback(new PhoneVerificationCallback() {
        @Override
        public void onSuccess(PhoneVerification phoneVerification) {
            if (getString(R.string.p4p_send_verification_code).equals(mSendVerifyButton.getText().toString())) {
                showVerifyCode();
            } else {
                if (phoneVerification.isVerified()) {
                    if (mListener != null) {
                        mListener.onPhoneVerificationSuccess();
                    }
                } else {
                    showAlert(AlertType.P4P_ERROR_GENERIC_THANKS, TAG);
                }
            }
        }

        @Override
        public void onUnauthorized() {
            // Asks the user to sign in; a successful login resends the same request from
            // popLoginDialog.
            popLoginDialog();
        }

        @Override
        public void onBadRequest(P4PPhoneVerifyError phoneVerifyError) {
            handleVerificationFailure(phoneVerifyError);
        }

        @Override
        public void onFailure() {
            // These outcomes carry no error detail, so they all fall back to the generic alert.
            handleVerificationFailure(null);
        }

        @Override
        public void onNotFound() {
            handleVerificationFailure(null);
        }

        @Override
        public void onForbidden() {
            handleVerificationFailure(null);
        }
    }).execute();

    /**
     * Maps server error codes to specific alerts, with null and unlisted values shown as the
     * generic alert. Only MAX_LIMIT_EXCEEDED, TIMEOUT and UNABLE_TO_VERIFY attach this fragment as
     * the alert listener, so only they lead on to home or captcha.
     */
    final void handleVerificationFailure(P4PPhoneVerifyError phoneVerifyError) {
        if (phoneVerifyError == null) {
            showAlert(AlertType.P4P_ERROR_GENERIC_THANKS, TAG);
        } else {
            switch (phoneVerifyError) {
                case VOIP_NOT_SUPPORTED:
                    showAlert(AlertType.P4P_VOIP_NOT_SUPPORTED, TAG);
                    break;
                case PHONE_NUMBER_ALREADY_USED:
                    showAlert(AlertType.P4P_PHONE_NUMBER_ALREADY_USED, TAG);
                    break;
                case TOKEN_VERIFICATION_FAILURE:
                    showAlert(AlertType.P4P_TOKEN_VERIFICATION_FAILURE, TAG);
                    break;
                case MAX_LIMIT_EXCEEDED:
                    showAlert(AlertType.P4P_MAX_LIMIT_EXCEEDED, TAG).setOnAlertDialogListener(this);
                    break;
                case TIMEOUT:
                // Both codes show the timeout alert, whose neutral button sends the user to
                // captcha.
                case UNABLE_TO_VERIFY:
                    showAlert(AlertType.P4P_TIMEOUT_ERROR, TAG).setOnAlertDialogListener(this);
                    break;
                default:
                    showAlert(AlertType.P4P_ERROR_GENERIC_THANKS, TAG);
            }
        }
    }

    /**
     * Shows a login dialog after an unauthorized response. On success it resends verifyPhone with
     * the current text of both fields; a failed login shows the sign-in alert. Guest, cancel and
     * sign-out leave the screen as it is.
     */
    final void popLoginDialog() {
        LoginDialogFragment.newInstance(null, null, false, false, new LoginDialogFragment.OnActionListener() {
            @Override
            public void onLoginSuccess() {
                // call verification api again
                mViewModel.verifyPhone(mSession, mPhoneEditText.getText().toString(), mCodeEditText.getText().toString());
            }

            @Override
            public void onLoginFailed() {
                showAlert(AlertType.SIGN_IN_FAILURE, TAG);
            }

            @Override
            public void onContinueAsGuest() {

            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onSignOut() {

            }
        }).show(getFragmentManager());
    }

    /**
     * Shows or hides the shared loading indicator as the view model reports request progress.
     */
    private Observer<Boolean> mLoadingObserver = isLoading -> {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    };

    /**
     * Implemented by the host activity to move on after a verified phone or after a max-limit or
     * timeout failure.
     */
    public interface Listener {
        void onPhoneVerificationSuccess();

        void onPhoneVerificationFailureGoToHome();

        void onPhoneVerificationFailureGoToCaptcha();
    }
}
