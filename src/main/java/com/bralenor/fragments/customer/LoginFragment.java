/*
 * Shows a sign-in form with email and password fields, a create-profile button, a reset-password
 * link and a bullet list, and turns each user action into a callback to the host. onAttach takes
 * the host as LoginListener and LoginFragmentListener when it implements them, and onDetach drops
 * those references. The sign-in button and the keyboard Done action both go through processLogin,
 * so the same credentials are handed on either way.
 */
package com.bralenor.fragments.customer;

import com.bralenor.analytics.Analytics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.activities.ResetPasswordActivity;
import com.bralenor.ccpa.view.adapters.BulletPointAdapter;
import com.bralenor.common.BaseFragment;
import com.bralenor.views.PasswordFieldView;

public class LoginFragment extends BaseFragment {

    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Set in onAttach only when the host implements LoginListener; while it is null, sign-in
     * requests are dropped.
     */
    @Nullable
    private LoginListener mLoginListener;

    /**
     * Null when the host doesn't implement LoginFragmentListener, and then a create-profile tap
     * only logs analytics.
     */
    @Nullable
    private LoginFragmentListener mLoginFragmentListener;

    @Nullable
    private EditText mEmailEntry;

    @Nullable
    private PasswordFieldView mPasswordFieldView;

    @Nullable
    private TextView mResetPasswordText;

    /**
     * Only IME_ACTION_DONE counts as handled and submits the form; any other action returns false,
     * so the keyboard's default behaviour still runs.
     */
    private TextView.OnEditorActionListener mTextListener = (tv, actionId, e) -> {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            processLogin();
            handled = true;
        }
        return handled;
    };

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    public interface LoginFragmentListener {
        void onCustomerRegistrationRequested();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onAfterViews(@Nullable Bundle savedInstanceState) {
        // These lookups need the inflated fragment_login layout, and they must run before
        // setCLickListeners or processLogin read the fields.
        mEmailEntry = (EditText)getViewById(R.id.email_address_text_view);
        mPasswordFieldView = (PasswordFieldView)getViewById(R.id.password_field);
        mResetPasswordText = (TextView)getViewById(R.id.reset_password_text);

        RecyclerView bulletPointRecyclerView = (RecyclerView) getViewById(R.id.bullet_point_recyclerView);
        bulletPointRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        String[] summaries = getResources().getStringArray(R.array.create_profile_summary_list);
        String[] bodies = getResources().getStringArray(R.array.no_summary_bullets);
        bulletPointRecyclerView.setAdapter(new BulletPointAdapter(bodies));

        // With this listener, Done on the keyboard submits the form just as the sign-in button
        // does.
        mPasswordFieldView.setOnEditorActionListener(mTextListener);
        mResetPasswordText.setText(R.string.checkout_sign_in_reset_password);
        setCLickListeners();

        // Keeps the soft keyboard hidden when the window takes focus instead of opening it at
        // once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setCLickListeners() {
        getViewById(R.id.sign_in_button).setOnClickListener(v -> onSignInClicked());
        getViewById(R.id.create_profile_button).setOnClickListener(v -> onCreateProfileClicked());
        mResetPasswordText.setOnClickListener(v -> onResetPasswordClicked());
    }

    /**
     * The tap is logged before submitting, so it is recorded even when no LoginListener is
     * attached.
     */
    private void onSignInClicked() {
        Analytics.trackEvent(new Analytics.Builder("Pizza Profile Sign In", "Sign In", "Tap").build());
        processLogin();
    }

    private void onCreateProfileClicked() {
        Analytics.trackEvent(new Analytics.Builder("Pizza Profile Sign In", "Create a New Profile", "Tap").build());
        if (mLoginFragmentListener != null) {
            mLoginFragmentListener.onCustomerRegistrationRequested();
        }
    }

    private void onResetPasswordClicked() {
        startActivity(ResetPasswordActivity.getActivityIntent(requireContext()));
    }

    /**
     * Sends the raw email text and the password field's value to the host, so an empty email field
     * arrives as an empty string. Nothing is sent if no LoginListener is attached.
     */
    private void processLogin() {
        if (mLoginListener != null) {
            mLoginListener.onLoginClicked(mEmailEntry.getText().toString(), mPasswordFieldView.getPassword());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each interface is checked on its own, so a host may implement either, both or neither.
        if (context instanceof LoginListener) {
            mLoginListener = (LoginListener)context;
        }
        if (context instanceof LoginFragmentListener) {
            mLoginFragmentListener = (LoginFragmentListener)context;
        }
    }

    @Override
    public void onDetach() {
        mLoginListener = null;
        mLoginFragmentListener = null;
        mPasswordFieldView = null;
        super.onDetach();
    }

}
