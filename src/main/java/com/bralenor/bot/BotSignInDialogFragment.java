/*
 * Binds the shared login layout, hiding the parts it doesn't use, and wires its close and sign-in
 * buttons. A click is checked locally first, and only valid input reaches the view model's
 * makeLogin. Results come back as a (status, response) pair on the view model's LiveData.
 * IN_PROGRESS shows loading, while a missing response counts as failure. Otherwise,
 * setCallback(...).execute() calls the one callback method that matches the response. Every
 * failure outcome shows the same sign-in alert; success sets the fragment result and dismisses the
 * dialog.
 */
package com.bralenor.bot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.bralenor.common.BaseDialogFragment;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.EmailValidator;
import com.vallerel.R;

import kotlin.Pair;

/**
 * The assistant's sign-in (BotFragment's sign-in button and the bot's account-link answers): e-mail and password,
 * signed in through BotViewModel (the bot screen's activity-scoped one). Success is reported to BotFragment, whose
 * child this dialog is, as the fragment result "key_on_sign_in_success".
 */
public class BotSignInDialogFragment extends BaseDialogFragment {

    /**
     * Package-private so the parent can listen under the same key.
     */
    static final String KEY_ON_SIGN_IN_SUCCESS = "key_on_sign_in_success";

    private BotViewModel mViewModel;
    private EditText mEmail;
    private EditText mPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login, container, false);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        mEmail = getViewById(R.id.edit_login_email);
        mPassword = getViewById(R.id.edit_login_password);
        // These parts of the shared layout are hidden because this dialog doesn't use them.
        getViewById(R.id.txt_login_message).setVisibility(View.GONE);
        getViewById(R.id.btn_login_skip).setVisibility(View.GONE);
        getViewById(R.id.btn_login_forgot_password).setVisibility(View.GONE);
        getViewById(R.id.btn_login_create_account).setVisibility(View.GONE);
        getViewById(R.id.btn_login_close).setOnClickListener(view -> dismiss());
        getViewById(R.id.btn_login_sign_in).setOnClickListener(view -> onSignInClick());

        // Scoped to the activity, so this is the same instance the bot screen uses;
        // requireActivity throws if the fragment is not attached.
        mViewModel = new ViewModelProvider(requireActivity()).get(BotViewModel.class);
        // Tied to the view's lifecycle, so observing stops when the dialog's view is destroyed.
        mViewModel.getLoginResponseData().observe(getViewLifecycleOwner(), this::onLoginResult);
    }

    private void onSignInClick() {
        // The e-mail is trimmed, but the password is kept exactly as typed.
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        // Either failed check shows the e-mail format message, even when only the password is
        // blank, and no request is sent.
        if (!EmailValidator.isValidEmail(email) || StringUtil.isBlank(password)) {
            showAlert(AlertType.MISSING_LOGIN_FIELDS, getString(R.string.profile_login_failure_email_not_formatted_correctly));
            return;
        }
        mViewModel.makeLogin(mSession, email, password);
    }

    private void onLoginResult(Pair<LoadingDataStatus, Response<CustomerLoginCallback>> result) {
        if (result.getFirst() == LoadingDataStatus.IN_PROGRESS) {
            showLoading();
            return;
        }
        // A finished load with no response is treated as a failed sign-in.
        if (result.getSecond() == null) {
            hideLoading();
            showAlert(AlertType.SIGN_IN_FAILURE, null);
            return;
        }
        // Once the callback is bound, execute() calls only the method that matches the response's
        // status.
        result.getSecond().setCallback(new CustomerLoginCallback() {
            @Override
            public void onLoginSuccess(AuthorizedCustomer customer, OptionalProcessFailure[] optionalProcessFailures) {
                hideLoading();
                // The bundle is empty because the key alone signals success; it goes to the
                // manager that holds this dialog, where the parent listens.
                getParentFragmentManager().setFragmentResult(KEY_ON_SIGN_IN_SUCCESS, new Bundle());
                dismiss();
            }

            @Override
            public void onLoginError() {
                onLoginFailed();
            }

            @Override
            public void onOAuthRequestFailure(Exception exception) {
                onLoginFailed();
            }

            @Override
            public void onUnauthenticated(Exception exception) {
                onLoginFailed();
            }

            @Override
            public void onUnauthorized(Exception exception) {
                onLoginFailed();
            }
        }).execute();
    }

    /**
     * Shared by all four failure callbacks, so each one ends loading before showing the alert.
     */
    private void onLoginFailed() {
        hideLoading();
        showAlert(AlertType.SIGN_IN_FAILURE, null);
    }
}
