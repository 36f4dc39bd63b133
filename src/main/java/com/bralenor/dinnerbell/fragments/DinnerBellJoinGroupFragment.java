/*
 * Screen for joining a group from an invite passed in the arguments bundle; it shows the invite's
 * group name and asks for a member name. Join Now is enabled only while the name field is
 * non-empty, and it sends a join request built from the uppercased name, push token and
 * advertising id on a background loader. Join errors show alerts. On success, a second background
 * load fetches the group's orders and keeps the first one in DinnerBellManager. The host's
 * Listener is then told that joining is done, whatever that second load returned.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupCallback;
import com.bralenor.dinnerbell.manager.callback.GroupOrderListCallback;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.DinnerBellMemberDTO;
import com.bralenor.dinnerbell.model.DinnerBellMemberInvite;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.factory.Factory;
import com.bralenor.loader.LoaderClient;
import com.bralenor.utils.AlertType;

import java.util.List;
import java.util.Locale;

public class DinnerBellJoinGroupFragment extends BaseFragment {

    public static final String TAG = DinnerBellJoinGroupFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the invite and onAfterViews reads it back.
     */
    private static final String EXTRA_ARG = "EXTRA_ARG";

    private EditText mMemberNameET;
    private DinnerBellMemberInvite mInvite;
    private Button mJonNowButton;


    public interface Listener {
        void onDinnerBellJoinGroupDone();
    }

    /**
     * Set in onAttach only if the host implements Listener, and null otherwise or after onDetach.
     */
    private Listener mListener;

    /**
     * The invite goes into the arguments bundle as a Serializable, which Android keeps across
     * fragment re-creation.
     */
    public static DinnerBellJoinGroupFragment newInstance(DinnerBellMemberInvite invite) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ARG, invite);
        DinnerBellJoinGroupFragment fragment = new DinnerBellJoinGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAfterViews(@Nullable Bundle savedInstanceState) {

        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Join Group", "/dinner_bell/join_group").build());

        // The arguments are dereferenced without a null check, so the fragment must be built
        // through newInstance with a non-null invite.
        mInvite = (DinnerBellMemberInvite) getArguments().getSerializable(EXTRA_ARG);
        TextView groupNameTV = getViewById(R.id.db_join_group_name);
        groupNameTV.setText(mInvite.getGroupName());
        mMemberNameET = getViewById(R.id.db_join_member_name_et);
        mMemberNameET.addTextChangedListener(new EditTextWatcher());
        mJonNowButton = getViewById(R.id.db_join_group_join_now_button);
        mJonNowButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(new Analytics.Builder("Dinner Bell Join Group", "Join Now", "Tap").build());
                        // The name is trimmed and uppercased, so " ana " becomes "ANA".
                        final String memberName = mMemberNameET.getText().toString().trim().toUpperCase(Locale.US);
                        joinGroup(memberName);
                    }
                }
        );


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dinner_bell_join_group, container, false);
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


    /**
     * Builds the member DTO inside onLoadInBackground, so the push token and advertising id are
     * read off the main thread, and then joins the invite's group. Each error maps to an alert,
     * and success chains into loadGroupOrderData.
     */
    private void joinGroup(final String memberName) {
        showLoading();
        LoaderClient<Response<CustomerGroupCallback>> loaderClient = new LoaderClient<>();
        loaderClient.load(this, new LoaderClient.LoaderClientCallback<Response<CustomerGroupCallback>>() {
            @Override
            public Response<CustomerGroupCallback> onLoadInBackground() {
                DinnerBellMemberDTO dinnerBellMemberDTO = new DinnerBellMemberDTO();
                dinnerBellMemberDTO.setName(memberName);
                dinnerBellMemberDTO.setPushToken(Factory.INSTANCE.getAppManager().getPushToken());
                dinnerBellMemberDTO.setAdvertisementId(DinnerBellHelper.getInstance().getAdvertisingId());
                return DinnerBellManager.getInstance().joinCustomerGroup(mSession, mInvite.getGroupId(), dinnerBellMemberDTO);
            }

            @Override
            public void onResult(Response<CustomerGroupCallback> result) {
                hideLoading();
                result.setCallback(new CustomerGroupCallback() {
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
                    public void onGroupNotFound() {
                        showAlert(AlertType.DINNER_BELL_GROUP_NOT_FOUND, TAG);
                    }

                    @Override
                    public void onServiceDown() {
                        showAlert(AlertType.DINNER_BELL_SERVICE_DOWN, TAG);
                    }

                    @Override
                    public void onSuccess(@NonNull DinnerBellCustomer dinnerBellCustomer) {
                        // The joined customer's id is what gets passed as the group id for the
                        // order lookup.
                        loadGroupOrderData(dinnerBellCustomer.getId());
                    }
                }).execute();
            }
        });
    }

    /**
     * Starts a second loading cycle. Its error handlers are empty, so on any failure nothing is
     * stored and no alert is shown.
     */
    private void loadGroupOrderData(final String groupId) {
        showLoading();
        LoaderClient<Response<GroupOrderListCallback>> loaderClient = new LoaderClient<>();
        loaderClient.load(this, new LoaderClient.LoaderClientCallback<Response<GroupOrderListCallback>>() {
            @Override
            public Response<GroupOrderListCallback> onLoadInBackground() {
                return DinnerBellManager.getInstance().getGroupOrderListByGroupId(mSession, groupId);
            }

            @Override
            public void onResult(Response<GroupOrderListCallback> result) {
                hideLoading();
                result.setCallback(new GroupOrderListCallback() {
                    @Override
                    public void onBadRequest() {

                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onForbidden() {

                    }

                    @Override
                    public void onGroupNotFound() {

                    }

                    @Override
                    public void onServiceDown() {

                    }

                    @Override
                    public void onSuccess(@NonNull List<DinnerBellGroupOrder> dinnerBellGroupOrders) {
                        // Only the first order is kept; an empty list stores nothing.
                        if (!dinnerBellGroupOrders.isEmpty()) {
                            DinnerBellManager.getInstance().setDinnerBellGroupOrder(dinnerBellGroupOrders.get(0));
                        }
                    }
                }).execute();
                // This runs after execute() returns and outside the handlers, so the host is
                // notified after error outcomes as well as after success.
                if (mListener != null) {
                    mListener.onDinnerBellJoinGroupDone();
                }
            }
        });
    }

    private class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Counts the untrimmed text, because trimming happens only when Join Now is tapped.
            if (mMemberNameET.length() > 0) {
                mJonNowButton.setEnabled(true);
            } else {
                mJonNowButton.setEnabled(false);
            }
        }
    }
}
