/*
 * Asks for sign-in within the dinner bell flow and reports the outcome to the parent fragment
 * manager as a string result under the key TAG. onAfterViews picks one of two layouts. A
 * remembered authorized customer with an email gets a password field and logs in through a
 * LoaderClient; anyone else gets a Continue button that hands sign-in to the result listener.
 * mPageName, set by that choice, labels every analytics event this dialog sends. A listener can
 * receive KEY_ON_SIGN_IN, KEY_ON_REMEMBER_SIGN_IN_SUCCESS or KEY_ON_SIGN_OUT. Closing, failed
 * logins and the reset-password link post nothing.
 */
package com.bralenor.dinnerbell.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bralenor.R;
import com.bralenor.activities.ResetPasswordActivity;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.ecommerce.order.exception.AccountLockedException;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.loader.LoaderClient;
import com.bralenor.loader.ProfileLoader;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.CustomerUtil;
import com.bralenor.utils.OAuthUtil;
import com.bralenor.views.PasswordFieldView;

public class DinnerBellSignInDialog extends BaseDialogFragment {
    public static final String TAG = "DinnerBellSignInDialog";
    /**
     * These are the result values posted through setFragmentResult; the string values themselves
     * are what listeners receive and must match.
     */
    public static final String KEY_ON_SIGN_IN = "key_on_sign_in";

    public static final String KEY_ON_SIGN_OUT = "key_on_sign_out";

    public static final String KEY_ON_REMEMBER_SIGN_IN_SUCCESS = "key_on_remember_sing_in_success";

    /**
     * This field is assigned only on the remembered path. closeSoftKeyboard and processLogIn use
     * it, and they are reached only from that path's login button.
     */
    private PasswordFieldView mPasswordEntry;
    private String mPageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_dinner_bell_sign_in, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        Customer customer = CustomerAgent.getCustomer(mSession);
        // A remembered login needs both an authorized customer and a non-blank email, because that
        // email is sent with the typed password as the login credentials.
        if (customer instanceof AuthorizedCustomer &&
                StringUtil.isNotBlank(customer.getEmail())) {
            mPageName = "Dinner Bell Remembered Login";
            showUiForRememberedCustomer();
        } else {
            mPageName = "Dinner Bell Pizza Profile";
            showUiForAnonymousCustomer();
        }

        // This listener is registered after the branch, so the close event carries whichever page
        // name the branch chose.
        getViewById(R.id.close).setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder(mPageName,
                    "Close", "Tap").build());
            dismiss();
        });
    }

    private void closeSoftKeyboard() {
        // The keyboard step is skipped when there is no activity, since the input method service
        // is fetched from it.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mPasswordEntry.getWindowToken(), 0);
        }
    }

    private void processLogIn(final String email, final String password) {
        closeSoftKeyboard();
        // A blank password stops here with an alert, so the loading state is never shown and the
        // loader never starts.
        if (StringUtil.isBlank(password)) {
            showAlert(AlertType.MISSING_LOGIN_FIELDS, getString(R.string.dinner_bell_sign_in_password_missing), TAG);
            return;
        }
        showLoading();
        new LoaderClient<Response<CustomerLoginCallback>>().load(this,
                new LoaderClient.LoaderClientCallback<Response<CustomerLoginCallback>>() {
                    @Override
                    public Response<CustomerLoginCallback> onLoadInBackground() {
                        // Builds the credential request from the remembered email and the typed
                        // password, and returns the profile loader's login response to onResult.
                        OAuthCredentialsRequest request = OAuthUtil
                                .createOAuthCredentialsRequest(email, password);
                        return new ProfileLoader(mSession)
                                .loginCustomer(request);
                    }

                    @Override
                    public void onResult(Response<CustomerLoginCallback> responseResult) {
                        // Loading is hidden before any branch, so every outcome, including a null
                        // response, clears the loading state.
                        hideLoading();
                        if (responseResult == null) {
                            showAlert(AlertType.SIGN_IN_FAILURE, TAG);
                        } else {
                            // The callback is set before execute so the response has handlers to
                            // dispatch to.
                            responseResult.setCallback(new CustomerLoginCallback() {
                                @Override
                                public void onLoginError() {
                                    showAlert(AlertType.SIGN_IN_FAILURE, TAG);
                                }

                                @Override
                                public void onLoginSuccess(AuthorizedCustomer customer,
                                                           OptionalProcessFailure[] optionalProcessFailures) {
                                    // Only this handler posts the success result and closes the
                                    // dialog. The error handlers below keep the dialog open with
                                    // an alert so the password can be tried again.
                                    setFragmentResult(KEY_ON_REMEMBER_SIGN_IN_SUCCESS);
                                    dismiss();
                                }

                                @Override
                                public void onOAuthRequestFailure(Exception e) {
                                    showAlert(AlertType.SIGN_IN_FAILURE, TAG);
                                }

                                @Override
                                public void onUnauthenticated(Exception exception) {
                                    if (exception instanceof AccountLockedException) {
                                        // For a locked account, the logout and KEY_ON_SIGN_OUT
                                        // happen only after the alert is dismissed, so the message
                                        // shows before the listener reacts. This dialog itself is
                                        // not dismissed here.
                                        showAlert(AlertType.ACCOUNT_LOCKED, TAG).setDismissListener(() -> {
                                            CustomerUtil.logOutCustomer(mSession);
                                            setFragmentResult(KEY_ON_SIGN_OUT);
                                        });
                                    } else {
                                        showAlert(AlertType.SIGN_IN_FAILURE, TAG);
                                    }
                                }

                                @Override
                                public void onUnauthorized(Exception exception) {
                                    showAlert(AlertType.SIGN_IN_FAILURE, TAG);
                                }
                            }).execute();
                        }
                    }
                });
    }

    /**
     * The string is stored with putSerializable under TAG, the same key as the request, so a
     * listener fetches it with getSerializable(TAG).
     */
    private void setFragmentResult(String result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, result);
        getParentFragmentManager().setFragmentResult(TAG, bundle);
    }

    private void showUiForAnonymousCustomer() {
        Analytics.trackPageView(new Analytics.Builder(mPageName,
                "/dinner_bell/create_group/profile").build());

        getViewById(R.id.anonymous_layout).setVisibility(View.VISIBLE);
        getViewById(R.id.remembered_layout).setVisibility(View.GONE);

        getViewById(R.id.continue_button).setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder(mPageName,
                    "Continue", "Tap").build());
            // Posting KEY_ON_SIGN_IN leaves the actual sign-in to the listener; no login happens
            // in this dialog on this path.
            setFragmentResult(KEY_ON_SIGN_IN);
            dismiss();
        });
    }

    private void showUiForRememberedCustomer() {
        Analytics.trackPageView(new Analytics.Builder(mPageName,
                "/dinner_bell/create_group/remembered").build());

        getViewById(R.id.remembered_layout).setVisibility(View.VISIBLE);
        getViewById(R.id.anonymous_layout).setVisibility(View.GONE);

        // This assignment sets the field that closeSoftKeyboard and the login click depend on.
        mPasswordEntry = (PasswordFieldView) getViewById(R.id.password);
        mPasswordEntry.setHintText(R.string.dinner_bell_sign_in_password_hint);
        getViewById(R.id.log_in_button).setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder(mPageName,
                    "Submit", "Tap").build());
            // The email is read again from the session at tap time rather than kept from
            // onAfterViews.
            processLogIn(CustomerAgent.getCustomer(mSession).getEmail(),
                    mPasswordEntry.getPassword());
        });

        TextView textView = (TextView) getViewById(R.id.forgot_password);
        textView.setText(R.string.dinner_bell_sign_in_forgot_password);
        textView.setOnClickListener(view -> {
            Analytics.trackEvent(new Analytics.Builder(mPageName,
                    "Reset Password", "Tap").build());
            // Opens password reset and closes this dialog without posting a result, so the
            // listener gets no sign-in outcome.
            startActivity(ResetPasswordActivity.getActivityIntent(requireContext()));
            DinnerBellSignInDialog.this.dismiss();
        });
    }
}
