/*
 * Asks a customer who is already known for a password only, greets them by first name and offers
 * reset-password and sign-out links. The customer record from CustomerAgent.getCustomer(mSession)
 * supplies both the greeting name and the email sent on sign-in. onAttach takes the host activity
 * as LoginListener and UserAuthFragmentListener when it implements them, and onDetach releases it.
 * The proceed button and the keyboard Done action both end in processLogin.
 */
package com.bralenor.fragments.customer;

import com.bralenor.analytics.Analytics;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralenor.R;
import com.bralenor.activities.ResetPasswordActivity;
import com.bralenor.common.BaseFragment;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.views.PasswordFieldView;

/**
 * This fragment handles user sign in.
 */
public class UserAuthFragment extends BaseFragment {
    public static final String TAG = UserAuthFragment.class.getSimpleName();

    /**
     * Null unless the host implements LoginListener; while it is null, sign-in attempts go
     * nowhere.
     */
    @Nullable
    private LoginListener mLoginListener;

    /**
     * Receives the sign-out request; without it the sign-out link does nothing.
     */
    @Nullable
    private UserAuthFragmentListener mUserAuthFragmentListener;

    @Nullable
    private PasswordFieldView mPasswordFieldView;

    @Nullable
    private TextView mResetPassword;

    @Nullable
    private TextView mSignOut;

    public UserAuthFragment() {
        // Required empty public constructor
    }

    public interface UserAuthFragmentListener {
        void onCustomerSignOut();
    }

    /**
     * Only IME_ACTION_DONE is consumed and submits; other actions return false and are left to the
     * default handling.
     */
    private TextView.OnEditorActionListener mTextListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                processLogin();
                handled = true;
            }
            return handled;
        }
    };

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LoginListener) {
            mLoginListener = (LoginListener) activity;
        }
        if (activity instanceof UserAuthFragmentListener) {
            mUserAuthFragmentListener = (UserAuthFragmentListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_auth, container, false);
    }

    @Override
    public void onAfterViews(@Nullable Bundle savedInstanceState) {
        mPasswordFieldView = (PasswordFieldView) getViewById(R.id.password_field);
        mResetPassword = (TextView) getViewById(R.id.reset_password);
        TextView greetingText = (TextView) getViewById(R.id.user_greeting_textview);
        mSignOut = (TextView) getViewById(R.id.logout);
        // Puts the cursor in the password field, which is the only text input on this screen.
        mPasswordFieldView.requestFocus();
        mPasswordFieldView.setOnEditorActionListener(mTextListener);
        mResetPassword.setText(R.string.checkout_sign_in_reset_password);

        // The greeting is formatted from the session's customer, so this relies on CustomerAgent
        // returning a customer for mSession by the time the views are set up.
        String userGreetingText = getString(R.string.user_greeting_text, CustomerAgent.getCustomer(mSession).getFirstName());
        greetingText.setText(userGreetingText);
        mSignOut.setText(R.string.sign_out);
        setClickListeners();
    }

    private void setClickListeners() {
        getViewById(R.id.button_proceed).setOnClickListener(v -> onSubmitClicked());
        mResetPassword.setOnClickListener(v -> onResetPasswordClicked());
        mSignOut.setOnClickListener(v -> onSignOutClicked());
    }

    @Override
    public void onDetach() {
        // Clearing the host references keeps callbacks from reaching a detached activity.
        mLoginListener = null;
        mUserAuthFragmentListener = null;
        mPasswordFieldView = null;
        super.onDetach();
    }

    private void onResetPasswordClicked() {
        startActivity(ResetPasswordActivity.getActivityIntent(requireContext()));
    }

    private void onSignOutClicked() {
        if (mUserAuthFragmentListener != null) {
            mUserAuthFragmentListener.onCustomerSignOut();
        }
    }

    /**
     * Logs the same analytics event that LoginFragment's sign-in button uses, then submits.
     */
    private void onSubmitClicked() {
        Analytics.trackEvent(new Analytics.Builder("Pizza Profile Sign In", "Sign In", "Tap").build());
        processLogin();
    }

    /**
     * The email is read again from the session's customer at submit time instead of being typed,
     * so only the password comes from the form.
     */
    private void processLogin() {
        if (mLoginListener != null) {
            mLoginListener.onLoginClicked(CustomerAgent.getCustomer(mSession).getEmail(),
                    mPasswordFieldView.getPassword());
        }
    }
}
