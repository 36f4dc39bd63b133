/*
 * Runs a sign-in dialog whose setup travels in the arguments Bundle, while the listener lives only
 * in a field. onAfterViews reads the arguments to build the message, decides whether the e-mail
 * field and the skip button show, gives each button a LoginClickListener, and observes two view
 * model statuses. Sign-in and skip clicks hand work to LoginDialogViewModel, and the results come
 * back through LoginLoadingObserver to the static handlers. Those handlers drive the loading
 * indicator, dismissal and listener calls. A successful login status carries a Response, and
 * processLogin attaches a callback to it and executes it to pick the final outcome.
 */
package com.bralenor.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bralenor.R;
import com.bralenor.activities.CreateProfileActivity;
import com.bralenor.activities.ResetPasswordActivity;
import com.bralenor.dialogs.viewmodel.LoginDialogViewModel;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.ecommerce.order.exception.AccountLockedException;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.EmailValidator;

import kotlin.Pair;

/**
 * Sign-in over the current screen (an expired session at checkout, a loyalty action, saved addresses
 * and cards ...). newInstance(firstName, message, signOutAllowed, guestAllowed, listener): with a
 * first name (the customer whose session expired) only the password is asked and the view model signs
 * in with the session customer's e-mail; skip then signs that customer out (onSignOut) when
 * signOutAllowed, else goes on without signing in (onContinueAsGuest) when guestAllowed. Close is
 * onCanceled. The listener is kept in a field only: hosts set it again after recreation
 * (setOnActionListener).
 */
public class LoginDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys read in onAfterViews and the click handlers. ARG_EMAIL is written only by
     * newInstanceEmgPizza.
     */
    private static final String ARG_FIRST_NAME = "arg.loginDialog.firstName";
    private static final String ARG_MESSAGE = "arg.loginDialog.message";
    private static final String ARG_SIGN_OUT_ALLOWED = "arg.loginDialog.signOutAllowed";
    private static final String ARG_GUEST_ALLOWED = "arg.loginDialog.guestAllowed";
    private static final String ARG_EMAIL = "arg.loginDialog.email";

    /**
     * Every use below checks this for null, so a dialog whose host did not set a listener still
     * opens, closes and signs in, but reports nothing.
     */
    private OnActionListener mListener;
    private LoginDialogViewModel mViewModel;
    /**
     * Both fields are assigned in onAfterViews, so the static click handlers that read them depend
     * on the views having been created first.
     */
    private EditText mEmail;
    private EditText mPassword;

    public static LoginDialogFragment newInstance(String firstName, String message, boolean signOutAllowed,
            boolean guestAllowed, OnActionListener listener) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FIRST_NAME, firstName);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_SIGN_OUT_ALLOWED, signOutAllowed);
        args.putBoolean(ARG_GUEST_ALLOWED, guestAllowed);
        fragment.setArguments(args);
        // The listener is set on the instance and not put in the Bundle, so it does not survive
        // recreation by the system.
        fragment.setOnActionListener(listener);
        return fragment;
    }

    /** The emergency pizza claim: the order's e-mail is filled in. */
    public static LoginDialogFragment newInstanceEmgPizza(String message, boolean signOutAllowed, boolean guestAllowed,
            String email, OnActionListener listener) {
        // A null first name keeps the e-mail field visible, which is what lets the prefilled
        // address be seen and edited. getArguments() cannot be null here because newInstance has
        // just set it.
        LoginDialogFragment fragment = newInstance(null, message, signOutAllowed, guestAllowed, listener);
        fragment.getArguments().putString(ARG_EMAIL, email);
        return fragment;
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login, container, false);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        // Without arguments, every read below gives null or false: no message, the e-mail field
        // shown and the skip button hidden.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mEmail = getViewById(R.id.edit_login_email);
        mPassword = getViewById(R.id.edit_login_password);
        TextView message = getViewById(R.id.txt_login_message);
        View skip = getViewById(R.id.btn_login_skip);

        String firstName = args.getString(ARG_FIRST_NAME);
        String text = args.getString(ARG_MESSAGE);
        if (StringUtil.isNotBlank(firstName)) {
            // With first name "Ana" and message "Session expired", the text becomes the greeting
            // resource formatted with "Ana", a line break, then "Session expired". A null message
            // leaves the greeting alone.
            text = getString(R.string.login_dialog_greeting, firstName) + (text == null ? "" : "\n" + text);
        }
        message.setText(text);
        // A blank result, such as no first name and no message, collapses the message view instead
        // of leaving an empty gap.
        message.setVisibility(StringUtil.isNotBlank(text) ? View.VISIBLE : View.GONE);
        if (StringUtil.isNotBlank(args.getString(ARG_EMAIL))) {
            mEmail.setText(args.getString(ARG_EMAIL));
        }
        // This visibility is more than cosmetic: onSignInClick reads it to decide whether an
        // e-mail is validated and passed on, or null is sent so the view model uses the session
        // customer.
        mEmail.setVisibility(StringUtil.isNotBlank(firstName) ? View.GONE : View.VISIBLE);
        // Skip shows when either flag is set. onSkipClick checks the sign-out flag first, so it
        // wins when both are true.
        boolean skipAllowed = args.getBoolean(ARG_SIGN_OUT_ALLOWED) || args.getBoolean(ARG_GUEST_ALLOWED);
        skip.setVisibility(skipAllowed ? View.VISIBLE : View.GONE);
        // Each clickable view gets its own LoginClickListener built with this fragment and a
        // distinct index.
        skip.setOnClickListener(new LoginClickListener(this, 3));
        getViewById(R.id.btn_login_close).setOnClickListener(new LoginClickListener(this, 4));
        getViewById(R.id.btn_login_forgot_password).setOnClickListener(new LoginClickListener(this, 0));
        getViewById(R.id.btn_login_create_account).setOnClickListener(new LoginClickListener(this, 1));
        getViewById(R.id.btn_login_sign_in).setOnClickListener(new LoginClickListener(this, 2));

        // Scoped to this fragment, so the view model and any login in flight outlive a
        // configuration change of the dialog.
        mViewModel = new ViewModelProvider(this).get(LoginDialogViewModel.class);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and a
        // recreated view registers fresh observers.
        mViewModel.getLoginCustomerStatus().observe(getViewLifecycleOwner(), new LoginLoadingObserver(this, 0));
        mViewModel.getLogOutCustomerStatus().observe(getViewLifecycleOwner(), new LoginLoadingObserver(this, 1));
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onCanceled();
        }
    }

    static void onForgotPasswordClick(LoginDialogFragment fragment, View view) {
        fragment.startActivity(ResetPasswordActivity.getActivityIntent(fragment.requireContext()));
    }

    static void onCreateAccountClick(LoginDialogFragment fragment, View view) {
        fragment.startActivity(CreateProfileActivity.getCreateProfileActivityIntent(
                fragment.requireContext(), false, false, "LoginDialog", null, false));
        fragment.dismiss();
    }

    static void onSignInClick(LoginDialogFragment fragment, View view) {
        boolean askEmail = fragment.mEmail.getVisibility() == View.VISIBLE;
        // The e-mail is trimmed but the password is taken exactly as typed, because spaces may be
        // part of it.
        String email = askEmail ? fragment.mEmail.getText().toString().trim() : null;
        String password = fragment.mPassword.getText().toString();
        // Errors are appended without a separator. A blank e-mail and a blank password together
        // give both strings in a single MISSING_LOGIN_FIELDS alert.
        StringBuilder loginFieldError = new StringBuilder();
        if (!askEmail) {
            // The session customer's e-mail is used.
        } else if (StringUtil.isBlank(email)) {
            loginFieldError.append(fragment.getString(R.string.profile_enter_email));
        } else if (!EmailValidator.isValidEmail(email)) {
            loginFieldError.append(fragment.getString(R.string.profile_login_failure_email_not_formatted_correctly));
        }
        if (StringUtil.isBlank(password)) {
            loginFieldError.append(fragment.getString(R.string.profile_enter_password));
        }
        if (StringUtil.isNotBlank(loginFieldError.toString())) {
            fragment.showAlert(AlertType.MISSING_LOGIN_FIELDS, loginFieldError.toString());
        } else {
            // The e-mail is null whenever its field was hidden, that is, whenever a first name was
            // supplied.
            fragment.mViewModel.loginCustomer(fragment.mSession, password, email);
        }
    }

    static void onSkipClick(LoginDialogFragment fragment, View view) {
        // The sign-out path only starts work in the view model. The dialog stays open here, and
        // the outcome arrives through the log-out status observer.
        if (fragment.requireArguments().getBoolean(ARG_SIGN_OUT_ALLOWED)) {
            fragment.mViewModel.handleContinueAsGuest(fragment.mSession);
        } else {
            // Skip is only visible when one of the flags is set, so reaching this branch means
            // guest access was allowed.
            fragment.dismiss();
            if (fragment.mListener != null) {
                fragment.mListener.onContinueAsGuest();
            }
        }
    }

    static void onCloseLoginClick(LoginDialogFragment fragment, View view) {
        // dismiss() skips onCancel, which is why the listener is told about the cancel here.
        fragment.dismiss();
        if (fragment.mListener != null) {
            fragment.mListener.onCanceled();
        }
    }

    @SuppressWarnings("unchecked")
    static void onResultChanged(LoginDialogFragment fragment, Pair<?, ?> value) {
        // The observed value must hold a LoadingDataStatus first and a Response second, or reading
        // the parts below throws ClassCastException.
        Pair<LoadingDataStatus, Response<CustomerLoginCallback>> result = (Pair<LoadingDataStatus, Response<CustomerLoginCallback>>) value;
        LoadingDataStatus status = result.getFirst();
        if (status == LoadingDataStatus.IN_PROGRESS) {
            fragment.showLoading();
        } else if (status == LoadingDataStatus.SUCCESS && result.getSecond() != null) {
            fragment.processLogin(result.getSecond());
        } else {
            fragment.onLoginFailed();
        }
    }

    static void onLoadingStatusChanged(LoginDialogFragment fragment, LoadingDataStatus status) {
        if (status == LoadingDataStatus.IN_PROGRESS) {
            fragment.showLoading();
            return;
        }
        // Every status other than IN_PROGRESS, success or not, hides the loading indicator, closes
        // the dialog and reports onSignOut.
        fragment.hideLoading();
        fragment.dismiss();
        if (fragment.mListener != null) {
            fragment.mListener.onSignOut();
        }
    }

    private void processLogin(Response<CustomerLoginCallback> response) {
        // The Response only reports its outcome once the callback is attached and execute() runs.
        // Each override routes to success, the lockout alert or onLoginFailed.
        response.setCallback(new CustomerLoginCallback() {
            @Override
            public void onLoginSuccess(AuthorizedCustomer customer, CustomerLoginCallback.OptionalProcessFailure[] failures) {
                hideLoading();
                // Only success closes the dialog. Every failure path leaves it open so the
                // customer can try again.
                dismiss();
                if (mListener != null) {
                    mListener.onLoginSuccess();
                }
            }

            @Override
            public void onLoginError() {
                onLoginFailed();
            }

            @Override
            public void onUnauthenticated(Exception exception) {
                onUnauthorizedOrUnauthenticated(exception);
            }

            @Override
            public void onUnauthorized(Exception exception) {
                onUnauthorizedOrUnauthenticated(exception);
            }

            @Override
            public void onOAuthRequestFailure(Exception exception) {
                onLoginFailed();
            }
        }).execute();
    }

    private void onUnauthorizedOrUnauthenticated(Exception exception) {
        // A locked account gets its own alert, and the listener is not told. Any other exception
        // is treated as an ordinary failed login.
        if (exception instanceof AccountLockedException) {
            hideLoading();
            showAlert(AlertType.ACCOUNT_LOCKED, null);
        } else {
            onLoginFailed();
        }
    }

    /**
     * Hides the indicator and notifies the listener but keeps the dialog on screen.
     */
    private void onLoginFailed() {
        hideLoading();
        if (mListener != null) {
            mListener.onLoginFailed();
        }
    }

    public interface OnActionListener {
        void onLoginSuccess();

        void onLoginFailed();

        void onContinueAsGuest();

        void onSignOut();

        void onCanceled();
    }
}
