/*
 * Screen for creating a group, where the user enters a group name and an owner name, with the
 * owner field prefilled from the signed-in customer's first name. One watcher class on both fields
 * enables Next only while both are non-empty. Tapping Next uppercases the inputs and runs the
 * create request on a background loader. It then maps each outcome to an alert or, on success,
 * notifies the host through Listener. The already-exists alert is wired back to this fragment so
 * that its neutral button can also reach the host.
 */
package com.bralenor.dinnerbell.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CreateCustomerGroupCallback;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.loader.LoaderClient;
import com.bralenor.utils.AlertType;

import java.util.Locale;

public class DinnerBellCreateGroupFragment extends BaseFragment {

    public static final String TAG = DinnerBellCreateGroupFragment.class.getSimpleName();
    private EditText mGroupNameET;
    private Button mNextButton;
    private EditText mOwnerName;
    /**
     * The host is cast in onAttach only when it implements Listener and is cleared in onDetach, so
     * it may be null and every use checks it.
     */
    private Listener mListener;

    /**
     * The host implements this to learn that the group was created, or that the user dismissed the
     * already-exists alert.
     */
    public interface Listener {
        void onDinnerBellGroupCreated();

        void onDinnerBellCreateGroupButGroupAlreadyExists();
    }

    @Override
    protected void onAfterViews(@Nullable Bundle savedInstanceState) {

        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Create Group", "/dinner_bell/create_group").build());

        mGroupNameET = getViewById(R.id.db_create_group_name_et);
        mGroupNameET.addTextChangedListener(new EditTextWatcher());
        mOwnerName = getViewById(R.id.db_create_group_owner_et);
        // The prefill runs before this field's watcher is attached and before mNextButton is
        // assigned, so it does not trigger afterTextChanged, which would dereference the
        // still-null button. Locale.US keeps the uppercasing independent of the device locale.
        mOwnerName.setText(CustomerAgent.getCustomer(mSession).getFirstName().toUpperCase(Locale.US));
        mOwnerName.addTextChangedListener(new EditTextWatcher());
        mNextButton = getViewById(R.id.db_create_group_button);
        mNextButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(new Analytics.Builder("Dinner Bell Create Group", "Next", "Tap").build());
                        // Both inputs are trimmed and then uppercased, so "  smiths " is sent as
                        // "SMITHS".
                        final String enteredGroupName = mGroupNameET.getText().toString().trim().toUpperCase(Locale.US);
                        final String owner = mOwnerName.getText().toString().trim().toUpperCase(Locale.US);
                        createGroup(enteredGroupName, owner);
                    }
                }
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dinner_bell_create_group, container, false);
    }

    /**
     * Only the already-exists alert is handled here: its neutral button forwards to the host and
     * returns without running the base behaviour, while every other alert type falls through to
     * super.
     */
    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType type, Object data) {
        if (AlertType.DINNER_BELL_GROUP_ALREADY_EXIST.equals(type)) {
            if (mListener != null) {
                mListener.onDinnerBellCreateGroupButGroupAlreadyExists();
            }
            return;
        }
        super.onSimpleAlertNeutralButtonClicked(type, data);
    }

    /**
     * Shows the loading indicator and calls the manager in onLoadInBackground. In onResult it
     * hides the indicator and then hands the response one handler per outcome. Bad request and
     * failure share one alert, and success shows nothing and only notifies the host.
     */
    private void createGroup(final String enteredGroupName, final String owner) {
        showLoading();
        LoaderClient<Response<CreateCustomerGroupCallback>> loaderClient = new LoaderClient<>();
        loaderClient.load(this, new LoaderClient.LoaderClientCallback<Response<CreateCustomerGroupCallback>>() {
            @Override
            public Response<CreateCustomerGroupCallback> onLoadInBackground() {
                return DinnerBellManager.getInstance().createCustomerGroups(mSession, enteredGroupName, owner);
            }

            @Override
            public void onResult(Response<CreateCustomerGroupCallback> result) {
                hideLoading();
                result.setCallback(new CreateCustomerGroupCallback() {
                    @Override
                    public void onBadRequest() {
                        showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                    }

                    @Override
                    public void onFailure() {
                        showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                    }

                    @Override
                    public void onForbidden() {
                        showAlert(AlertType.DINNER_BELL_FORBIDDEN, TAG);
                    }

                    @Override
                    public void onGroupNameAlreadyExists() {
                        // Unlike the other alerts, this one passes the entered name as its data
                        // and registers the fragment as its listener, which routes its neutral
                        // button to onSimpleAlertNeutralButtonClicked.
                        showAlert(AlertType.DINNER_BELL_GROUP_ALREADY_EXIST, enteredGroupName, TAG).setOnAlertDialogListener(DinnerBellCreateGroupFragment.this);
                    }

                    @Override
                    public void onProfanityUsed() {
                        showAlert(AlertType.DINNER_BELL_PROFANITY, TAG);
                    }

                    @Override
                    public void onServiceDown() {
                        showAlert(AlertType.DINNER_BELL_SERVICE_DOWN, TAG);
                    }

                    @Override
                    public void onSuccess(@NonNull DinnerBellCustomer dinnerBellCustomer) {
                        if (mListener != null) {
                            mListener.onDinnerBellGroupCreated();
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * Only afterTextChanged does any work, and it rechecks both fields on every edit to either
     * one.
     */
    private class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The lengths are of the raw text, and trimming happens only when Next is tapped. For
            // example, group "A" with an empty owner leaves the button disabled.
            if (mGroupNameET.length() > 0 && mOwnerName.length() > 0) {
                mNextButton.setEnabled(true);
            } else {
                mNextButton.setEnabled(false);
            }
        }
    }
}
